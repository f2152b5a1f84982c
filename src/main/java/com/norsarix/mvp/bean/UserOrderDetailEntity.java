/*
 * Holds the reply for one order's details as a tree. DataBean carries the order header (number,
 * merchant, status, amount, creation time), its AddressBean, a list of UserOrderItemInfoDTOSBean
 * goods lines and a LogisticsTrajectoryBean with the parcel's tracking steps. All nested types are
 * static, so Gson can create each one without an outer instance. An object or list member stays
 * null when its key is missing from the reply, and a numeric member stays 0.
 */
package com.norsarix.mvp.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One order's details (userOrderDetailRequest).
 */
public class UserOrderDetailEntity extends BaseEntity {

    /**
     * Null when the reply has no data key, and every getter below is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One order with its goods and tracking.
     */
    public static class DataBean {

        private String orderNo;
        private String merchantName;
        /**
         * Gson reads the JSON key status into statusX. Renaming statusX is therefore harmless.
         * Removing the annotation would make Gson look for a key named statusX and leave the field
         * at 0.
         */
        @SerializedName("status")
        private int statusX;
        /**
         * Held as binary floating point, so a sum such as 0.1 + 0.2 gives 0.30000000000000004
         * rather than 0.3.
         */
        private double payAmount;
        /**
         * Held as a long, so a numeric time value above 2,147,483,647 still fits.
         */
        private long createTime;
        private AddressBean address;
        /**
         * The order's goods lines. This is null when the key is missing and an empty list when the
         * reply sends an empty array.
         */
        private List<UserOrderItemInfoDTOSBean> userOrderItemInfoDTOS;
        /**
         * Null when the reply carries no tracking object.
         */
        private LogisticsTrajectoryBean logisticsTrajectory;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        public LogisticsTrajectoryBean getLogisticsTrajectory() {
            return logisticsTrajectory;
        }

        public void setLogisticsTrajectory(LogisticsTrajectoryBean logisticsTrajectory) {
            this.logisticsTrajectory = logisticsTrajectory;
        }

        /**
         * The order's delivery address.
         */
        public static class AddressBean {

            /**
             * Has the same four fields as UserOrderEntity's AddressBean but is a separate type, so
             * a value of one cannot be assigned to the other.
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
         * One goods line: SPU id, SKU name, SKU and SPU pictures, attribute text, price and
         * quantity.
         */
        public static class UserOrderItemInfoDTOSBean {

            private String spuId;
            private String skuName;
            private String skuPic;
            private String spuPic;
            private String skuAttrsVals;
            /**
             * Unlike the order's double payAmount, skuPrice is text, kept exactly as sent (for
             * example "12.50"). Any arithmetic on it needs Double.parseDouble or BigDecimal first.
             */
            private String skuPrice;
            private int skuQuantity;

            public String getSpuId() {
                return spuId;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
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

            public int getSkuQuantity() {
                return skuQuantity;
            }

            public void setSkuQuantity(int skuQuantity) {
                this.skuQuantity = skuQuantity;
            }
        }

        /**
         * The parcel's tracking: isSign "1" once it is signed for.
         */
        public static class LogisticsTrajectoryBean {

            private String isSign;
            /**
             * The route's steps; null when the key is missing.
             */
            private List<TracksListBean> tracksList;

            public String getIsSign() {
                return isSign;
            }

            public void setIsSign(String isSign) {
                this.isSign = isSign;
            }

            public List<TracksListBean> getTracksList() {
                return tracksList;
            }

            public void setTracksList(List<TracksListBean> tracksList) {
                this.tracksList = tracksList;
            }

            /**
             * One step of the parcel's way, newest first.
             */
            public static class TracksListBean {

                /**
                 * Kept as the reply's text and not parsed into a time value here.
                 */
                private String time;
                private String status;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
