/*
 * Stores the parsed order detail in the activity's orderDetail field before its status is checked.
 * Other listeners, such as SalesReturnClickListener, read that same object. The detail is rendered
 * only when the status is "200".
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.OrderDetailBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class MyOrderDetailCallback implements HttpCallback {

    private MyOrderdetailActivity activity;

    MyOrderDetailCallback(MyOrderdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {

    }

    @Override
    public final void onSuccess(Object response) {
        String data = (String) response;
        activity.orderDetail = JsonUtils.fromJson(data, OrderDetailBean.class);
        if ("200".equals(activity.orderDetail.status)) {
            activity.showOrderDetail(activity.orderDetail);
        }
    }
}
