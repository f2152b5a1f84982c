/*
 * Supplies the tag views for a PlanetAdapter sphere, one TextView per SphereListBean. getView
 * builds each tag in code: white centred label text and padding. The background is a rounded
 * GradientDrawable in the component's colour, or a fixed colour when none is given.
 */
package com.norsarix.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.soulplanet.adapter.PlanetAdapter;
import com.norsarix.utils.ColorUtils;
import com.norsarix.utils.DisplayUtils;

import java.util.List;

/**
 * The sphere home's tags: one rounded label per sphere entry, on the component's background
 * colour.
 */
public class TestAdapter extends PlanetAdapter {
    private final List<HomeEntity.DataBean.PagesBean.ComponentListBean.SphereListBean> list;
    private final Context context;
    /**
     * A null or empty value selects the fixed fallback colour in getView.
     */
    private final String cmpBackground;

    public TestAdapter(List<HomeEntity.DataBean.PagesBean.ComponentListBean.SphereListBean> list, Context context, String cmpBackground) {
        this.list = list;
        this.context = context;
        this.cmpBackground = cmpBackground;
    }

    @Override
    public int getCount() {
        // A null list gives zero tags, so getView is never called for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        // This uses the context passed in by the sphere, which shadows the field of the same name.
        TextView tag = new TextView(context);
        tag.setText(list.get(position).getLabel());
        tag.setTextColor(Color.WHITE);
        // The plain setTextSize(float) call takes sp units.
        tag.setTextSize(14);
        tag.setGravity(Gravity.CENTER);
        int padding = DisplayUtils.dp2px(context, 8);
        // Side padding is twice the top and bottom: 8dp above and below, 16dp left and right.
        tag.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DisplayUtils.dp2px(context, 16));
        if (cmpBackground != null && !cmpBackground.isEmpty()) {
            int[] argb = ColorUtils.getIntArgb(cmpBackground);
            // This relies on getIntArgb returning alpha, red, green and blue in that order,
            // matching the order Color.argb takes its arguments.
            background.setColor(Color.argb(argb[0], argb[1], argb[2], argb[3]));
        } else {
            background.setColor(Color.parseColor("#002FA7"));
        }
        tag.setBackground(background);
        return tag;
    }
}
