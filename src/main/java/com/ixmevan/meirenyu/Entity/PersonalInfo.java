/*
 * Maps a profile reply to a status and a result bean whose four fields, name, sex, phone and birth
 * date, are all text and returned as stored.
 */
package com.ixmevan.meirenyu.Entity;

/**
 * The server's answer to UserMessage/getusermessage: status "200" with the user's profile under
 * "result".
 */
public class PersonalInfo {

    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Unlike the user block of LoginResponseEntity, it has a phone but no photo or token.
     */
    public static class ResultBean {
        private String username;
        private String sex;
        private String phone;
        private String birthdate;

        public String getUsername() {
            return username;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public String getBirthdate() {
            return birthdate;
        }
    }
}
