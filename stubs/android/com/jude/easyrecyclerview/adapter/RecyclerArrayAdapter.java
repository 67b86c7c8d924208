/*
 * Stand-in for EasyRecyclerView (com.jude.easyrecyclerview), which no registry serves, written
 * from the app's calls: a RecyclerView adapter over a list of items; the subclass makes the row
 * holders and each holder binds its own item.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<T> items = new ArrayList<>();

    /** The context is the caller's; rows take theirs from the list they are made for. */
    public RecyclerArrayAdapter(Context context) {
    }

    /** Makes the holder of a new row. */
    public abstract BaseViewHolder a(ViewGroup parent);

    /** Appends the items at the end of the list. */
    public void addData(Collection<? extends T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /** Removes every item. */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Removes every item, as clear() does. */
    public void clearData() {
        clear();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.a(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
