/*
 * Lists industry categories by name. Tapping anywhere on a row calls the OnClick registered
 * through setdeleteClick with that row's position. Data comes through setList, which replaces the
 * list and redraws every row.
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
import dhm.com.sources.entity.GetIndustryBean;

import java.util.ArrayList;
import java.util.List;

public class IndustryMoreAdapter extends RecyclerView.Adapter<IndustryMoreAdapter.ViewHolder> {
    List<GetIndustryBean.DataBean> list = new ArrayList<>();
    private Context context;

    public void setList(List<GetIndustryBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public IndustryMoreAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_industrymore, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The category name is the only field a row displays.
        holder.name.setText(list.get(position).getCatName());
        // The listener sits on the whole item view, so a tap anywhere inside the row counts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time; the callback must be registered
                // before a tap.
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

    /**
     * Caches the single name view so binds do not search the row again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
