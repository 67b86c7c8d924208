/*
 * Dismisses CouponAdapter4's single coupon dialog, the same Dialog instance that every store
 * group's coupon picker reuses.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

/**
 * to close coupon dialog
 */
final class CloseDialogListener implements View.OnClickListener {
    private CouponAdapter4 adapter;
    CloseDialogListener(CouponAdapter4 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.couponDialog.dismiss();
    }
}
