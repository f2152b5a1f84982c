/*
 * Stand-in for Tencent IM's V2 SDK manager, which no registry here serves. It keeps the signed-in
 * IM user (set by TUILogin.login) and the profile set for it; logout ends the IM session.
 */
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private String loginUser;
    private V2TIMUserFullInfo selfInfo;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in IM user id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String userId) {
        loginUser = userId;
    }

    public V2TIMUserFullInfo getSelfInfo() {
        return selfInfo;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        selfInfo = info;
        callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        selfInfo = null;
        callback.onSuccess();
    }
}
