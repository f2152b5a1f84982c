/*
 * One shared popup that covers the window. makePopupWindow builds it around a given view,
 * showLocationWithAnimation shows it, and OnDissmiss hides it. The show method uses the popup
 * built earlier, so makePopupWindow must come first.
 */
package com.norsarix.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-window cover over a screen whose content may not be used (e.g. goods taken off sale).
 */
public class MaskView {
    /**
     * A single instance, so each makePopupWindow replaces the popup the other methods act on, and
     * OnDissmiss dismisses only the latest one.
     */
    private static final MaskView INSTANCE = new MaskView();
    private PopupWindow popupWindow;

    public static MaskView getInstance() {
        return INSTANCE;
    }

    public void makePopupWindow(Activity activity, View view) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x99000000));
        // Not focusable, so key events such as back go to the window beneath.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
    }

    public void showLocationWithAnimation(Activity activity, View anchor, int gravity, int x, int y) {
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.showAtLocation(anchor, gravity, x, y);
    }

    public void OnDissmiss() {
        // Does nothing before any popup has been built.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
