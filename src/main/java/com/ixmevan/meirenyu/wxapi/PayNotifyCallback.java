/*
 * Handles the server's reply to a payment-result report, re-sending the same state through the
 * activity when the request fails or the reply status is not "200".
 */
package com.ixmevan.meirenyu.wxapi;

import android.util.Log;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class PayNotifyCallback implements HttpCallback {
    private WXPayEntryActivity activity;
    private String state;

    PayNotifyCallback(WXPayEntryActivity activity, String state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void onError() {
        Log.e(activity.tag, "onResp:onError");
        // retryCount belongs to the activity and starts at 0, so the values 0 to 3 pass and at
        // most four re-sends follow the first report, counted across both branches.
        if (activity.retryCount <= 3) {
            activity.reportPayResult(state);
            activity.retryCount++;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        AddressBean data = JsonUtils.fromJson((String) o, AddressBean.class);
        if (!data.status.equals("200")) {
            if (activity.retryCount <= 3) {
                activity.reportPayResult(state);
                activity.retryCount++;
            }
        }
    }
}
