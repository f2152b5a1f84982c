/*
 * Holds the submit answer as a code, a message and a list of DataBean entries, one per merchant's
 * order. data is null until set, and accessors pass values through unchanged.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * Submitted order: one entry per merchant's order, with its number, the seconds left to pay and the amount.
 */
public class SubmitAddressEntity extends BaseEntity {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String orderNo;
        /**
         * An int, so it holds at most 2147483647 seconds; PayTimeCountDownEntity keeps its seconds
         * in a long, so moving a value from there needs a range check.
         */
        private int orderPayTime;
        /**
         * payAmount is text; parse it with new BigDecimal(payAmount) to keep the cents exact.
         */
        private String payAmount;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderPayTime() {
            return orderPayTime;
        }

        public void setOrderPayTime(int orderPayTime) {
            this.orderPayTime = orderPayTime;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

    }
}
