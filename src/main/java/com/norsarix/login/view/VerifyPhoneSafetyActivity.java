/*
 * Runs the phone check that comes before setting a login password. initView applies gray mode and
 * the theme color, binds the views, sets up the agreement text and fills the spinner from the
 * spinner_phone array. The button checks the number and the agreement box, keeps the number in
 * phone and asks LoginPresenter for a code. refreshSendCode then opens
 * UpdatePasswordEditCodeActivity with that number and the returned smsId. The other presenter
 * callbacks are empty, so only the send-code results reach the user.
 */
package com.norsarix.login.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norsarix.login.R;
import com.norsarix.login.contract.LoginContract;
import com.norsarix.login.model.LoginModel;
import com.norsarix.login.presenter.LoginPresenter;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.SendMessageCodeEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.VerifyRegisterAgrementView;

import java.util.regex.Pattern;

public class VerifyPhoneSafetyActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginIView {
    private Spinner spinnerText;
    /**
     * Clicks on the agreement button. Odd means checked, even means unchecked.
     */
    private int count = 0;
    private RadioButton verifyPhoneSafetyRadiu;
    private Button toSetLoginPasswordBtn;
    private EditText verifyPhoneSafetyEdit;
    private LoginPresenter mLoginPresenter;
    private TextView verifyPhoneSafetyText;
    private View verifyPhoneSafetyBack;
    /**
     * The number the last SMS code was requested for, passed on with its smsId.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_phone_safety;
    }

    @Override
    protected void initView() {
        SharedPreferences preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        String grayMode = preferences.getString("grayMode", "0");
        String topicColor = preferences.getString("topicColor", "#002FA7");
        mLoginPresenter = new LoginPresenter(new LoginModel(), this);
        if (!grayMode.equals("0")) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        // Replaces the window background with the bkcolor drawable after the gray layer is set.
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bkcolor));

        // Views must be bound before clickRadio and the lines below use them, or those calls hit
        // null fields.
        initFindId();
        clickRadio();
        GradientDrawable drawable = (GradientDrawable) getDrawable(R.drawable.corner_btn_view);
        drawable.setColor(Color.parseColor(topicColor));
        toSetLoginPasswordBtn.setBackground(drawable);
        VerifyRegisterAgrementView useAgrement = new VerifyRegisterAgrementView(this, verifyPhoneSafetyText,topicColor);
        useAgrement.useAgrement();
        verifyPhoneSafetyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Both callbacks are empty, and nothing else reads the spinner's selection, so the choice
        // is never used.
        spinnerText.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        String[] stringArray = VerifyPhoneSafetyActivity.this.getResources().getStringArray(R.array.spinner_phone);
        // getView draws the closed spinner. It reuses convertView when given one, inflates the
        // item layout only when it is null, and writes stringArray[position] in black. The
        // drop-down rows use ArrayAdapter's own binding of the same array.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_down_item, VerifyPhoneSafetyActivity.this.getResources().getStringArray(R.array.spinner_phone)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(VerifyPhoneSafetyActivity.this)
                            .inflate(R.layout.spinner_down_item, parent, false);
                }
                TextView text = convertView.findViewById(R.id.text_item);
                text.setText(stringArray[position]);
                text.setTextColor(Color.BLACK);
                return convertView;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_down_item);
        spinnerText.setAdapter(adapter);
        spinnerText.setVisibility(View.VISIBLE);
        // Selects the first entry from the start, so the spinner never shows an empty state.
        spinnerText.setSelection(0, true);
        toSetLoginPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pattern pattern = Pattern.compile("[0-9]*");
                // Only the first failing check shows a message, in this order: empty number,
                // agreement unchecked, length other than 11, non-digits. "[0-9]*" would also match
                // an empty string, but the first check already rejects it.
                if (verifyPhoneSafetyEdit.getText().toString().equals("")) {
                    Toast.makeText(VerifyPhoneSafetyActivity.this, getResources().getString(R.string.login_phone_num_please), Toast.LENGTH_SHORT).show();
                } else if (!verifyPhoneSafetyRadiu.isChecked()) {
                    Toast.makeText(VerifyPhoneSafetyActivity.this, getResources().getString(R.string.login_suggest), Toast.LENGTH_SHORT).show();
                } else if (verifyPhoneSafetyEdit.getText().toString().length() != 11) {
                    Toast.makeText(VerifyPhoneSafetyActivity.this, getResources().getString(R.string.login_phone_format_error_suggest), Toast.LENGTH_SHORT).show();
                } else if (!pattern.matcher(verifyPhoneSafetyEdit.getText().toString()).matches()) {
                    Toast.makeText(VerifyPhoneSafetyActivity.this, "手机号格式错误", Toast.LENGTH_SHORT).show();
                } else {
                    // The number is kept for refreshSendCode, so an edit made between request and
                    // response does not change the number passed on.
                    phone = verifyPhoneSafetyEdit.getText().toString();
                    mLoginPresenter.requestSendMessageCode(Long.parseLong(ApiAppId.AppId), phone, 6);
                }
            }
        });
    }

    private void initFindId() {
        verifyPhoneSafetyText = findViewById(R.id.verify_phone_safety_text);
        spinnerText = findViewById(R.id.spinner_text);
        verifyPhoneSafetyRadiu = findViewById(R.id.verify_phone_safety_radiu);
        toSetLoginPasswordBtn = findViewById(R.id.to_set_login_password_btn);
        verifyPhoneSafetyEdit = findViewById(R.id.verify_phone_safety_edit);
        verifyPhoneSafetyBack = findViewById(R.id.verify_phone_safety_back);
    }

    /**
     * The RadioButton checks itself on its first click, and setChecked then enforces parity. Click
     * one makes count 1 and checks; click two makes it 2 and unchecks.
     */
    private void clickRadio() {
        verifyPhoneSafetyRadiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count++;
                if (count % 2 != 0) {
                    verifyPhoneSafetyRadiu.setChecked(true);
                } else {
                    verifyPhoneSafetyRadiu.setChecked(false);
                }
            }
        });
    }

    @Override
    public void refresh(BaseEntity entity) {

    }

    @Override
    public void refreshState(BaseEntity entity) {

    }

    @Override
    public void fail(Throwable throwable) {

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

    @Override
    public void refreshSendCode(BaseEntity entity) {
        // The presenter is expected to pass a SendMessageCodeEntity here. Its data field is the
        // smsId the next screen needs together with the phone.
        SendMessageCodeEntity sendMessageCodeEntity = (SendMessageCodeEntity) entity;
        // Only code 200 moves on. Other codes show nothing here; failures toast in failSendCode.
        if (sendMessageCodeEntity.getCode() == 200) {
            // The next screen gets the stored phone and the smsId. This screen stays on the back
            // stack behind it.
            Intent intent = new Intent(this, UpdatePasswordEditCodeActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("smsId", sendMessageCodeEntity.getData());
            startActivity(intent);
        }
    }

    @Override
    public void failSendCode(Throwable throwable) {
        // Shown when the send request itself fails. A reply with a code other than 200 does not
        // reach here and shows nothing.
        Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show();
    }
}
