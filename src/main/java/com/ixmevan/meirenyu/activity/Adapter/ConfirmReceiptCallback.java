/*
 * Handles the server reply after the user confirms receipt of a group-buy order at a given list
 * position. The reply string is parsed into AddressBean and only its status field is used. Either
 * outcome shows a tip dialog through the adapter and hides the loading indicator.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;

final class ConfirmReceiptCallback implements HttpCallback {

    // Result of the confirm-receipt request.

    private final GroupBookingOrderListAdapter adapter;
    private final int position;

    ConfirmReceiptCallback(GroupBookingOrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(Object result) {
        AddressBean addressBean = JsonUtils.fromJson((String) result, AddressBean.class);
        // On status "200" the first product's team-buy status is set to "4" locally and the list
        // is redrawn, so the row shows the new state without reloading.
        if (addressBean.status.equals("200")) {
            adapter.orders.get(position).getProduct().get(0).getTeambuy_info().setStatus_id("4");
            adapter.notifyDataSetChanged();
            adapter.showTipDialog("期待您的下次到来", "确认成功");
        } else {
            adapter.showTipDialog("确认失败", "请尝试重新确认收货");
        }
        // Runs after both outcomes of the status check, so the indicator shown before the request
        // is hidden on success and on failure.
        LoadingHelper.dismissLoading();
    }

    @Override
    public void onError() {
        adapter.showTipDialog("确认失败", "请尝试重新确认收货");
        LoadingHelper.dismissLoading();
    }
}
