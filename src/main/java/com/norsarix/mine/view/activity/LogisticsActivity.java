/*
 * Shows tracking for one order. initData requests the order detail for the extra orderNo, the
 * AppId and the stored userId. refreshDetail then fills the order number, the consignee block and
 * a list of trajectory steps. A reply with no data or no trajectory leaves the page blank;
 * failDetail shows the error message.
 */
package com.norsarix.mine.view.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.mine.R;
import com.norsarix.mine.adapter.LogisticsAdapter;
import com.norsarix.mine.contract.UserOrderDetailContract;
import com.norsarix.mine.model.UserOrderDetailModel;
import com.norsarix.mine.presenter.UserOrderDetailPresenter;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.UserOrderDetailEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.SharedPreferencesUtils;

/**
 * description: 物流详情: the tracking of the order named by the extra "orderNo", newest step first.
 */
public class LogisticsActivity extends BaseMvpActivity<UserOrderDetailPresenter> implements UserOrderDetailContract.UserOrderDetailIView {

    /**
     * Taken from the extra orderNo; null when the caller did not set it.
     */
    private String orderNo;
    private TextView logisticsId;
    private TextView userName;
    private TextView userPhone;
    private TextView userAddress;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.uc_status_bar_normal));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        orderNo = getIntent().getStringExtra("orderNo");
        logisticsId = findViewById(R.id.logistics_id);
        userName = findViewById(R.id.logistics_detail_user_name);
        userPhone = findViewById(R.id.logistics_detail_user_phone);
        userAddress = findViewById(R.id.logistics_detail_user_address);
        recyclerView = findViewById(R.id.logistics_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.logistics_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        UserOrderDetailPresenter presenter = new UserOrderDetailPresenter(new UserOrderDetailModel(), this);
        // AppId is parsed as an int and userId comes from prefs, empty when none is stored.
        presenter.requestUserOrderDetail(Integer.parseInt(ApiAppId.AppId), orderNo, SharedPreferencesUtils.sharedPreferencesGetString("userId", ""));
    }

    @Override
    public void refreshDetail(BaseEntity baseEntity) {
        UserOrderDetailEntity.DataBean data = ((UserOrderDetailEntity) baseEntity).getData();
        // Without data or trajectory nothing is drawn, not even the address that may be present.
        if (data == null || data.getLogisticsTrajectory() == null) {
            return;
        }
        // The logistics_id view is filled with the order number from the reply.
        logisticsId.setText(data.getOrderNo());
        // The address block is optional; when it is null the three address views keep their layout
        // text.
        if (data.getAddress() != null) {
            userName.setText(data.getAddress().getConsignee());
            userPhone.setText(data.getAddress().getContactNumber());
            // Area and full address are joined with no separator, e.g. area "A" and address "B"
            // show as "AB".
            userAddress.setText(data.getAddress().getArea() + data.getAddress().getFullAddress());
        }
        // The adapter gets the step list and the pref topicColor, default #002FA7.
        recyclerView.setAdapter(new LogisticsAdapter(this, data.getLogisticsTrajectory(),
                SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7")));
    }

    @Override
    public void failDetail(Throwable t) {
        // The "" prefix turns a null exception message into the text "null".
        Toast.makeText(this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
