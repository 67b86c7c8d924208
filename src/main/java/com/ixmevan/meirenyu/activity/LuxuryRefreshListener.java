/*
 * Pull-down on the luxury-products list reloads through initData without clearing anything first.
 * Pull-up is left empty, so pulling up requests nothing.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class LuxuryRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private LuxuryProucetsActivity activity;
    LuxuryRefreshListener(LuxuryProucetsActivity activity1){
        activity = activity1;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
