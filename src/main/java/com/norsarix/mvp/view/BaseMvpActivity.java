package com.norsarix.mvp.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norsarix.mvp.presenter.BasePresenter;

/**
 * Base of the screens: sets the layout, then initView(), then initData(). Each screen makes its
 * own presenter.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }
}
