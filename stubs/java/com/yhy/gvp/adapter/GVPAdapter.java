/*
 * Null list input is replaced by an empty list, item ids are just positions, and getView ignores
 * convertView, so each call inflates and binds a new view.
 */
package com.yhy.gvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GridViewPager's GVPAdapter (com.yhy:gvp, not served by the registry): a grid
 * adapter that inflates layoutId for each item, lets the subclass bind it, and hands a tap on an
 * item to the OnItemClickListener.
 */
public abstract class GVPAdapter<T> extends BaseAdapter {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    private final int layoutId;
    private final List<T> list;
    private OnItemClickListener<T> onItemClickListener;

    public GVPAdapter(int layoutId, List<T> list) {
        this.layoutId = layoutId;
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public abstract void bind(View view, int position, T item);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final T item = list.get(position);
        bind(view, position, item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, item);
                }
            }
        });
        return view;
    }
}
