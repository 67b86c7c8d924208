/*
 * On retry, puts the group booking list's loading view back into its loading state and then
 * reloads through initData, so the spinner shows while data is fetched.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.view.loading.LoadingState;
import com.ixmevan.meirenyu.view.loading.OnRetryListener;

final class GroupBookingListLoadingListener implements OnRetryListener {
    private GroupBookingListActivity groupBookingListActivity;

    GroupBookingListLoadingListener(GroupBookingListActivity paramGroupBookingListActivity) {
        this.groupBookingListActivity = paramGroupBookingListActivity;
    }

    @Override
    public final void onRetry() {
        this.groupBookingListActivity.loadingView.setState(LoadingState.STATE_LOADING);
        this.groupBookingListActivity.initData();
    }
}
