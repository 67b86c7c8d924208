/*
 * Handles the reply to a delete-order request. An empty reply, an unparsable one or a status other
 * than "200" each give the same failure toast. On success, the order at the stored position is
 * removed from the adapter's list and the list is redrawn. The loading indicator is hidden on
 * every path.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.text.TextUtils;

import com.ixmevan.meirenyu.Entity.MyCollectBean;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;

final class DeleteOrderCallback implements HttpCallback {

    // Result of the delete-order request.

    private final GroupBookingOrderListAdapter adapter;
    private final int position;

    DeleteOrderCallback(GroupBookingOrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(Object result) {
        if (!TextUtils.isEmpty((String) result)) {
            MyCollectBean myCollectBean = JsonUtils.fromJson((String) result, MyCollectBean.class);
            // Putting the constant first keeps a null status from throwing.
            if (myCollectBean != null && "200".equals(myCollectBean.status)) {
                // Removal uses the position captured when the request started, so the list must
                // not have shifted while the request was pending.
                adapter.orders.remove(position);
                adapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(adapter.context, "删除失败");
            }
        } else {
            AppUtils.showToast(adapter.context, "删除失败");
        }
        LoadingHelper.dismissLoading();
    }

    @Override
    public void onError() {
        LoadingHelper.dismissLoading();
        AppUtils.showToast(adapter.context, "删除失败");
    }
}
