/*
 * Holds the home page as one DataDTO with four independent lists: search suggestions as plain
 * Strings, banners, navigation entries and goods. Banners and navigation entries share the same
 * img, jumpType and jumpUrl fields, but only banners carry an enable flag. Each list, and data
 * itself, is null until set, and every accessor stores and returns values unchanged.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * The uni02 mall home (mp/v1/app/uni02).
 */
public class Uni02Entity extends BaseEntity {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Plain Strings with no wrapper, so each entry is the text itself; an unset list is null,
         * not empty.
         */
        private List<String> searchDiscovery;
        /**
         * Banners and navigation entries are separate types even though both have img, jumpType
         * and jumpUrl, so a change to the jump fields must be made in both.
         */
        private List<BannerListDTO> bannerList;
        private List<NavigationListDTO> navigationList;
        private List<CommodityListDTO> commodityList;

        public List<String> getSearchDiscovery() {
            return searchDiscovery;
        }

        public void setSearchDiscovery(List<String> searchDiscovery) {
            this.searchDiscovery = searchDiscovery;
        }

        public List<BannerListDTO> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListDTO> bannerList) {
            this.bannerList = bannerList;
        }

        public List<NavigationListDTO> getNavigationList() {
            return navigationList;
        }

        public void setNavigationList(List<NavigationListDTO> navigationList) {
            this.navigationList = navigationList;
        }

        public List<CommodityListDTO> getCommodityList() {
            return commodityList;
        }

        public void setCommodityList(List<CommodityListDTO> commodityList) {
            this.commodityList = commodityList;
        }

        /**
         * enable 1 shows the picture.
         */
        public static class BannerListDTO {
            /**
             * An int that reads 0 when unset, which is not the showing value 1; test enable == 1,
             * not enable != 0, to follow that rule exactly.
             */
            private int enable;
            private String img;
            /**
             * jumpType is free text rather than an enum, and jumpUrl is stored unchecked, so code
             * acting on a banner must handle an unknown type and a null url.
             */
            private String jumpType;
            private String jumpUrl;

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }

        /**
         * Has the same jump fields as BannerListDTO but a name in place of enable, so there is no
         * on or off flag for each entry here.
         */
        public static class NavigationListDTO {
            private String name;
            private String img;
            private String jumpType;
            private String jumpUrl;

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

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }

        /**
         * Goods entries keep price, integral and saleVolume as text: new BigDecimal("99.90") keeps
         * the cents exact, and comparing the raw Strings puts "9" after "10".
         */
        public static class CommodityListDTO {
            private String id;
            private String img;
            private String name;
            private String price;
            /**
             * integral is a text amount separate from price, so a good can show both; neither is
             * derived from the other here.
             */
            private String integral;
            private String saleVolume;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getSaleVolume() {
                return saleVolume;
            }

            public void setSaleVolume(String saleVolume) {
                this.saleVolume = saleVolume;
            }
        }
    }
}
