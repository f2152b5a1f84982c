/*
 * Builds one merchant's slice of an order: the merchant id, name and note, plus GoodsItemsDTO
 * entries that each name a sku, its spu and a quantity. Callers fill it through setters. Nothing
 * here validates the counts or merges duplicate skus.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * One merchant's part of a submitted order: its goods and the buyer's note.
 */
public class MerchantGoodsInfosBean {
    private long merchantId;
    private String merchantName;
    /**
     * Free text from the buyer; it stays null when not set.
     */
    private String note;
    private List<GoodsItemsDTO> goodsItems;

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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<GoodsItemsDTO> getGoodsItems() {
        return goodsItems;
    }

    public void setGoodsItems(List<GoodsItemsDTO> goodsItems) {
        this.goodsItems = goodsItems;
    }

    public static class GoodsItemsDTO {
        private long skuId;
        private long spuId;
        /**
         * There is no range check, so a zero or negative count is stored as given; for example,
         * setCount(0) keeps 0.
         */
        private int count;

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public long getSpuId() {
            return spuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
