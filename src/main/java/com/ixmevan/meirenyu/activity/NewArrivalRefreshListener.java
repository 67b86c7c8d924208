/*
 * Reloads the new-arrival screen through initData when its scroll view is pulled down, and
 * NewArrivalCallback ends the refresh on failure. Pull-up does nothing.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class NewArrivalRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    private NewArrivalActivity activity;

    NewArrivalRefreshListener(NewArrivalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.initData();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }
}
