/*
 * Carries the user id, user token and order id as three plain text fields, each read and written
 * as is with no checks.
 */
package com.ixmevan.meirenyu.Entity;

/**
 * 类描述：查看订单详情实体类
 */

public class OrderDetailEntity {

    private String UserId;
    private String Id;
    private String UserToken;

    public String getId() {
        return Id;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserToken(String UserToken) {
        this.UserToken = UserToken;
    }

    /**
     * Prints all three fields, each wrapped in single quotes, so an unset one shows as 'null'.
     */
    @Override
    public String toString() {
        return "OrderDetailEntity{" +
                "UserId='" + UserId + '\'' +
                ", Id='" + Id + '\'' +
                ", UserToken='" + UserToken + '\'' +
                '}';
    }
}
