/*
 * Hosts the cart fragment on its own screen, with a back button that closes the screen; the
 * fragment is added only on a fresh start.
 */
package com.norsarix.shop.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norsarix.shop.R;
import com.norsarix.shop.view.fragment.ShopFragment;

/**
 * The cart as a page of its own: it holds ShopFragment.
 */
public class ShopActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        findViewById(R.id.shop_back).setOnClickListener(v -> finish());
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a second cart.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.shop_frame, new ShopFragment()).commit();
        }
    }
}
