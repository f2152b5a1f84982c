/*
 * Wraps a single promotion in a nested DataDTO: id, title, poster address, end time and an int
 * state. data is null until set, and every accessor stores and returns values unchanged.
 */
package com.norsarix.mvp.bean;

/**
 * A marketing topic (marketing/v1/promotions).
 */
public class PromotionEntity extends BaseEntity {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * endTime is epoch milliseconds in text; state 3 has ended.
     */
    public static class DataDTO {
        private String id;
        private String title;
        private String posters;
        /**
         * Convert with Long.parseLong before comparing it to System.currentTimeMillis(); for
         * example, Long.parseLong("5000") gives 5000. Null or blank text throws
         * NumberFormatException, so guard first.
         */
        private String endTime;
        /**
         * A plain int compared with ==, which reads 0 when unset, and 0 is not the ended value.
         */
        private int state;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPosters() {
            return posters;
        }

        public void setPosters(String posters) {
            this.posters = posters;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
