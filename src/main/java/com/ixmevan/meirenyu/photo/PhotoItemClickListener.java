/*
 * Passes the clicked item's adapter position to the adapter's itemClickListener. The position is
 * read at click time, so it reflects earlier moves and removals. It can be NO_POSITION.
 */
package com.ixmevan.meirenyu.photo;

import android.view.View;

final class PhotoItemClickListener implements View.OnClickListener {
    private GridImageAdapter adapter;
    private GridImageAdapter.ViewHolder holder;

    PhotoItemClickListener(GridImageAdapter adapter, GridImageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        adapter.itemClickListener.onItemClick(position);
    }
}
