/*
 * Carries the three values needed to delete one order. All three are set once in the constructor
 * and never changed.
 */
package com.ixmevan.meirenyu.Entity;

/**
 * Request body of ShopOrders/orderDelete.
 */
public class DeleteOroderRequest {
    private String orderId;
    private String userToken;
    private String userId;

    public DeleteOroderRequest(String orderId, String userToken, String userId) {
        this.orderId = orderId;
        this.userToken = userToken;
        this.userId = userId;
    }
}
