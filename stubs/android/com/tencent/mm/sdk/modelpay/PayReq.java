/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which no registry serves, written from
 * the app's calls: a payment request, filled from the order the shop server prepared.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
