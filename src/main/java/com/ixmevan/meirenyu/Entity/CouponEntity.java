package com.ixmevan.meirenyu.Entity;

/**
 * Request body of the coupon, sign-in and trial requests; each sets only what it needs.
 */
public class CouponEntity {
    private String userId;
    /** Coupon list, as the tabs of the coupon screen ask: "1" usable, "0" used, "2" expired. */
    private String status;
    private String couponId;
    private String categoryId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
