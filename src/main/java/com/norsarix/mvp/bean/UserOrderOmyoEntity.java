/*
 * Holds the types for omyo orders: DataBean nests OmyoOrderItemsBean, which carries one item's
 * order number, SKU name, picture, price text and quantity. Both nested classes are static, so
 * each can be built on its own without an outer instance.
 */
package com.norsarix.mvp.bean;

/**
 * The user's omyo orders (userOrderOmyoRequest).
 */
public class UserOrderOmyoEntity extends BaseEntity {

    /**
     * One omyo order.
     */
    public static class DataBean {

        /**
         * One item of an omyo order.
         */
        public static class OmyoOrderItemsBean {

            /**
             * Each item repeats its order number, which ties it to its order without needing the
             * outer object.
             */
            private String orderNo;
            private String skuName;
            private String skuPic;
            /**
             * Price is kept as text, so it needs parsing before it is multiplied by skuQuantity.
             */
            private String skuPrice;
            private int skuQuantity;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getSkuPic() {
                return skuPic;
            }

            public void setSkuPic(String skuPic) {
                this.skuPic = skuPic;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(String skuPrice) {
                this.skuPrice = skuPrice;
            }

            public int getSkuQuantity() {
                return skuQuantity;
            }

            public void setSkuQuantity(int skuQuantity) {
                this.skuQuantity = skuQuantity;
            }
        }
    }
}
