/*
 * Every field is text; the WeChat fields (partnerid, prepayid, noncestr, timestamp, sign) and
 * sign_str are only read through getters.
 */
package com.ixmevan.meirenyu.Entity;

/**
 * Reply of a payment request: the WeChat pay fields, or the signed Alipay order string.
 */
public class OrderResponse {
    private String status;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String sign_str;

    public String getStatus() {
        return status;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_str() {
        return sign_str;
    }

    /**
     * The only setter, so status is the one field that outside code can change after the reply is
     * read.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
