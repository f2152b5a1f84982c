/*
 * Holds the cart as a code, a message and a flat list of DataBean lines. Each line repeats its
 * merchant's id and name instead of nesting lines under merchants, so grouping lines by merchant
 * is left to whoever reads the list. All accessors store and return values unchanged, and data
 * stays null until set.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * The user's cart (/goods/v1/cart/list): one line per SKU.
 */
public class ShoppingTrolleyEntity extends BaseEntity {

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
         * price is the unit price as text; checked lines are the ones settled.
         */
        private long skuId;
        /**
         * skuId, spuId and merchantId are longs, so ids above 2147483647 keep their full value;
         * each reads 0 when unset.
         */
        private long spuId;
        private long merchantId;
        private String merchantName;
        private String name;
        private String img;
        private String saleAttrValueName;
        /**
         * The line total is price times count. With price "12.50" and count 3, new
         * BigDecimal("12.50").multiply(BigDecimal.valueOf(3)) gives exactly 37.50, where double
         * arithmetic can leave a rounding residue.
         */
        private String price;
        private int count;
        /**
         * Reads false when unset, so a line whose flag was never set counts as not checked.
         */
        private boolean checked;

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public long getSpuId() {
            return spuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSaleAttrValueName() {
            return saleAttrValueName;
        }

        public void setSaleAttrValueName(String saleAttrValueName) {
            this.saleAttrValueName = saleAttrValueName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
