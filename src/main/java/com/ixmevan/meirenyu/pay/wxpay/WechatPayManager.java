/*
 * Singleton that turns a server OrderResponse into a WeChat PayReq and sends it through the WeChat
 * SDK. getInstance must run before sendPayRequest, since it creates the static API object and
 * request that sendPayRequest uses.
 */
package com.ixmevan.meirenyu.pay.wxpay;

import android.app.Activity;
import android.util.Log;

import com.ixmevan.meirenyu.Entity.OrderResponse;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public final class WechatPayManager {
    private static Activity activity;
    private static IWXAPI api;
    private static PayReq request;
    private String tag = getClass().getSimpleName();
    private static WechatPayManager instance;

    public static WechatPayManager getInstance(Activity activity) {
        // Each call replaces the activity, API object and PayReq and registers the app again, even
        // when the existing instance is returned.
        WechatPayManager.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, null);
        request = new PayReq();
        api.registerApp("YOUR_WX_APP_ID");

        if (instance == null) {
            instance = new WechatPayManager();
        }
        return instance;
    }

    public final void sendPayRequest(OrderResponse orderResponse) {
        // appId and packageValue are fixed here, and every other field is copied from the server
        // response without change.
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = orderResponse.getPartnerid();
        request.prepayId = orderResponse.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = orderResponse.getNoncestr();
        request.timeStamp = orderResponse.getTimestamp();
        request.sign = orderResponse.getSign();
        Log.e(tag, "sendPayReq: ");
        api.sendReq(request);
    }
}
