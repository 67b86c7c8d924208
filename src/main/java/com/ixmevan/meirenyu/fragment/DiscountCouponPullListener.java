/*
 * Sends a new coupon request on FragmentDisCount when the list is pulled down. This list has no
 * paging, so pulling up starts nothing.
 */
package com.ixmevan.meirenyu.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * @描述 可领取优惠券界面刷新监听
 */
final class DiscountCouponPullListener implements PullToRefreshBase
        .OnRefreshListener2<ListView> {

    private FragmentDisCount fragment;

    DiscountCouponPullListener(FragmentDisCount fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        fragment.request();
    }

    /**
     * Left empty, so a pull-up gesture sends no request and changes no state.
     */
    @Override
    public final void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
    }
}
