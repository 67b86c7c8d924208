/*
 * Groups the query values for an order list: evaluation state, page number, order state and type,
 * plus the user id and token.
 */
package com.ixmevan.meirenyu.Entity;

public class OrderEntity{
    private String evaluation_state;
    /**
     * An int, so it reads 0 until setPagenow is called.
     */
    private int pagenow;
    private String userId;
    private String OrderState;
    //:0新订单 1待付款 2待发货 3待收货 4待评价 5退换货 ,专题()，拼团(特卖)
    private String OrderType;
    private String userToken;

    public String getEvaluation_state() {
        return evaluation_state;
    }

    public void setEvaluation_state(String evaluation_state) {
        this.evaluation_state = evaluation_state;
    }

    public String getOrderState() {
        return OrderState;
    }

    public void setOrderState(String orderState) {
        OrderState = orderState;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public int getPagenow() {
        return pagenow;
    }

    public void setPagenow(int pagenow) {
        this.pagenow = pagenow;
    }

    /**
     * getToken/setToken and getUid/setUid read and write userToken and userId; no other accessor
     * touches those two fields.
     */
    public String getToken() {
        return userToken;
    }

    public void setToken(String token) {
        this.userToken = token;
    }

    public String getUid() {
        return userId;
    }

    public void setUid(String uid) {
        this.userId = uid;
    }

    /**
     * Only userId and userToken appear in this text; the page, states and type are left out.
     */
    @Override
    public String toString() {
        return "UserCheckEntity{" +
                "uid='" + userId + '\'' +
                ", token='" + userToken + '\'' +
                '}';
    }
}
