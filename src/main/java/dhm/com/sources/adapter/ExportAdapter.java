/*
 * Lists export records, with each row showing a customer type name and a creation time beside a
 * download icon. The host passes records through setList and registers an OnClick through
 * setdeleteClick. Tapping a row's download icon calls that callback with the row's position. The
 * download itself is left to the host, which can look the record up in the list it supplied.
 */
package dhm.com.sources.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dhm.com.sources.R;
import dhm.com.sources.entity.ExportListBean;

import java.util.ArrayList;
import java.util.List;

public class ExportAdapter extends RecyclerView.Adapter<ExportAdapter.ViewHolder> {
    List<ExportListBean.DataBean> list = new ArrayList<>();
    private Context context;

    /**
     * Replaces the shown list with the caller's list and redraws every row.
     */
    public void setList(List<ExportListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ExportAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_export, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.type.setText(list.get(position).getCustomer_type_name());
        holder.time.setText(list.get(position).getCreate_time());
        // A fresh listener is attached on each bind, so a recycled row reports the position it was
        // last bound to.
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setdeleteClick must have been called before the icon is tapped.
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
     * Caches the two text views and the download icon for reuse across binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView type,time;
        public ImageView download;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            time = itemView.findViewById(R.id.time);
            download = itemView.findViewById(R.id.download);
        }
    }
}
