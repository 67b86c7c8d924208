/*
 * Restarts the merchant list on pull-down. Page and lastPage go back to 0, the adapter is cleared
 * if present, and buildUrl runs before initData reloads.
 */
package com.ixmevan.meirenyu.activity;

import android.util.Log;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.b;

/**
 * 下拉刷新
 */
final class MerchantRefreshListener implements b {
    private MerchantActivity activity;
    MerchantRefreshListener(MerchantActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(h refreshLayout) {
        // Resetting lastPage to 0 lets the next load-more, which moves page to 1, pass
        // MerchantLoadMoreListener's check.
        activity.page = 0;
        activity.lastPage = 0;
        Log.e(activity.tag, "onRefresh: " );
        if (activity.adapter != null) {
            activity.adapter.clear();
        }
        activity.buildUrl();
        activity.initData();
    }
}
