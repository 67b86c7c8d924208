package com.ixmevan.meirenyu.Entity;

/**
 * Request body of the address list.
 */
public class AddressEntity {
    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
