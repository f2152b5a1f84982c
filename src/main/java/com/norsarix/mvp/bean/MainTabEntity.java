/*
 * Lists the bottom navigation tabs in the order of data. Each DataBean gives a label, two icon
 * addresses for the selected and unselected states, and the route that tells which screen the tab
 * opens.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * The bottom navigation (/ahp/v2/navigation): one entry per tab.
 */
public class MainTabEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * androidUri is one of /android/home, /android/msg, /android/catalog, /android/cart,
         * /android/me.
         */
        private String name;
        private String selectedImg2;
        private String unselectedImg2;
        /**
         * Plain text with no check here, so a value outside the listed routes, or a null, is
         * stored as it is.
         */
        private String androidUri;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSelectedImg2() {
            return selectedImg2;
        }

        public void setSelectedImg2(String selectedImg2) {
            this.selectedImg2 = selectedImg2;
        }

        public String getUnselectedImg2() {
            return unselectedImg2;
        }

        public void setUnselectedImg2(String unselectedImg2) {
            this.unselectedImg2 = unselectedImg2;
        }

        public String getAndroidUri() {
            return androidUri;
        }

        public void setAndroidUri(String androidUri) {
            this.androidUri = androidUri;
        }
    }
}
