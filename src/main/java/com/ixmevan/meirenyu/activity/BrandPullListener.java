/*
 * Pull-down on the brand page reloads everything through initData; the pull-up handler is empty,
 * so no paging request is made from this list.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class BrandPullListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private BrandActivity activity;

    BrandPullListener(BrandActivity activity) {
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
