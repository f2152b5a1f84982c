/*
 * Shows a list of images full screen in a Banner. Its custom indicator view holds two text fields:
 * the current page and the page count. initView wires the adapter, indicator, start page and tap
 * listener in one pass, and a tap on any picture finishes the activity.
 */
package com.norsarix.home.view.activity;

import android.view.View;
import android.widget.TextView;

import com.norsarix.home.R;
import com.norsarix.home.adapter.BannerAdapter;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.Indicator;

import java.util.ArrayList;

/**
 * The goods' pictures full screen (extra "imgData"), starting at extra "clickPosition", with
 * "n / total"; a tap closes it.
 */
public class BannerActivity extends BaseMvpActivity {
    private TextView current;
    private TextView total;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner;
    }

    @Override
    protected void initView() {
        ArrayList<String> images = getIntent().getStringArrayListExtra("imgData");
        int position = getIntent().getIntExtra("clickPosition", 0);
        Banner banner = findViewById(R.id.banner);
        // Inflated with no parent, because the banner takes it through the Indicator's
        // getIndicatorView.
        View indicator = getLayoutInflater().inflate(R.layout.banner_bigim_indicatorview, null, false);
        current = indicator.findViewById(R.id.big_CurrentLocation);
        total = indicator.findViewById(R.id.big_allSize);
        banner.setAdapter(new BannerAdapter(this, images, 0, ""));
        // Automatic looping is off, so pictures only change when the user swipes.
        banner.isAutoLoop(false);
        banner.setIndicator(new Indicator() {
            @Override
            public View getIndicatorView() {
                return indicator;
            }

            @Override
            public IndicatorConfig getIndicatorConfig() {
                return new IndicatorConfig();
            }

            @Override
            public void onPageChanged(int count, int currentPosition) {
                // Positions are 0-based but shown 1-based: position 0 of 5 reads "1" and "5".
                total.setText(String.valueOf(count));
                current.setText(String.valueOf(currentPosition + 1));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step while the user swipes.
                current.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        }, false);
        // The item index is one more than clickPosition, so clickPosition 2 selects item 3; false
        // skips the scroll animation.
        banner.setCurrentItem(position + 1, false);
        // The tapped data and index are ignored, so any tap closes the page.
        banner.setOnBannerListener((data, index) -> finish());
    }
}
