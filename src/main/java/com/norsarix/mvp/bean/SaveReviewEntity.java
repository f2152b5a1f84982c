/*
 * Holds code as a String, unlike the int codes of the sibling beans, so compare it with equals
 * rather than ==.
 */
package com.norsarix.mvp.bean;

/**
 * The answer to a new review (saveReviewRequest).
 */
public class SaveReviewEntity extends BaseEntity {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
