/*
 * Receives the order-creation response for PaymentActivity, logs the raw body under the activity's
 * tag and hands it to the static handleInputOrder. A request error only shows a short failed-order
 * toast.
 */
package com.ixmevan.meirenyu.activity;

import android.util.Log;
import android.widget.Toast;

import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class PaymentCallback implements HttpCallback {

    private PaymentActivity activity;

    PaymentCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        Toast.makeText(activity, "生成订单失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object response) {
        String data = (String) response;
        Log.e(activity.tag, "onResponse: " + data.toString());
        PaymentActivity.handleInputOrder(activity, data);
    }
}
