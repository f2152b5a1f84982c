/*
 * Store home. It stores the merchantId extra in shared preferences and then adds
 * StoreRecommendFragment. The write must come before the fragment is created, or the fragment
 * would find an earlier store's id.
 */
package com.norsarix.home.view.activity;

import com.norsarix.home.R;
import com.norsarix.home.view.fragment.StoreRecommendFragment;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.StatusBarUtils;

/**
 * A store's home (/Store/StoreActivity): holds StoreRecommendFragment for extra "merchantId",
 * which the fragment reads from the "merchantId" pref.
 */
public class StoreActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTranslucentStatus(this);
        // The extra is stored as it arrives, so a missing extra stores null over any earlier
        // value.
        SharedPreferencesUtils.sharedPreferencesPutString("merchantId", getIntent().getStringExtra("merchantId"));
        // After recreation the fragment manager restores the earlier fragment, and this check
        // stops a second one being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.store_vp) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.store_vp, new StoreRecommendFragment()).commit();
        }
    }
}
