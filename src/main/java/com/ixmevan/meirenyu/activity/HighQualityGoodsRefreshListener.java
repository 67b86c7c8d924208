package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class HighQualityGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private HighQualityGoodsActivity activity;
    HighQualityGoodsRefreshListener(HighQualityGoodsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The adapter may not exist yet if the first request failed, so it is checked for null.
        if (activity.adapter != null) {
            activity.adapter.reset();
        }
        activity.initData();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
