package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * Handles the reply to one brand page request.
 */
final class SecondSortsBrandRequestCallback implements HttpCallback {// 加载数据
    private SecondSortsBrandActivity activity;

    SecondSortsBrandRequestCallback(SecondSortsBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        // Undoes the pull-up advance and its request mark so the same page is asked for again next
        // time. It never goes below zero.
        if (activity.pageNow > 0) {
            activity.pageNow -= 1;
        }
        activity.sortIndex = activity.pageNow;
        AppUtils.showToast(activity, "数据请求失败");
        // Stops the spinner on failure too.
        activity.refresh_pv_main.onRefreshComplete();// 请求完成
    }

    @Override
    public final void onSuccess(Object response) {
        String result = (String) response;
        activity.handleProductsResponse(result);
    }
}
