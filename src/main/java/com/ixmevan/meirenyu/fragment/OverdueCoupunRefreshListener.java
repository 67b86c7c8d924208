/*
 * Pull-to-refresh listener for the overdue coupon list. Pulling down runs the fragment's request
 * again, and pulling up does nothing, so the list is never paged.
 */
package com.ixmevan.meirenyu.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class OverdueCoupunRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private FragmentOverdueCoupun fragment;

    OverdueCoupunRefreshListener(FragmentOverdueCoupun coupun) {
        fragment = coupun;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.request();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
