/*
 * Subclasses give a layout id and a holder for each view type, and the adapter inflates rows,
 * wires clicks and binds each row through onBindHolder to the holder's bind. setItems replaces the
 * list and redraws it all, while addItems appends and reports only the inserted range. The
 * load-more call is posted to the RecyclerView rather than made during binding.
 */
package com.x.mvp.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, one holder each. Binding the last item asks for more while load-more is on.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final RecyclerView recyclerView;
    // Owned by the adapter; setItems copies into it and getItems hands out this same list, so
    // changes made through getItems need a notify call by the caller.
    private final List items = new ArrayList();
    // On by default; while false, binding the last row asks for nothing.
    private boolean loadMoreEnabled = true;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public BaseRecyclerAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    protected abstract BaseViewHolder onCreateHolder(View itemView, int type);

    protected abstract int getItemLayoutId(int type);

    // onBindViewHolder passes the same position for both indexes and false for isEmpty. The
    // default reads the item at indexInList.
    protected void onBindHolder(BaseViewHolder h, int indexInAdapter, int indexInList, boolean isEmpty) {
        h.bind(items.get(indexInList));
    }

    // Receives the adapter position from getItemViewType, despite the parameter name; the default
    // gives every row type 0.
    protected int getViewType(int type) {
        return 0;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List items) {
        int start = this.items.size();
        this.items.addAll(items);
        // Example: with 10 items, adding 5 reports an insert starting at position 10 with a count
        // of 5.
        notifyItemRangeInserted(start, items.size());
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params are applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(type), parent, false);
        final BaseViewHolder holder = onCreateHolder(itemView, type);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not when the holder is created, because a holder is reused
                // for different rows. NO_POSITION, while the row is pending or removed, makes the
                // click do nothing.
                int index = holder.getAdapterPosition();
                if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, items.get(index), index);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindHolder(holder, position, position, false);
        // Example: with 20 items, binding position 19 posts the call. Binding that last row again
        // posts it again, so any guard against a second load lies with the listener.
        if (loadMoreEnabled && onLoadMoreListener != null && position == items.size() - 1) {
            // Not while the list is laid out: the listener may add items.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onLoadMoreListener.onLoadMore();
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * root is the clicked row view, and item and index are its list entry and adapter
         * position.
         */
        void onItemClick(View root, Object item, int index);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
