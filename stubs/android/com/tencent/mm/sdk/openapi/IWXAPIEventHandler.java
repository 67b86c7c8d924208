/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which no registry serves, written from
 * the app's calls: what IWXAPI.handleIntent hands a request or an answer from WeChat to.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
