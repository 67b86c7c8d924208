package com.ixmevan.meirenyu.Entity;

/**
 * Request body of a payment: the order to pay and how.
 */
public class AddOrderParameter {
    private String orderNo;
    private String shopName;
    /** Quantity as the payment page sends it ("1"). */
    private String num;
    /** Amount as text; in cents for WeChat pay, in yuan for Alipay. */
    private String price;
    /** 0 WeChat pay, 1 Alipay. */
    private int payType;

    public AddOrderParameter(String orderNo, String shopName, String num, String price, int payType) {
        this.orderNo = orderNo;
        this.shopName = shopName;
        this.num = num;
        this.price = price;
        this.payType = payType;
    }
}
