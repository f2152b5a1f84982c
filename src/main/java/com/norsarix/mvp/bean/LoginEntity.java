/*
 * Wraps the login reply as a numeric code, a message and a DataBean that carries the user id and
 * token. data stays null until set, so check it before reading userId or token.
 */
package com.norsarix.mvp.bean;

/**
 * Answer of login/login: the signed-in user's id and session token.
 */
public class LoginEntity extends BaseEntity {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a long so ids above 2147483647, the int limit, still fit; it reads 0 when unset.
         */
        private long userId;
        private String token;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
