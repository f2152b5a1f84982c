package com.norsarix.mvp.bean;

/**
 * The answer to a deleted review (delAppraiseRequest).
 */
public class DelAppraiseEntity extends BaseEntity {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
