/*
 * Drives paging for the brand product list. Pulling down reloads the first page, and pulling up
 * advances activity.pageNow and loads that page unless it equals sortIndex, the last page
 * requested.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.RecyclerView;

import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class SecondSortsBrandRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {// 上拉,下拉刷新数据
    private SecondSortsBrandActivity activity;

    SecondSortsBrandRefreshListener(SecondSortsBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(
            PullToRefreshBase<RecyclerView> refreshView) {
        activity.reloadFirstPage();
    }

    @Override
    public final void onPullUpToRefresh(
            PullToRefreshBase<RecyclerView> refreshView) {
        activity.pageNow += 1;
        // Example: with pageNow 1 and sortIndex 2, the increment gives 2, which matches sortIndex,
        // so a toast shows, the spinner stops and pageNow steps back to 1.
        if (activity.pageNow == activity.sortIndex) {// 如果没有更多数据
            AppUtils.showToast(activity, "没有更多商品");
            activity.refresh_pv_main.onRefreshComplete();// 请求完成
            if (activity.pageNow > 0) {
                activity.pageNow -= 1;
            }
            return;
        }
        // The page is recorded before loading so the next pull-up can detect a repeat; the request
        // callback's error path lowers both values again.
        activity.sortIndex = activity.pageNow;
        activity.loadPage(activity.pageNow);
    }
}
