/*
 * Removes the clicked image from the adapter's imageList and notifies the RecyclerView of the
 * removal and of the rows after it.
 */
package com.ixmevan.meirenyu.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class PhotoRemoveClickListener implements View.OnClickListener {
    private GridImageAdapter adapter;
    private GridImageAdapter.ViewHolder holder;

    PhotoRemoveClickListener(GridImageAdapter adapter, GridImageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is not bound to an item, so the click does nothing.
        if (position != RecyclerView.NO_POSITION) {
            adapter.imageList.remove(position);
            adapter.notifyItemRemoved(position);
            // Later rows shift down by one and are rebound. For example, removing index 2 of 5
            // leaves 4 items and rebinds from index 2 on.
            adapter.notifyItemRangeChanged(position, adapter.imageList.size());
            new StringBuilder().append(position)
                    .append("--->remove after:").append(adapter.imageList.size());
        }
    }
}
