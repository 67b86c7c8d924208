/*
 * One listener serves the action button of a group-buy order row. The button's visible text
 * selects the action, and each action goes to an adapter method with the row position.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;
import android.widget.TextView;

final class GroupOrderActionClickListener implements View.OnClickListener {

    // Pay, confirm receipt, delete order or remind depending on the button text.

    private final GroupBookingOrderListAdapter adapter;
    private final int position;

    GroupOrderActionClickListener(GroupBookingOrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The view must be a TextView. Matching uses the exact Chinese label, and any other text
        // does nothing.
        switch (((TextView) v).getText().toString()) {
            case "去支付":
                adapter.rePay(position);
                break;
            case "确认收货":
                adapter.updateOrderState(position);
                break;
            case "删除订单":
                adapter.showDeleteDialog(adapter.orders.get(position).getId(), position);
                break;
            case "提醒发货":
                // Reminding the seller only shows a tip dialog; no request is made here.
                adapter.showTipDialog("已提醒卖家发货", "提醒成功");
                break;
        }
    }
}
