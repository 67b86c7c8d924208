package com.ixmevan.meirenyu.Entity;

/**
 * Plain reply of the shop server: status ("200" on success) and a message.
 */
public class CommonResponseEntity {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
