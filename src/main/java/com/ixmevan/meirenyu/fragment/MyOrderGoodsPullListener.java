/*
 * Drives paging for FragmentMyOrderGoods. Pull-down resets the page counters, empties any adapter
 * and reloads from page 0. Pull-up advances pageNow and loads that page unless it equals lastPage.
 */
package com.ixmevan.meirenyu.fragment;

import android.widget.ListView;

import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * @描述 订单刷新监听
 */
final class MyOrderGoodsPullListener implements PullToRefreshBase
        .OnRefreshListener2<ListView> {

    private FragmentMyOrderGoods fragment;

    MyOrderGoodsPullListener(FragmentMyOrderGoods fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        FragmentMyOrderGoods.resetPageNow(fragment, 0);
        // lastPage resets to -1 here, not 0 as in the other order tabs. Counting up from 0 never
        // reaches -1, so pull-up keeps loading until lastPage takes another value.
        FragmentMyOrderGoods.resetLastPage(fragment, -1);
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
        // When the increment lands on lastPage, a toast shows, the refresh ends through the
        // handler, and pageNow steps back. For example, with lastPage 2 and pageNow 1, the
        // increment gives 2 and pageNow returns to 1.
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
