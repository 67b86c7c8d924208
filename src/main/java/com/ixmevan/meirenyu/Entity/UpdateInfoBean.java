package com.ixmevan.meirenyu.Entity;

/**
 * The server's answer to UserMessage/updateusermessage: status "200" with the user's avatar
 * address as "userphoto".
 */
public class UpdateInfoBean {

    private String status;
    private String message;
    private String userphoto;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUserphoto() {
        return userphoto;
    }
}
