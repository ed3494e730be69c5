/*
 * Renders a profile page as one list: two fixed rows followed by whichever of three lists was set
 * most recently. The field tab chooses the row type for positions from 2 on, and it also chooses
 * the list that getItemCount and binding read, so each setList call switches the view to its own
 * list. Dynamic rows are created and bound by an inner DynamicAdapter that receives the same
 * dynamics list, with positions shifted down by 2. Tab taps and dynamic delete taps go out through
 * two listeners set by the caller.
 */
package dhm.com.sources.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dhm.com.sources.R;
import dhm.com.sources.activity.ArticleActivity;
import dhm.com.sources.activity.ExtensionarticleActivity;
import dhm.com.sources.activity.ExtensionradioActivity;
import dhm.com.sources.activity.MsgActivity;
import dhm.com.sources.activity.VideoActivity;
import dhm.com.sources.entity.DynamicListaBean;
import dhm.com.sources.entity.FabulousVideoBean;
import dhm.com.sources.entity.FavoriteArticleBean;
import dhm.com.sources.entity.GetUserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Card list: row 0 the owner's head, row 1 the tabs 动态 / 点赞 / 收藏, then the list set last.
 * Dynamic rows are DynamicAdapter's own rows; liked videos and favorite articles show cover and
 * title.
 */
public class MineCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_DYNAMIC holders come from DynamicAdapter.onCreateViewHolder, which is given this value
     * as its viewType.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_TAB = 1;
    private static final int TYPE_DYNAMIC = 2;
    private static final int TYPE_CONTENT = 3;

    private Context context;
    private GetUserInfoBean getUserInfoBean;
    /**
     * Used here only to create and bind the dynamic rows shown from position 2 on.
     */
    private DynamicAdapter dynamicAdapter;
    /**
     * 1 dynamics, 2 liked videos, 3 favorite articles: the list set last.
     */
    private int tab = 1;
    /**
     * Each list is kept as passed in. All three start empty, so the count is 2 (head and tabs)
     * before any data arrives.
     */
    List<DynamicListaBean.DataBean> list = new ArrayList<>();
    List<FabulousVideoBean.DataBean> list2 = new ArrayList<>();
    List<FavoriteArticleBean.DataBean> list3 = new ArrayList<>();

    public MineCardAdapter(Context context, String uid) {
        this.context = context;
        dynamicAdapter = new DynamicAdapter(context);
        // DynamicAdapter's delete hands over the index in the dynamics list and the tapped view.
        dynamicAdapter.setdeleteClick(new DynamicAdapter.OnClick() {
            @Override
            public void item(int position, View view) {
                // Forwards through this adapter's onClick, which must be set via setdeleteClick
                // before a delete is tapped. The position stays the dynamics-list index, not the
                // row index here.
                onClick.item(position, view);
            }
        });
    }

    /**
     * A null bean leaves the head row unfilled because binding returns early; setting it redraws
     * all rows.
     */
    public void setGetUserInfoBean(GetUserInfoBean getUserInfoBean) {
        this.getUserInfoBean = getUserInfoBean;
        notifyDataSetChanged();
    }

    /**
     * Hands the same list to dynamicAdapter, because it binds the dynamic rows, and switches to
     * tab 1.
     */
    public void setList(List<DynamicListaBean.DataBean> list) {
        this.list = list;
        dynamicAdapter.setList(list);
        tab = 1;
        notifyDataSetChanged();
    }

    /**
     * Switches to tab 2; going back to dynamics needs a new setList call, which also refreshes
     * DynamicAdapter.
     */
    public void setList2(List<FabulousVideoBean.DataBean> list2) {
        this.list2 = list2;
        tab = 2;
        notifyDataSetChanged();
    }

    public void setList3(List<FavoriteArticleBean.DataBean> list3) {
        this.list3 = list3;
        tab = 3;
        notifyDataSetChanged();
    }

    /**
     * Positions 0 and 1 are fixed. From 2 on, tab 1 gives dynamic rows and tabs 2 and 3 share the
     * content row type; for example, position 4 on tab 3 is a content row for list3 index 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == 1) {
            return TYPE_TAB;
        } else if (tab == 1) {
            return TYPE_DYNAMIC;
        }
        return TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEAD:
                return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_card_head, parent, false));
            case TYPE_TAB:
                return new TabHolder(LayoutInflater.from(context).inflate(R.layout.item_card_tab, parent, false));
            case TYPE_DYNAMIC:
                return dynamicAdapter.onCreateViewHolder(parent, viewType);
            default:
                return new ContentHolder(LayoutInflater.from(context).inflate(R.layout.item_card_content, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadHolder) {
            HeadHolder head = (HeadHolder) holder;
            // Until setGetUserInfoBean is called, the head row keeps whatever its layout or a
            // recycled binding shows.
            if (getUserInfoBean == null) {
                return;
            }
            final GetUserInfoBean.DataBean data = getUserInfoBean.getData();
            head.image.setImageURI("http://media.example/" + data.getHeadsmall());
            head.nick.setText(data.getUser_nickname());
            head.mobile.setText(data.getMobile());
            // The click reads data captured at bind time and passes its mobile as the phone extra
            // to MsgActivity.
            head.mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MsgActivity.class);
                    intent.putExtra("phone", data.getMobile());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof TabHolder) {
            TabHolder tabs = (TabHolder) holder;
            // Tab numbers are the array index plus 1, matching the tab field: dynamic is 1, like
            // 2, collect 3. The active one gets the main color and the rest gray.
            TextView[] texts = {tabs.dynamic, tabs.like, tabs.collect};
            for (int i = 0; i < texts.length; i++) {
                final int t = i + 1;
                texts[i].setTextColor(t == tab ? context.getResources().getColor(R.color.main) : Color.parseColor("#666666"));
                texts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports only the tapped tab number. The caller must load that list and
                        // call the matching setList, because tab is not changed here.
                        onIntentClick.item(t);
                    }
                });
            }
        } else if (holder instanceof DynamicAdapter.ViewHolder) {
            // Row positions are shifted by the two fixed rows, so row 2 binds dynamics index 0.
            dynamicAdapter.onBindViewHolder((DynamicAdapter.ViewHolder) holder, position - 2);
        } else {
            ContentHolder content = (ContentHolder) holder;
            // Same shift as the dynamic rows: row 5 reads index 3 of list2 or list3.
            final int i = position - 2;
            if (tab == 2) {
                content.image.setImageURI("http://media.example/" + list2.get(i).getCoverImg());
                content.title.setText(list2.get(i).getVideoTitle());
            } else {
                content.image.setImageURI("http://media.example/" + list3.get(i).getCoverImg());
                content.title.setText(list3.get(i).getArticleTitle());
            }
            // Same targets and extras as LikeActivity (videos) and CollectionActivity (articles).
            content.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // tab is read when the tap happens, not when the row was bound, while i was
                    // fixed at bind time.
                    if (tab == 2) {
                        // A fabulous type of 2 opens the video screen with video id and cover; any
                        // other value opens ExtensionradioActivity with the same id as
                        // extension_id.
                        if (list2.get(i).getFabulousType() == 2) {
                            intent = new Intent(context, VideoActivity.class);
                            intent.putExtra("video_id", list2.get(i).getVideoId() + "");
                            intent.putExtra("coverImg", list2.get(i).getCoverImg() + "");
                        } else {
                            intent = new Intent(context, ExtensionradioActivity.class);
                            intent.putExtra("extension_id", "" + list2.get(i).getVideoId());
                        }
                    } else {
                        // A favorite type of 1 opens ArticleActivity with article id and cover;
                        // any other value opens ExtensionarticleActivity with the article id as
                        // extension_id.
                        if (list3.get(i).getFavoriteType() == 1) {
                            intent = new Intent(context, ArticleActivity.class);
                            intent.putExtra("article_id", list3.get(i).getArticleId() + "");
                            intent.putExtra("coverImg", list3.get(i).getCoverImg() + "");
                        } else {
                            intent = new Intent(context, ExtensionarticleActivity.class);
                            intent.putExtra("extension_id", list3.get(i).getArticleId() + "");
                        }
                    }
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Always the two fixed rows plus the size of the list chosen by tab; tab 1 and any other value
     * outside 2 and 3 count the dynamics list.
     */
    @Override
    public int getItemCount() {
        switch (tab) {
            case 2:
                return 2 + list2.size();
            case 3:
                return 2 + list3.size();
            default:
                return 2 + list.size();
        }
    }

    public interface OnClick {
        public void item(int position, View view);
    }

    /**
     * tab is 1, 2 or 3, in the same numbering as the tab field.
     */
    public interface OnIntentClick {
        public void item(int tab);
    }

    private OnClick onClick;
    private OnIntentClick onIntentClick;

    /**
     * Must be set before a dynamic row's delete is tapped, because the forwarding listener in the
     * constructor calls it directly.
     */
    public void setdeleteClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Must be set before the tab row is tapped.
     */
    public void setaddClick(OnIntentClick onIntentClick) {
        this.onIntentClick = onIntentClick;
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView nick, mobile;

        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            nick = itemView.findViewById(R.id.nick);
            mobile = itemView.findViewById(R.id.mobile);
        }
    }

    class TabHolder extends RecyclerView.ViewHolder {
        public TextView dynamic, like, collect;

        public TabHolder(@NonNull View itemView) {
            super(itemView);
            dynamic = itemView.findViewById(R.id.dynamic);
            like = itemView.findViewById(R.id.like);
            collect = itemView.findViewById(R.id.collect);
        }
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView title;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
