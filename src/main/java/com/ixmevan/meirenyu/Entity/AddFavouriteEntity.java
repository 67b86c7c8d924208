package com.ixmevan.meirenyu.Entity;

/**
 * Request body of the collect (favourite), order-state and order-detail requests. Each caller
 * sets only the fields its request needs; fields left null are left out of the JSON.
 */
public class AddFavouriteEntity {
    private String userId;
    private String userToken;
    private String shopId;
    private String shopToken;
    /** Order number (team order and trial detail requests). */
    private String orderNo;
    /** Order id (order-state request). */
    private String orderId;
    /** New order state, e.g. "10" to confirm receipt. */
    private String orderState;

    public AddFavouriteEntity() {
    }

    public AddFavouriteEntity(String userId, String userToken, String orderNo) {
        this.userId = userId;
        this.userToken = userToken;
        this.orderNo = orderNo;
    }

    public AddFavouriteEntity(String userId, String userToken, String orderId, String orderState) {
        this.userId = userId;
        this.userToken = userToken;
        this.orderId = orderId;
        this.orderState = orderState;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopToken(String shopToken) {
        this.shopToken = shopToken;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
