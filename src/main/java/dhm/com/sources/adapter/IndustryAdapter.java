/*
 * Lists industry entries, each row showing the industry name and a cancel icon. The list comes in
 * through setList, which redraws every row. Tapping the icon calls the OnClick registered through
 * setdeleteClick with the row position, and the host does whatever that tap should trigger.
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
import dhm.com.sources.entity.GetIndustryFollowBean;

import java.util.ArrayList;
import java.util.List;

public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.ViewHolder> {
    List<GetIndustryFollowBean.DataBean> list = new ArrayList<>();
    private Context context;

    public void setList(List<GetIndustryFollowBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public IndustryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so no RecyclerView layout parameters are built from the layout
        // here.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_industry, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        holder.name.setText(list.get(position).getIndustry_name());
        // Only the cancle icon gets a listener; taps elsewhere on the row do nothing here.
        holder.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bind-time position; setdeleteClick must have been called before the
                // icon is tapped.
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
     * Holds the name label and the cancel icon, found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView cancle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            cancle = itemView.findViewById(R.id.cancle);
        }
    }
}
