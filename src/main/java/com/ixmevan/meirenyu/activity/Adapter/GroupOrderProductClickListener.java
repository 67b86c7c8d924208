/*
 * Passes a tapped group-buy order product to the adapter's openGroupDetail. The product is fixed
 * when the listener is created, so a tap always opens the product the row was bound to.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

import com.ixmevan.meirenyu.Entity.GroupBookingListBean;

final class GroupOrderProductClickListener implements View.OnClickListener {

    private final GroupBookingOrderListAdapter adapter;
    private final GroupBookingListBean.OrderListBean.ProductBean product;

    GroupOrderProductClickListener(GroupBookingOrderListAdapter adapter,
                                   GroupBookingListBean.OrderListBean.ProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        adapter.openGroupDetail(product);
    }
}
