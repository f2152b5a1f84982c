/*
 * Stand-in for Tencent's TUICore (IM UI kit), which no registry here serves.
 */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
