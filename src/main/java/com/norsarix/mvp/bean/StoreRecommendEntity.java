/*
 * Wraps one store in a nested DataDTO: id, picture, name, collect count, score and the user's
 * collect flag. data is null until set, and accessors pass values through unchanged.
 */
package com.norsarix.mvp.bean;

/**
 * A store's header (/merchant/v1/shop/uni02): collect 1 when the user collects the store.
 */
public class StoreRecommendEntity extends BaseEntity {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * allScore is a number in text.
     */
    public static class DataDTO {
        private String id;
        private String shopPic;
        private String shopName;
        /**
         * collectNum is text, like allScore: Integer.parseInt("128") gives 128, while null or
         * blank text throws NumberFormatException.
         */
        private String collectNum;
        /**
         * Double.parseDouble("4.5") gives 4.5; null throws NullPointerException and "" throws
         * NumberFormatException, so guard before parsing.
         */
        private String allScore;
        /**
         * An int that reads 0 when unset; only 1 has the collected meaning.
         */
        private int collect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopPic() {
            return shopPic;
        }

        public void setShopPic(String shopPic) {
            this.shopPic = shopPic;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public String getAllScore() {
            return allScore;
        }

        public void setAllScore(String allScore) {
            this.allScore = allScore;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }
    }
}
