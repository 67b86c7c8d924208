/*
 * Handles the server reply to a confirm-receipt request for one order row. A reply whose status is
 * "200" sets that order's local state to "4", which getView shows as completed, and then refreshes
 * the list. Any other status, and a network error, both show the same retry tip. The loading
 * indicator is closed on every path.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class OrderConfirmCallback implements HttpCallback {

    private OrderListAdapter adapter;
    private int position;

    OrderConfirmCallback(OrderListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onError() {
        adapter.dialog = DialogUtils.createTipDialog(adapter.context, new TipDialogListener(adapter), "确认失败","请尝试重新确认收货");
        adapter.dialog.show();
        LoadingHelper.dismissLoading();
    }

    @Override
    public void onSuccess(Object response) {
        String string = (String) response;
        // The reply is parsed as AddressBean only to read its status field, which must be present
        // because equals is called on it directly.
        AddressBean bean = JsonUtils.fromJson(string, AddressBean.class);
        if (bean.status.equals("200")){
            //更改订单状态
            adapter.orderBean.order_list.get(position).orderstate = "4";
            //弹出对话框，提醒用户确认成功
            adapter.dialog = DialogUtils.createTipDialog(adapter.context, new TipDialogListener(adapter), "期待您的下次到来", "确认成功");
            adapter.dialog.show();
            // Redraws the rows so the new state swaps the buttons.
            adapter.notifyDataSetChanged();
        }else {
            adapter.dialog = DialogUtils.createTipDialog(adapter.context, new TipDialogListener(adapter), "确认失败","请尝试重新确认收货");
            adapter.dialog.show();
        }
        LoadingHelper.dismissLoading();
    }
}
