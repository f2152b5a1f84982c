/*
 * Carries the user's collected goods as a list of entries, beside an int code and a message. Each
 * entry holds a long spuId and a name, image and price as Strings. The accessors do no conversion,
 * so a price must be parsed before any arithmetic.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * Answer of collect/goods/list: the goods the user collected.
 */
public class GoodsCollectEntity extends BaseEntity {
    private int code;
    private String message;
    /**
     * Null and an empty list are distinct; a loop over a null list throws NullPointerException.
     */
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
         * A primitive long, so an absent id reads as 0; DetailsRecommendEntity and
         * GoodsDetailsEntity hold goods ids as Strings instead.
         */
        private long spuId;
        private String name;
        private String img;
        /**
         * Text, so new BigDecimal(price) turns it into a value; for "20.00" minus "15.00" that
         * gives 5.00, and null or non-numeric text makes the constructor throw.
         */
        private String price;

        public long getSpuId() {
            return spuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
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
    }
}
