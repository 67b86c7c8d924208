/*
 * Opens product details for an item in a high-quality list, passing the product_id of the entry at
 * the stored position in the adapter holder's products list as the id extra.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class HighQualityItemClickListener implements View.OnClickListener {
    private HighQualityHolder.HighQualityItemAdapter adapter;
    private int position;

    HighQualityItemClickListener(HighQualityHolder.HighQualityItemAdapter highQualityItemAdapter, int position) {
        this.adapter=highQualityItemAdapter;
        this.position=position;
    }

    /**
     * Called when a view has been clicked.
     *  @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.holder.context, ProductDetailsActivity.class);
        // The list is indexed at click time, so the id follows the list's contents when tapped,
        // not when bound.
        intent.putExtra("id",adapter.holder.products.get(position).getProduct_id());
        adapter.holder.context.startActivity(intent);
    }
}
