/*
 * Maps a login reply: status and message at the top, then datas carrying the token and a userinfo
 * block.
 */
package com.ixmevan.meirenyu.Entity;

/**
 * The server's answer to a login: status "200" with the user's token and data.
 */
public class LoginResponseEntity {

    private String status;
    private String message;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * Public fields with no getters, unlike the rest of the class, so callers read token and
     * userinfo directly.
     */
    public static class DatasBean {
        public String token;
        public UserinfoBean userinfo;
    }

    /**
     * Declared beside DatasBean, not inside it, yet used by its userinfo field; id is public while
     * the other fields are reached through getters.
     */
    public static class UserinfoBean {
        public String id;
        private String usertoken;
        private String birthdate;
        private String sex;
        private String userphoto;
        private String username;

        public String getUsertoken() {
            return usertoken;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public String getSex() {
            return sex;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public String getUsername() {
            return username;
        }
    }
}
