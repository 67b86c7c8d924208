/*
 * Bundles the six values of an add-to-cart request as strings fixed at construction; the class has
 * no setters or getters, so nothing can change them afterwards.
 */
package com.ixmevan.meirenyu.Entity;

/**
 * Request body of Cart/in_cart.
 */
public class JoinCartEntity {
    private String userId;
    private String token;
    private String shopId;
    private String num;
    private String specificationId;
    private String activityType;

    public JoinCartEntity(String userId, String token, String shopId, String num, String specificationId, String activityType) {
        this.userId = userId;
        this.token = token;
        this.shopId = shopId;
        this.num = num;
        this.specificationId = specificationId;
        this.activityType = activityType;
    }
}
