/*
 * Holds the tool reply: a numeric code, a message and a list of DataBean, each holding a tool's
 * name, icon, androidPath and h5Path. The same DataBean type is the element of the user-center
 * reply's tool list, so both replies produce identical tool objects.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * Answer of tool/mall: the tools of the mine tab.
 */
public class UserToolEntity extends BaseEntity {
    private int code;
    private String message;
    /**
     * Null when the reply has no data key, and an empty list when the reply sends an empty array.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * androidPath: a route path or an http link; h5Path: a web link.
     */
    public static class DataBean {
        private String name;
        private String icon;
        private String androidPath;
        /**
         * Both paths are plain strings, and nothing in this class chooses between them.
         */
        private String h5Path;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getAndroidPath() {
            return androidPath;
        }

        public void setAndroidPath(String androidPath) {
            this.androidPath = androidPath;
        }

        public String getH5Path() {
            return h5Path;
        }

        public void setH5Path(String h5Path) {
            this.h5Path = h5Path;
        }
    }
}
