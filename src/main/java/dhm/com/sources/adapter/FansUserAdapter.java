/*
 * Shows users as rows with an avatar, name and phone, and opens MinecardActivity for the tapped
 * user. Binding loads the avatar through Fresco. The row click builds an Intent that carries the
 * user's id as a String extra and starts it from the stored context. Row taps are handled inside
 * the adapter rather than through a registered callback.
 */
package dhm.com.sources.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dhm.com.sources.R;
import dhm.com.sources.activity.MinecardActivity;
import dhm.com.sources.entity.FansBean;

import java.util.ArrayList;
import java.util.List;

/*
 * 粉丝的用户
 */
public class FansUserAdapter extends RecyclerView.Adapter<FansUserAdapter.ViewHolder> {
    List<FansBean.DataBean> list = new ArrayList<>();
    private Context context;

    /**
     * Swaps in the caller's list and redraws all rows.
     */
    public void setList(List<FansBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public FansUserAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fans_user, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The avatar path is relative and gets the media host prefix before Fresco loads it.
        holder.image.setImageURI("http://media.example/"+list.get(position).getUserPhoto());
        holder.name.setText(list.get(position).getUserName());
        holder.phone.setText(list.get(position).getUserPhone());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(context, MinecardActivity.class);
                // The id is put as a String under the key "uid", so id 42 is sent as "42".
                intent.putExtra("uid",""+list.get(position).getUserId());
                // Started from the context passed to the constructor.
                context.startActivity(intent);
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

    /**
     * Looks up the avatar, name and phone views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView name;
        public TextView  phone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            phone = itemView.findViewById(R.id.phone);
        }
    }
}
