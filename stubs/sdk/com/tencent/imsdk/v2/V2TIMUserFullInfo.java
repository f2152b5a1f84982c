/*
 * Stand-in for Tencent IM's V2 SDK: the user's profile as the app sets it.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
