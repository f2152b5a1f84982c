package com.norsarix.mvp.bean;

/**
 * The answer to a changed review (updateAppraiseRequest).
 */
public class UpdateAppraiseEntity extends BaseEntity {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
