/*
 * Groups an integer update type, a user message and a user token; the constructor sets all three
 * together, setters can replace them later, and no value is checked.
 */
package com.ixmevan.meirenyu.Entity;

public class UploadInfobean {

    private int updatetype;
    private String usermessage;
    private String usertoken;

    /**
     * There is no no-argument constructor, so every creator must supply all three values.
     */
    public UploadInfobean( int updatetype, String usermessage, String usertoken) {

        this.updatetype = updatetype;
        this.usermessage = usermessage;
        this.usertoken = usertoken;
    }

    public int getUpdatetype() {
        return updatetype;
    }


    public String getUsermessage() {
        return usermessage;
    }

    public String getUsertoken() {
        return usertoken;
    }


    public void setUpdatetype(int updatetype) {
        this.updatetype = updatetype;
    }


    public void setUsermessage(String usermessage) {
        this.usermessage = usermessage;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }
}
