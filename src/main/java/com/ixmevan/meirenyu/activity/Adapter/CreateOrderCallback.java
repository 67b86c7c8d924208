/*
 * Handles the reply to a create-order request made for a group-buy order row. The reply is parsed
 * into OrderNOEntity. On status "200" the adapter's goPay continues with the position and the
 * parsed entity; otherwise a failure toast is shown.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import com.ixmevan.meirenyu.Entity.OrderNOEntity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;

final class CreateOrderCallback implements HttpCallback {

    // Result of the create-order request.

    private final GroupBookingOrderListAdapter adapter;
    private final int position;

    CreateOrderCallback(GroupBookingOrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(Object result) {
        OrderNOEntity NO = JsonUtils.fromJson((String) result, OrderNOEntity.class);
        // The indicator is hidden before the status check, so it disappears before payment starts,
        // on success and on failure alike.
        LoadingHelper.dismissLoading();
        // The null check comes first, so an unparsable reply ends in the failure toast instead of
        // a status lookup.
        if (NO == null || !NO.getStatus().equals("200")) {
            AppUtils.showToast(adapter.context, "生成订单失败");
            return;
        }

        adapter.goPay(position, NO);
    }

    @Override
    public void onError() {
        AppUtils.showToast(adapter.context, "生成订单失败");
        LoadingHelper.dismissLoading();
    }
}
