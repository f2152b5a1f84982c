package com.norsarix.mvp.bean;

/**
 * The answer to a collect, cancel or profile change: code 200 when done.
 */
public class GoodsAddCollectEntity extends BaseEntity {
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
