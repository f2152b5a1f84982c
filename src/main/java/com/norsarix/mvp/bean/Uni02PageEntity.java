/*
 * Holds one page of goods as a list of DataDTO entries plus a PaginationDTO giving the page number
 * and the total page count. Both fields are null until set, and accessors pass values through
 * unchanged.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * A page of the uni02 mall's goods grid.
 */
public class Uni02PageEntity extends BaseEntity {
    private List<DataDTO> data;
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

    /**
     * Carries discountPrice but no plain price, unlike the goods bean of the classification list;
     * the price and saleVolume are text, to be parsed before arithmetic.
     */
    public static class DataDTO {
        private String id;
        private String name;
        private String img;
        private String discountPrice;
        private String saleVolume;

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

        public String getSaleVolume() {
            return saleVolume;
        }

        public void setSaleVolume(String saleVolume) {
            this.saleVolume = saleVolume;
        }
    }

    /**
     * Both counts are ints that read 0 when unset, so once pagination is non-null a block with
     * missing counts and one with real zeros look alike; check getPagination() for null first.
     */
    public static class PaginationDTO {
        private int pageNumber;
        private int totalPage;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }
}
