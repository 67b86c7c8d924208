/*
 * Reloads PageFiveSecondaryActivity through initData when its RecyclerView is pulled down. Unlike
 * PageFiveRetryListener, it does not reset the loading view first. Pull-up does nothing.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PageFiveRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    private PageFiveSecondaryActivity activity;

    PageFiveRefreshListener(PageFiveSecondaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.initData();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
