package com.ixmevan.meirenyu.Entity;

/**
 * Reply of the help request: the help text and a url (the service phone for "phone").
 */
public class EditNickNameRequest {
    private String url;
    private String text;

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }
}
