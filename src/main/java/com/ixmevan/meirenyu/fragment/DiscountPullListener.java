/*
 * Handles pull gestures on DiscountFragment's RecyclerView. Pull-down sends a fresh request, and
 * the data callback later ends that refresh.
 */
package com.ixmevan.meirenyu.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class DiscountPullListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    private DiscountFragment fragment;

    DiscountPullListener(DiscountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(
            PullToRefreshBase<RecyclerView> refreshView) {
        fragment.request();
    }

    @Override
    public final void onPullUpToRefresh(
            PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-up loads nothing here, so the refresh state is closed at once instead of staying
        // active.
        fragment.refreshView.onRefreshComplete();
    }
}
