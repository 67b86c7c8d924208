package com.ixmevan.meirenyu.Entity;

/**
 * Request body of the refund list (buyer_id) and of one refund's detail (refund_id).
 */
public class AfterEntity {
    private String buyer_id;
    private String refund_id;

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }
}
