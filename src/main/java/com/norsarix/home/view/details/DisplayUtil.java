package com.norsarix.home.view.details;

import android.content.Context;

import com.norsarix.utils.DisplayUtils;

public class DisplayUtil {

    /**
     * dp to pixels, as DisplayUtils does.
     */
    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}
