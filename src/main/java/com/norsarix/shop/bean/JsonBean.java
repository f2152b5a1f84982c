/*
 * Plain bean for a three-level region tree of province, city and area, with a name and a code on
 * each node. The fields are reached only through getters and setters, and nothing is validated.
 * Any field, including the child lists, stays null when it is not set.
 */
package com.norsarix.shop.bean;

import java.util.List;

/**
 * A province of the region tree in assets/BRCity.json, with its cities and their areas; each has
 * a name and a code.
 */
public class JsonBean {
    private String name;
    private String code;
    /**
     * The child cities. This is null until set, so callers must check it before iterating.
     */
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityBean {
        private String name;
        private String code;
        /**
         * The areas of this city. Like cityList, it stays null until set.
         */
        private List<AreaBean> areaList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<AreaBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaBean> areaList) {
            this.areaList = areaList;
        }
    }

    /**
     * Leaf of the tree: an area has a name and a code but no child list.
     */
    public static class AreaBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
