/*
 * Sends a fresh request on FragmentHaveCoupun when the claimed-coupon list is pulled down. This
 * list has no paging, so pulling up starts nothing.
 */
package com.ixmevan.meirenyu.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * @描述 已领取优惠券界面刷新监听
 */
final class HaveCouponPullListener implements PullToRefreshBase
        .OnRefreshListener2<ListView> {

    private FragmentHaveCoupun fragment;

    HaveCouponPullListener(FragmentHaveCoupun fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        fragment.request();
    }

    /**
     * Left empty, so a pull-up gesture sends no request.
     */
    @Override
    public final void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
    }
}
