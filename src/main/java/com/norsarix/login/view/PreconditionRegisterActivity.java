/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code, ticks an
 * agreement button and moves on to VerifyRegisterActivity with the number, the code and the smsId
 * from the send response. initView binds the views, reads gray-mode and theme colour from the
 * "data" SharedPreferences, creates the LoginPresenter and then wires the listeners through
 * initViews. A send-code tap calls the presenter and starts a one-second Timer countdown that
 * rewrites the button's own text, and that text decides whether the next tap may send again.
 * Results return through refreshSendCode and failSendCode.
 */
package com.norsarix.login.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.login.R;
import com.norsarix.login.contract.LoginContract;
import com.norsarix.login.model.LoginModel;
import com.norsarix.login.presenter.LoginPresenter;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.SendMessageCodeEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.ToastUtils;
import com.norsarix.utils.VerifyRegisterAgrementView;

import java.util.Timer;
import java.util.TimerTask;

public class PreconditionRegisterActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginIView {
    private TextView tvRegisterAuthorization;
    private RadioButton verifyRegisterRadioBtn;
    private Button registerNextBtn;
    private View weixinLoginBtn;
    private View noteLoginBtn;
    private View usernameLoginBtn;
    private EditText editPhoneRegister;
    private EditText editVerificationCodeRegister;
    private View preconditionBack;
    private TextView acquireRegisterNumBtn;
    /**
     * Read and bumped only by the agreement button's listener; it starts at 0, so the first tap
     * gives 1, which is odd, and checks the button.
     */
    int count = 0;
    /**
     * Seconds left in the SMS countdown. Each tick shows the value before decrementing it, so a
     * run from 60 ends at -1 after the 0 tick has restored the resend text.
     */
    private int acquireCount = 60;
    private LoginPresenter mLoginPresenter;
    private TextView mallName;
    /**
     * Timer of the current countdown; it is replaced on each acquireNum call and cancelled in
     * onDestroy.
     */
    private Timer timer;
    private String topicColor;
    /**
     * Set from the last successful send-code response and forwarded to VerifyRegisterActivity; it
     * keeps its initial value if no response has arrived yet.
     */
    private String smsId ="";

    private void initViews() {
        VerifyRegisterAgrementView verifyRegisterAgrementView = new VerifyRegisterAgrementView(this, tvRegisterAuthorization, topicColor);
        verifyRegisterAgrementView.useAgrement();

        registerNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order phone length, code length, agreement, and only the first
                // failing one shows a toast. The phone must be exactly 11 characters and the code
                // exactly 6, with no check that they are digits.
                if (editPhoneRegister.getText().toString().length() != 11) {
                    Toast.makeText(PreconditionRegisterActivity.this, getResources().getString(R.string.login_phone_format_error_suggest), Toast.LENGTH_SHORT).show();
                } else if (editVerificationCodeRegister.getText().toString().length() != 6) {
                    Toast.makeText(PreconditionRegisterActivity.this, getResources().getString(R.string.login_verify_fail), Toast.LENGTH_SHORT).show();
                } else if (!verifyRegisterRadioBtn.isChecked()) {
                    Toast.makeText(PreconditionRegisterActivity.this, getResources().getString(R.string.login_suggest), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(PreconditionRegisterActivity.this, VerifyRegisterActivity.class);
                    intent.putExtra("userName", editPhoneRegister.getText().toString());
                    intent.putExtra("phoneCode", editVerificationCodeRegister.getText().toString());
                    intent.putExtra("smsId", smsId);
                    startActivity(intent);
                }
            }


        });
        click();
        clickRadio();
    }

    private void clickRadio() {

        // Odd click counts check the agreement button, even ones uncheck it
        verifyRegisterRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RadioButton's own click can check it but never uncheck it, so setting the
                // state from this counter is what lets a second tap clear the agreement.
                count++;
                if (count % 2 != 0) {
                    verifyRegisterRadioBtn.setChecked(true);
                } else {
                    verifyRegisterRadioBtn.setChecked(false);
                }
            }
        });
    }


    private void init() {
        tvRegisterAuthorization = findViewById(R.id.tv_register_authorization);
        verifyRegisterRadioBtn = findViewById(R.id.verify_register_radio_btn);
        registerNextBtn = findViewById(R.id.register_next_btn);
        weixinLoginBtn = findViewById(R.id.weixin_login_btn);
        noteLoginBtn = findViewById(R.id.note_login_btn);
        usernameLoginBtn = findViewById(R.id.username_login_btn);
        editPhoneRegister = findViewById(R.id.edit_phone_register);
        editVerificationCodeRegister = findViewById(R.id.edit_verification_code_register);
        preconditionBack = findViewById(R.id.precondition_back);
        acquireRegisterNumBtn = findViewById(R.id.acquire_register_num_btn);
        mallName = findViewById(R.id.precondition_mall_name);
    }

    private void click() {
        noteLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
            }
        });
        usernameLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/NumId/NumIdActivity").navigation();
            }
        });

        preconditionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        acquireRegisterNumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the 11-character rule is enforced only by the
                // Next button, so a shorter number still reaches the presenter.
                if (TextUtils.isEmpty(editPhoneRegister.getText().toString())) {
                    ToastUtils.makeToast(PreconditionRegisterActivity.this, "请输入手机号码");
                } else {
                    // Only send a code when no countdown is running
                    if (acquireRegisterNumBtn.getText().equals(getResources().getString(R.string.acquire_verification_code))) {
                        // Long.parseLong throws NumberFormatException if ApiAppId.AppId is not a
                        // plain integer. The countdown starts right after the request whatever its
                        // outcome; failSendCode only shows a toast.
                        mLoginPresenter.requestSendMessageCode(Long.parseLong(ApiAppId.AppId), editPhoneRegister.getText().toString(),4);
                        acquireNum();
                    } else if (acquireRegisterNumBtn.getText().equals(getResources().getString(R.string.again_send))) {
                        mLoginPresenter.requestSendMessageCode(Long.parseLong(ApiAppId.AppId), editPhoneRegister.getText().toString(),4);
                        acquireCount = 60;
                        acquireNum();
                    }
                }

            }
        });

    }

    private void acquireNum() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread because it changes the view. Starting from 60, the
                        // ticks show 60, 59 … 1, then the tick at 0 replaces the seconds text with
                        // the resend text before decrementing.
                        acquireRegisterNumBtn.setText(acquireCount + getResources().getString(R.string.count_down_units));
                        if (acquireCount == 0) {
                            acquireRegisterNumBtn.setText(getResources().getString(R.string.again_send));
                            // Resolves to the enclosing TimerTask's cancel, since Runnable has no
                            // such method; it stops further ticks but leaves the Timer's thread
                            // alive until the next acquireNum or onDestroy cancels it.
                            cancel();
                        }
                        acquireCount--;
                    }
                });
            }
        };
        // Each call stops the Timer of the countdown before and makes a new one, so onDestroy
        // only has the Timer started last to stop.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // A delay of 0 shows the starting value at once, then one tick follows every 1000 ms, so
        // the resend text appears about 60 seconds after the tap.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps ticks from touching this activity's views after it is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_precondition;
    }

    @Override
    protected void initView() {
        init();
        // grayMode defaults to "0" and any other stored value turns grayscale on; topicColor falls
        // back to #002FA7.
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        String grayMode = sp.getString("grayMode", "0");
        topicColor = sp.getString("topicColor", "#002FA7");
        if (!grayMode.equals("0")) {
            // Render the whole window in grayscale
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 maps each colour to its gray, and the hardware layer on the decor view
            // applies the filter to everything the window draws.
            cm.setSaturation(0f);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        // Built before initViews attaches any listener, so every send-code tap finds the presenter
        // set.
        mLoginPresenter = new LoginPresenter(new LoginModel(), this);
        mallName.setText(SharedPreferencesUtils.sharedPreferencesGetString("mallName", ""));
        GradientDrawable registerNextBtnBg = (GradientDrawable) getDrawable(R.drawable.corner_btn_view);
        // Color.parseColor throws IllegalArgumentException if the stored topicColor is not a valid
        // colour string, which would end initView here.
        registerNextBtnBg.setColor(Color.parseColor(topicColor));
        registerNextBtn.setBackground(registerNextBtnBg);
        acquireRegisterNumBtn.setTextColor(Color.parseColor(topicColor));
        // Runs last because the agreement view and the listeners need the bound views and the
        // topicColor read above.
        initViews();
    }

    @Override
    public void refreshSendCode(BaseEntity baseEntity) {
        // The cast expects the presenter to pass a SendMessageCodeEntity; any other BaseEntity
        // subtype throws ClassCastException. A later successful send overwrites the stored smsId.
        SendMessageCodeEntity sendMessageCodeEntity =(SendMessageCodeEntity)baseEntity;
           smsId = sendMessageCodeEntity.getData();
    }

    @Override
    public void failSendCode(Throwable throwable) {
        // Only a toast: the countdown started in the click handler keeps running, so the user must
        // wait for the resend text to try again.
        Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * This and the callbacks below are left empty; of the LoginContract.LoginIView results, this
     * screen reacts only to the send-code pair above.
     */
    @Override
    public void refreshUsersig(BaseEntity baseEntity) {

    }

    @Override
    public void failUserSig(Throwable throwable) {

    }

    @Override
    public void refresh(BaseEntity baseEntity) {

    }

    @Override
    public void fail(Throwable throwable) {

    }


    @Override
    public void refreshUserCenter(BaseEntity baseEntity) {

    }

    @Override
    public void refreshState(BaseEntity baseEntity) {

    }

    @Override
    public void failState(Throwable throwable) {

    }

    @Override
    public void refreshUserTool(BaseEntity baseEntity) {

    }

    @Override
    public void failUserTool(Throwable throwable) {

    }
}
