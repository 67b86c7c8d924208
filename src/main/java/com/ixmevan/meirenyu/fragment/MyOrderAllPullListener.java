/*
 * Drives paging for FragmentMyOrderAll. Pull-down resets pageNow and lastPage to 0, empties any
 * adapter and reloads. Pull-up advances pageNow and loads that page unless it has reached
 * lastPage.
 */
package com.ixmevan.meirenyu.fragment;

import android.widget.ListView;

import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * @描述 全部订单刷新监听
 */
final class MyOrderAllPullListener implements PullToRefreshBase
        .OnRefreshListener2<ListView> {

    private FragmentMyOrderAll fragment;

    MyOrderAllPullListener(FragmentMyOrderAll fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        FragmentMyOrderAll.resetPageNow(fragment, 0);
        FragmentMyOrderAll.resetLastPage(fragment, 0);
        if (fragment.adapter != null) {
            fragment.adapter.clearOrders();
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.loadData();
    }

    @Override
    public final void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        fragment.pageNow++;
        // Reaching lastPage means there are no further pages. For example, with lastPage 3 and
        // pageNow 2, the increment gives 3: a toast shows, a handler message ends the refresh, and
        // pageNow goes back to 2.
        if (fragment.pageNow == fragment.lastPage) {
            AppUtils.showToast(fragment.getActivity(), "没有更多订单");
            fragment.handler.obtainMessage().sendToTarget();
            if (fragment.pageNow > 0) {
                fragment.pageNow--;
            }
        } else {
            fragment.loadData();
        }
    }
}
