/*
 * Holds the body of an after-sales request as a tree. The top level carries the order number,
 * request type, total amount, reason and photo addresses. Below it is a list of shop groups, and
 * each group lists the item lines and quantities it covers. Nothing is checked or computed here:
 * each setter stores the value or list reference it is given, and each getter returns that same
 * reference. Unlike most classes in this package, it does not extend BaseEntity.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * An after-sales request (ApplySalesSubmitRequest's body): type 1 refund only, 2 refund and
 * return; pics are the uploaded photos' addresses.
 */
public class CreateApplySalesEntity {

    private int appId;
    private String orderNo;
    private int type;
    /**
     * Boxed Double, so it stays null when never set, while the int fields fall back to 0; unboxing
     * a null total into a double throws NullPointerException.
     */
    private Double totalAmount;
    /**
     * The reason is carried twice, as a numeric id and as text; the two are set separately and
     * nothing here keeps them consistent.
     */
    private int applyReasonId;
    private String applyReason;
    /**
     * Null until set, which is not the same as an empty list; the setter keeps the caller's list,
     * so later changes to that list show up here.
     */
    private List<String> pics;
    /**
     * One entry per shop; a single request can span several shops, each with its own item list.
     */
    private List<MerchantGoodsInfosDTO> merchantGoodsInfos;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getApplyReasonId() {
        return applyReasonId;
    }

    public void setApplyReasonId(int applyReasonId) {
        this.applyReasonId = applyReasonId;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public List<MerchantGoodsInfosDTO> getMerchantGoodsInfos() {
        return merchantGoodsInfos;
    }

    public void setMerchantGoodsInfos(List<MerchantGoodsInfosDTO> merchantGoodsInfos) {
        this.merchantGoodsInfos = merchantGoodsInfos;
    }

    /**
     * A shop's items in the request.
     */
    public static class MerchantGoodsInfosDTO {

        /**
         * A long, unlike appId, which is an int.
         */
        private long merchantId;
        private List<GoodsItemsDTO> goodsItems;

        public long getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(long merchantId) {
            this.merchantId = merchantId;
        }

        public List<GoodsItemsDTO> getGoodsItems() {
            return goodsItems;
        }

        public void setGoodsItems(List<GoodsItemsDTO> goodsItems) {
            this.goodsItems = goodsItems;
        }

        /**
         * One item and how many of it.
         */
        public static class GoodsItemsDTO {

            private String orderItemNo;
            /**
             * A long here, while EvaluatedDetailsEntity carries skuId as a String, so values
             * passed between them need converting.
             */
            private long skuId;
            /**
             * No bound is checked here, so zero, a negative value or a count above what was
             * ordered passes through unchanged.
             */
            private int afterServiceQuantity;

            public String getOrderItemNo() {
                return orderItemNo;
            }

            public void setOrderItemNo(String orderItemNo) {
                this.orderItemNo = orderItemNo;
            }

            public long getSkuId() {
                return skuId;
            }

            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

            public int getAfterServiceQuantity() {
                return afterServiceQuantity;
            }

            public void setAfterServiceQuantity(int afterServiceQuantity) {
                this.afterServiceQuantity = afterServiceQuantity;
            }
        }
    }
}
