/*
 * Adapts a list of MenuItem into grid cells: the base adapter calls createRecyclerViewHolder to
 * inflate item_menu_grid into a MenuRecyclerGridHolder, then bindViewHolder to put each item's
 * name in its text view.
 */
package dhm.com.sources.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import dhm.com.sources.R;
import dhm.com.sources.adapter.holder.MenuRecyclerGridHolder;
import dhm.com.sources.entity.MenuItem;
import dhm.com.sources.recyclerview.BaseSimpleRecyclerAdapter;

import java.util.List;

public class MenuRecyclerGridAdapter extends BaseSimpleRecyclerAdapter<MenuRecyclerGridHolder, MenuItem> {

    public MenuRecyclerGridAdapter(List<MenuItem> items) {
        super(items);
    }

    @Override
    public MenuRecyclerGridHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new MenuRecyclerGridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_grid, parent, false));
    }

    @Override
    public void bindViewHolder(MenuRecyclerGridHolder holder, MenuItem item) {
        holder.tv_name.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        // A null item list counts as zero cells rather than throwing.
        return mRecyclerItems == null ? 0 : mRecyclerItems.size();
    }

}
