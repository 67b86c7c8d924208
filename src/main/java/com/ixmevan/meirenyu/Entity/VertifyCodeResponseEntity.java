package com.ixmevan.meirenyu.Entity;

/**
 * The server's answer to a verification code request or to a submit that checks one.
 */
public class VertifyCodeResponseEntity {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
