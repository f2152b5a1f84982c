/*
 * Holds one page of goods for a home tab as a list of DataBean rows, each with an id, name,
 * picture, price, points and sales text plus a new flag. Every field is plain state filled through
 * setters and read back through getters. Nothing here checks, converts or sorts the values.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * A page of a goods tab's list (/search/v1/uni02/commodity/page by catalogId). code is text here.
 */
public class HomeGoodsEntity extends BaseEntity {
    private String code;
    private String message;
    /**
     * Null until setData runs, so callers must handle both null and an empty list before
     * iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * img names its size as "name_W_H.ext"; integral may be absent.
     */
    public static class DataBean {
        private String id;
        private String name;
        /**
         * By the name_W_H.ext form, an img such as a_300_400.jpg names a 300 by 400 picture. The
         * size lives only in the text, and whoever needs it must parse it out.
         */
        private String img;
        private String price;
        /**
         * When the payload leaves it out it stays null, so test it before showing or parsing it.
         */
        private String integral;
        private String saleVolume;
        /**
         * Defaults to false when never set, and is read back through isIsNew.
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

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getSaleVolume() {
            return saleVolume;
        }

        public void setSaleVolume(String saleVolume) {
            this.saleVolume = saleVolume;
        }

        public boolean isIsNew() {
            return isNew;
        }

        public void setIsNew(boolean isNew) {
            this.isNew = isNew;
        }
    }
}
