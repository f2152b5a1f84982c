/*
 * Holds a search result as a code, a message and a flat list of DataBean goods. Each entry carries
 * an id, a name, an image, prices as text, a sales figure and a new flag; accessors pass values
 * through unchanged.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * Goods found by catalog or keyword (/search/v1/uni02/commodity/page).
 */
public class Uni02ClassificationListEntity extends BaseEntity {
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
        private String id;
        private String name;
        private String img;
        /**
         * price, discountPrice and discountIntegral are Strings, so parse them with new BigDecimal
         * before arithmetic; null throws NullPointerException and blank text throws
         * NumberFormatException.
         */
        private String price;
        private String discountPrice;
        private String discountIntegral;
        /**
         * saleVolume is text too, so a sort by sales must parse it first, because comparing the
         * Strings puts "9" after "10".
         */
        private String saleVolume;
        /**
         * Reads false when unset, so an entry without the flag reads as not new.
         */
        private boolean isNew;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getDiscountIntegral() {
            return discountIntegral;
        }

        public void setDiscountIntegral(String discountIntegral) {
            this.discountIntegral = discountIntegral;
        }

        public String getSaleVolume() {
            return saleVolume;
        }

        public void setSaleVolume(String saleVolume) {
            this.saleVolume = saleVolume;
        }

        /**
         * The accessors keep the whole field name, giving isIsNew and setIsNew; renaming the field
         * or these methods changes the bean's property names.
         */
        public boolean isIsNew() {
            return isNew;
        }

        public void setIsNew(boolean isNew) {
            this.isNew = isNew;
        }
    }
}
