/*
 * Holds one page of a topic's goods as DataDTO rows plus a PaginationDTO that tells which page
 * this is and how many there are. Prices, points and page numbers are all kept as strings, so any
 * arithmetic or comparison needs a parse first.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * A page of a marketing topic's goods.
 */
public class HomeSpecialGoodsEntity extends BaseEntity {
    private List<DataDTO> data;
    /**
     * pageNumber and totalPage are text, and as strings "10" sorts before "9". Compare them only
     * after Integer.parseInt.
     */
    private PaginationDTO pagination;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public PaginationDTO getPagination() {
        return pagination;
    }

    public void setPagination(PaginationDTO pagination) {
        this.pagination = pagination;
    }

    public static class DataDTO {
        private String id;
        private String img;
        private String name;
        private String subName;
        /**
         * The discounted price and points stay as text, just as received; either is null when the
         * payload leaves it out.
         */
        private String discountPrice;
        private String discountIntegral;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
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
    }

    /**
     * Numbers in text.
     */
    public static class PaginationDTO {
        private String pageNumber;
        private String totalPage;

        public String getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }
    }
}
