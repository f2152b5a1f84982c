package com.norsarix.mvp.bean;

/**
 * The answer to adding a SKU to the cart.
 */
public class DetailsAddShoppingTrolleyEntity extends BaseEntity {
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
