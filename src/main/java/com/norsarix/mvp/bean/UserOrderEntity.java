/*
 * Holds one page of the user's orders as a list of DataBean. Each order has its merchant, status,
 * goods type and count, service flag, logistics status text, amount, an AddressBean and a list of
 * UserOrderItemInfoDTOSBean lines. It mirrors UserOrderDetailEntity, but its nested types are
 * separate classes, so a list order and a detail order share no Java type and cannot be assigned
 * to each other. Missing object or list keys leave null, and missing numbers leave 0.
 */
package com.norsarix.mvp.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A page of the user's orders (userOrderRequest).
 */
public class UserOrderEntity extends BaseEntity {

    /**
     * The page's orders. This is null when the reply has no data key and an empty list when the
     * page holds no orders.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order. statusX is the order status: 0 待付款, 1 待发货, 2 待收货, 3 待评价, 4 已取消, 5 已关闭.
     */
    public static class DataBean {

        private String orderNo;
        /**
         * A long, so ids above 2,147,483,647 still fit.
         */
        private long merchantId;
        private String merchantName;
        /**
         * Gson reads the JSON key status into statusX. Without the annotation, Gson would look for
         * a key named statusX and leave the field at 0, which would read as the first status in
         * the class comment's list.
         */
        @SerializedName("status")
        private int statusX;
        private int goodsType;
        private int isService;
        /**
         * Comes straight from the reply and is not derived from the item list.
         */
        private int goodsCount;
        /**
         * The delivery state is text here, unlike the int statusX.
         */
        private String logisticsStatus;
        /**
         * Held as binary floating point, so a sum like 0.1 + 0.2 yields 0.30000000000000004.
         */
        private double payAmount;
        private AddressBean address;
        private List<UserOrderItemInfoDTOSBean> userOrderItemInfoDTOS;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public long getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(long merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getIsService() {
            return isService;
        }

        public void setIsService(int isService) {
            this.isService = isService;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getLogisticsStatus() {
            return logisticsStatus;
        }

        public void setLogisticsStatus(String logisticsStatus) {
            this.logisticsStatus = logisticsStatus;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<UserOrderItemInfoDTOSBean> getUserOrderItemInfoDTOS() {
            return userOrderItemInfoDTOS;
        }

        public void setUserOrderItemInfoDTOS(List<UserOrderItemInfoDTOSBean> userOrderItemInfoDTOS) {
            this.userOrderItemInfoDTOS = userOrderItemInfoDTOS;
        }

        /**
         * The order's delivery address.
         */
        public static class AddressBean {

            /**
             * Has the same four fields as the detail reply's AddressBean but is a separate type.
             */
            private String consignee;
            private String contactNumber;
            private String area;
            private String fullAddress;

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }
        }

        /**
         * Compared with the detail reply's goods line, a list line adds orderNo, greenValue and
         * serviceStatus and lacks spuId.
         */
        public static class UserOrderItemInfoDTOSBean {

            /**
             * Each line repeats its order's number, so a single line can be traced to its order on
             * its own.
             */
            private String orderNo;
            private String skuName;
            private String skuPic;
            private String spuPic;
            private String skuAttrsVals;
            /**
             * Price is kept as text, so it must be parsed before it can be multiplied by the int
             * skuQuantity.
             */
            private String skuPrice;
            /**
             * greenValue and serviceStatus are also strings, stored exactly as the reply sends
             * them.
             */
            private String greenValue;
            private String serviceStatus;
            /**
             * An int that reads as 0 when the key is missing.
             */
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

            public String getSpuPic() {
                return spuPic;
            }

            public void setSpuPic(String spuPic) {
                this.spuPic = spuPic;
            }

            public String getSkuAttrsVals() {
                return skuAttrsVals;
            }

            public void setSkuAttrsVals(String skuAttrsVals) {
                this.skuAttrsVals = skuAttrsVals;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(String skuPrice) {
                this.skuPrice = skuPrice;
            }

            public String getGreenValue() {
                return greenValue;
            }

            public void setGreenValue(String greenValue) {
                this.greenValue = greenValue;
            }

            public String getServiceStatus() {
                return serviceStatus;
            }

            public void setServiceStatus(String serviceStatus) {
                this.serviceStatus = serviceStatus;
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
