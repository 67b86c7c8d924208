/*
 * Opens a confirmation dialog for deleting the order at one list position. Its confirm button is
 * wired to DeleteConfirmClickListener2, which sends the delete request for that order.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.DialogUtils;

final class CancelOrderClickListener implements View.OnClickListener {
    private OrderListAdapter2 adapter;
    private int position;

    CancelOrderClickListener(OrderListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = DialogUtils.showConfirmDialog(adapter.context, "确认删除订单？");
        TextView btnSure = (TextView) dialog.findViewById(R.id.tv_updata_yes);
        btnSure.setText("确定");
        // The order id is read from the adapter's list at tap time, so it is the order at this
        // position when the user taps.
        btnSure.setOnClickListener(new DeleteConfirmClickListener2(adapter, adapter.orders.get(position).id, position));
    }
}
