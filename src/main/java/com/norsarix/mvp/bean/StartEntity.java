/*
 * Wraps the startup config in one nested DataBean holding an image, a colour mode, a name, a theme
 * colour, an id and a hidden flag. data is null until set, and all accessors pass values through
 * unchanged.
 */
package com.norsarix.mvp.bean;

/**
 * The mall's startup config (/ahp/v1/app/config).
 */
public class StartEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * img: start image url; grayMode: "0" for normal colours; topicColor: "#RRGGBB";
         * hidden: 0 shows the hidden-by-default views.
         */
        private String img;
        /**
         * grayMode is text, so test it with "0".equals(grayMode), which also returns false on null
         * instead of throwing.
         */
        private String grayMode;
        private String name;
        /**
         * The hex pairs give the channels: "#FF8800" is red 255, green 136, blue 0.
         */
        private String topicColor;
        private String numericId;
        /**
         * An int that reads 0 when unset, and 0 is the value that shows those views.
         */
        private int hidden;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGrayMode() {
            return grayMode;
        }

        public void setGrayMode(String grayMode) {
            this.grayMode = grayMode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTopicColor() {
            return topicColor;
        }

        public void setTopicColor(String topicColor) {
            this.topicColor = topicColor;
        }

        public String getNumericId() {
            return numericId;
        }

        public void setNumericId(String numericId) {
            this.numericId = numericId;
        }

        public int getHidden() {
            return hidden;
        }

        public void setHidden(int hidden) {
            this.hidden = hidden;
        }
    }
}
