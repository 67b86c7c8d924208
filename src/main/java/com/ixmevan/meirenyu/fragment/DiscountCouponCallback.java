/*
 * Handles the response for coupons that can be claimed: it parses the body into a CoupunBean and
 * fills FragmentDisCount's list through a CouponAdapter3. Error, empty, success and non-200
 * replies each end the list's pull-to-refresh state, so the refresh header closes on every
 * outcome.
 */
package com.ixmevan.meirenyu.fragment;

import android.text.TextUtils;
import android.view.View;

import com.ixmevan.meirenyu.Entity.CoupunBean;
import com.ixmevan.meirenyu.activity.Adapter.CouponAdapter3;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * @描述 获取可领取数据回调
 */
final class DiscountCouponCallback implements HttpCallback {

    private FragmentDisCount fragment;

    DiscountCouponCallback(FragmentDisCount fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        fragment.showEmpty();
        fragment.listView.onRefreshComplete();
    }

    @Override
    public final void onSuccess(Object body) {
        String data = (String) body;
        CoupunBean bean = JsonUtils.fromJson(data,
                CoupunBean.class);
        if (TextUtils.isEmpty(data)) {
            fragment.showEmpty();
            fragment.listView.onRefreshComplete();
        } else {
            // Only status "200" builds the list; any other status shows the fragment's empty state
            // and leaves the old adapter in place.
            if ("200".equals(bean.status)) {
                // 无优惠券
                if (bean.datas.couponslist != null &&
                        bean.datas.couponslist.size() == 0) {
                    fragment.noDataPage.setVisibility(View.VISIBLE);
                } else {
                    fragment.noDataPage.setVisibility(View.GONE);
                }
                CouponAdapter3 adapter =
                        new CouponAdapter3(fragment.getActivity(),
                                bean);
                fragment.listView.setAdapter(adapter);
                fragment.stopLoading();
            } else {
                fragment.showEmpty();
            }
            fragment.listView.onRefreshComplete();
        }
    }
}
