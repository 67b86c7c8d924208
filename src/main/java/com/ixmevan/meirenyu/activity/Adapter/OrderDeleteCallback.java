/*
 * Handles the delete reply for one row, captured by position, and acts through the adapter's
 * context, order list and loading overlay.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.text.TextUtils;

import com.ixmevan.meirenyu.Entity.MyCollectBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * Answer of the delete request of the order list: status "200" removes the row, anything else
 * shows "删除失败".
 */
final class OrderDeleteCallback implements HttpCallback {
    private OrderListAdapter adapter;
    private int position;

    OrderDeleteCallback(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onError() {
        LoadingHelper.dismissLoading();
        AppUtils.showToast(adapter.context, "删除失败");
    }

    @Override
    public final void onSuccess(Object o) {
        // The reply is cast to String; an empty or null text is treated as a failure.
        String response = (String) o;
        if (!TextUtils.isEmpty(response)) {
            MyCollectBean bean = JsonUtils.fromJson(response, MyCollectBean.class);
            if (bean != null && "200".equals(bean.status)) {
                // Removes by the position captured when the request was sent, so the row must
                // still be at that index when the reply arrives.
                adapter.orderBean.order_list.remove(position);
                adapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(adapter.context, "删除失败");
            }
        } else {
            AppUtils.showToast(adapter.context, "删除失败");
        }
        // Loading is dismissed on every path, after the list update or the toast.
        LoadingHelper.dismissLoading();
    }
}
