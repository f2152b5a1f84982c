/*
 * Builds two tab-navigation components from a HomeEntity component item: a fixed, non-scrolling
 * grid inside a LinearLayout, and a paged grid inside a RelativeLayout with a row of
 * page-indicator dots. getScroll splits the tab list into pages of two rows each, inflates one
 * GridView per page, hands the pages to a ViewPager and registers this object as that pager's
 * page-change listener. The dot views, page count and page size live in fields that getScroll
 * fills, so onPageSelected depends on getScroll having run first. Calling getScroll again on the
 * same instance replaces those fields, so page changes in an earlier pager would then repaint the
 * newer dots.
 */
package com.norsarix.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norsarix.home.R;
import com.norsarix.home.adapter.ScrollGridViewAdapter;
import com.norsarix.home.adapter.ScrollViewPagerAdapter;
import com.norsarix.home.adapter.TabFixAdapter;
import com.norsarix.home.view.decoration.TabFixDecoration;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.utils.ColorUtils;
import com.norsarix.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class TeletextNavigationView implements ViewPager.OnPageChangeListener {

    private List<View> viewPagerList;
    private int totalPage; // 总的页数
    private int mPageSize; // 每页显示的最大的数量
    private ImageView[] ivPoints; // 小圆点图片的集合
    private int currentPage; //当前页

    /**
     * The width is the screen width minus 24 px, which matches the 12 px left and right margins.
     * The column count is parsed from attrs max, so a non-numeric value throws
     * NumberFormatException.
     */
    public LinearLayout getFixed(Context context, final HomeEntity.DataBean.PagesBean.ComponentListBean item) {
        LinearLayout linearLayout = new LinearLayout(context);
        if (item.getStyles().getCmpBackground() != null) {
            // The four returned values are passed to Color.argb in order as alpha, red, green and
            // blue. A set cmpBackground tints home_edit_bg, and a missing one falls back to
            // home_round_8dp.
            int[] cmpBackgroundColor = ColorUtils.getIntArgb(item.getStyles().getCmpBackground());
            Drawable drawable = context.getResources().getDrawable(R.drawable.home_edit_bg);
            drawable.setTint(Color.argb(cmpBackgroundColor[0], cmpBackgroundColor[1], cmpBackgroundColor[2], cmpBackgroundColor[3]));
            linearLayout.setBackground(drawable);
        } else {
            linearLayout.setBackground(context.getDrawable(R.drawable.home_round_8dp));
        }
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels - 24, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.setMargins(12, 12, 12, 12);
        linearLayout.setLayoutParams(params1);

        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params2.setMargins(12, 0, 12, 0);
        recyclerView.setLayoutParams(params2);

        recyclerView.setAdapter(new TabFixAdapter(context, item));

        recyclerView.addItemDecoration(new TabFixDecoration(DisplayUtils.dp2px(context, 12)));
        // Vertical scrolling is turned off, so the grid does not scroll on its own inside the
        // parent.
        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(context, Integer.parseInt(item.getAttrs().getMax())) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager1);
        linearLayout.addView(recyclerView);
        return linearLayout;
    }

    public RelativeLayout getScroll(Context context, final HomeEntity.DataBean.PagesBean.ComponentListBean item) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        if (item.getStyles().getCmpBackground() != null) {
            int[] cmpBackgroundColor = ColorUtils.getIntArgb(item.getStyles().getCmpBackground());
            Drawable drawable = context.getResources().getDrawable(R.drawable.home_edit_bg);
            drawable.setTint(Color.argb(cmpBackgroundColor[0], cmpBackgroundColor[1], cmpBackgroundColor[2], cmpBackgroundColor[3]));
            relativeLayout.setBackground(drawable);
        } else {
            relativeLayout.setBackground(context.getDrawable(R.drawable.home_round_8dp));
        }
        // Height in dp is (imgWidth + fontSize) * 2 + 25, one image-plus-text height for each of
        // two rows. For example, imgWidth 40 and fontSize 12 give 52 * 2 + 25 = 129 dp.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels - 24, DisplayUtils.dp2px(context, (item.getStyles().getImgWidth() + item.getStyles().getFontSize()) * 2 + 25));
        params1.setMargins(12, 12, 12, 12);
        relativeLayout.setLayoutParams(params1);


        ViewPager viewPager = new ViewPager(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params2.setMargins(0, 10, 0, 0);
        viewPager.setLayoutParams(params2);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayout.setLayoutParams(params3);

        //每页显示的个数
        mPageSize = Integer.parseInt(item.getAttrs().getMax()) * 2;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // 总的页数向上取整
        totalPage = (int) Math.ceil(1.0 * item.getTabList().size() / mPageSize);
        viewPagerList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            // 每个页面都是inflate出一个新实例
            final GridView gridView = (GridView) inflater.inflate(R.layout.scroll_gridview, viewPager, false);
            gridView.setNumColumns(Integer.parseInt(item.getAttrs().getMax()));
            // The page index and page size let the adapter pick this page's slice of the tab list.
            gridView.setAdapter(new ScrollGridViewAdapter(context, item, i, mPageSize));
            viewPagerList.add(gridView);
        }


        viewPager.setAdapter(new ScrollViewPagerAdapter(viewPagerList));


        // Only dot 0 starts selected because the pager opens on page 0. Dot sizes and margins are
        // raw pixels, not dp.
        ivPoints = new ImageView[totalPage]; //小圆点图片的集合
        for (int i = 0; i < ivPoints.length; i++) {
            ImageView imageView = new ImageView(context);
            if (i == 0) {
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(16, 16);
                params4.setMargins(12, 0, 12, 0);
                imageView.setLayoutParams(params4);
                imageView.setBackgroundResource(R.drawable.corner_selection_bg_dot);
            } else {
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(16, 16);
                params4.setMargins(12, 0, 12, 0);
                imageView.setLayoutParams(params4);
                imageView.setBackgroundResource(R.drawable.corner_unselection_bg_dot);
            }
            ivPoints[i] = imageView;
            linearLayout.addView(imageView);
        }
        // Without this registration the dots would not follow swipes between pages.
        viewPager.addOnPageChangeListener(this);
        relativeLayout.addView(viewPager);
        relativeLayout.addView(linearLayout);

        return relativeLayout;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The dots are repainted before the new position is stored.
        setImageBackground(position);
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 设置底部小点选中状态
     *
     * @param selectItems 选中的页面
     */
    private void setImageBackground(int selectItems) {
        // Only the dot at the selected index gets the selected drawable. An index outside the
        // array leaves every dot unselected.
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.drawable.corner_selection_bg_dot);
            } else {
                ivPoints[i].setBackgroundResource(R.drawable.corner_unselection_bg_dot);
            }
        }
    }
}
