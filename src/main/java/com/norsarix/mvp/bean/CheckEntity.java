package com.norsarix.mvp.bean;

/**
 * The update check: data is null when the running version is the latest.
 */
public class CheckEntity extends BaseEntity {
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

    /**
     * upgradeMode FORCE (must update) or TIPS (may update).
     */
    public static class DataDTO {
        private String upgradeMode;
        private String upgradeTitle;
        private String upgradeDesc;
        private String versionName;

        public String getUpgradeMode() {
            return upgradeMode;
        }

        public void setUpgradeMode(String upgradeMode) {
            this.upgradeMode = upgradeMode;
        }

        public String getUpgradeTitle() {
            return upgradeTitle;
        }

        public void setUpgradeTitle(String upgradeTitle) {
            this.upgradeTitle = upgradeTitle;
        }

        public String getUpgradeDesc() {
            return upgradeDesc;
        }

        public void setUpgradeDesc(String upgradeDesc) {
            this.upgradeDesc = upgradeDesc;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
