/*
 * Finishes changing the bound phone. The typed number is checked, then sent to the presenter
 * together with the code and sms id from extras phoneCode2 and smsId2. The presenter answers
 * through refresh or fail. On a 200 reply, refresh saves the number under pref phone and returns
 * to the personal data page.
 */
package com.norsarix.mine.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.norsarix.mine.R;
import com.norsarix.mine.contract.UserDataContract;
import com.norsarix.mine.model.UserDataModel;
import com.norsarix.mine.presenter.UserDataPresenter;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.GoodsAddCollectEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DigitUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.ToastUtils;

/**
 * 绑定手机号第三步: the new phone, bound with the code sent to the old one (extras phoneCode2,
 * smsId2); then back to the personal data page.
 */
public class BindingPhoneThirdActivity extends BaseMvpActivity<UserDataPresenter> implements UserDataContract.UserDataView {
    private EditText newPhoneNum;
    private UserDataPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone_third;
    }

    @Override
    protected void initView() {
        // The presenter keeps this view so it can call back refresh or fail.
        presenter = new UserDataPresenter(new UserDataModel(), this);
        newPhoneNum = findViewById(R.id.new_phone_num);
        findViewById(R.id.binding_phone_third_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.now_binding).setOnClickListener(v -> {
            String phone = newPhoneNum.getText().toString();
            // An invalid number stops here with a toast, and no request is sent.
            if (!DigitUtils.isCellphone(phone)) {
                ToastUtils.makeToast(this, "请输入正确的手机号");
                return;
            }
            // getStringExtra gives null for a missing extra, and such nulls are passed on
            // unchanged.
            presenter.requestUpdatePhone(phone, getIntent().getStringExtra("phoneCode2"), getIntent().getStringExtra("smsId2"));
        });
    }

    @Override
    public void refresh(BaseEntity entity) {
        // refresh expects a GoodsAddCollectEntity here; any other reply type throws
        // ClassCastException.
        GoodsAddCollectEntity result = (GoodsAddCollectEntity) entity;
        // Any code other than 200 shows the server message and leaves the page open for another
        // try.
        if (result.getCode() != 200) {
            ToastUtils.makeToast(this, result.getMessage());
            return;
        }
        // Saves what the box holds when the reply arrives, which is read again rather than kept
        // from the moment of sending.
        SharedPreferencesUtils.sharedPreferencesPutString("phone", newPhoneNum.getText().toString());
        ToastUtils.makeToast(this, "手机号修改成功");
        Intent intent = new Intent(this, PersonalDataActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back a PersonalDataActivity already in the task and
        // drops the binding pages above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void fail(Throwable throwable) {
        ToastUtils.makeToast(this, "修改失败");
    }
}
