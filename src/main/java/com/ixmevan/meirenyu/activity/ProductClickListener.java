/*
 * Opens the order product at the index captured when the listener was built, passing openProduct
 * both that entry and its activeid. The index must stay within the product list of the stored
 * bean.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import com.ixmevan.meirenyu.Entity.OrderDetailBean;

final class ProductClickListener implements View.OnClickListener {

    private MyOrderdetailActivity activity;
    private OrderDetailBean orderDetail;
    private int position;

    ProductClickListener(MyOrderdetailActivity activity, OrderDetailBean orderDetail, int position) {
        this.activity = activity;
        this.orderDetail = orderDetail;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String id = orderDetail.order_info.product.get(position).activeid;
        activity.openProduct(orderDetail.order_info.product.get(position), id);
    }
}
