/*
 * Handles the confirm tap of the delete dialog. It shows a loading indicator, posts a delete
 * request carrying the order id and the user's token and id, and then closes the confirmation
 * dialog. The response goes to DeleteOrderCallback2 together with the same list position.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

import com.ixmevan.meirenyu.Entity.DeleteOroderRequest;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.net.AppUtils;

final class DeleteConfirmClickListener2 implements View.OnClickListener {
    private OrderListAdapter2 adapter;
    private String orderId;
    private int position;

    DeleteConfirmClickListener2(OrderListAdapter2 adapter, String orderId, int position) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LoadingHelper.showLoading(adapter.context);
        DeleteOroderRequest request = new DeleteOroderRequest(orderId, adapter.userInfo.getUsertoken(), adapter.userInfo.getUserid());
        AppUtils.post("https://203.0.113.1/MeiYuServer/index.php/" + "ShopOrders/orderDelete", JsonUtils.toJson(request), new DeleteOrderCallback2(adapter, position));
        // The confirmation dialog is closed as soon as post returns; DeleteOrderCallback2
        // dismisses the loading indicator.
        DialogUtils.dismissDialog();
    }
}
