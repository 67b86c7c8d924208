/*
 * Wires the special-selection list's pull gestures. Pulling down resets the adapter and then calls
 * initData to fetch again; pulling up has an empty handler, so no further page loads.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class SpecialSelectRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {// 上拉，下拉刷新
    private SpecialSelectActivity activity;

    SpecialSelectRefreshListener(SpecialSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.adapter.reset();
        activity.initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
