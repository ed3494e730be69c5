/*
 * Renders coupons as RecyclerView rows, each showing the amount, the spend threshold, a title and
 * a validity range, and styles each row by the coupon's status. The host supplies data through
 * setList, which swaps in the list and redraws every row. It registers a callback through
 * setdeleteClick, and that callback receives the row position when the use button of an active
 * coupon is tapped. Rows are inflated from item_cupon and their child views are cached in
 * ViewHolder, so each bind only sets text, colours and visibility.
 */
package dhm.com.sources.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dhm.com.sources.R;
import dhm.com.sources.entity.CuponBean;

import java.util.ArrayList;
import java.util.List;

public class CuponAdapter extends RecyclerView.Adapter<CuponAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 and nothing binds before setList is first called.
     */
    List<CuponBean.DataBean> list = new ArrayList<>();
    private Context context;

    /**
     * Stores the caller's list object itself rather than a copy, then redraws all rows; later
     * changes to that list appear only after another notify call.
     */
    public void setList(List<CuponBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public CuponAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false builds the row's layout parameters for the
        // RecyclerView while leaving the actual attaching to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_cupon, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Display strings are built by concatenation: amount 20 and threshold 100 give "￥20" and
        // "满100使用", and the start and end times are joined by a long dash.
        holder.amount.setText("￥"+list.get(position).getAmount());
        holder.with_amount.setText("满"+list.get(position).getWith_amount()+"使用");
        holder.title.setText(list.get(position).getTitle());
        holder.time.setText(list.get(position).getStart_time()+"——"+list.get(position).getEnd_time());
        // Status 0 shows the coupon in the main colour with the use button. Status 1 greys it and
        // shows the used stamp, and status 2 greys it and shows the noused stamp. Each of these
        // three branches sets all four text colours and both visibilities, so a recycled holder
        // carries nothing over from its previous row.
        switch (list.get(position).getStatus()){
            case 0:
                holder.amount.setTextColor(context.getResources().getColor(R.color.main));
                holder.with_amount.setTextColor(context.getResources().getColor(R.color.main));
                holder.title.setTextColor(Color.parseColor("#222222"));
                holder.time.setTextColor(Color.parseColor("#999999"));
                holder.used.setVisibility(View.GONE);
                holder.use.setVisibility(View.VISIBLE);
                holder.use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the position captured at bind time; the callback must have been
                        // registered through setdeleteClick before the button can be tapped.
                        onClick.item(position);
                    }

                });
                break;
            case 1:
                holder.amount.setTextColor(Color.parseColor("#999999"));
                holder.with_amount.setTextColor(Color.parseColor("#999999"));
                holder.title.setTextColor(Color.parseColor("#999999"));
                holder.time.setTextColor(Color.parseColor("#999999"));
                // Hiding the use button means a listener a recycled holder may still carry from a
                // status-0 bind cannot be triggered.
                holder.use.setVisibility(View.GONE);
                holder.used.setVisibility(View.VISIBLE);
                holder.used.setImageResource(R.mipmap.used);
                break;
            case 2:
                holder.amount.setTextColor(Color.parseColor("#999999"));
                holder.with_amount.setTextColor(Color.parseColor("#999999"));
                holder.title.setTextColor(Color.parseColor("#999999"));
                holder.time.setTextColor(Color.parseColor("#999999"));
                holder.use.setVisibility(View.GONE);
                holder.used.setVisibility(View.VISIBLE);
                holder.used.setImageResource(R.mipmap.noused);
                break;
        }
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
    /**
     * Registers the callback that the use button of an active coupon invokes with the row
     * position.
     */
    public void setdeleteClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setaddClick(OnIntentClick onIntentClick) {
        this.onIntentClick = onIntentClick;
    }

    /**
     * Looks up the row's child views once at inflation, so binds reuse them instead of searching
     * the view tree each time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView amount,with_amount,title,time;
        public RelativeLayout rela;
        public Button use;
        public ImageView used;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rela=itemView.findViewById(R.id.rela);
            amount=itemView.findViewById(R.id.amount);
            with_amount=itemView.findViewById(R.id.with_amount);
            title=itemView.findViewById(R.id.title);
            time=itemView.findViewById(R.id.time);
            use=itemView.findViewById(R.id.use);
            used=itemView.findViewById(R.id.used);
        }
    }
}
