/*
 * Opens ProductDetailsActivity for the product at a fixed position in SecondSortsBrandAapter. It
 * looks up the product id in the adapter's products list at click time and passes it as the "id"
 * extra.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class SecondSortsProductClickListener implements View.OnClickListener {

    private SecondSortsBrandAapter adapter;
    private int position;

    SecondSortsProductClickListener(SecondSortsBrandAapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public final void onClick(View view) {
        String id = adapter.products.get(position).getId() ;
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        intent.putExtra("id",id);
        adapter.context.startActivity(intent);
    }
}
