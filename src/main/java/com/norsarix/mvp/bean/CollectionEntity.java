package com.norsarix.mvp.bean;

/**
 * The answer to collecting a store.
 */
public class CollectionEntity extends BaseEntity {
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
