package com.ixmevan.meirenyu.Entity;

/**
 * Request body of UserMessage/getusermessage: the signed-in user's token.
 */
public class GetUserBean {

    public String user_token;
}
