/*
 * Retries the luxury-products load from the loading view by showing the loading state and calling
 * initData again.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class LuxuryLoadingListener implements OnRetryListener {
    private LuxuryProucetsActivity activity;
    LuxuryLoadingListener(LuxuryProucetsActivity activity1){
        activity = activity1;
    }
    @Override
    public void onRetry() {
        activity.loadingView.setState(LoadingState.STATE_LOADING);
        activity.initData();
    }
}
