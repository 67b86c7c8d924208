/*
 * Retries the hot-rank load from the loading view. The view is put back into its loading state,
 * and initData issues the request again.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class HotRankLoadingListener implements OnRetryListener {
    private HotRankActivity activity;
    HotRankLoadingListener(HotRankActivity activity){
        this.activity = activity;
    }
    @Override
    public void onRetry() {
        activity.loadingView.setState(LoadingState.STATE_LOADING);
        activity.initData();
    }
}
