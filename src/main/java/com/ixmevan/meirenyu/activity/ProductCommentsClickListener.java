/*
 * Butter Knife debounced click listener that calls the no-argument
 * ProductCommentsActivity.onViewClicked, so the clicked view is not passed along.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class ProductCommentsClickListener extends butterknife.internal.DebouncingOnClickListener {
    private ProductCommentsActivity activity;

    ProductCommentsClickListener(ProductCommentsActivity_ViewBinding binding, ProductCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
