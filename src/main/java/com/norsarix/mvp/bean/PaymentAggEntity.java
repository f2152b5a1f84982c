/*
 * Wraps a code, a message and a nested DataBean that carries two payment handles side by side.
 * data stays null until set, so reading getData().getAliPayUrl() needs a null check first.
 */
package com.norsarix.mvp.bean;

/**
 * An aggregated payment order: the Alipay link or the UnionPay transaction number.
 */
public class PaymentAggEntity extends BaseEntity {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both fields are plain Strings with no check, and either may be null, so test the one the
     * chosen channel needs before use.
     */
    public static class DataBean {
        private String aliPayUrl;
        private String prePayTn;

        public String getAliPayUrl() {
            return aliPayUrl;
        }

        public void setAliPayUrl(String aliPayUrl) {
            this.aliPayUrl = aliPayUrl;
        }

        public String getPrePayTn() {
            return prePayTn;
        }

        public void setPrePayTn(String prePayTn) {
            this.prePayTn = prePayTn;
        }

    }
}
