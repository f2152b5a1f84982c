/*
 * Shows a short toast whose view is the app's toast layout, with the text placed in its toast_tv
 * view; each call inflates a fresh view and a new Toast.
 */
package com.norsarix.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    /**
     * A short toast in the app's own toast layout.
     */
    public static void makeToast(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
        TextView textView = view.findViewById(R.id.toast_tv);
        textView.setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
