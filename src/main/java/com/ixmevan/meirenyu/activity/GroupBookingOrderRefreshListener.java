/*
 * Pages the group-booking order list through the activity's currentPage and lastLoadedPage, which
 * GroupBookingOrderCallback also rolls back on failure. Pull-down restarts from page 0 and empties
 * the adapter. Pull-up requests the next page unless that page was already requested.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.RecyclerView;

import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新和加载更多
 */
final class GroupBookingOrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private GroupBookingOrderListActivity activity;
    GroupBookingOrderRefreshListener(GroupBookingOrderListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.currentPage = 0;
        activity.lastLoadedPage = 0;
        activity.initData();
        if (activity.adapter != null) {
            activity.adapter.clearOrders();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.currentPage++;
        // Equality means this page was requested before and then rolled back. For example, if page
        // 2 failed or returned non-200, currentPage fell to 1 while lastLoadedPage stayed 2, so
        // this pull-up reaches 2 again and shows the toast without a request.
        if(activity.currentPage == activity.lastLoadedPage){
            AppUtils.showToast(activity, "没有更多订单");
            activity.refreshPvMain.onRefreshComplete();
            if (activity.currentPage > 0) {
                activity.currentPage--;
            }
        }else {
            // The page is recorded before loading so that a rolled-back page is recognised on the
            // next pull-up.
            activity.lastLoadedPage = activity.currentPage;
            activity.initData();
        }
    }
    }
