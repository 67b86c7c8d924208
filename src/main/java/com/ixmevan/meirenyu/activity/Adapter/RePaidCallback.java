/*
 * Reads the re-order reply as an OrderNOEntity and passes it, with the row's position, to the
 * adapter to start payment.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import com.ixmevan.meirenyu.Entity.OrderNOEntity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * Answer of the re-order request of an unpaid order: status "200" opens the payment screen.
 */
final class RePaidCallback implements HttpCallback {
    private OrderListAdapter adapter;
    private int position;

    RePaidCallback(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onError() {
        AppUtils.showToast(adapter.context, "生成订单失败");
        LoadingHelper.dismissLoading();
    }

    @Override
    public final void onSuccess(Object response) {
        OrderNOEntity entity = JsonUtils.fromJson((String) response, OrderNOEntity.class);
        // Loading is closed before branching, so it is gone whether payment starts or the toast
        // shows.
        LoadingHelper.dismissLoading();
        // A null entity is treated like a non-200 status and only shows the toast.
        if (entity != null && "200".equals(entity.getStatus())) {
            adapter.startPayment(position, entity);
        } else {
            AppUtils.showToast(adapter.context, "生成订单失败");
        }
    }
}
