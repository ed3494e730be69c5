/*
 * Shows a list of GetAllSourceBean entries, one customer name per row in item_allsource. setList
 * swaps in the caller's list and redraws everything. Taps are reported only as row positions, so
 * the caller must keep the same list to map a position back to its entry.
 */
package dhm.com.sources.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dhm.com.sources.R;
import dhm.com.sources.entity.GetAllSourceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists source customers by name; a row tap hands its position to the listener set by
 * setdeleteClick.
 */
public class AllSourceAdapter extends RecyclerView.Adapter<AllSourceAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount works before the first setList. setList replaces it, so it must
     * not be given null.
     */
    List<GetAllSourceBean.DataBean> list = new ArrayList<>();
    private Context context;

    public void setList(List<GetAllSourceBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public AllSourceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_allsource, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name.setText(list.get(position).getCustomerName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed when the row is bound, and the listener must be set through
                // setdeleteClick before any row is tapped.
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

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setdeleteClick(OnClick onClick) {
        this.onClick = onClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
