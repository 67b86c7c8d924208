/*
 * Looks the item up in the adapter's items list by position when tapped and sends its id to
 * ProductDetailsActivity under the key "id". The list must still hold that position when the tap
 * arrives.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class HotRecommendClickListener implements View.OnClickListener {

    // Opens the tapped product's page.

    private final HotRecommendAdapter adapter;
    private final int position;

    HotRecommendClickListener(HotRecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        intent.putExtra("id", adapter.items.get(position).getId());
        adapter.context.startActivity(intent);
    }
}
