/*
 * Stand-in for Tencent IM's V2 SDK (com.tencent.imsdk.v2), which no registry here serves: an IM
 * service is not rebuilt. Only the members the app calls.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
