/*
 * Second registration step: the user sets a password twice, and the button sends it with the
 * "userName", "phoneCode" and "smsId" extras to LoginPresenter.requestRegister. The reply arrives
 * in refresh or fail: code 200 opens the number-ID login and closes this screen, and other codes
 * show the server's message. Only the register request is issued here, so the remaining LoginIView
 * callbacks are left empty.
 */
package com.norsarix.login.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.login.R;
import com.norsarix.login.contract.LoginContract;
import com.norsarix.login.model.LoginModel;
import com.norsarix.login.presenter.LoginPresenter;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.RegisterEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.SharedPreferencesUtils;

/**
 * 注册第二步: the password for the phone checked in PreconditionRegisterActivity (extras userName,
 * phoneCode, smsId). Registering leads to the number-ID login.
 */
public class VerifyRegisterActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginIView {
    private EditText passwordEdit, confirmPasswordEdit;
    private LoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_register;
    }

    @Override
    protected void initView() {
        // Built before the click listener is set, so a tap always finds the presenter.
        mLoginPresenter = new LoginPresenter(new LoginModel(), this);
        passwordEdit = findViewById(R.id.set_login_password_edit);
        confirmPasswordEdit = findViewById(R.id.confirm_password);
        Button registerBtn = findViewById(R.id.finish_to_numid_btn);
        GradientDrawable drawable = (GradientDrawable) getDrawable(R.drawable.corner_btn_view);
        // Theme colour comes from pref "topicColor", or #002FA7 if unset.
        drawable.setColor(Color.parseColor(SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7")));
        registerBtn.setBackground(drawable);
        findViewById(R.id.verify_register_back_btn).setOnClickListener(v -> onBackPressed());
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordEdit.getText().toString();
                // An empty password stops here first; only then are the two fields compared.
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(VerifyRegisterActivity.this, getResources().getString(R.string.login_password_please), Toast.LENGTH_SHORT).show();
                } else if (!password.equals(confirmPasswordEdit.getText().toString())) {
                    Toast.makeText(VerifyRegisterActivity.this, getResources().getString(R.string.confirm_password_please), Toast.LENGTH_SHORT).show();
                } else {
                    // All three extras are read at click time, and a missing one is sent as null.
                    mLoginPresenter.requestRegister(getIntent().getStringExtra("userName"), password,
                            getIntent().getStringExtra("phoneCode"), getIntent().getStringExtra("smsId"));
                }
            }
        });
    }

    @Override
    public void refresh(BaseEntity entity) {
        // The cast expects the presenter to deliver a RegisterEntity here.
        RegisterEntity registerEntity = (RegisterEntity) entity;
        if (registerEntity.getCode() == 200) {
            Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
            ARouter.getInstance().build("/NumId/NumIdActivity").navigation();
            // Finishing after navigation drops this step from the back stack.
            finish();
        } else {
            Toast.makeText(this, registerEntity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fail(Throwable throwable) {
        // Any failure reported here gets a fixed message; non-200 replies come through refresh
        // instead.
        Toast.makeText(this, "注册失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshSendCode(BaseEntity entity) {

    }

    @Override
    public void failSendCode(Throwable throwable) {

    }

    @Override
    public void refreshState(BaseEntity entity) {

    }

    @Override
    public void failState(Throwable throwable) {

    }

    @Override
    public void refreshUserCenter(BaseEntity entity) {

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
}
