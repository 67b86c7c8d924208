/*
 * Retry action for the comments loading view: switches it back to the loading state, then requests
 * the data again through initData.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class ProductCommentsRetryListener implements OnRetryListener {
    private ProductCommentsActivity activity;

    ProductCommentsRetryListener(ProductCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadingView.setState(LoadingState.STATE_LOADING);
        activity.initData();
    }
}
