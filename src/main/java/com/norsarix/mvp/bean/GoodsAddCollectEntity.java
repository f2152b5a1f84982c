package com.norsarix.mvp.bean;

/**
 * A plain answer: code and message (goods collect add, updateBaseInfo, phone/update, order/update/address).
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
