/*
 * Holds everything one goods page shows, under a single data object. That object nests the goods
 * with its SKUs and images, the shop's info and score, a list of recent comments, the shop's other
 * goods, the cart count, the comment total and a collect flag. Picking the SKU to show means
 * taking the goods' skuId and finding the entry in skuInfoList with the same id. Prices, counts
 * and ids are mostly Strings, so callers parse them before any arithmetic. The accessors only
 * store and return values.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * One goods' details page (/mp/v1/app/uni02/commodity/detail): the goods and its SKUs, its store,
 * latest comments, the store's other goods, the user's cart count and whether the user collects it.
 */
public class GoodsDetailsEntity extends BaseEntity {
    /**
     * Null when never set, so getData() must be checked before any of its parts are read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * cartNum is null for a guest.
     */
    public static class DataBean {
        private CommodityDetailDTO commodityDetail;
        private MerchantInfoBean merchantInfo;
        private List<CommentsBean> comments;
        private List<StoreRecommendBean> storeRecommend;
        /**
         * A String rather than a number; because it can be null, convert it with a null check
         * before Integer.parseInt.
         */
        private String cartNum;
        /**
         * A separate int, not derived from the size of comments, so the two are set independently
         * and need not match.
         */
        private int commentNum;
        /**
         * A primitive boolean, so it reads as false when never set.
         */
        private boolean isCollect;

        public CommodityDetailDTO getCommodityDetail() {
            return commodityDetail;
        }

        public void setCommodityDetail(CommodityDetailDTO commodityDetail) {
            this.commodityDetail = commodityDetail;
        }

        public MerchantInfoBean getMerchantInfo() {
            return merchantInfo;
        }

        public void setMerchantInfo(MerchantInfoBean merchantInfo) {
            this.merchantInfo = merchantInfo;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public List<StoreRecommendBean> getStoreRecommend() {
            return storeRecommend;
        }

        public void setStoreRecommend(List<StoreRecommendBean> storeRecommend) {
            this.storeRecommend = storeRecommend;
        }

        public String getCartNum() {
            return cartNum;
        }

        public void setCartNum(String cartNum) {
            this.cartNum = cartNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        /**
         * The getter is named isIsCollect and the setter setIsCollect, which makes the bean
         * property name isCollect.
         */
        public boolean isIsCollect() {
            return isCollect;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * skuId is the default SKU; state -1 or 2 is on sale; type 1 is a virtual good.
         */
        public static class CommodityDetailDTO {
            private String id;
            /**
             * To find the default SKU, loop over skuInfoList and match each id with equals(), not
             * ==, because both sides are Strings; if no entry matches, the caller must choose a
             * fallback.
             */
            private String skuId;
            private String name;
            /**
             * Freight, origin and sale volume are all text, shown as given; arithmetic on them
             * needs parsing first.
             */
            private String freight;
            private String beFrom;
            private String saleVolume;
            /**
             * A primitive int, so an absent state reads as 0, which is not one of the on-sale
             * values in the class comment.
             */
            private int state;
            private int type;
            /**
             * Two separate image lists; either may be null when never set, so check each before
             * iterating.
             */
            private List<String> bannerImg;
            private List<String> detailImg;
            /**
             * Null or empty leaves no SKU to match against skuId.
             */
            private List<SkuInfoListDTO> skuInfoList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getBeFrom() {
                return beFrom;
            }

            public void setBeFrom(String beFrom) {
                this.beFrom = beFrom;
            }

            public String getSaleVolume() {
                return saleVolume;
            }

            public void setSaleVolume(String saleVolume) {
                this.saleVolume = saleVolume;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<String> getBannerImg() {
                return bannerImg;
            }

            public void setBannerImg(List<String> bannerImg) {
                this.bannerImg = bannerImg;
            }

            public List<String> getDetailImg() {
                return detailImg;
            }

            public void setDetailImg(List<String> detailImg) {
                this.detailImg = detailImg;
            }

            public List<SkuInfoListDTO> getSkuInfoList() {
                return skuInfoList;
            }

            public void setSkuInfoList(List<SkuInfoListDTO> skuInfoList) {
                this.skuInfoList = skuInfoList;
            }

            /**
             * Prices and integral in text.
             */
            public static class SkuInfoListDTO {
                private String id;
                /**
                 * price and discountPrice are both text; for example, new
                 * BigDecimal("20.00").subtract(new BigDecimal("15.00")) gives 5.00, and null or
                 * non-numeric text makes the constructor throw.
                 */
                private String price;
                private String discountPrice;
                /**
                 * Integral is text like the prices and needs parsing before any arithmetic.
                 */
                private String discountIntegral;
                /**
                 * The label for this SKU's sale attribute values, used to tell SKUs apart.
                 */
                private String saleAttrValueName;
                private String img;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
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

                public String getSaleAttrValueName() {
                    return saleAttrValueName;
                }

                public void setSaleAttrValueName(String saleAttrValueName) {
                    this.saleAttrValueName = saleAttrValueName;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }

        /**
         * The shop behind the goods; its id is a String, and collectNum is text as well.
         */
        public static class MerchantInfoBean {
            private String id;
            private String shopPic;
            private String shopName;
            /**
             * The shop's IM user id, kept as a String and passed on unchanged.
             */
            private String imUserId;
            private String collectNum;
            /**
             * A primitive float, so an absent score reads as 0.0 and cannot be told apart from a
             * real zero score.
             */
            private float allScore;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShopPic() {
                return shopPic;
            }

            public void setShopPic(String shopPic) {
                this.shopPic = shopPic;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getImUserId() {
                return imUserId;
            }

            public void setImUserId(String imUserId) {
                this.imUserId = imUserId;
            }

            public String getCollectNum() {
                return collectNum;
            }

            public void setCollectNum(String collectNum) {
                this.collectNum = collectNum;
            }

            public float getAllScore() {
                return allScore;
            }

            public void setAllScore(float allScore) {
                this.allScore = allScore;
            }
        }

        /**
         * One recent comment; each of its fields is a String, including the time.
         */
        public static class CommentsBean {
            private String nickName;
            private String headPic;
            private String content;
            /**
             * Text here, while the evaluation-centre review holds its time as a long, so the two
             * need different handling before display.
             */
            private String createTime;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * Has the same four fields as DetailsRecommendEntity.DataBean but is a separate type, so
         * lists of one cannot be assigned to the other.
         */
        public static class StoreRecommendBean {
            private String id;
            private String name;
            private String img;
            private String discountPrice;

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
        }
    }
}
