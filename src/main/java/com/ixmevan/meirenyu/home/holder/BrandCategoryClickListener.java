/*
 * Opens the brand category screen when a grid cell is tapped: the adapter and cell position are
 * stored at construction, and onClick looks up the category at that position in the adapter
 * holder's brandCategories list to fill the categoryId extra.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.SecondSortsBrandActivity;

final class BrandCategoryClickListener implements View.OnClickListener {
    private MYGridViewHolder.BrandGridAdapter adapter;
    private int position;

    BrandCategoryClickListener(MYGridViewHolder.BrandGridAdapter brandGridAdapter, int position) {
        this.adapter = brandGridAdapter;
        this.position = position;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.holder.context, SecondSortsBrandActivity.class);
        intent.putExtra("categoryId", adapter.holder.brandCategories.get(position).getId());
        adapter.holder.context.startActivity(intent);
    }
}
