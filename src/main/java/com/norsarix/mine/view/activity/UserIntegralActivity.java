/*
 * Shows the user's V value records in a vertical list: initView sets up the back button and the
 * list, initData asks a new UserDataPresenter for the records, and each answer arrives through
 * refresh, or through fail on a transport error.
 */
package com.norsarix.mine.view.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.mine.R;
import com.norsarix.mine.adapter.SimpleListAdapter;
import com.norsarix.mine.contract.UserDataContract;
import com.norsarix.mine.model.UserDataModel;
import com.norsarix.mine.presenter.UserDataPresenter;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.UserIntegralEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.ToastUtils;

/**
 * 积分(V值)记录: each record's source, time and amount.
 */
public class UserIntegralActivity extends BaseMvpActivity<UserDataPresenter> implements UserDataContract.UserDataView {
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_integral;
    }

    @Override
    protected void initView() {
        findViewById(R.id.user_integral_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.user_integral_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // refresh writes into recyclerView, so the list must already be set up by the time the
        // answer comes back.
        new UserDataPresenter(new UserDataModel(), this).requestUserIntegral();
    }

    @Override
    public void refresh(BaseEntity entity) {
        // The cast expects the records bean to be the only answer this page gets; any other bean
        // type throws ClassCastException.
        UserIntegralEntity integralEntity = (UserIntegralEntity) entity;
        // Each answer sets a new adapter, replacing the list rather than appending. Zero or
        // positive amounts get a plus sign, so 5 shows "+5" and -3 shows "-3".
        recyclerView.setAdapter(new SimpleListAdapter<>(R.layout.user_integral_item, integralEntity.getData(), (item, record, position) -> {
            ((TextView) item.findViewById(R.id.integral_text1)).setText(record.getSourceName());
            ((TextView) item.findViewById(R.id.integral_text2)).setText(record.getAddTime());
            ((TextView) item.findViewById(R.id.integral_text3)).setText((record.getJiFen() >= 0 ? "+" : "") + record.getJiFen());
        }));
    }

    @Override
    public void fail(Throwable throwable) {
        // The toast text is fixed; the throwable's message is not shown.
        ToastUtils.makeToast(this, "加载失败");
    }
}
