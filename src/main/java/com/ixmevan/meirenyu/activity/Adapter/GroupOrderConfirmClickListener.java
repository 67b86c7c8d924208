package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;

/**
 * Delete confirmation: shows the loading indicator, starts deleting the order, then closes the
 * dialog at once without waiting for the result.
 */
final class GroupOrderConfirmClickListener implements View.OnClickListener {

    private final GroupBookingOrderListAdapter adapter;
    private final String orderNo;
    private final int position;

    GroupOrderConfirmClickListener(GroupBookingOrderListAdapter adapter, String orderNo, int position) {
        this.adapter = adapter;
        this.orderNo = orderNo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LoadingHelper.showLoading(adapter.context);
        adapter.deleteOrder(orderNo, position);
        DialogUtils.dismissDialog();
    }
}
