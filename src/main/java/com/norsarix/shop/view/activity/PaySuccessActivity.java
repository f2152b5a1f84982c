/*
 * Shows the amount paid and offers three exits. Back and the back arrow send a local cart-refresh
 * broadcast and open this package's MainActivity. Back-home sends the same broadcast and only
 * finishes. Check opens the order detail for orderNo and leaves this screen open. Route extras are
 * injected into the fields in onCreate before initView reads them.
 */
package com.norsarix.shop.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.shop.R;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.StatusBarUtils;

public class PaySuccessActivity extends AppCompatActivity {
    /**
     * 返回
     */
    private LinearLayout paySuccessBack;
    private TextView paySuccessNum;//支付币值
    private Button paySuccessBackHome;//返回首页
    private Button paySuccessCheck;//查看订单

    String payAmount;
    String orderNo;
    /**
     * Stays 2 when no orderType extra is given, and only 1 changes the styling.
     */
    int orderType = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        StatusBarUtils.setImmersiveStatusBar(PaySuccessActivity.this, true);

        // This must come before initView, which reads payAmount and orderType.
        ARouter.getInstance().inject(this);//将当前活动引入
        initView();
    }

    @Override
    public void onBackPressed() {
        // Receivers registered for this action get "from_pay_refresh_shop" as their data extra.
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data", "from_pay_refresh_shop");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // MainActivity is named by string in this package, so no class reference is needed.
        ComponentName comp = new ComponentName(this, getPackageName() + ".MainActivity");
        Intent mainIntent = new Intent();
        mainIntent.setComponent(comp);
        mainIntent.setAction("android.intent.action.VIEW");
        startActivity(mainIntent);
        finish();
    }



    private void initView() {
        paySuccessBack = findViewById(R.id.paySuccess_back);
        paySuccessNum = findViewById(R.id.paySuccess_num);
        paySuccessBackHome = findViewById(R.id.paySuccess_backHome);
        paySuccessCheck = findViewById(R.id.paySuccess_check);

        ImageView imageView = findViewById(R.id.pay_success_img);
        // Order type 1 tints the success icon and the check button with a fixed main color instead
        // of the layout defaults.
        if (orderType ==1){
            BitmapDrawable bitmapDrawable= (BitmapDrawable) getResources().getDrawable(com.norsarix.widget.R.mipmap.paysuccess);
            bitmapDrawable.setColorFilter(new LightingColorFilter(Color.parseColor(SaaSUtils.UNI07_MAIN_COLOR), Color.parseColor(SaaSUtils.UNI07_MAIN_COLOR)));
            imageView.setImageDrawable(bitmapDrawable);
            GradientDrawable grad = (GradientDrawable) getDrawable(R.drawable.order_btn_20dp_bg);
            grad.setColor(Color.parseColor(SaaSUtils.UNI07_MAIN_COLOR));
            paySuccessCheck.setBackground(grad);
        }
        Log.i("payAmount", "payAmount"+ payAmount);
        paySuccessNum.setText(payAmount);
        paySuccessBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Reuses onBackPressed, so the arrow and the system back both broadcast and open
                // MainActivity.
                onBackPressed();
            }
        });
        paySuccessBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                intent.putExtra("data", "from_pay_refresh_shop");
                LocalBroadcastManager.getInstance(PaySuccessActivity.this).sendBroadcast(intent);
                // Unlike onBackPressed, this starts no activity and only finishes.
                finish();
            }
        });

        paySuccessCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is named by class string and given orderNo, which may be null.
                // This screen is not finished, so back returns here.
                ComponentName comp = new ComponentName(PaySuccessActivity.this, "com.norsarix.mine.view.activity.UserOrderDetailActivity");
                Intent intent = new Intent();
                Log.e("ppp", orderNo + "");
                intent.putExtra("orderNo", orderNo);
                intent.setComponent(comp);
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);
            }
        });
    }
}
