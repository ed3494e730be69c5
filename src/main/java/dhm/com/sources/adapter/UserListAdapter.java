/*
 * Shows one row per user from setList and reports follow-button taps by position to a listener.
 * What a tap does, including any change to is_follow, is left to whoever set that listener. The
 * button label reflects is_follow only at bind time, so a changed follow state shows only after
 * the row is bound again, for example after setList.
 */
package dhm.com.sources.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dhm.com.sources.R;
import dhm.com.sources.entity.GetMyUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists users with photo, name and phone and a follow button, shown as 已关注 when is_follow is 1.
 * A tap on the button hands the row's position to the listener set by setdeleteClick.
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {
    /**
     * Starts empty, so no rows show before setList is called; it must not be null, because
     * getItemCount calls size on it.
     */
    List<GetMyUserBean.DataBean> list = new ArrayList<>();
    private Context context;

    public void setList(List<GetMyUserBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public UserListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_user, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The photo value is appended to a fixed host to form the image URL that the view loads.
        holder.image.setImageURI("http://media.example/" + list.get(position).getUserPhoto());
        holder.name.setText(list.get(position).getUserName());
        holder.phone.setText(list.get(position).getUserPhone());
        // Any value other than 1 shows 关注, including 0 when the reply left the key out.
        if (list.get(position).getIs_follow() == 1) {
            holder.follow.setText("已关注");
        } else {
            holder.follow.setText("关注");
        }
        holder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time; setdeleteClick must have been called
                // first, because the listener is used without a null check.
                onClick.item(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for follow taps; item receives the adapter position of the tapped row.
     */
    public interface OnClick {
        public void item(int position);
    }

    /**
     * Set through setdeleteClick and shared by every row.
     */
    private OnClick onClick;

    public void setdeleteClick(OnClick onClick) {
        this.onClick = onClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView name;
        public TextView phone;
        public TextView follow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            phone = itemView.findViewById(R.id.phone);
            follow = itemView.findViewById(R.id.follow);
        }
    }
}
