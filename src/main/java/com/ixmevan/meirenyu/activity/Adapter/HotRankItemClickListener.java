/*
 * Opens ProductDetailsActivity for a hot-ranking row. The product id is looked up in the adapter's
 * products list by the stored position at tap time, so the list must still have an entry at that
 * position.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class HotRankItemClickListener implements View.OnClickListener {

    private final HotRankItemAdapter adapter;
    private final int position;

    HotRankItemClickListener(HotRankItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        intent.putExtra("id", adapter.products.get(position).getProduct_id());
        adapter.context.startActivity(intent);
    }
}
