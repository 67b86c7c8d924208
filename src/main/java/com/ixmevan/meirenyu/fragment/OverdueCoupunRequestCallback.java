/*
 * Fills the overdue coupon list from a coupon response. Status "200" with at least one coupon
 * installs a CouponAdapter and hides loading. Status "200" with no coupons shows the no-data page.
 * Any other status, or an error, shows the empty state.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;

import com.ixmevan.meirenyu.Entity.CoupunBean;
import com.ixmevan.meirenyu.activity.Adapter.CouponAdapter;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class OverdueCoupunRequestCallback implements HttpCallback {
    private FragmentOverdueCoupun fragment;

    OverdueCoupunRequestCallback(FragmentOverdueCoupun coupun) {
        this.fragment = coupun;
    }

    @Override
    public final void onError() {
        fragment.couponList.onRefreshComplete();
        fragment.showEmpty();
    }

    @Override
    public final void onSuccess(Object object) {
        String response = (String) object;
        CoupunBean coupunBean = JsonUtils.fromJson(response,
                CoupunBean.class);
        if ("200".equals(coupunBean.status)) {
            // An empty coupon list is a success with no rows, not a failure. It gets the no-data
            // page rather than the empty state.
            if (coupunBean.datas.couponslist.size() > 0) {
                CouponAdapter couponAdapter = new CouponAdapter(fragment.getActivity(),
                        coupunBean);
                fragment.couponList.setAdapter(couponAdapter);
                fragment.stopLoading();
            } else {
                fragment.noDataPage.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.showEmpty();
        }
        // This runs on every success path, so the refresh spinner always stops.
        fragment.couponList.onRefreshComplete();
    }
}
