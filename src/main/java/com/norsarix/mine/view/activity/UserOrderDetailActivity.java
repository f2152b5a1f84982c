/*
 * Shows one order. initView reads the "orderNo" extra and finds the views, and initData asks a
 * UserOrderDetailPresenter for that order with the app id and the stored userId. refreshDetail
 * fills in the status, address, shop, goods, order number, time and paid amount, and failDetail
 * shows the error message in a toast.
 */
package com.norsarix.mine.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norsarix.mine.R;
import com.norsarix.mine.contract.UserOrderDetailContract;
import com.norsarix.mine.model.UserOrderDetailModel;
import com.norsarix.mine.presenter.UserOrderDetailPresenter;
import com.norsarix.mine.view.OrderRecyclerViewList;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.UserOrderDetailEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.SharedPreferencesUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * description: 订单详情: the order named by the extra "orderNo", its address, goods and amount.
 */
public class UserOrderDetailActivity extends BaseMvpActivity<UserOrderDetailPresenter> implements UserOrderDetailContract.UserOrderDetailIView {

    /**
     * The status names are indexed by the order's status code, from wait_payments at 0 to
     * already_close at 5.
     */
    private static final int[] STATUS_NAMES = {R.string.wait_payments, R.string.wait_shipments, R.string.wait_receive_goods,
            R.string.already_finish, R.string.already_cancel, R.string.already_close};
    private String orderNo;
    private TextView statusText;
    private TextView userName;
    private TextView userPhone;
    private TextView userAddress;
    private TextView merchantName;
    private LinearLayout goodsList;
    private TextView orderIdText;
    private TextView createTime;
    private TextView payment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_order_detail;
    }

    @Override
    protected void initView() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.uc_status_bar_normal));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // orderNo stays null when the extra is missing and is sent to the presenter as is.
        orderNo = getIntent().getStringExtra("orderNo");
        statusText = findViewById(R.id.status_text);
        userName = findViewById(R.id.order_detail_user_name);
        userPhone = findViewById(R.id.order_detail_user_phone);
        userAddress = findViewById(R.id.order_detail_user_address);
        merchantName = findViewById(R.id.order_detail_merchant_name);
        goodsList = findViewById(R.id.order_details_recycler);
        orderIdText = findViewById(R.id.order_detail_order_id_text);
        createTime = findViewById(R.id.order_create_time);
        payment = findViewById(R.id.order_detail_actual_payment_text);
        findViewById(R.id.user_order_detail_backs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        UserOrderDetailPresenter presenter = new UserOrderDetailPresenter(new UserOrderDetailModel(), this);
        // ApiAppId.AppId must be numeric text, or parseInt throws NumberFormatException; the
        // userId falls back to "" when none is stored.
        presenter.requestUserOrderDetail(Integer.parseInt(ApiAppId.AppId), orderNo, SharedPreferencesUtils.sharedPreferencesGetString("userId", ""));
    }

    @Override
    public void refreshDetail(BaseEntity baseEntity) {
        UserOrderDetailEntity.DataBean data = ((UserOrderDetailEntity) baseEntity).getData();
        // A null data leaves every view as it was.
        if (data == null) {
            return;
        }
        // A code outside 0 to 5 keeps whatever status text the view already shows.
        if (data.getStatusX() >= 0 && data.getStatusX() < STATUS_NAMES.length) {
            statusText.setText(STATUS_NAMES[data.getStatusX()]);
        }
        if (data.getAddress() != null) {
            userName.setText(data.getAddress().getConsignee());
            userPhone.setText(data.getAddress().getContactNumber());
            // The area and the full address are joined with no separator between them.
            userAddress.setText(data.getAddress().getArea() + data.getAddress().getFullAddress());
        }
        merchantName.setText(data.getMerchantName());
        // Old goods views are removed first, so a repeated answer does not stack a second list.
        goodsList.removeAllViews();
        goodsList.addView(new OrderRecyclerViewList().getRecyclerOrderDetail(this, data.getUserOrderItemInfoDTOS(), data));
        orderIdText.setText(data.getOrderNo());
        // createTime is taken as epoch milliseconds and formatted in the device's time zone.
        createTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(data.getCreateTime())));
        // The amount always shows two decimals, so 12.5 becomes ￥12.50.
        payment.setText("￥" + new DecimalFormat("0.00").format(data.getPayAmount()));
    }

    @Override
    public void failDetail(Throwable t) {
        // The "" prefix turns a null message into the text "null" instead of passing null to the
        // toast.
        Toast.makeText(this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
