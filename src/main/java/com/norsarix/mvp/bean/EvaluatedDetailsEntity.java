/*
 * Holds a single review of a bought item inside one data object. That object names the order,
 * shop, SPU and SKU, and nests the review itself with its author, star score, text, photos, update
 * time and two int flags. Every identifier here is a String, unlike the long ids in
 * EvaluationCenterEntity. The accessors only store and return values, so any parsing or formatting
 * happens in the caller.
 */
package com.norsarix.mvp.bean;

/**
 * One review of a bought item (EvaluatedDetailsRequest).
 */
public class EvaluatedDetailsEntity extends BaseEntity {

    /**
     * Null when never set, so getData() must be checked before its fields are read.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The reviewed item and its review.
     */
    public static class DataDTO {

        private String orderNo;
        private String merchantName;
        /**
         * spuId and skuId are Strings here, while EvaluationCenterEntity holds them as longs, so
         * moving an id between the two needs String.valueOf or Long.parseLong.
         */
        private String spuId;
        private String skuId;
        private String skuName;
        private String skuPic;
        /**
         * A single String of attribute values, not a list; any splitting is left to the caller.
         */
        private String skuAttrsVals;
        /**
         * Null when never set; check it before reading the review.
         */
        private OrderAppraiseDTODTO orderAppraiseDTO;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuPic() {
            return skuPic;
        }

        public void setSkuPic(String skuPic) {
            this.skuPic = skuPic;
        }

        public String getSkuAttrsVals() {
            return skuAttrsVals;
        }

        public void setSkuAttrsVals(String skuAttrsVals) {
            this.skuAttrsVals = skuAttrsVals;
        }

        public OrderAppraiseDTODTO getOrderAppraiseDTO() {
            return orderAppraiseDTO;
        }

        public void setOrderAppraiseDTO(OrderAppraiseDTODTO orderAppraiseDTO) {
            this.orderAppraiseDTO = orderAppraiseDTO;
        }

        /**
         * The review: star is the overall score, updateTime epoch milliseconds.
         */
        public static class OrderAppraiseDTODTO {

            private String id;
            private String memberIcon;
            private String memberNickName;
            /**
             * Text rather than a number, so comparing or averaging scores needs Integer.parseInt
             * or similar, which throws on non-numeric text.
             */
            private String star;
            private String content;
            /**
             * One String, not a List like the pics in CreateApplySalesEntity; any splitting into
             * separate photos is done by the caller.
             */
            private String pics;
            /**
             * Epoch milliseconds held as text, so it must go through Long.parseLong before it can
             * become a date; EvaluationCenterEntity instead holds its createTime as a long.
             */
            private String updateTime;
            /**
             * isAnonymity and isUpdate are ints rather than booleans and default to 0 when never
             * set, so callers compare them against the numbers the server sends.
             */
            private int isAnonymity;
            private int isUpdate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMemberIcon() {
                return memberIcon;
            }

            public void setMemberIcon(String memberIcon) {
                this.memberIcon = memberIcon;
            }

            public String getMemberNickName() {
                return memberNickName;
            }

            public void setMemberNickName(String memberNickName) {
                this.memberNickName = memberNickName;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPics() {
                return pics;
            }

            public void setPics(String pics) {
                this.pics = pics;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getIsAnonymity() {
                return isAnonymity;
            }

            public void setIsAnonymity(int isAnonymity) {
                this.isAnonymity = isAnonymity;
            }

            public int getIsUpdate() {
                return isUpdate;
            }

            public void setIsUpdate(int isUpdate) {
                this.isUpdate = isUpdate;
            }
        }
    }
}
