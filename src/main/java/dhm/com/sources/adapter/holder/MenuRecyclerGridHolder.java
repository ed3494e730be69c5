package dhm.com.sources.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import dhm.com.sources.R;

/**
 * One cell of the main screen's menu grid: the entry's name.
 */
public class MenuRecyclerGridHolder extends RecyclerView.ViewHolder {

    public TextView tv_name;

    public MenuRecyclerGridHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
    }
}
