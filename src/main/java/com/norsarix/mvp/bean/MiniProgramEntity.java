package com.norsarix.mvp.bean;

/**
 * The mall's WeChat mini program; userName (its original id) is null when it has none.
 */
public class MiniProgramEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
