/*
 * Closes the product details share dialog when clicked, with no other effect.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class ProductDetailsDismissClickListener implements View.OnClickListener {
    private ProductDetailsActivity activity;

    ProductDetailsDismissClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareDialog.dismiss();
    }
}
