package com.ixmevan.meirenyu.Entity;

/**
 * Request body that carries only the user: uid and token go out as userId and userToken.
 */
public class UserCheckEntity {
    private String userId;
    private String userToken;

    public void setUid(String userId) {
        this.userId = userId;
    }

    public void setToken(String userToken) {
        this.userToken = userToken;
    }
}
