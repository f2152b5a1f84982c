/*
 * Holds one page of the evaluation centre in three nested levels. Data wraps a list of bought
 * items; each item names its order, shop, SPU and SKU, and may carry a review. Ids are longs here,
 * except the order number and the review id, which are Strings. The nested review class shares its
 * simple name with the one in EvaluatedDetailsEntity but has different fields, so code importing
 * both must qualify the names.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * The user's items to review, or reviewed (evaluationCenterRequest, isAppraise 0 or 1).
 */
public class EvaluationCenterEntity extends BaseEntity {

    /**
     * Null when never set, so the chain getData().getUserOrderItemAppraiseDTOS() needs a check at
     * each step.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * A page of the evaluation centre.
     */
    public static class DataDTO {

        /**
         * Null and empty mean different things to Java; a loop over a null list throws
         * NullPointerException.
         */
        private List<UserOrderItemAppraiseDTOSDTO> userOrderItemAppraiseDTOS;

        public List<UserOrderItemAppraiseDTOSDTO> getUserOrderItemAppraiseDTOS() {
            return userOrderItemAppraiseDTOS;
        }

        public void setUserOrderItemAppraiseDTOS(List<UserOrderItemAppraiseDTOSDTO> userOrderItemAppraiseDTOS) {
            this.userOrderItemAppraiseDTOS = userOrderItemAppraiseDTOS;
        }

        /**
         * One bought item, with its review if it has one.
         */
        public static class UserOrderItemAppraiseDTOSDTO {

            private String orderNo;
            /**
             * merchantId, spuId and skuId are primitive longs, so an absent value reads as 0
             * rather than null, and 0 cannot be told apart from a real zero id.
             */
            private long merchantId;
            private String merchantName;
            private long spuId;
            private long skuId;
            private String skuName;
            private String skuPic;
            private String skuAttrsVals;
            /**
             * May be null, per the class comment, so read content or pics only after a null check.
             */
            private OrderAppraiseDTODTO orderAppraiseDTO;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public long getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(long merchantId) {
                this.merchantId = merchantId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public long getSpuId() {
                return spuId;
            }

            public void setSpuId(long spuId) {
                this.spuId = spuId;
            }

            public long getSkuId() {
                return skuId;
            }

            public void setSkuId(long skuId) {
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
             * The item's review; null once the review was deleted.
             */
            public static class OrderAppraiseDTODTO {

                /**
                 * Unlike the review in EvaluatedDetailsEntity, this one has no star or author
                 * fields, so a screen showing those must fetch the detailed review.
                 */
                private String id;
                private String content;
                /**
                 * One String holding the photos rather than a List; any splitting is left to the
                 * caller.
                 */
                private String pics;
                private int isAnonymity;
                private int isUpdate;
                /**
                 * A primitive long of creation time, so it is 0 when absent, whereas the detailed
                 * review carries its time as a String.
                 */
                private long createTime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
