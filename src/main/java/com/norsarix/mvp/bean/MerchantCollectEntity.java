/*
 * Wraps the collected-stores reply as a numeric code, a message and a list of DataBean rows, one
 * per store with its id, name, picture and collect count. Values pass through the setters
 * unchanged, and the list stays null until setData runs.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * Answer of collect/merchant/list: the stores the user collected.
 */
public class MerchantCollectEntity extends BaseEntity {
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
        /**
         * A long, so store ids beyond the int range still fit; it is 0 when unset.
         */
        private long merchantId;
        private String shopName;
        private String shopPic;
        /**
         * A plain int, so when the payload leaves it out it reads 0, not null.
         */
        private int collectNum;

        public long getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(long merchantId) {
            this.merchantId = merchantId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopPic() {
            return shopPic;
        }

        public void setShopPic(String shopPic) {
            this.shopPic = shopPic;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }
    }
}
