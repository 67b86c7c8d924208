/*
 * Retry on the brand page switches the loading view to loading and then calls initData to request
 * the data again.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class BrandRetryListener implements OnRetryListener {
    private BrandActivity activity;

    BrandRetryListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        activity.loadingView.setState(LoadingState.STATE_LOADING);
        activity.initData();
    }
}
