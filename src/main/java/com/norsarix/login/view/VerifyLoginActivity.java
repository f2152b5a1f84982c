/*
 * Runs the SMS-code login screen. initView reads the theme and gray-mode settings, binds the
 * views, registers the WeChat API and its refresh receiver, then wires the click handlers. Tapping
 * the code button asks LoginPresenter for a code and starts a one-second countdown on the button
 * label. refreshSendCode stores the returned smsId, and the login button requires it before it
 * calls requestLogin. On a 200 login response, refresh starts the SDKs, requests the user center
 * and routes by the go_to_order and from_shop extras. refreshUserCenter then broadcasts a cart
 * refresh and closes the screen, and onDestroy releases the receiver and the timer.
 */
package com.norsarix.login.view;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSTurnCallBack;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.login.R;
import com.norsarix.login.contract.LoginContract;
import com.norsarix.login.model.LoginModel;
import com.norsarix.login.presenter.LoginPresenter;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.LoginEntity;
import com.norsarix.mvp.bean.SendMessageCodeEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.ToastUtils;
import com.norsarix.utils.VerifyRegisterAgrementView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class VerifyLoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginIView {
    /**
     * 同意隐私政策和服务协议框
     */
    private TextView tvAuthorization;
    private RadioButton verifyRadioBtn;
    /**
     * Clicks on the agreement radio button. Once clickRadio's listener is installed, its parity
     * decides the checked state: odd means checked, even means unchecked.
     */
    private int count = 0;
    private EditText editUsername, editPassword;
    private View loginBack;
    private Button loginBtn;
    private TextView tvLoginPasswordJump;
    private LoginPresenter mLoginPresenter;
    /**
     * Read from the launching intent. When true, a successful login opens the order screen, and
     * arguments goes with it as that screen's own arguments extra.
     */
    private boolean goToOrder = false;
    private int arguments = 0;
    private TextView requestNumBtn;
    /**
     * Seconds shown on the code button. It starts at 60, ends at -1 after the last tick, and only
     * a resend sets it back to 60.
     */
    private int acquireCount = 60;
    private Timer timer;
    private View weixinLoginBtn, usernameLoginBtn;
    private TextView mallName;
    private boolean fromShop, back = false;
    /**
     * Id returned with the last sent code. It stays empty until refreshSendCode sets it, and the
     * login button refuses to log in while it is empty.
     */
    private String smsId = "";
    private IWXAPI iwxapi = null;
    private BroadcastReceiver wxReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_login;
    }

    @Override
    protected void initView() {
        // Both keys come from the private "data" preferences. Any grayMode other than "0" grays
        // the screen. topicColor must be a string Color.parseColor accepts, such as the default,
        // or parseColor throws IllegalArgumentException.
        SharedPreferences preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        String grayMode = preferences.getString("grayMode", "0");
        String topicColor = preferences.getString("topicColor", "#002FA7");
        mLoginPresenter = new LoginPresenter(new LoginModel(), this);

        // Missing extras fall back to false or 0, so a plain launch simply finishes the screen
        // after login.
        Intent intent = getIntent();
        if (intent != null) {
            goToOrder = intent.getBooleanExtra("go_to_order", false);
            arguments = intent.getIntExtra("arguments", 0);
            fromShop = intent.getBooleanExtra("from_shop", false);
            back = intent.getBooleanExtra("back", false);
        }
        if (!grayMode.equals("0")) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 maps every color to its gray value. Used as the paint of a hardware
            // layer on the decor view, it grays the whole window, dialogs excluded.
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        // Views must be bound here, before the lines below touch mallName, loginBtn and
        // requestNumBtn, or those calls hit null fields.
        init();
        mallName.setText(SharedPreferencesUtils.sharedPreferencesGetString("mallName", ""));
        // The shared rounded button shape takes the theme color, and the code button text takes
        // the same color.
        GradientDrawable drawable = (GradientDrawable) getDrawable(R.drawable.corner_btn_view);
        drawable.setColor(Color.parseColor(topicColor));
        loginBtn.setBackground(drawable);
        requestNumBtn.setTextColor(Color.parseColor(topicColor));
        // 添加隐私政策和服务协议
        VerifyRegisterAgrementView useAgrement = new VerifyRegisterAgrementView(this, tvAuthorization, topicColor);
        useAgrement.useAgrement();
        //注册微信
        iwxapi = WXAPIFactory.createWXAPI(this, SaaSUtils.WX_APP_ID, true);
        iwxapi.registerApp(SaaSUtils.WX_APP_ID);
        // WeChat broadcasts this action when it refreshes. Registering the app id again each time
        // keeps the API handle usable. onDestroy unregisters it.
        this.registerReceiver(wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                iwxapi.registerApp(SaaSUtils.WX_APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Handlers are attached last because each listener refers to views that init bound.
        onClick();
    }

    private void onClick() {
        // The first click is counted and swaps in the parity listener from clickRadio. A
        // RadioButton checks itself when it is clicked while unchecked, so that first click leaves
        // it checked.
        verifyRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                clickRadio();
            }
        });
        loginBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 获取验证码
        requestNumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editUsername.getText().toString())) {
                    ToastUtils.makeToast(VerifyLoginActivity.this, "请输入手机号码");
                    return;
                }
                // 请求验证码
                if (requestNumBtn.getText().equals(VerifyLoginActivity.this.getResources().getString(R.string.acquire_verification_code))) {
                    mLoginPresenter.requestSendMessageCode(Long.parseLong(ApiAppId.AppId), editUsername.getText().toString(), 5);
                    acquireNum();
                } else if (requestNumBtn.getText().equals(VerifyLoginActivity.this.getResources().getString(R.string.again_send))) {
                    mLoginPresenter.requestSendMessageCode(Long.parseLong(ApiAppId.AppId), editUsername.getText().toString(), 5);
                    acquireCount = 60;
                    acquireNum();
                }
            }
        });
        // 登录按钮
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = editUsername.getText().toString();
                String smsCode = editPassword.getText().toString();
                // "[0-9]*" also matches an empty string, but an empty phone is already rejected by
                // the first check.
                Pattern pattern = Pattern.compile("[0-9]*");
                // Only the first failing check shows a message, in this order: empty phone,
                // agreement unchecked, length other than 11, non-digits, no smsId yet. For
                // example, "12345abcdef" passes the length check and fails the digit check. The
                // code field itself is sent as typed.
                if (phone.equals("")) {
                    Toast.makeText(VerifyLoginActivity.this, getResources().getString(R.string.login_phone_num_please), Toast.LENGTH_SHORT).show();
                } else if (!verifyRadioBtn.isChecked()) {
                    Toast.makeText(VerifyLoginActivity.this, getResources().getString(R.string.login_suggest), Toast.LENGTH_SHORT).show();
                } else if (phone.length() != 11) {
                    Toast.makeText(VerifyLoginActivity.this, getResources().getString(R.string.login_phone_format_error_suggest), Toast.LENGTH_SHORT).show();
                } else if (!pattern.matcher(phone).matches()) {
                    Toast.makeText(VerifyLoginActivity.this, getResources().getString(R.string.login_phone_format_error_suggest), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(smsId)) {
                    Toast.makeText(VerifyLoginActivity.this,"请先获取验证码",Toast.LENGTH_SHORT).show();
                }else {
                    // 请求登录
                    mLoginPresenter.requestLogin(VerifyLoginActivity.this, phone, smsCode, 3,smsId);
                }
            }
        });
        // 密码登录入口
        tvLoginPasswordJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the routed screen, and finish removes this one so Back does not return to
                // it.
                ARouter.getInstance().build("/Login/PreconditionRegisterActivity").navigation();
                finish();
            }
        });
        // 用户名登录
        usernameLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the routing extras to NumIdActivity so that screen can route the same way
                // after its own login. This screen stays open underneath.
                Intent intent = new Intent(VerifyLoginActivity.this, NumIdActivity.class);
                intent.putExtra("go_to_order",goToOrder);
                intent.putExtra("arguments",arguments);
                intent.putExtra("from_shop",fromShop);
                startActivity(intent);
            }
        });

    }

    @Override
    public void refresh(BaseEntity entity) {
        // The presenter is expected to deliver a LoginEntity here. Any other BaseEntity makes the
        // cast throw ClassCastException.
        LoginEntity loginEntity = (LoginEntity) entity;
        // Only code 200 counts as success. Any other code shows the server's message and leaves
        // the screen open for another try.
        if (loginEntity.getCode() == 200) {
            Toast.makeText(this, getResources().getString(R.string.login_success), Toast.LENGTH_SHORT).show();
            SaaSUtils.initData(this);
            // 初始化友盟sdk
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng_vup", 1, "");
            // 初始化极光推送
            JPushUPSManager.turnOnPush(getApplicationContext(), new UPSTurnCallBack() {
                @Override
                public void onResult(TokenResult tokenResult) {
                    // The push token result is only logged, at error level. Login does not wait
                    // for it.
                    Log.e("TokenResult Code", tokenResult.getReturnCode() + "");
                }
            });
            // 登录成功 刷新用户中心类
            mLoginPresenter.requestUserCenter(ApiAppId.AppId);
            // The order branch does not call finish itself. That close comes from
            // refreshUserCenter when the user-center response started just above arrives.
            if (goToOrder) {
                // The target is named by a class-name string, so this module needs no compile-time
                // reference to the order screen's module.
                ComponentName component = new ComponentName(this, "com.norsarix.mine.view.activity.UserOrderActivity");
                Intent intent = new Intent();
                intent.setComponent(component);
                intent.setAction("android.intent.action.VIEW");
                intent.putExtra("arguments", arguments);
                startActivity(intent);
            } else if (fromShop) {
                //刷新商城
                ARouter.getInstance().build("/app/MainActivity").navigation();
                // A local broadcast, so only receivers registered through LocalBroadcastManager in
                // this process see "refresh_shop".
                Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                intent.putExtra("data", "refresh_shop");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                finish();
            } else {
                finish();
            }
        } else {
            Toast.makeText(this, loginEntity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refreshState(BaseEntity entity) {

    }

    @Override
    public void fail(Throwable throwable) {
        Toast.makeText(this, "登陆失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void failState(Throwable throwable) {

    }

    @Override
    public void refreshUserCenter(BaseEntity entity) {
        // Runs after the user-center request made in refresh. It sends "refresh" to cart receivers
        // and closes the screen, which is how the order branch ends.
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data", "refresh");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Override
    public void refreshUserTool(BaseEntity entity) {

    }

    @Override
    public void failUserTool(Throwable throwable) {

    }

    @Override
    public void refreshUsersig(BaseEntity entity) {

    }

    @Override
    public void failUserSig(Throwable throwable) {

    }

    @Override
    public void refreshSendCode(BaseEntity entity) {
        // The smsId is stored whatever code the response carries. Any non-empty value unlocks the
        // login button.
        smsId = ((SendMessageCodeEntity)entity).getData();
    }

    @Override
    public void failSendCode(Throwable throwable) {
        Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show();
    }

    private void init() {
        tvAuthorization = findViewById(R.id.tv_login_authorization);

        verifyRadioBtn = findViewById(R.id.verify_login_radio_btn);

        editUsername = findViewById(R.id.edit_username);

        editPassword = findViewById(R.id.edit_password);

        loginBack = findViewById(R.id.verify_login_back);

        loginBtn = findViewById(R.id.login_btn);

        tvLoginPasswordJump = findViewById(R.id.tv_login_password_jump);

        requestNumBtn = findViewById(R.id.request_num_btn);

        weixinLoginBtn = findViewById(R.id.login_weixin_login_btn);

        usernameLoginBtn = findViewById(R.id.login_username_login_btn);

        mallName = findViewById(R.id.verify_login_mall_name);
    }

    /**
     * Replaces the first listener with one that sets the state from count parity, overriding the
     * RadioButton's own check-on-click. The second click makes count 2 and unchecks; the third
     * makes it 3 and checks.
     */
    private void clickRadio() {
        verifyRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count++;
                if (count % 2 != 0) {
                    verifyRadioBtn.setChecked(true);
                } else {
                    verifyRadioBtn.setChecked(false);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. Cancelling the timer stops countdown tasks from
        // posting to a destroyed activity.
        unregisterReceiver(wxReceiver);
        if (timer != null) {
            timer.cancel();
        }
    }

    //获取验证码
    private void acquireNum() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first run fires at once with delay 0 and shows 60 plus the units
                        // string, then 59 a second later, and so on down to 0. At 0 the resend
                        // label replaces the number, the task cancels itself, and the decrement
                        // leaves -1.
                        requestNumBtn.setText(acquireCount + VerifyLoginActivity.this.getResources().getString(R.string.count_down_units));
                        if (acquireCount == 0) {
                            requestNumBtn.setText(VerifyLoginActivity.this.getResources().getString(R.string.again_send));
                            // This is TimerTask.cancel, which stops only this task. The Timer
                            // thread lives on until the next acquireNum or onDestroy cancels it.
                            cancel();
                        }
                        acquireCount--;
                    }
                });
            }
        };
        // A resend replaces the Timer of the countdown before, whose task has already ended.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Period 1000 ms gives one label update per second. Each tick is posted to the UI thread
        // because views may only change there.
        timer.schedule(timerTask, 0, 1000);
    }
}
