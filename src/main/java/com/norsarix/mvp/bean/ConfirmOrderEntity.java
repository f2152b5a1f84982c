package com.norsarix.mvp.bean;

import java.util.List;

/**
 * Order confirmation: the address the order would ship to, the goods grouped by merchant, and the
 * amounts. Amounts are text ("12.50"); freight is "-" where it cannot be worked out.
 */
public class ConfirmOrderEntity extends BaseEntity {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private AddressDTO address;
        private List<MerchantGoodsInfosDTO> merchantGoodsInfos;
        private String freight;
        private String totalAmount;
        private String totalGreenValue;
        private String orderToken;
        private String payAmount;

        public AddressDTO getAddress() {
            return address;
        }

        public void setAddress(AddressDTO address) {
            this.address = address;
        }

        public List<MerchantGoodsInfosDTO> getMerchantGoodsInfos() {
            return merchantGoodsInfos;
        }

        public void setMerchantGoodsInfos(List<MerchantGoodsInfosDTO> merchantGoodsInfos) {
            this.merchantGoodsInfos = merchantGoodsInfos;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalGreenValue() {
            return totalGreenValue;
        }

        public void setTotalGreenValue(String totalGreenValue) {
            this.totalGreenValue = totalGreenValue;
        }

        public String getOrderToken() {
            return orderToken;
        }

        public void setOrderToken(String orderToken) {
            this.orderToken = orderToken;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public static class AddressDTO {
            private String consignee;
            private String contactNumber;
            private String area;
            private String fullAddress;
            private String areaCode;

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }
        }

        public static class MerchantGoodsInfosDTO {
            private long merchantId;
            private String merchantName;
            private String freight;
            private String totalAmount;
            private String greenValue;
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

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getGreenValue() {
                return greenValue;
            }

            public void setGreenValue(String greenValue) {
                this.greenValue = greenValue;
            }

            public List<GoodsItemsDTO> getGoodsItems() {
                return goodsItems;
            }

            public void setGoodsItems(List<GoodsItemsDTO> goodsItems) {
                this.goodsItems = goodsItems;
            }

            /**
             * One SKU line; flag is false when the line cannot be bought (not enough stock).
             */
            public static class GoodsItemsDTO {
                private long skuId;
                private long spuId;
                private int count;
                private boolean flag;
                private String skuName;
                private String skuPic;
                private String skuAttrsVals;
                private String skuPrice;
                private String greenValue;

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

                public boolean isFlag() {
                    return flag;
                }

                public void setFlag(boolean flag) {
                    this.flag = flag;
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

                public String getSkuPrice() {
                    return skuPrice;
                }

                public void setSkuPrice(String skuPrice) {
                    this.skuPrice = skuPrice;
                }

                public String getGreenValue() {
                    return greenValue;
                }

                public void setGreenValue(String greenValue) {
                    this.greenValue = greenValue;
                }
            }
        }
    }
}
