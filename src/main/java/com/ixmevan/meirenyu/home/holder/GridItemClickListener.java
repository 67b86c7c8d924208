/*
 * Forwards a grid cell tap to GridViewHolder.openItem with the adapter's holder, the holder's
 * layoutMode as read at click time, and the stored position.
 */
package com.ixmevan.meirenyu.home.holder;

import android.view.View;

final class GridItemClickListener implements View.OnClickListener {
    private GridViewHolder.BrandGridAdapter adapter;
    private int position;

    GridItemClickListener(GridViewHolder.BrandGridAdapter brandGridAdapter, int position) {
        this.adapter=brandGridAdapter;
        this.position=position;
    }

    @Override
    public final void onClick(View v) {
        GridViewHolder.openItem(adapter.holder,adapter.holder.layoutMode,position);
    }
}
