package com.norsarix.mine.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norsarix.mine.R;

/**
 * 设置登录密码: opens its page only; the gateway has no call to set a first password.
 */
public class FirstSetPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_set_password);
        findViewById(R.id.first_set_password_back).setOnClickListener(v -> finish());
    }
}
