/*
 * Handles the confirm button of the delete-order dialog. It shows a loading indicator, posts a
 * JSON delete request carrying the order number and the user's token and id, and hands the reply
 * to OrderDeleteCallback together with the row position. The dialog is closed right after the
 * request is sent, without waiting for the reply.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

import com.ixmevan.meirenyu.Entity.DeleteOroderRequest;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.net.AppUtils;

final class DeleteConfirmClickListener implements View.OnClickListener {

    private OrderListAdapter adapter;
    private String orderNo;
    private int position;

    DeleteConfirmClickListener(OrderListAdapter adapter, String orderNo, int position){
        this.adapter = adapter;
        this.orderNo = orderNo;
        this.position = position;
    }

    /** 删除订单
     *  Userid UserToken orderno
     */
    @Override
    public void onClick(View v) {
        LoadingHelper.showLoading(adapter.context);
        // The arguments go in the order order number, token, user id; the credentials are the ones
        // the adapter parsed when it was built.
        DeleteOroderRequest deleteOroderRequest = new DeleteOroderRequest(orderNo, adapter.userInfo.getUsertoken(), adapter.userInfo.getUserid());
        AppUtils.post("https://203.0.113.10/AppServer/index.php/" + "ShopOrders/orderDelete", JsonUtils.toJson(deleteOroderRequest), new OrderDeleteCallback(adapter, position));
        //关闭对话框
        DialogUtils.dismissDialog();
    }
}
