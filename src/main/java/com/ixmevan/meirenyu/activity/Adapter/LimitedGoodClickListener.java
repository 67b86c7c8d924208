/*
 * Handles a tap on a limited-purchase product card, bound to its product when the card is built.
 * The nownum value is compared to "0" as text, so only exactly "0" blocks the tap. A value such as
 * "00" would still open the details, and nownum must not be null.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.Entity.LimitedPurchaseEntity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class LimitedGoodClickListener implements View.OnClickListener {

    // Opens the product details unless the product's nownum is "0".

    private final LimiedGoodAdapter adapter;
    private final LimitedPurchaseEntity.DatasBean.ProductBean product;

    LimitedGoodClickListener(LimiedGoodAdapter adapter, LimitedPurchaseEntity.DatasBean.ProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        if (!product.getNownum().equals("0")) {
            Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
            intent.putExtra("id", product.getId());
            adapter.context.startActivity(intent);
        }
    }
}
