/*
 * Retries the recommendation request after a failure, switching the loading view back to its
 * loading state first so it shows progress rather than the empty state while initData runs.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class BoutiqueRecommendRetryListener implements OnRetryListener {
    private BoutiqueRecommendActivity activity;

    BoutiqueRecommendRetryListener(BoutiqueRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        activity.loadingView.setState(LoadingState.STATE_LOADING);
        activity.initData();
    }
}
