/*
 * Second step of password reset: the user types the SMS code sent to the "phone" extra and a new
 * password. The button sends both, with phone and the "smsId" extra, to
 * LoginPresenter.requestForgetPassword. The reply comes back through refresh or fail: code 200
 * opens the number-ID login and closes this screen, and any other code shows the server's message.
 * The remaining LoginIView callbacks stay empty because this screen issues only the reset request.
 */
package com.norsarix.login.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.login.R;
import com.norsarix.login.contract.LoginContract;
import com.norsarix.login.model.LoginModel;
import com.norsarix.login.presenter.LoginPresenter;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.ForgetPasswordEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.SharedPreferencesUtils;

/**
 * 忘记密码第二步: the code sent to the phone checked in VerifyPhoneSafetyActivity (extras phone,
 * smsId) and the new password. Resetting leads to the number-ID login.
 */
public class UpdatePasswordEditCodeActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginIView {
    private EditText codeEdit, passwordEdit;
    private LoginPresenter mLoginPresenter;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password_edit_code;
    }

    @Override
    protected void initView() {
        // Created before any listener is set, so a click always finds the presenter.
        mLoginPresenter = new LoginPresenter(new LoginModel(), this);
        phone = getIntent().getStringExtra("phone");
        codeEdit = findViewById(R.id.verification_code);
        passwordEdit = findViewById(R.id.set_login_password_edit);
        TextView codeSendText = findViewById(R.id.code_send_text);
        // The phone extra fills the placeholder of code_send_phone; a missing extra is formatted
        // as the text "null".
        codeSendText.setText(getResources().getString(R.string.code_send_phone, phone));
        Button confirmBtn = findViewById(R.id.to_set_login_ac_btn);
        GradientDrawable drawable = (GradientDrawable) getDrawable(R.drawable.corner_btn_view);
        // Tints the button background with the theme colour from pref "topicColor", or #002FA7 if
        // unset.
        drawable.setColor(Color.parseColor(SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7")));
        confirmBtn.setBackground(drawable);
        findViewById(R.id.update_password_edit_code_back).setOnClickListener(v -> onBackPressed());
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                // Checks run in order and stop at the first empty field, so only one prompt shows
                // per tap.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(UpdatePasswordEditCodeActivity.this, getResources().getString(R.string.input_code_please), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(UpdatePasswordEditCodeActivity.this, getResources().getString(R.string.set_login_password_please), Toast.LENGTH_SHORT).show();
                } else {
                    // smsId is read from the intent at click time and sent as given, null if the
                    // extra is missing.
                    mLoginPresenter.requestForgetPassword(phone, code, password, getIntent().getStringExtra("smsId"));
                }
            }
        });
    }

    @Override
    public void refresh(BaseEntity entity) {
        // The cast expects the presenter to deliver a ForgetPasswordEntity to this screen.
        ForgetPasswordEntity forgetPasswordEntity = (ForgetPasswordEntity) entity;
        if (forgetPasswordEntity.getCode() == 200) {
            Toast.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show();
            // Finishing after navigating removes this screen, so back does not return to a
            // completed reset.
            ARouter.getInstance().build("/NumId/NumIdActivity").navigation();
            finish();
        } else {
            Toast.makeText(this, forgetPasswordEntity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fail(Throwable throwable) {
        // Any failure passed here gets a fixed message; a reply with a non-200 code goes to
        // refresh instead.
        Toast.makeText(this, "密码修改失败", Toast.LENGTH_SHORT).show();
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
