/*
 * Reacts to the retry action of the web screen's loading view by putting that view back into its
 * loading state; no other step is taken here.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class CommonWebLoadingListener implements OnRetryListener {
    private CommonWebActivity commonWebActivity;

    CommonWebLoadingListener(CommonWebActivity paramCommonWebActivity) {
        this.commonWebActivity = paramCommonWebActivity;
    }

    @Override
    public final void onRetry() {
        this.commonWebActivity.loadingView.setState(LoadingState.STATE_LOADING);
    }
}
