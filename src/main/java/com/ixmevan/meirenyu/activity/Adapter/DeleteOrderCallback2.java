/*
 * Handles the delete-order response. A body whose parsed status is "200" removes the order at the
 * stored position and refreshes the list. An error, an empty body, a null parse result or any
 * other status shows a failure toast.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.text.TextUtils;

import com.ixmevan.meirenyu.Entity.MyCollectBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class DeleteOrderCallback2 implements HttpCallback {
    private OrderListAdapter2 adapter;
    private int position;
    DeleteOrderCallback2(OrderListAdapter2 adapter, int position) {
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
        String responseString = (String) o;
        if (!TextUtils.isEmpty(responseString)) {
            MyCollectBean responseEntity = JsonUtils.fromJson(responseString, MyCollectBean.class);
            if (responseEntity != null && "200".equals(responseEntity.status)) {
                // Removes by index, so the position must still point at the deleted order when the
                // response arrives.
                adapter.orders.remove(position);
                adapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(adapter.context, "删除失败");
            }
        } else {
            AppUtils.showToast(adapter.context, "删除失败");
        }
        // Loading is dismissed on every success path, after the list update; onError dismisses it
        // too.
        LoadingHelper.dismissLoading();
    }
}
