/*
 * Builds the notice bar entirely in code: a rounded container holding a horn icon, and a
 * single-line scrolling text that takes the remaining width. Colours and font size come from the
 * styles bean, with fixed fallbacks when styles or a value is missing. color turns colour strings
 * into ints through ColorUtils.
 */
package com.norsarix.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsarix.home.R;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.utils.ColorUtils;
import com.norsarix.utils.DisplayUtils;

/**
 * The notice component: a horn icon and the notice text running along one line.
 */
public class NoticeView {

    public LinearLayout getNoticeView(Context context, HomeEntity.DataBean.PagesBean.ComponentListBean.NoticeContentBean content,
                                      HomeEntity.DataBean.PagesBean.ComponentListBean.NoticeStylesBean styles) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp, reused below as the gap between the icon and the text.
        int padding = DisplayUtils.dp2px(context, 8);
        layout.setPadding(padding, padding, padding, padding);
        // Same sizing rule as the marketing card: screen width minus 24 px, with 12 px margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels - 24, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(12, 12, 12, 12);
        layout.setLayoutParams(params);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DisplayUtils.dp2px(context, 8));
        // A null styles object or an empty colour string gives the fixed default background.
        background.setColor(color(styles == null ? null : styles.getBackgroundColor(), Color.parseColor("#FFF7E6")));
        layout.setBackground(background);

        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.noticestyle);
        int size = DisplayUtils.dp2px(context, 16);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
        iconParams.setMargins(0, 0, padding, 0);
        layout.addView(icon, iconParams);

        TextView text = new TextView(context);
        // With no content the bar still shows, with empty text.
        text.setText(content == null ? "" : content.getText());
        text.setSingleLine();
        // The marquee only runs on a single-line view that is selected, hence setSingleLine and
        // setSelected(true); a repeat limit of -1 repeats without end.
        text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        text.setMarqueeRepeatLimit(-1);
        text.setSelected(true);
        text.setTextColor(color(styles == null ? null : styles.getColor(), Color.parseColor("#FF6A00")));
        // A size of 0 or less keeps the default text size; setTextSize takes the value in sp.
        if (styles != null && styles.getFontSize() > 0) {
            text.setTextSize(styles.getFontSize());
        }
        // Width 0 with weight 1 gives the text all the width left after the icon, so long notices
        // scroll instead of widening the bar.
        layout.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return layout;
    }

    /**
     * A null or empty string returns fallback. Otherwise getIntArgb must yield at least four ints
     * in alpha, red, green, blue order.
     */
    private static int color(String text, int fallback) {
        if (text == null || text.isEmpty()) {
            return fallback;
        }
        int[] argb = ColorUtils.getIntArgb(text);
        return Color.argb(argb[0], argb[1], argb[2], argb[3]);
    }
}
