/*
 * A test-only activity that builds a bare container, asks ARouter for the fragment at
 * "/home/HomeFragment" and adds it, so tests can drive the home tab inside a real activity.
 */
package com.norsarix.home;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Hosts the home tab the way the main screen does: the fragment comes from its route.
 */
public class HomeHostActivity extends AppCompatActivity {
    public Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the views inflated afterwards pick it up.
        setTheme(com.ixtavo.czlx.R.style.Theme_Linkgo);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        fragment = (Fragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
        // commitNow adds the fragment synchronously, so its views exist once onCreate returns.
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
    }
}
