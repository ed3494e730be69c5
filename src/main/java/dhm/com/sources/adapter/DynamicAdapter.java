/*
 * Shows a feed of user posts, each with an avatar, nickname, text, time and an optional grid of
 * pictures. On every bind it builds a fresh three-column grid and a DynamicImageAdapter for the
 * nested picture list, after first removing empty picture paths from the post's own list. The
 * current user's id, read from SpUtils under "uid", is compared with the post author's id to
 * decide whether the delete icon appears. Tapping that icon calls the OnClick registered through
 * setdeleteClick with the position and the tapped view.
 */
package dhm.com.sources.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dhm.com.sources.R;
import dhm.com.sources.entity.DynamicListaBean;
import dhm.com.sources.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.ViewHolder> {
    List<DynamicListaBean.DataBean> list = new ArrayList<>();
    private Context context;

    public void setList(List<DynamicListaBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public DynamicAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_dynamic, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Avatar paths are relative and get the media host prefix before Fresco loads them.
        holder.image.setImageURI("http://media.example/" + list.get(position).getImage());
        holder.nick.setText(list.get(position).getNick());
        holder.content.setText(list.get(position).getDynamic_con());
        holder.time.setText(list.get(position).getCreate_time());
        // A new grid manager and adapter are created on every bind; the override keeps the nested
        // grid from taking vertical drags, leaving scrolling to the outer list.
        GridLayoutManager manager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(GridLayoutManager.VERTICAL);
        holder.recy.setLayoutManager(manager);
        DynamicImageAdapter adapter = new DynamicImageAdapter(context);
        holder.recy.setAdapter(adapter);
        // drop empty picture paths
        for (int i = 0; list.get(position).getDynamic_pic() != null && i < list.get(position).getDynamic_pic().size(); i++) {
            // Removal edits the bean's own picture list in place, so the cleaned list stays
            // cleaned for later binds of the same row.
            if (list.get(position).getDynamic_pic().get(i).equals("")) {
                list.get(position).getDynamic_pic().remove(i);
                // Steps back because remove shifts the next path into index i: ["a","","","b"]
                // removes index 1, rechecks index 1, removes the second empty entry and ends as
                // ["a","b"].
                i--;
            }
        }
        // A null picture list, or one left empty after filtering, hides the grid instead of
        // showing an empty area.
        if (list.get(position).getDynamic_pic() != null && list.get(position).getDynamic_pic().size() > 0) {
            holder.recy.setVisibility(View.VISIBLE);
            adapter.showImage(list.get(position).getDynamic_pic());
        } else {
            holder.recy.setVisibility(View.GONE);
        }
        // The author id is turned into text for the comparison, so user id 42 matches a stored uid
        // of "42"; only then is the delete icon shown and wired.
        if (SpUtils.getString(context, "uid").equals("" + list.get(position).getUser_id())) {
            holder.del.setVisibility(View.VISIBLE);
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bind-time position plus the tapped view; setdeleteClick must have
                    // been called before a tap.
                    onClick.item(position,view);
                }
            });
        } else {
            // A hidden icon may keep a listener from an earlier bind, but a view that is gone
            // cannot be tapped.
            holder.del.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnClick {
        public void item(int position,View view);
    }

    public interface OnIntentClick {
        public void item();
    }

    private OnClick onClick;
    private OnIntentClick onIntentClick;

    public void setdeleteClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setaddClick(OnIntentClick onIntentClick) {
        this.onIntentClick = onIntentClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView nick, content, time;
        public ImageView del;
        public RecyclerView recy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            nick = itemView.findViewById(R.id.nick);
            content = itemView.findViewById(R.id.content);
            recy = itemView.findViewById(R.id.recy);
            time = itemView.findViewById(R.id.time);
            del = itemView.findViewById(R.id.del);
        }
    }
}
