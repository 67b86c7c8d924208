/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which no registry serves, written from
 * the app's calls: WeChat's answer to a request. errCode 0 is success, -1 an error, -2 cancelled
 * by the user.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    public int errCode;
    public String errStr;
}
