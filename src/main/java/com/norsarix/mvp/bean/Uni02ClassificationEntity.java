/*
 * Holds the catalog tree as a code, a message and a list of top-level DataBean nodes. Each node
 * carries its id, name and image and may hold child nodes of the same DataBean type, so the tree
 * can be walked recursively.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * The mall's catalog tree (/goods/v1/uni02/catalog): level 1 catalogs with their children.
 */
public class Uni02ClassificationEntity extends BaseEntity {
    private int code;
    private String message;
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

    public static class DataBean {
        private String id;
        private String name;
        private String img;
        /**
         * A list of the node's own type, so the depth is set by the data, not by the class. It is
         * null until set, so a walk must treat null and empty alike as a leaf.
         */
        private List<DataBean> children;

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

        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }
    }
}
