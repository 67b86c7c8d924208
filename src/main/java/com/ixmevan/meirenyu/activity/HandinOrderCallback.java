/*
 * Passes an order-submission response, cast to String, to HandinOrderAactivity's static
 * handleOrderResponse, and shows a short failure toast when the request errors.
 */
package com.ixmevan.meirenyu.activity;

import android.widget.Toast;

import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class HandinOrderCallback implements HttpCallback {
    private HandinOrderAactivity activity;
    HandinOrderCallback(HandinOrderAactivity activity){this.activity = activity;}
    @Override
    public void onSuccess(Object response) {
        HandinOrderAactivity.handleOrderResponse(activity, ((String) response));
    }

    @Override
    public void onError() {
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }

}
