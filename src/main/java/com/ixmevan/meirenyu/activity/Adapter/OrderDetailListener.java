/*
 * Opens MyOrderdetailActivity for one order row, passing that order's state as "orderState" and
 * its id as "ID".
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.MyOrderdetailActivity;

/**
 * Function: 查询订单详情的监听器
 */
final class OrderDetailListener implements View.OnClickListener {
    private MyOrderAdapter2 adapter;
    private int position;

    OrderDetailListener(MyOrderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, MyOrderdetailActivity.class);
        // Both values are read at click time, so a state already changed by a confirmed receipt is
        // the one passed on.
        intent.putExtra("orderState", adapter.order.order_list.get(position).orderstate);
        intent.putExtra("ID", adapter.order.order_list.get(position).id);
        adapter.context.startActivity(intent);
    }
}
