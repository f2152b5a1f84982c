/*
 * Second step of phone binding: shows the phone number passed in the intent, requests an SMS
 * verification code through LoginPresenter, and forwards the typed code together with the server's
 * SMS id to BindingPhoneThirdActivity. The send-code label also serves as its state, since its
 * click handler sends only when the text equals the "acquire" or "send again" string, so taps
 * during the 60-second countdown are ignored. The code request answers asynchronously in
 * refreshSendCode, which stores smsId; a Timer drives the countdown on the UI thread and is
 * cancelled in onDestroy.
 */
package com.norsarix.mine.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norsarix.login.contract.LoginContract;
import com.norsarix.login.model.LoginModel;
import com.norsarix.login.presenter.LoginPresenter;
import com.norsarix.mine.R;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.SendMessageCodeEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.SharedPreferencesUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 绑定手机号页面的第二部分activity
 */
public class BindingPhoneSecondActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginIView {
    private View back;
    private TextView phoneFormer;
    private TextView toThird;
    private EditText phoneCode2;
    private TextView secondGetCode;
    private String phone;
    /**
     * Seconds left in the countdown shown on the send-code label; it ends at -1 after a full run,
     * which is why a resend sets it back to 60.
     */
    private int acquireCount=60;
    /**
     * Timer behind the latest countdown; each acquireNum call replaces it with a new one.
     */
    private Timer timer;
    private LoginPresenter mLoginPresenter;
    /**
     * SMS id from the send-code response; it keeps its initial value until refreshSendCode runs.
     */
    private String smsId ="";
    private String topicColor;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone_second;
    }

    @Override
    protected void initView() {

        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bkcolor));
        getWindow().setStatusBarColor(getResources().getColor(R.color.uc_status_bar_normal));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        phone = getIntent().getStringExtra("phone");

        back = findViewById(R.id.binding_phone_second_back);
        phoneFormer = findViewById(R.id.phone_former);
        toThird = findViewById(R.id.to_binding_phone_third);
        phoneCode2 = findViewById(R.id.phone_code2);
        secondGetCode = findViewById(R.id.second_get_code);
        phoneFormer.setText(phone);

        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // color, so the saved value must be in a parseable form such as the default "#002FA7".
        topicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor","#002FA7");
        mLoginPresenter = new LoginPresenter(new LoginModel(), this);

        secondGetCode.setTextColor(Color.parseColor(topicColor));
        // The cast needs these resources to be shape drawables; any other drawable type throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(com.norsarix.home.R.drawable.button_dp20_border_bg);
        drawable.setColor(Color.parseColor(topicColor));
        toThird.setBackground(drawable);

        GradientDrawable drawable1 = (GradientDrawable) getResources().getDrawable(R.drawable.corner_view_dp8_blue);
        drawable1.setStroke(DisplayUtils.dp2px(this, 1),Color.parseColor(topicColor));
        secondGetCode.setBackground(drawable1);


        secondGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondGetCode.getText().equals(getResources().getString(com.norsarix.login.R.string.acquire_verification_code))) {
                    // ApiAppId.AppId must be a numeric string, or Long.parseLong throws
                    // NumberFormatException before any request goes out.
                    mLoginPresenter.requestSendMessageCode(Long.parseLong(ApiAppId.AppId), phone, 5);
                    acquireNum();
                } else if (secondGetCode.getText().equals(getResources().getString(com.norsarix.login.R.string.again_send))) {
                    mLoginPresenter.requestSendMessageCode(Long.parseLong(ApiAppId.AppId), phone, 5);
                    // After a finished countdown acquireCount is -1, so without this reset the
                    // next countdown would show negative numbers.
                    acquireCount = 60;
                    acquireNum();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneCode = phoneCode2.getText().toString();
                // An empty code is ignored with no message; smsId is forwarded as it stands, so
                // tapping before the send-code response arrives passes its initial value.
                if (!TextUtils.isEmpty(phoneCode)) {
                    Intent intent = new Intent(BindingPhoneSecondActivity.this, BindingPhoneThirdActivity.class);
                    intent.putExtra("phoneCode2", phoneCode);
                    intent.putExtra("smsId2", smsId);
                    startActivity(intent);

                }

            }
        });
    }


    /**
     * Starts a countdown that shows the count on the label once a second and switches to the "send
     * again" text when it reaches zero.
     */
    private void acquireNum() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own background thread, so the label changes are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With acquireCount at 60, the first tick shows 60, the next 59, and the
                        // 61st tick shows 0 for an instant before the text below replaces it.
                        secondGetCode.setText(acquireCount + getResources().getString(com.norsarix.login.R.string.count_down_units));
                        if (acquireCount == 0) {
                            secondGetCode.setText(getResources().getString(com.norsarix.login.R.string.again_send));
                            // Cancelling the Timer stops further ticks and ends its thread.
                            timer.cancel();
                        }
                        // The decrement comes after the zero check, so the count shown runs from
                        // 60 down to 0 and then stops at -1.
                        acquireCount--;
                    }
                });
            }
        };
        timer = new Timer();

        // A delay of 0 makes the first tick immediate, and 1000 ms is the period between ticks.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null until the first code request, and cancelling it stops the ticks that
        // would otherwise keep updating this screen's label after it is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    public void refresh(BaseEntity baseEntity) {
    }

    @Override
    public void refreshUsersig(BaseEntity baseEntity) {
    }

    @Override
    public void refreshUserTool(BaseEntity baseEntity) {}

    @Override
    public void refreshState(BaseEntity baseEntity) {

    }

    @Override
    public void fail(Throwable throwable) {

    }

    @Override
    public void failUserSig(Throwable e) {

    }

    @Override
    public void failUserTool(Throwable e) {

    }

    @Override
    public void failState(Throwable e) {

    }

    @Override
    public void refreshSendCode(BaseEntity baseEntity) {

        // The cast expects the presenter to pass a SendMessageCodeEntity here; its data is the SMS
        // id later handed on to the third step.
        SendMessageCodeEntity messageCodeEntity = (SendMessageCodeEntity) baseEntity;
        smsId = messageCodeEntity.getData();

    }

    @Override
    public void failSendCode(Throwable throwable) {
        Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void refreshUserCenter(BaseEntity baseEntity) {

    }
}
