/*
 * Pairs a store id with a spu id for a collect request. The constructor sets both, and the setters
 * can change either one later.
 */
package com.norsarix.mvp.bean;

/**
 * One goods to collect: its store and its spu.
 */
public class MerchantSkuInfosBean {
    private long merchantId;
    private long spuId;

    public MerchantSkuInfosBean(long merchantId, long spuId) {
        this.merchantId = merchantId;
        this.spuId = spuId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }
}
