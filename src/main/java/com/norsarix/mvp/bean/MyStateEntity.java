/*
 * Holds the user center reply: a text code, a message, and a DataBean with the V value and a list
 * of OrderCountDTOSBean entries, one per order status. Counts are strings while statuses are ints,
 * so a reader matches on statusX and then parses count.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * Answer of uni02/user/center: the V value and the order count per status. Its code is text.
 */
public class MyStateEntity extends BaseEntity {
    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text; it is null when the reply leaves it out.
         */
        private String groupV;
        private List<OrderCountDTOSBean> orderCountDTOS;

        public String getGroupV() {
            return groupV;
        }

        public void setGroupV(String groupV) {
            this.groupV = groupV;
        }

        public List<OrderCountDTOSBean> getOrderCountDTOS() {
            return orderCountDTOS;
        }

        public void setOrderCountDTOS(List<OrderCountDTOSBean> orderCountDTOS) {
            this.orderCountDTOS = orderCountDTOS;
        }
    }

    /**
     * statusX: the order status (0 to pay, 1 to ship, 2 to receive); count: how many.
     */
    public static class OrderCountDTOSBean {
        private int statusX;
        /**
         * Text, so it must be parsed before adding. Summing three statuses with counts "2", "0"
         * and "5" gives 7 only after Integer.parseInt; joined as strings they give "205".
         */
        private String count;

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
