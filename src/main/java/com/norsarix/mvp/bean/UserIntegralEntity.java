/*
 * Holds one page of a paged result: paging counters and flags, two extra numbers, and a list of
 * entries. Each entry records a double amount, an order id, a time string, content text, a picture
 * URL, a source name and an int type. All state sits in private fields that plain getters and
 * setters read and write without checks.
 */
package com.norsarix.mvp.bean;

import java.util.List;

public class UserIntegralEntity extends BaseEntity {

    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private int TotalPages;
    private boolean HasPreviousPage;
    private boolean HasNextPage;
    private double ExtendData1;
    private int ExtendData2;
    /**
     * Stays null until setData is called, and getData hands back the stored list itself, so a
     * caller that edits it edits this object's list.
     */
    private List<DataBean> Data;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    public boolean isHasPreviousPage() {
        return HasPreviousPage;
    }

    /**
     * No setter compares the flags with PageIndex or TotalPages, so the flags can disagree with
     * the counters if callers set them separately.
     */
    public void setHasPreviousPage(boolean HasPreviousPage) {
        this.HasPreviousPage = HasPreviousPage;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean HasNextPage) {
        this.HasNextPage = HasNextPage;
    }

    /**
     * ExtendData1 is a double while ExtendData2 is an int, and the class gives neither any
     * meaning, so their contents depend on whoever fills them.
     */
    public double getExtendData1() {
        return ExtendData1;
    }

    public void setExtendData1(double ExtendData1) {
        this.ExtendData1 = ExtendData1;
    }

    public int getExtendData2() {
        return ExtendData2;
    }

    public void setExtendData2(int ExtendData2) {
        this.ExtendData2 = ExtendData2;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so entries can be built without an enclosing UserIntegralEntity.
     */
    public static class DataBean {

        /**
         * Kept as a double, so fractional amounts survive.
         */
        private double jiFen;
        private String orderId;
        /**
         * Stored as raw text with no parsing, so its format is whatever the caller supplied.
         */
        private String addTime;
        private String content;
        private String sourcePicURL;
        private String sourceName;
        /**
         * Plain int with no range check, so any value is accepted.
         */
        private int vtype;

        public double getJiFen() {
            return jiFen;
        }

        public void setJiFen(double jiFen) {
            this.jiFen = jiFen;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSourcePicURL() {
            return sourcePicURL;
        }

        public void setSourcePicURL(String sourcePicURL) {
            this.sourcePicURL = sourcePicURL;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public int getVtype() {
            return vtype;
        }

        public void setVtype(int vtype) {
            this.vtype = vtype;
        }
    }
}
