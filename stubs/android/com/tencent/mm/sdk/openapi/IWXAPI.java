/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which no registry serves, written from
 * the app's calls: the app's line to WeChat. See WXAPIFactory for how this stand-in answers.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Registers the app under its WeChat app id; true when done. */
    boolean registerApp(String appId);

    /** Sends the request; true when it was handed on. */
    boolean sendReq(BaseReq req);

    /** Hands what WeChat put in the intent to the handler; false when it holds nothing. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
