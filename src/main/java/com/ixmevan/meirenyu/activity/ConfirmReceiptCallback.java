/*
 * Handles the confirm-receipt response for the order detail screen. On status "200" it sets
 * operationText to the finished label and shows a closing tip dialog. Otherwise, and on a
 * transport error, it shows a retry tip. Each handler ends by dismissing the LoadingHelper
 * spinner.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class ConfirmReceiptCallback implements HttpCallback {

    private MyOrderdetailActivity activity;

    ConfirmReceiptCallback(MyOrderdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        activity.showTipDialog("确认失败", "请尝试重新确认收货");
        LoadingHelper.dismissLoading();
    }

    @Override
    public final void onSuccess(Object response) {
        AddressBean addressBean = JsonUtils.fromJson((String) response, AddressBean.class);
        if (addressBean.status.equals("200")) {
            activity.operationText.setText("已完成");
            activity.showTipDialog("期待您的下次到来", "已完成");
        } else {
            activity.showTipDialog("确认失败", "请尝试重新确认收货");
        }
        LoadingHelper.dismissLoading();
    }
}
