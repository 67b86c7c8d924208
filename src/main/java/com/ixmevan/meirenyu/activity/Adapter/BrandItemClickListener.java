/*
 * Opens ProductDetailsActivity for the item at a fixed position in BrandSortsItemAdapter, reading
 * the item id at click time and passing it as the "id" extra. The adapter's items list must still
 * contain that position when the tap arrives.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class BrandItemClickListener implements View.OnClickListener{

    private BrandSortsItemAdapter adapter;
    private int position;

    BrandItemClickListener(BrandSortsItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        String id = adapter.items.get(position).getId() ;
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        intent.putExtra("id",id);
        adapter.context.startActivity(intent);
    }
}
