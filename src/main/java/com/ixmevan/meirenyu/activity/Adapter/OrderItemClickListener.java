/*
 * Opens MyOrderdetailActivity for the tapped order, passing its state as "orderState" and its id
 * as "ID". Both are read from the adapter's order list at tap time, using the position captured
 * when the row was bound.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.MyOrderdetailActivity;

final class OrderItemClickListener implements View.OnClickListener{

    private OrderListAdapter adapter;
    private int position;

    OrderItemClickListener(OrderListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MyOrderdetailActivity.class);
        intent.putExtra("orderState", adapter.orderBean.order_list.get(position).orderstate);
        intent.putExtra("ID", adapter.orderBean.order_list.get(position).id);
        adapter.context.startActivity(intent);
    }
}
