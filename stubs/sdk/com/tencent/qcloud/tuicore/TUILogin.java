/*
 * Stand-in for Tencent's TUICore login, which no registry here serves: an IM service is not
 * rebuilt. It signs the user in when given an app id, a user id and a user signature, and refuses
 * otherwise.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginUser() != null;
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        if (sdkAppId <= 0 || userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(70001, "invalid sdkAppId, userId or userSig");
            return;
        }
        V2TIMManager.getInstance().setLoginUser(userId);
        callback.onSuccess();
    }
}
