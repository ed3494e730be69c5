/*
 * Generic RecyclerView adapter over a List: subclasses create rows and bind an item to a row,
 * while onBindViewHolder looks up the item at the position, binds it and attaches a click
 * listener. That listener forwards the view, the current adapter position and the bound item, and
 * reads onItemClickListener at click time, so the listener can be set or replaced after rows are
 * bound.
 */
package dhm.com.sources.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a plain item list: subclasses create and fill the rows, this class
 * hands each row its item and reports row taps to the listener.
 */
public abstract class BaseSimpleRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    /**
     * Held by reference; getItemCount, which RecyclerView.Adapter leaves abstract, has to come
     * from a concrete subclass.
     */
    protected List<T> mRecyclerItems;
    private OnItemClickListener<T> onItemClickListener;

    public BaseSimpleRecyclerAdapter(List<T> items) {
        this.mRecyclerItems = items;
    }

    public abstract VH createRecyclerViewHolder(ViewGroup parent, int viewType);

    public abstract void bindViewHolder(VH holder, T item);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRecyclerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        final T item = mRecyclerItems.get(position);
        bindViewHolder(holder, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // position is read at click time and can be RecyclerView.NO_POSITION (-1) for
                    // a row being removed, while item is the one captured at bind.
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }
}
