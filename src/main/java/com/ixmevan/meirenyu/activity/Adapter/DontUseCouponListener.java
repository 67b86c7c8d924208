/*
 * Clears the coupon chosen for a store group and closes the dialog. If a coupon was applied, it is
 * unmarked and its price added back to the running total. The subtotal is reset to the cached
 * pre-coupon total, the label is reset and the group redraws; with no coupon applied it only
 * dismisses.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.text.TextUtils;
import android.view.View;

import com.ixmevan.meirenyu.Entity.OrderInfoResponseEntity;

import java.util.List;

final class DontUseCouponListener implements View.OnClickListener {
    private CouponAdapter4 adapter;
    private int groupPosition;

    DontUseCouponListener(CouponAdapter4 adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void onClick(View view) {
        OrderInfoResponseEntity.StoreInfoBean storeInfo = adapter.stores.get(groupPosition);
        List<OrderInfoResponseEntity.CommonCouponBean> storeCoupons = adapter.couponsByStore.get(groupPosition);
        String usedCouponPosition = storeInfo.getCurrentUsedCouponPosition();
        if (!TextUtils.isEmpty(usedCouponPosition)) {
            OrderInfoResponseEntity.CommonCouponBean tempCoupon = storeCoupons.get(Integer.valueOf(usedCouponPosition));
            tempCoupon.setUsed(false);
            storeInfo.setCurrentUsedCouponPosition("");
            storeInfo.setCouponBean(null);
            // Formatting the cached total restores the subtotal computed by getChildView, for
            // example 35.50 back to "35.50".
            storeInfo.setStore_total(String.format("%.2f", adapter.storeTotals.get(groupPosition)));
            // This label is non-empty, so getChildView takes its voucher branch and keeps the
            // subtotal set here instead of recomputing it.
            storeInfo.setVoucherName("优惠券");
            adapter.couponDiscount += Double.valueOf(tempCoupon.getPrice());
            adapter.totalView.setText("¥" + String.format("%.2f", adapter.couponDiscount));
            adapter.expandableListView.collapseGroup(groupPosition);
            adapter.expandableListView.expandGroup(groupPosition);
        }
        adapter.couponDialog.dismiss();
    }
}
