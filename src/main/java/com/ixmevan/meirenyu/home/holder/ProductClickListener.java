/*
 * Opens product details for a product tapped in a high-quality list, sending its product_id as the
 * id extra.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.Entity.HighQualityEntity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class ProductClickListener implements View.OnClickListener {
    /**
     * The product is captured when the listener is built, so a tap opens that product regardless
     * of later list changes; the adapter supplies only the context.
     */
    private HighQualityEntity.DatasBean.ProductBean product;
    private HighQualityHolder.ProductAdapter adapter;

    ProductClickListener(HighQualityHolder.ProductAdapter productAdapter, HighQualityEntity.DatasBean.ProductBean productBean) {
        this.adapter = productAdapter;
        this.product=productBean;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.holder.context, ProductDetailsActivity.class);
        intent.putExtra("id", product.getProduct_id());
        adapter.holder.context.startActivity(intent);
    }
}
