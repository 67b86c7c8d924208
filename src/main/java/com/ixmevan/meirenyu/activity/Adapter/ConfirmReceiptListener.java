/*
 * Sends a confirm-receipt request for the order at a fixed row when its button is clicked, showing
 * a loading indicator first; ConfirmReceiptCallback2 handles the reply and hides the indicator.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

import com.ixmevan.meirenyu.Entity.AddFavouriteEntity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.net.AppUtils;

/**
 * Function: 确认收货的监听器
 */
final class ConfirmReceiptListener implements View.OnClickListener {
    private MyOrderAdapter2 adapter;
    private int position;

    ConfirmReceiptListener(MyOrderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        LoadingHelper.showLoading(adapter.context);
        // The request body carries the logged-in user's id and token from the adapter, the order
        // id and the literal "10".
        AddFavouriteEntity entity = new AddFavouriteEntity(adapter.userInfo.getUserid(), adapter.userInfo.getUsertoken(), adapter.order.order_list.get(position).id, "10");
        AppUtils.post(new StringBuilder("https://203.0.113.10/AppServer/index.php/").append("ShopOrders/orderState").toString(), JsonUtils.toJson(entity), new ConfirmReceiptCallback2(adapter, position));
    }
}
