/*
 * Keeps one popup at a time. makePopupWindow wraps a view in a focusable, full-width popup and
 * must run before showLocationWithAnimation, which slides the popup in from the bottom. OnDissmiss
 * closes the popup made last. Each make call replaces the stored handle to the previous popup.
 */
package com.norsarix.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A bottom sheet popup (e.g. the share choices) that slides in and closes on an outside tap.
 */
public class popWindowUtils {
    private static final popWindowUtils INSTANCE = new popWindowUtils();
    private PopupWindow popupWindow;

    public static popWindowUtils getInstance() {
        return INSTANCE;
    }

    public popWindowUtils makePopupWindow(Context context, View view) {
        // A view can have only one parent, so a view reused from an earlier popup is detached
        // first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Setting a background drawable, here fully transparent, lets outside touches dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    public void showLocationWithAnimation(Context context, View anchor, int gravity, int x, int y) {
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // BOTTOM is OR'ed into the caller's gravity, so a caller passing Gravity.CENTER_HORIZONTAL
        // gets a popup centred at the bottom.
        popupWindow.showAtLocation(anchor, gravity | Gravity.BOTTOM, x, y);
    }

    public void OnDissmiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
