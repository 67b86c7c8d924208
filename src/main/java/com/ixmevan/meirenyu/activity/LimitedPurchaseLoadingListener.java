/*
 * Answers a retry from the limited-purchase loading view by reloading the data.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

/**
 * 加载view的点击监听，点击执行loadData方法
 */
final class LimitedPurchaseLoadingListener implements OnRetryListener {
    private LimitedPurchaseActivity activity;
    LimitedPurchaseLoadingListener(LimitedPurchaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onRetry() {
        // The loading state is set before loadData, so the view shows it while the request runs.
        activity.loadingView.setState(LoadingState.STATE_LOADING);
        activity.loadData();
    }
}
