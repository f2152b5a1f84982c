/*
 * Shows the confirmation page after an order is cancelled. The back button closes it. The
 * check-order button opens UserOrderActivity and then closes this page, so pressing back from the
 * order list does not return here.
 */
package com.norsarix.mine.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norsarix.mine.R;

/**
 * description: 取消成功: says the order (extra "orderNo") is cancelled and leads back to the order
 * list.
 */
public class OrderCancelSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel_success);
        // Sets only the status bar colour; the light-icon flag used by other pages is not set
        // here.
        getWindow().setStatusBarColor(getResources().getColor(R.color.uc_status_bar_normal));
        findViewById(R.id.order_cancel_success_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.order_cancel_check_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish follows startActivity so this page leaves the back stack.
                startActivity(new Intent(OrderCancelSuccessActivity.this, UserOrderActivity.class));
                finish();
            }
        });
    }
}
