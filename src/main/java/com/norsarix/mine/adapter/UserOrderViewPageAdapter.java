/*
 * Serves a fixed list of prepared layouts to a ViewPager, with titles from a parallel list. A page
 * is added to the container when it is needed and removed when it is dropped.
 */
package com.norsarix.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of prepared layouts, one per title.
 */
public class UserOrderViewPageAdapter extends PagerAdapter {
    private List<LinearLayout> pages;
    private List<String> titles;

    public UserOrderViewPageAdapter(List<LinearLayout> pages, List<String> titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the correct
        // match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view cannot be added while it still has a parent. destroyItem removes the page, so it
        // can be added again later.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same index, so the title list must be at least as long as the
        // page list.
        return titles.get(position);
    }
}
