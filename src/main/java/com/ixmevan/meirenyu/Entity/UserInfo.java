/*
 * A mutable bean with a getter and setter for each of its seven text fields, so any field can be
 * set or replaced one at a time. It keeps token and usertoken as separate fields, and usericon
 * where LoginResponseEntity has userphoto.
 */
package com.ixmevan.meirenyu.Entity;

/**
 * The logged-in user, kept by SpCache as JSON.
 */
public class UserInfo {

    /**
     * Kept apart from usertoken; neither is derived from the other here.
     */
    private String token;
    private String userid;
    private String usertoken;
    private String birthdate;
    private String sex;
    private String usericon;
    private String username;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUsericon() {
        return usericon;
    }

    public void setUsericon(String usericon) {
        this.usericon = usericon;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
