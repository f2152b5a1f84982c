/*
 * Holds the user-center reply: a numeric code, a message, and a DataBean with the user's name,
 * nickname, phone, level picture, head picture and tool list. The tool list reuses
 * UserToolEntity.DataBean, so a tool here is parsed into the same type as a tool in the tool
 * reply.
 */
package com.norsarix.mvp.bean;

import java.util.List;

/**
 * Answer of user/center: the signed-in user's profile and tools.
 */
public class UserCenterEntity extends BaseEntity {
    private int code;
    private String message;
    /**
     * Null when the reply has no data key, so check it before reading the profile.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String userName;
        private String levelPic;
        private String phone;
        private String nickName;
        private String headPic;
        /**
         * Because this list shares UserToolEntity.DataBean, adding a field there changes what is
         * read here too. It is null when the reply has no tool key.
         */
        private List<UserToolEntity.DataBean> tool;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLevelPic() {
            return levelPic;
        }

        public void setLevelPic(String levelPic) {
            this.levelPic = levelPic;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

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

        public List<UserToolEntity.DataBean> getTool() {
            return tool;
        }

        public void setTool(List<UserToolEntity.DataBean> tool) {
            this.tool = tool;
        }
    }
}
