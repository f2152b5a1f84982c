/*
 * Carries a list of recommended goods beside an int code and a message. Each entry holds an id,
 * name, image and discounted price, all as Strings, so any arithmetic needs parsing first.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * Goods recommended beside a goods' details (guess you like).
 */
public class DetailsRecommendEntity extends BaseEntity {
    private int code;
    private String message;
    /**
     * Null when never set, which is distinct from an empty list; check it before iterating.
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

    /**
     * Has the same four fields as GoodsDetailsEntity.DataBean.StoreRecommendBean, but it is a
     * separate type, so one cannot be passed where the other is expected.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String img;
        /**
         * Text, not a number; for example, new BigDecimal("15.00") turns it into a value, and null
         * or non-numeric text makes that constructor throw.
         */
        private String discountPrice;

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

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }
    }
}
