/*
 * Handles the server reply to a confirm-receipt request for one order row. On a "200" status it
 * marks that order's state as "4", shows a success tip dialog and refreshes the list. On any other
 * status or a network error it shows a failure tip. Each path stores the dialog in the adapter so
 * DialogDismissListener can close it, and hides the loading indicator last.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * Function: 确认收货的回调操作
 */
final class ConfirmReceiptCallback2 implements HttpCallback {

    /**
     * The adapter whose order list, context and dialog slot are read and written; position picks
     * the order within adapter.order.order_list.
     */
    private MyOrderAdapter2 adapter;
    private int position;

    ConfirmReceiptCallback2(MyOrderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onError() {
        adapter.dialog = DialogUtils.createTipDialog(adapter.context,
                new DialogDismissListener(adapter),
                "确认失败",
                "请尝试重新确认收货");
        adapter.dialog.show();
        LoadingHelper.dismissLoading();
    }

    @Override
    public void onSuccess(Object result) {
        // Only the status field of the parsed reply is used.
        AddressBean response = JsonUtils.fromJson((String) result, AddressBean.class);
        if (response.status.equals("200")) {
            // Setting the state to "4" before notifyDataSetChanged makes getView redraw this row
            // as completed.
            adapter.order.order_list.get(position).orderstate = "4";
            adapter.dialog = DialogUtils.createTipDialog(adapter.context,
                    new DialogDismissListener(adapter),
                    "期待您的下次到来",
                    "确认成功");
            adapter.dialog.show();
            adapter.notifyDataSetChanged();
        } else {
            adapter.dialog = DialogUtils.createTipDialog(adapter.context,
                    new DialogDismissListener(adapter),
                    "确认失败",
                    "请尝试重新确认收货");
            adapter.dialog.show();
        }
        LoadingHelper.dismissLoading();
    }
}
