/*
 * Opens MyOrderdetailActivity for the order at one list position, passing its order state and id.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.MyOrderdetailActivity;

final class OrderDetailClickListener implements View.OnClickListener {
    private int position;
    private OrderListAdapter2 adapter;

    OrderDetailClickListener(OrderListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, MyOrderdetailActivity.class);
        // Both values are read from the adapter's list at tap time, so they reflect the order at
        // that position when tapped.
        intent.putExtra("orderState", adapter.orders.get(position).orderstate);
        intent.putExtra("ID", adapter.orders.get(position).id);
        adapter.context.startActivity(intent);
    }
}
