/*
 * Handles the order-number request from the order detail screen. The spinner is dismissed as soon
 * as a response arrives. A parsed entity with status "200" is then handed to startPayment. A parse
 * failure, another status or a network error shows a failed-order toast.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.OrderNOEntity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class OrderNoCallback implements HttpCallback {

    private MyOrderdetailActivity activity;

    OrderNoCallback(MyOrderdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        AppUtils.showToast(activity, "生成订单失败");
        LoadingHelper.dismissLoading();
    }

    @Override
    public final void onSuccess(Object response) {
        OrderNOEntity orderNOEntity = JsonUtils.fromJson((String) response, OrderNOEntity.class);
        LoadingHelper.dismissLoading();
        if (orderNOEntity != null && orderNOEntity.getStatus().equals("200")) {
            activity.startPayment(orderNOEntity);
        } else {
            AppUtils.showToast(activity, "生成订单失败");
        }
    }
}
