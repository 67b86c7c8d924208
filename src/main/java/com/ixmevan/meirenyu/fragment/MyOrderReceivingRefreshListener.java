/*
 * Paging listener for the orders-to-receive list, driving the fragment's pageNow and lastPage
 * counters. Pulling down sets both counters to 0, empties the adapter if there is one, and
 * reloads. Pulling up moves to the next page and loads it, or shows a no-more-orders toast at the
 * last page.
 */
package com.ixmevan.meirenyu.fragment;

import android.widget.ListView;

import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MyOrderReceivingRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private FragmentMyOrderReceiving receivingFragment;

    MyOrderReceivingRefreshListener(FragmentMyOrderReceiving receiving) {
        receivingFragment = receiving;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        FragmentMyOrderReceiving.resetPageNow(receivingFragment, 0);
        FragmentMyOrderReceiving.resetLastPage(receivingFragment, 0);
        // The adapter may not exist yet if no data has loaded, hence the null check.
        if (receivingFragment.adapter != null) {
            receivingFragment.adapter.clear();
            receivingFragment.adapter.notifyDataSetChanged();
        }
        receivingFragment.loadData();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        receivingFragment.pageNow++;
        // Example: with lastPage 3 and pageNow 2, pageNow becomes 3. The toast shows, a message
        // goes to the fragment's handler, and pageNow goes back to 2.
        if (receivingFragment.pageNow == receivingFragment.lastPage) {
            AppUtils.showToast(receivingFragment.getActivity(), "没有更多订单");
            receivingFragment.handler.obtainMessage().sendToTarget();
            // Stepping back keeps pageNow on the last loaded page, so the next pull repeats the
            // same check. The guard stops it from going below 0.
            if (receivingFragment.pageNow > 0)
                receivingFragment.pageNow--;
        } else
            receivingFragment.loadData();
    }
}
