/*
 * Lets the order list's loading view retry. A retry puts the view back into its loading state
 * before initData requests the orders again.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

/**
 * 重新加载
 */
final class GroupBookingOrderLoadingListener implements OnRetryListener {
    private GroupBookingOrderListActivity activity;
    GroupBookingOrderLoadingListener(GroupBookingOrderListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onRetry() {
        activity.loadingView.setState(LoadingState.STATE_LOADING);
        activity.initData();
    }


}
