/*
 * Shows the password login screen: a phone or id field, a password field with a visibility toggle,
 * an agreement checkbox and links to the register, SMS-code login and forgot-password screens.
 * initView reads the gray mode and theme color from the "data" preferences and applies them, binds
 * the views and wires every listener. Pressing login builds a new LoginPresenter and sends login
 * mode 0, but only when the agreement box is checked. On code 200, refresh initialises SaaSUtils,
 * turns on push, requests the user center and navigates according to the go_to_order and from_shop
 * extras; refreshUserCenter then broadcasts a refresh and closes the screen.
 */
package com.norsarix.login.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.NumIdAgrementView;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.VerifyRegisterAgrementView;

import java.util.regex.Pattern;

/*********************************************************************
 * 数字ID登录页.
 *********************************************************************
 */
public class NumIdActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginIView {
    private View numIdBack;
    private LoginPresenter mLoginPresenter;
    private EditText numIdPhoneEt, numIdPwdEt;
    private TextView numIdAgrementviewTv, toRegister, forgetPasswordBtn;
    private Button numIdBtn;
    NumIdAgrementView numIdAgrementView;
    private RadioButton numIdAgrementRadio;
    private ImageView numIdPasswordVisible;
    /**
     * Counts taps on the eye icon: odd counts show the password and even counts hide it.
     */
    int count = 0;
    //协议勾选框的点击计数
    private int radioCount = 0;
    private RelativeLayout verifyLoginBtn;
    private TextView numNoUserText;
    /**
     * Read from the go_to_order extra; when true, a successful login opens the order list instead
     * of the main screen.
     */
    private boolean goToOrder = false;
    /**
     * Passed on unchanged as the arguments extra to the order screen.
     */
    private int arguments  = 0;
    /**
     * When true, a successful login returns to the main screen, broadcasts refresh_shop and closes
     * this screen.
     */
    private boolean fromShop;
    /**
     * Theme color from preferences, applied to the login button and handed to the agreement view.
     */
    private String topicColor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_num_id;
    }

    @Override
    public void initView() {
        SharedPreferences appData = getSharedPreferences("data", Context.MODE_PRIVATE);
        // Any stored value other than "0" turns gray mode on.
        String grayMode = appData.getString("grayMode", "0");
        topicColor = appData.getString("topicColor", "#002FA7");
        Intent intent = getIntent();
        if (intent != null) {
            goToOrder = intent.getBooleanExtra("go_to_order", false);
            arguments = intent.getIntExtra("arguments",0);
            fromShop = intent.getBooleanExtra("from_shop", false);
        }
        // Gray mode draws the whole window through a hardware layer whose paint has a
        // zero-saturation color matrix, so every view appears in grayscale.
        if (!grayMode.equals("0")) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        // The views must be bound before the drawable and listeners below use them.
        initViews();
        GradientDrawable btnDrawable = (GradientDrawable) getDrawable(R.drawable.corner_btn_view);
        // Color.parseColor throws IllegalArgumentException if the stored topicColor cannot be
        // parsed.
        btnDrawable.setColor(Color.parseColor(topicColor));
        numIdBtn.setBackground(btnDrawable);
        //初始化返回按钮
        numIdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        UserAgreement();
        clickRadio();

        //点击输入框获取焦点
        numIdPhoneEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false leaves the touch to the EditText's own handling, so focus and
                // cursor placement still work.
                numIdPhoneEt.setFocusableInTouchMode(true);
                return false;
            }
        });
        numIdPwdEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                numIdPwdEt.setFocusableInTouchMode(true);
                return false;
            }
        });
        numIdPasswordVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                if (count % 2 != 0) {
                    numIdPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    numIdPasswordVisible.setImageResource(R.mipmap.password_open);
                } else {
                    numIdPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    numIdPasswordVisible.setImageResource(R.mipmap.password_close);
                }

            }
        });

        //去注册界面
        toRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/Login/PreconditionRegisterActivity").navigation();
                // Going to register replaces this screen, while the SMS-login and forgot-password
                // routes leave it on the back stack.
                finish();
            }
        });
        //验证码登陆页面
        verifyLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();

            }
        });
        //登陆按钮
        numIdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new presenter is created on every tap and kept in mLoginPresenter, which
                // refresh later uses to request the user center.
                mLoginPresenter = new LoginPresenter(new LoginModel(), NumIdActivity.this);
                String userName = numIdPhoneEt.getText().toString();
                String userPass = numIdPwdEt.getText().toString();
                Pattern pattern = Pattern.compile("[0-9]*");
                // Login is sent only when the agreement box is checked, as mode 0 with an empty
                // smsId, so the presenter adds no smsId key.
                if (!numIdAgrementRadio.isChecked()) {
                    Toast.makeText(NumIdActivity.this, getResources().getString(R.string.login_suggest),
                            Toast.LENGTH_SHORT)
                            .show();
                } else {
                    mLoginPresenter.requestLogin(NumIdActivity.this, userName, userPass, 0, "");
                }
            }
        });
        //忘记密码
        forgetPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/Login/VerifyPhoneSafetyActivity").navigation();
            }
        });
    }

    private void clickRadio() {
        numIdAgrementRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioCount++;
                // The checked state follows the parity of radioCount rather than the button's
                // previous state: odd taps check it and even taps uncheck it.
                if (radioCount % 2 != 0) {
                    numIdAgrementRadio.setChecked(true);
                } else {
                    numIdAgrementRadio.setChecked(false);
                }
            }
        });
    }

    private void UserAgreement() {
        VerifyRegisterAgrementView agrementView =
                new VerifyRegisterAgrementView(this, numIdAgrementviewTv, topicColor);
        agrementView.useAgrement();
    }

    private void initViews() {
        numIdBack = findViewById(R.id.numId_back);
        numIdPhoneEt = findViewById(R.id.numId_phone_et);
        numIdPwdEt = findViewById(R.id.numId_pwd_et);
        numIdAgrementRadio = findViewById(R.id.numId_agrement_radio);
        numIdAgrementviewTv = findViewById(R.id.numId_agrementview_tv);
        numIdBtn = findViewById(R.id.numId_btn);
        toRegister = findViewById(R.id.to_register);
        forgetPasswordBtn = findViewById(R.id.forget_password_btn);
        numIdPasswordVisible = findViewById(R.id.num_id_password_visible);
        verifyLoginBtn = findViewById(R.id.num_id_verify_login_btn);
        numNoUserText = findViewById(R.id.num_no_user_text);
        // The no-user hint is formatted with the mallName stored in shared preferences, or an
        // empty string when none is stored.
        numNoUserText.setText(getResources().
                getString(R.string.login_phone_num_suggest, SharedPreferencesUtils
                        .sharedPreferencesGetString("mallName", "")));
    }

    @Override
    public void refresh(BaseEntity entity) {
        // Also called for non-200 answers, which only show the server message; the cast assumes
        // LoginPresenter delivered a LoginEntity.
        LoginEntity loginEntity = (LoginEntity) entity;
        if (loginEntity.getCode() == 200) {
            Toast.makeText(this, getResources().getString(R.string.login_success), Toast.LENGTH_SHORT).show();
            SaaSUtils.initData(this);
            //开启极光推送
            JPushUPSManager.turnOnPush(getApplicationContext(), new UPSTurnCallBack() {
                @Override
                public void onResult(TokenResult result) {
                    Log.e("TokenResult Code", result.getReturnCode() + "");
                }
            });
            // The user center request runs alongside the navigation below. Its answer arrives in
            // refreshUserCenter, which finishes this screen.
            mLoginPresenter.requestUserCenter(ApiAppId.AppId);
            if (goToOrder) {
                // The order screen is started by class name through a ComponentName. This branch
                // does not finish the activity; that happens in refreshUserCenter if the user
                // center answers.
                ComponentName componentName = new ComponentName(this, "com.norsarix.mine.view.activity.UserOrderActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra("arguments",arguments);
                startActivity(intent);
            } else if (fromShop) {
                ARouter.getInstance().build("/app/MainActivity").navigation();
                // Tells receivers of the local CART_BROADCAST action to refresh the shop before
                // this screen closes.
                Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                intent.putExtra("data", "refresh_shop");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                finish();
            } else {
                ARouter.getInstance().build("/app/MainActivity").navigation();
            }
        } else {
            // Appending an empty string turns a null message into the text "null" instead of
            // passing null to the toast.
            Toast.makeText(this, loginEntity.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refreshUserCenter(BaseEntity entity) {
        //发送刷新广播
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        // Sends refresh on the same local action that carries refresh_shop and refresh_message,
        // then closes the login screen.
        intent.putExtra("data", "refresh");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    /**
     * Errors from the login and user-center requests land here and are ignored, so the screen
     * stays open with no message.
     */
    @Override
    public void fail(Throwable e) {

    }

    @Override
    public void refreshUsersig(BaseEntity entity) {

    }

    @Override
    public void failUserSig(Throwable e) {

    }

    @Override
    public void refreshState(BaseEntity entity) {

    }

    @Override
    public void failState(Throwable e) {

    }

    @Override
    public void refreshSendCode(BaseEntity entity) {

    }

    @Override
    public void failSendCode(Throwable e) {

    }

    @Override
    public void refreshUserTool(BaseEntity entity) {

    }

    @Override
    public void failUserTool(Throwable e) {

    }


}
