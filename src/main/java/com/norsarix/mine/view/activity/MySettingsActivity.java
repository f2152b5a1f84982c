/*
 * Builds the settings screen entirely in onCreate, which reads the recommendation flag and theme
 * color from shared preferences, binds the views and attaches listeners. Most rows just open
 * another screen, through an explicit Intent, an ARouter path or a FlutterBoost page. The
 * recommendation switch, cache row, app-id field and logout button instead change state that lives
 * outside the activity: preference keys, the cache, the static ApiAppId.AppId, and the IM and push
 * sessions. Row visibility follows SaaSUtils.HIDDEN and the current RouterServer address, and
 * logout hands RESULT_OK back to the caller before finishing.
 */
package com.norsarix.mine.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSTurnCallBack;

import com.alibaba.android.arouter.launcher.ARouter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.norsarix.mine.R;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.api.RouterServer;
import com.norsarix.utils.CacheUtils;
import com.norsarix.utils.DialogUtils;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

/**
 * Description : 设置页面
 */
public class MySettingsActivity extends AppCompatActivity {

    private View back;
    private TextView cacheValue;
    private RelativeLayout cacheClear;
    private TextView exitLogin;
    private EditText insert;
    private TextView refresh;
    private RelativeLayout addressSettings;
    private RelativeLayout idVerify;
    private RelativeLayout userFeedback;
    private RelativeLayout firstSetPassword;
    /**
     * Initial switch state, read once from OPEN_RECOMMEND with true as default, so a fresh install
     * starts with recommendations on.
     */
    private boolean mOpenRecommend;
    /**
     * Hex color string for the logout button, defaulting to "#002FA7"; it must be a format
     * Color.parseColor accepts.
     */
    private String mTopicColor;
    private Switch pushMessageSwitch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_settings);

        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bkcolor));
        getWindow().setStatusBarColor(getResources().getColor(R.color.uc_status_bar_normal));
        // The light-status-bar flag switches the status bar icons to a dark tint so they stay
        // visible on the status bar color set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        this.mOpenRecommend = SharedPreferencesUtils.sharedPreferencesGetBoolean("OPEN_RECOMMEND", true);
        this.mTopicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7");

        //---------------------定义控件
        cacheValue = findViewById(R.id.cache_value);
        cacheClear = findViewById(R.id.cache_clear);
        exitLogin = findViewById(R.id.exit_login);
        insert = findViewById(R.id.app_id_insert);
        refresh = findViewById(R.id.set_refresh);
        back = findViewById(R.id.my_settings_back);
        addressSettings = findViewById(R.id.address_settings);
        //点击跳转修改密码页
        firstSetPassword = findViewById(R.id.to_first_set_password);
        userFeedback = findViewById(R.id.user_feedback);
        RelativeLayout appidSet = findViewById(R.id.appid_set);
        TextView version = findViewById(R.id.version);
        pushMessageSwitch = findViewById(R.id.push_message_switch);
        pushMessageSwitch.setChecked(mOpenRecommend);
        // The touch listener decides the switch outcome on ACTION_DOWN, before the Switch handles
        // the gesture itself.
        pushMessageSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    // Turning off needs confirmation, so this branch returns true, consuming the
                    // touch so the Switch cannot flip itself; only the dialog's confirm button
                    // unchecks it.
                    if(pushMessageSwitch.isChecked()){
                        DialogUtils builder = new DialogUtils(MySettingsActivity.this);
                        builder.setTitle("确定关闭个性化内容推荐？");
                        builder.setMessage("关闭后将无法为你推荐更多感兴趣的内容");
                        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Both buttons dismiss the dialog, so the switch state tells them
                                // apart: after confirm it is unchecked and the toast shows, after
                                // cancel it is still checked and nothing is shown.
                                if (!pushMessageSwitch.isChecked()) {
                                    ToastUtils.makeToast(MySettingsActivity.this,"已关闭接收");
                                }
                            }
                        });
                        builder.setYesOnclickListener("确认关闭", new DialogUtils.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // The preference is written before the switch is unchecked, so the
                                // stored value is already false by the time onDismiss runs.
                                SharedPreferencesUtils.sharedPreferencesPutBoolean("OPEN_RECOMMEND", false);
                                pushMessageSwitch.setChecked(false);
                                builder.dismiss();
                            }
                        });
                        builder.setNoOnclickListener("取消", new DialogUtils.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                builder.dismiss();
                            }
                        });
                        builder.show();
                        return true;
                    }else {
                        // Turning on needs no dialog: true is stored here and the method falls
                        // through to return false, letting the Switch's own handling toggle it on.
                        SharedPreferencesUtils.sharedPreferencesPutBoolean("OPEN_RECOMMEND", true);
                        ToastUtils.makeToast(MySettingsActivity.this,"成功开启接收");
                    }
                }
                return false;
            }
        });
        pushMessageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        //能获取apk包的管理者
        PackageManager pm = getPackageManager();
        try {
            //获取包相关的基本信息
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            // The versionName of this app's own package is shown; if the lookup throws, the label
            // keeps its layout text.
            version.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //判断是否隐藏
        View emptyView = findViewById(R.id.view_gone);
        // HIDDEN is compared against View.INVISIBLE here and passed straight to setVisibility
        // below, so it must hold one of the View visibility constants.
        if (SaaSUtils.HIDDEN == View.INVISIBLE) {
            findViewById(R.id.to_essence_id).setVisibility(View.GONE);
            // The spacer view is removed together with the essence-id row, so no blank gap is left
            // where the row was.
            emptyView.setVisibility(View.GONE);
        }

        // The app-id row is always removed for this one server address; for any other server it
        // follows HIDDEN.
        if(RouterServer.getServer().equals("https://gateway.mall.example")){
            appidSet.setVisibility(View.GONE);
        }else {
            appidSet.setVisibility(SaaSUtils.HIDDEN);
        }

        //-------------------------------设置按钮颜色（退出登录按钮）
        GradientDrawable myGrad = (GradientDrawable)getResources().getDrawable(com.norsarix.home.R.drawable.button_dp20_border_bg);
        myGrad.setColor(Color.parseColor(mTopicColor));
        exitLogin.setBackground(myGrad);

        //点击跳转EssenceId展示页
        findViewById(R.id.to_essence_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySettingsActivity.this, EssenceIdShowActivity.class);
                MySettingsActivity.this.startActivity(intent);
            }
        });

        //打开用户协议
        findViewById(R.id.user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ON_LINE picks the production host or the test host, and the current
                // ApiAppId.AppId is appended as the appId query parameter.
                if (SaaSUtils.ON_LINE) {
                    ARouter.getInstance().build("/web/WebActivity")
                            .withString("url", "https://static.mall.example/pages/agreement/user?appId=" + ApiAppId.AppId)
                            .withString("name", SharedPreferencesUtils.sharedPreferencesGetString("mallName", "") + "用户协议").navigation();
                } else {
                    ARouter.getInstance().build("/web/WebActivity")
                            .withString("url", "http://test-static.mall.example/pages/agreement/user?appId=" + ApiAppId.AppId)
                            .withString("name", SharedPreferencesUtils.sharedPreferencesGetString("mallName", "") + "用户协议").navigation();
                }
            }
        });

        //打开隐私协议
        findViewById(R.id.privacy_statement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same host selection as the user agreement, using the privacy path instead.
                if (SaaSUtils.ON_LINE) {
                    ARouter.getInstance().build("/web/WebActivity")
                            .withString("url", "https://static.mall.example/pages/agreement/privacy?appId=" + ApiAppId.AppId)
                            .withString("name", SharedPreferencesUtils.sharedPreferencesGetString("mallName", "") + "隐私协议").navigation();
                } else {
                    ARouter.getInstance().build("/web/WebActivity")
                            .withString("url", "http://test-static.mall.example/pages/agreement/privacy?appId=" + ApiAppId.AppId)
                            .withString("name", SharedPreferencesUtils.sharedPreferencesGetString("mallName", "") + "隐私协议").navigation();
                }
            }
        });

        firstSetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySettingsActivity.this, FirstSetPasswordActivity.class);
                MySettingsActivity.this.startActivity(intent);
            }
        });

        idVerify = findViewById(R.id.id_verify);

        //-----------------------------清除缓存
        //获取缓存的值
        try {
            // If computing the size throws, the exception is ignored and the label keeps its
            // layout text.
            cacheValue.setText(CacheUtils.getTotalCacheSize(MySettingsActivity.this));
        } catch (Exception e) {
        }

        //点击设置返回上一页
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySettingsActivity.this.onBackPressed();
            }
        });

        //点击清除当前缓存
        cacheClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cache is cleared first and the size is read again afterwards, so the label
                // shows what remains after clearing.
                CacheUtils.clearAllCache(MySettingsActivity.this);

                try {
                    cacheValue.setText(CacheUtils.getTotalCacheSize(MySettingsActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        //------------点击退出登录
        exitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出登录，用户相关数据清空
                //改变登录状态
                SharedPreferencesUtils.sharedPreferencesPutBoolean("islogin", false);
                SharedPreferencesUtils.sharedPreferencesPutString("userId", "");
                SharedPreferencesUtils.sharedPreferencesPutString("userToken", "");
                SharedPreferencesUtils.sharedPreferencesPutString("phone", "");
                SharedPreferencesUtils.sharedPreferencesPutString("head_image", "");
                // initData runs after the preference writes, so it sees the cleared login state.
                SaaSUtils.initData(MySettingsActivity.this);
                //退出腾讯云IM
                V2TIMManager.getInstance().logout(new V2TIMCallback(){
                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
                // Push is turned off for the application context, and only the returned code is
                // logged.
                JPushUPSManager.turnOffPush(getApplicationContext(), new UPSTurnCallBack() {
                    @Override
                    public void onResult(TokenResult tokenResult) {
                        Log.e("TokenResult Code",tokenResult.getReturnCode()+"");
                    }
                });

                //---------------------- 返回结果给上一页
                Intent intent = new Intent();
                intent.putExtra("respond", "hello, girl !!!");
                // The result must be set before finish() so the calling activity receives
                // RESULT_OK together with the "respond" extra.
                setResult(RESULT_OK, intent);

                MySettingsActivity.this.finish();
            }
        });

        //输入appid方法
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接将输入的appid替换方法
                if (!TextUtils.isEmpty(insert.getText().toString())) {
                    // The id is saved under app_id and also written to the static ApiAppId.AppId,
                    // so later requests and agreement URLs in this process use it at once.
                    SharedPreferencesUtils.sharedPreferencesPutString("app_id", insert.getText().toString());
                    ApiAppId.AppId = insert.getText().toString();

                }
                Toast.makeText(MySettingsActivity.this, "appId设置成功", Toast.LENGTH_SHORT).show();
            }

        });

        //点击修改/增加配送地址
        addressSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySettingsActivity.this, UserAddressSettingsActivity.class);
                startActivity(intent);
            }


        });

        idVerify.setOnClickListener(v -> {
            // The token is read before the login check, but it is only used once SaaSUtils.ISLOGIN
            // is true.
            String token = SharedPreferencesUtils.sharedPreferencesGetString("userToken", "");
            if (!SaaSUtils.ISLOGIN) {
                // A user who is not logged in is sent to the login route, and the verification
                // page is not opened.
                ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", token);
            // Unlike the logout button, this read defaults to an empty string, so main_color is ""
            // when no theme color is stored.
            String color = SharedPreferencesUtils.sharedPreferencesGetString("topicColor","");
            params.put("main_color", color);
            // The Flutter page named authenticationPage receives the token and main_color as its
            // arguments map.
            final FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                    .pageName("authenticationPage")
                    .arguments(params)
                    .build();
            FlutterBoost.instance().open(options);
        });

        userFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback is opened by ARouter path, so the target only needs to be registered
                // under /mine/UserFeedBackActivity.
                ARouter.getInstance().build("/mine/UserFeedBackActivity").navigation();
            }
        });
    }
}
