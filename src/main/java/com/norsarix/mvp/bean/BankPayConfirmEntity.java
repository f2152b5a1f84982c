package com.norsarix.mvp.bean;

/**
 * Answer to a bank-card payment confirmed with its code.
 */
public class BankPayConfirmEntity extends BaseEntity {

    private int code;
    private String message;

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
}
