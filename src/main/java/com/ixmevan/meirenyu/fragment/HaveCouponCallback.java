/*
 * Handles the response for coupons already claimed: it parses the body into a CoupunBean and shows
 * it in FragmentHaveCoupun's couponList through a CouponAdapter. Every outcome ends the list's
 * refresh state, and whether the coupon list has entries decides if the no-data page shows.
 */
package com.ixmevan.meirenyu.fragment;

import android.text.TextUtils;
import android.view.View;

import com.ixmevan.meirenyu.Entity.CoupunBean;
import com.ixmevan.meirenyu.activity.Adapter.CouponAdapter;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * @描述 获取已领取优惠券回调
 */
final class HaveCouponCallback implements HttpCallback {

    private FragmentHaveCoupun fragment;

    HaveCouponCallback(FragmentHaveCoupun fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        fragment.couponList.onRefreshComplete();
        fragment.showEmpty();
    }

    @Override
    public final void onSuccess(Object body) {
        String data = (String) body;
        CoupunBean bean = JsonUtils.fromJson(data,
                CoupunBean.class);
        if (TextUtils.isEmpty(data)) {
            fragment.showEmpty();
            fragment.couponList.onRefreshComplete();
        } else {
            if ("200".equals(bean.status)) {
                int couponslistSize = bean.datas.couponslist.size();
                // With zero coupons, the existing adapter stays in place and stopLoading is not
                // called; only the no-data page is shown. This differs from the claimable-coupon
                // callback, which always sets a new adapter.
                if (couponslistSize > 0) {
                    CouponAdapter adapter =
                            new CouponAdapter(fragment.getActivity
                                    (), bean);
                    fragment.couponList.setAdapter(adapter);
                    fragment.noDataPage.setVisibility(View.GONE);
                    fragment.stopLoading();
                } else {
                    fragment.noDataPage.setVisibility(View
                            .VISIBLE);
                }

            } else {
                // A non-200 status is handled like an error and shows the empty state.
                fragment.showEmpty();
            }
            fragment.couponList.onRefreshComplete();
        }
    }
}
