/*
 * Carries a user's IM signature inside a data object, beside an int code and a message. Reading it
 * takes getData().getSign(), and either step can yield null.
 */
package com.norsarix.mvp.bean;

/**
 * Answer of tim/usersig: the IM signature of a user.
 */
public class GetUserSigEntity extends BaseEntity {
    private int code;
    private String message;
    /**
     * Null when never set, so getData() needs a check before getSign() is called on it.
     */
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
         * Kept as an opaque String and passed on unchanged; nothing here inspects it.
         */
        private String sign;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
