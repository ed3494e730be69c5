/*
 * Lists promotion entries with a cover image, title, platform name and creation time. The
 * logged-in user's id is read once from SpUtils when the adapter is built. It is compared with
 * each entry's author so the delete label shows only on the user's own entries. Taps go to two
 * callbacks: the OnClick set through setdeleteClick receives row taps, and the OnIntentClick set
 * through setaddClick receives delete taps, each with the row position.
 */
package dhm.com.sources.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dhm.com.sources.R;
import dhm.com.sources.entity.GetExtensionListBean;
import dhm.com.sources.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class ExtensionAdapter extends RecyclerView.Adapter<ExtensionAdapter.ViewHolder> {
    List<GetExtensionListBean.DataBean> list = new ArrayList<>();
    private Context context;
    /**
     * Captured in the constructor, so a uid stored later is not seen by this adapter instance;
     * bind calls equals on it, so it must be non-null.
     */
    private String uid;

    public void setList(List<GetExtensionListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ExtensionAdapter(Context context) {
        this.context = context;
        uid = SpUtils.getString(context, "uid");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_extension, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Cover paths are relative and get the media host prefix before Fresco loads them.
        holder.image.setImageURI("http://media.example/" + list.get(position).getCover_pic());
        holder.title.setText(list.get(position).getTitle());
        holder.platform_name.setText(list.get(position).getPlatform_name());
        holder.time.setText(list.get(position).getCreate_time());
        // Type 1 hides the radio_see icon and any other type shows it; both branches set
        // visibility, so recycled rows never keep a stale state.
        if (list.get(position).getType() == 1) {
            holder.radio_see.setVisibility(View.GONE);
        } else {
            holder.radio_see.setVisibility(View.VISIBLE);
        }
        // The author id is converted to text for the comparison, so 42 becomes "42" and matches a
        // stored uid of "42".
        if (uid.equals("" + list.get(position).getUser_id())) {
            holder.del.setVisibility(View.VISIBLE);
        } else {
            holder.del.setVisibility(View.GONE);
        }
        // Row taps go to onClick, which setdeleteClick registers.
        holder.rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.item(position);
            }
        });
        // Attached even when the label is hidden, but a view that is gone receives no taps; delete
        // taps go to onIntentClick, which setaddClick registers.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIntentClick.item(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnClick {
        public void item(int position);
    }

    /**
     * Carries delete taps, so it takes the row position.
     */
    public interface OnIntentClick {
        public void item(int position);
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
        public RelativeLayout rela;
        public TextView title, platform_name, time, del;
        public ImageView radio_see;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            rela = itemView.findViewById(R.id.rela);
            title = itemView.findViewById(R.id.title);
            platform_name = itemView.findViewById(R.id.platform_name);
            time = itemView.findViewById(R.id.time);
            radio_see = itemView.findViewById(R.id.radio_see);
            del = itemView.findViewById(R.id.del);
        }
    }
}
