/*
 * Opens ProductDetailsActivity for the product at the captured position and passes its product id
 * as the "id" extra. The product is read from the adapter's items list when tapped, so the
 * position must still be in range.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.db.ProductInfo;

final class ProductListClickListener implements View.OnClickListener {

    private ProductListAdapter adapter;
    private int position;

    ProductListClickListener(ProductListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        intent.putExtra("id", ((ProductInfo) adapter.items.get(position)).getProductId());
        adapter.context.startActivity(intent);
    }
}
