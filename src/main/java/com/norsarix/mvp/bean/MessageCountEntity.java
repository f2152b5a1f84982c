/*
 * Carries the reply code, the message and the unread count. data is a plain int, so when it is
 * absent it reads 0, the same as having no unread messages.
 */
package com.norsarix.mvp.bean;

/**
 * The user's unread message count (/message/v1/message/unread/count).
 */
public class MessageCountEntity extends BaseEntity {

    private int code;
    private String message;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
