/*
 * Applies the coupon tapped in a store's picker after checking its minimum spend and used flag. On
 * success it releases the store's previous coupon and moves the running total by the price
 * difference. It then stores the discounted subtotal and voucher name on the store and redraws the
 * group.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ixmevan.meirenyu.Entity.OrderInfoResponseEntity;
import com.ixmevan.meirenyu.net.AppUtils;

import java.util.List;

final class CouponItemClickListener implements AdapterView.OnItemClickListener {
    private CouponAdapter4 adapter;
    private int groupPosition;

    CouponItemClickListener(CouponAdapter4 adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderInfoResponseEntity.StoreInfoBean storeInfo = adapter.stores.get(groupPosition);
        List<OrderInfoResponseEntity.CommonCouponBean> storeCoupons = adapter.couponsByStore.get(groupPosition);
        OrderInfoResponseEntity.CommonCouponBean tempCoupon = storeCoupons.get(position);
        // Minimum spend is measured without postage and before any coupon, so it starts from the
        // cached pre-coupon total. Example: 35.50 with all_postage 5.0 gives 30.50.
        double storeTotal = adapter.storeTotals.get(groupPosition) - Double.valueOf(storeInfo.getAll_postage());
        // A coupon that fails this check leaves all state unchanged and keeps the dialog open.
        if (storeTotal < Double.valueOf(tempCoupon.getMinconsume())) {
            AppUtils.showToast(adapter.context, "不符合使用条件");
        } else if (tempCoupon.isUsed()) {
            AppUtils.showToast(adapter.context, "此券已被使用");
        } else {
            // The previous coupon is found by its stored index into this same list, unmarked, and
            // its price added back to the total. Example: a total of 100.00 with a 5 coupon
            // applied reads 95.00; switching to a 10 coupon gives 95+5-10 = 90.00.
            if (!TextUtils.isEmpty(storeInfo.getCurrentUsedCouponPosition())) {
                tempCoupon = storeCoupons.get(Integer.valueOf(storeInfo.getCurrentUsedCouponPosition()));
                tempCoupon.setUsed(false);
                adapter.couponDiscount += Double.valueOf(tempCoupon.getPrice());
            }
            adapter.couponDiscount -= Double.valueOf(storeCoupons.get(position).getPrice());
            storeInfo.setCurrentUsedCouponPosition(position + "");
            storeCoupons.get(position).setUsed(true);
            storeInfo.setCouponBean(storeCoupons.get(position));
            // Discounts from the cached pre-coupon total rather than the current subtotal, so
            // switching coupons never stacks discounts. Example: 35.50 - 10 gives "25.50".
            double remain = adapter.storeTotals.get(groupPosition) - Double.valueOf(storeCoupons.get(position).getPrice());
            adapter.totalView.setText("¥" + String.format("%.2f", adapter.couponDiscount));
            storeInfo.setStore_total(String.format("%.2f", remain));
            // The label joins the minimum spend and the price. Because it is non-empty,
            // getChildView keeps the discounted subtotal instead of recomputing it.
            storeInfo.setVoucherName("满" + storeCoupons.get(position).getMinconsume() + "减" + storeCoupons.get(position).getPrice());
            // Collapsing and re-expanding makes getChildView redraw the group's rows with the new
            // subtotal and label.
            adapter.expandableListView.collapseGroup(groupPosition);
            adapter.expandableListView.expandGroup(groupPosition);
            adapter.couponDialog.dismiss();
        }
    }
}
