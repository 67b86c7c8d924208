/*
 * Turns the return-request reply into a result dialog: status "200" gives a success dialog, any
 * other status shows the server message, and a network error shows a network-error text with an
 * empty title.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.SalesReturnBean;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;

final class SalesReturnSubmitCallback implements HttpCallback {

    private SalesReturnActivity activity;

    SalesReturnSubmitCallback(SalesReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.showResultDialog("", "网络异常");
        // The loading indicator is dismissed after the dialog on both the error and the success
        // path.
        LoadingHelper.dismissLoading();
    }

    @Override
    public void onSuccess(Object data) {
        String returnJson = (String) data;
        SalesReturnBean salesReturnBean = JsonUtils.fromJson(returnJson, SalesReturnBean.class);
        if ("200".equals(salesReturnBean.status)) {
            activity.showResultDialog("申请成功", "请耐心等待回复");
        } else {
            activity.showResultDialog("申请失败", salesReturnBean.message);
        }
        LoadingHelper.dismissLoading();
    }
}
