/*
 * Shows MainVideoBean entries with cover and title in item_main rows. setList keeps the caller's
 * list itself and redraws all rows. Taps hand back the bound row index, so the caller finds the
 * video in that same list.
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
import dhm.com.sources.entity.MainVideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists videos with cover and title in the shared item_main row; a row tap hands its position to
 * the listener set by setdeleteClick.
 */
public class MainVideoAdapter extends RecyclerView.Adapter<MainVideoAdapter.ViewHolder> {
    /**
     * Never null before setList, so an empty adapter shows no rows; setList must keep it non-null.
     */
    List<MainVideoBean.DataBean> list = new ArrayList<>();
    private Context context;

    public void setList(List<MainVideoBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public MainVideoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_main, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // getCoverImg is appended to a fixed prefix as is: a value of v/9.jpg loads from the
        // prefix followed directly by v/9.jpg.
        holder.image.setImageURI("http://media.example/" + list.get(position).getCoverImg());
        holder.title.setText(list.get(position).getTitle());
        // The listener closes over position as it was at bind time, and the row-tap listener must
        // be set through setdeleteClick before the user can tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.item(position);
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

    private OnClick onClick;

    public void setdeleteClick(OnClick onClick) {
        this.onClick = onClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
