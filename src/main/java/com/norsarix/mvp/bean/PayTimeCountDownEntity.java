/*
 * Holds a countdown answer: an int code, a text message and data, the seconds held as a long. Each
 * getter returns its field unchanged, and an unset data reads 0.
 */
package com.norsarix.mvp.bean;

/**
 * Seconds left to pay for an order.
 */
public class PayTimeCountDownEntity extends BaseEntity {

    private int code;
    private String message;
    private long data;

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

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

}
