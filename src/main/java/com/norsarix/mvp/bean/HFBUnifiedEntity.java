package com.norsarix.mvp.bean;

/**
 * A unified payment order: payDataType says what payData holds (FAST_H5 or PAY_URL: a page,
 * ALI_APP or OPEN_URL: a link, NEED_CAPTCHA: "true" when a code was sent for requestId).
 */
public class HFBUnifiedEntity extends BaseEntity {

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

    public static class DataBean {
        private String payDataType;
        private String payData;
        private String requestId;

        public String getPayDataType() {
            return payDataType;
        }

        public void setPayDataType(String payDataType) {
            this.payDataType = payDataType;
        }

        public String getPayData() {
            return payData;
        }

        public void setPayData(String payData) {
            this.payData = payData;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

    }
}
