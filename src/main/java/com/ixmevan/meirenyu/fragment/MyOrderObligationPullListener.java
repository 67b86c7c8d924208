/*
 * Drives paging for FragmentMyOrderObligation. Pull-down resets pageNow and lastPage to 0, empties
 * any adapter and reloads. Pull-up loads the next page or reports that no more remain.
 */
package com.ixmevan.meirenyu.fragment;

import android.widget.ListView;

import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * @描述 待付款订单刷新监听
 */
final class MyOrderObligationPullListener implements PullToRefreshBase
        .OnRefreshListener2<ListView> {

    private FragmentMyOrderObligation fragment;

    MyOrderObligationPullListener(FragmentMyOrderObligation fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        FragmentMyOrderObligation.resetPageNow(fragment, 0);
        FragmentMyOrderObligation.resetLastPage(fragment, 0);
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
        if (fragment.pageNow == fragment.lastPage) {
            AppUtils.showToast(fragment.getActivity(), "没有更多订单");
            // The what code must stay 0, because the handler ignores every other code and the
            // refresh would then never end. After the message is posted, pageNow steps back; for
            // example, 3 becomes 2 when lastPage is 3.
            fragment.handler.obtainMessage(0).sendToTarget();
            if (fragment.pageNow > 0) {
                fragment.pageNow--;
            }
        } else {
            fragment.loadData();
        }
    }
}
