/*
 * Retry action for the product details loading view: shows the loading state again and calls
 * loadProduct to request the details once more.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class ProductDetailsRetryListener implements OnRetryListener {
    private ProductDetailsActivity activity;

    ProductDetailsRetryListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadingView.setState(LoadingState.STATE_LOADING);
        activity.loadProduct();
    }
}
