/*
 * Handles only pull-down for the hot-rank list, clearing the adapter and reloading through
 * initData; pull-up does nothing.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class HotRankRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private HotRankActivity activity;
    HotRankRefreshListener(HotRankActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The adapter may still be null, in which case only the reload runs.
        if (activity.adapter != null) {
            activity.adapter.clear();
        }
        activity.initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
