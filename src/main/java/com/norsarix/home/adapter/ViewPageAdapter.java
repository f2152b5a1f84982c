/*
 * Pages the home screen's goods tabs in a ViewPager, and gives a TabLayout each tab's title. Each
 * page is a prebuilt LinearLayout that also serves as its own key, so it is added in
 * instantiateItem, matched by identity, and removed again in destroyItem.
 */
package com.norsarix.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The home page's goods tabs: one page per tab, titled for the TabLayout.
 */
public class ViewPageAdapter extends PagerAdapter {
    private final List<LinearLayout> pages;
    /**
     * This must hold at least as many titles as there are pages, at the same indexes, because
     * getCount counts pages but getPageTitle indexes titles.
     */
    private final List<String> titles;

    public ViewPageAdapter(List<LinearLayout> pages, List<String> titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page view is re-added each time it is instantiated; this works only because
        // destroyItem detached it first.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list shorter than pages throws here for the extra positions.
        return titles.get(position);
    }
}
