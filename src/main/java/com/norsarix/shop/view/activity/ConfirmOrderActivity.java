package com.norsarix.shop.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.AddressBean;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.ConfirmOrderAddressEntity;
import com.norsarix.mvp.bean.ConfirmOrderEntity;
import com.norsarix.mvp.bean.MerchantGoodsInfosBean;
import com.norsarix.mvp.bean.SubmitAddressEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.shop.R;
import com.norsarix.shop.adapter.ConfirmOrderGoodsAdapter;
import com.norsarix.shop.interfaces.contract.ConfirmOrderContract;
import com.norsarix.shop.model.ConfirmOrderModel;
import com.norsarix.shop.presenter.ConfirmOrderPresenter;
import com.norsarix.shop.view.ConfirmOrderDecoration;
import com.norsarix.shop.view.LimitScrollEditText;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.StatusBarUtils;
import com.norsarix.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/ConfirmOrder/ConfirmOrderActivity")
public class ConfirmOrderActivity extends BaseMvpActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.ConfirmOrderView {

    private LinearLayout orderAddressBack;
    String remark = null;
    private RelativeLayout orderAddress;
    private TextView orderName;
    private TextView orderPhone;
    private TextView orderLocation;
    private TextView order_address_location;
    private TextView orderShopName;
    private TextView orderFreight;
    private TextView orderValue;
    private TextView orderPrice;
    private TextView value;
    private RecyclerView orderRv;
    private TextView orderNum;
    private RelativeLayout orderToShop;
    private TextView remarkAgain;
    private Button confirmBtn;
    ConfirmOrderPresenter confirmOrderPresenter;
    ConfirmOrderAddressEntity confirmOrderAddressEntity;
    ConfirmOrderEntity.DataDTO data;
    ConfirmOrderEntity.DataDTO.AddressDTO address;
    double payTotal = 0;
    private RelativeLayout order_address_none;

    private RelativeLayout remarkRl;
    // false when any goods item of the order is not available
    boolean allGoodsAvailable = true;
    private RelativeLayout orderPrompt;

    @Autowired(name = "userId")
    int userId;
    @Autowired(name = "type")
    int type;
    @Autowired(name = "merchantId")
    long merchantId;
    @Autowired(name = "skuId")
    long skuId;
    @Autowired(name = "count")
    int count;
    private TextView vValueText;
    LimitScrollEditText limitEditText;
    String orderNo;
    int orderPayTime;
    String payAmount;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("submit: ", "restart: ");
        String consignee = intent.getStringExtra("Consignee");
        String contactNumber = intent.getStringExtra("ContactNumber");
        String area = intent.getStringExtra("Area");
        String fullAddress = intent.getStringExtra("FullAddress");
        String areaCode = intent.getStringExtra("AreaCode");
        confirmOrderAddressEntity.setConsignee(consignee);
        confirmOrderAddressEntity.setContactNumber(contactNumber);
        confirmOrderAddressEntity.setArea(area);
        confirmOrderAddressEntity.setFullAddress(fullAddress);
        confirmOrderAddressEntity.setAreaCode(areaCode);
        Log.i("myaddress", "onClick: " + confirmOrderAddressEntity.getContactNumber());
        Log.i("myaddress", "onClick: " + confirmOrderAddressEntity.getFullAddress());
        Log.i("myaddress", "onClick: " + confirmOrderAddressEntity.getArea());
        Log.i("myaddress", "onClick: " + confirmOrderAddressEntity.getConsignee());
        Log.i("myaddress", "onClick: " + confirmOrderAddressEntity.getAreaCode());

        // Re-requests the order confirmation with the address delivered in the new intent's
        // extras, so totals and freight are recalculated for it. This relies on initData having
        // already created confirmOrderAddressEntity.
        confirmOrderPresenter.ConfirmOrderPresenter(Integer.parseInt(ApiAppId.AppId), userId, type, merchantId, skuId, count,
                confirmOrderAddressEntity);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setImmersiveStatusBar(this, true);
        // Must run before the @Autowired fields (userId, type, merchantId, skuId, count) are read.
        // Otherwise they keep their default zeros.
        ARouter.getInstance().inject(this);
        order_address_none = findViewById(R.id.order_address_none);
        remarkRl = findViewById(R.id.remark_rl);
        remarkAgain = findViewById(R.id.remark_again);
        confirmBtn = findViewById(R.id.confirm_btn);

        orderAddress = findViewById(R.id.order_address);
        orderName = findViewById(R.id.order_name);
        orderPhone = findViewById(R.id.order_phone);
        orderLocation = findViewById(R.id.order_location);
        order_address_location = findViewById(R.id.order_address_location);

        orderShopName = findViewById(R.id.order_shopName);
        orderFreight = findViewById(R.id.order_freight);
        orderValue = findViewById(R.id.order_value);
        orderPrice = findViewById(R.id.order_price);
        orderNum = findViewById(R.id.order_num);
        value = findViewById(R.id.value);
        orderRv = findViewById(R.id.order_rv);
        orderAddressBack = findViewById(R.id.order_address_back);
        orderToShop = findViewById(R.id.order_to_shop);
        orderPrompt = findViewById(R.id.order_prompt);
        vValueText = findViewById(R.id.v_value_text);

        // When a user id is stored, it replaces the routed userId. Listeners, the item decoration
        // and the button colour are only set up in that case.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.sharedPreferencesGetString("userId", ""))) {
            userId = Integer.parseInt(SharedPreferencesUtils.sharedPreferencesGetString("userId", ""));

            vValueText.setVisibility(SaaSUtils.HIDDEN);
            orderValue.setVisibility(SaaSUtils.HIDDEN);

            remarkRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConfirmOrderActivity.this, RemarkActivity.class);
                    intent.putExtra("remark", remark);
                    startActivityForResult(intent, 0);
                }
            });

            orderToShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/Store/StoreActivity")
                            .withString("merchantId", String.valueOf(merchantId)).navigation();
                }
            });
            orderAddressBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            orderRv.addItemDecoration(new ConfirmOrderDecoration(DisplayUtils.dp2px(this, 12)));

            String topicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "");
            GradientDrawable myGrad = (GradientDrawable) getDrawable(R.drawable.order_btn_20dp_bg);
            // Color.parseColor throws IllegalArgumentException if topicColor is empty or not a
            // recognised colour string.
            myGrad.setColor(Color.parseColor(topicColor));
            confirmBtn.setBackground(myGrad);
        }
    }

    @Override
    protected void initData() {
        confirmOrderPresenter = new ConfirmOrderPresenter(new ConfirmOrderModel(), this);


        confirmOrderAddressEntity = new ConfirmOrderAddressEntity();
        // The first request always goes out without an area code. A chosen address only arrives
        // later through onNewIntent.
        confirmOrderAddressEntity.setAreaCode(null);
        if (type == 1) {
            confirmOrderPresenter.ConfirmOrderPresenter(Integer.parseInt(ApiAppId.AppId), userId, type, merchantId, skuId, count,
                    confirmOrderAddressEntity);

            Log.i("xiadan", ApiAppId.AppId + "");
            Log.i("xiadan", userId + "");
            Log.i("xiadan", type + "");
            Log.i("xiadan", merchantId + "");
            Log.i("xiadan", skuId + "");
            Log.i("xiadan", count + "");
            Log.i("xiadan", confirmOrderAddressEntity.getAreaCode() + "");
            Log.i("xiadan", confirmOrderAddressEntity.getFullAddress() + "");
            Log.i("xiadan", confirmOrderAddressEntity.getConsignee() + "");
            Log.i("xiadan", confirmOrderAddressEntity.getArea() + "");
            Log.i("xiadan", confirmOrderAddressEntity.getContactNumber() + "");
        } else if (type == 2) {
            // type 2 sends zero for merchantId, skuId and count, so only the app id, user and type
            // identify the order.
            confirmOrderPresenter.ConfirmOrderPresenter(Integer.parseInt(ApiAppId.AppId), userId, type, 0, 0, 0,
                    confirmOrderAddressEntity);

            Log.i("xiadan", ApiAppId.AppId + "");
            Log.i("xiadan", userId + "");
            Log.i("xiadan", type + "");
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }


    @Override
    public void ConfirmOrderSuccess(BaseEntity baseEntity) {
        ConfirmOrderEntity bean = (ConfirmOrderEntity) baseEntity;
        // 500 shows the server message and leaves the screen as it is. 401 and 402 send the user
        // to login and close this screen.
        if (bean.getCode() == 500) {
            ToastUtils.makeToast(this, bean.getMessage().toString());
            return;
        }
        if (bean.getCode() == 401 || bean.getCode() == 402) {
            ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
            finish();
        } else {
            data = bean.getData();
            address = data.getAddress();
            allGoodsAvailable = true;
            // allGoodsAvailable is reset before the loop and stays false once any goods item fails
            // isFlag(). The confirm button is gated on it, so every item must be available.
            for (int i = 0; i < data.getMerchantGoodsInfos().size(); i++) {
                for (int j = 0; j < data.getMerchantGoodsInfos().get(i).getGoodsItems().size(); j++) {
                    Log.i("ConfirmOrderSuccess", "ConfirmOrderSuccess: " + data.getMerchantGoodsInfos().get(i).getGoodsItems().get(j).isFlag());
                    if (!data.getMerchantGoodsInfos().get(i).getGoodsItems().get(j).isFlag()) {
                        allGoodsAvailable = false;
                    }

                }
            }
            orderPrompt.setVisibility(View.GONE);
            confirmBtn.setBackground(getDrawable(R.drawable.order_btn_20dp_bg));
            if (!allGoodsAvailable) {
                orderPrompt.setVisibility(View.VISIBLE);
                confirmBtn.setBackground(getDrawable(R.drawable.order_btn_20dp_a_bg));
            }
            // The address counts as missing if the address object or any of consignee, contact
            // number or full address is null. Area is not required here.
            if (address == null || address.getConsignee() == null || address.getContactNumber() == null || address.getFullAddress() == null) {
                order_address_none.setVisibility(View.VISIBLE);
                orderAddress.setVisibility(View.GONE);
                // The labels are cleared, so neither the check below nor an earlier bound confirm
                // button takes a previous response's address for this one.
                orderName.setText("");
                orderPhone.setText("");
                orderLocation.setText("");
                order_address_location.setText("");
                order_address_none.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/AddressManagement/AddressManagementActivity").navigation();

                    }
                });
            } else {
                order_address_none.setVisibility(View.GONE);
                orderAddress.setVisibility(View.VISIBLE);
                orderName.setText(address.getConsignee());
                orderPhone.setText(address.getContactNumber());
                orderLocation.setText(address.getArea());
                order_address_location.setText(address.getFullAddress());
                orderAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/AddressManagement/AddressManagementActivity").navigation();
                    }
                });
            }
            // Only the first merchant's name and goods are shown. This assumes
            // getMerchantGoodsInfos() is non-empty.
            orderShopName.setText(data.getMerchantGoodsInfos().get(0).getMerchantName());
            List<ConfirmOrderEntity.DataDTO.MerchantGoodsInfosDTO.GoodsItemsDTO> goodsItems = data.getMerchantGoodsInfos().get(0).getGoodsItems();

            ConfirmOrderGoodsAdapter confirmOrderGoodsAdapter = new ConfirmOrderGoodsAdapter(ConfirmOrderActivity.this, goodsItems);

            orderRv.setAdapter(confirmOrderGoodsAdapter);
            orderRv.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));

            // "-" means the freight is not available
            if (data.getFreight().equals("-")) {
                orderFreight.setText(data.getFreight());
            } else {
                if (Double.parseDouble(data.getFreight()) == 0) {
                    orderFreight.setText(com.norsarix.home.R.string.freight_normal);
                } else {
                    orderFreight.setText("\uffe5" + data.getFreight());
                }
            }

            DecimalFormat df = new DecimalFormat("0.00");
            // The payable total uses the first merchant's freight, while the label above uses the
            // order-level freight. For example, totalAmount "12.5" and freight "3" give 15.5,
            // shown as "15.50".
            if (data.getMerchantGoodsInfos().get(0).getFreight().equals("-")) {
                payTotal = Double.parseDouble(data.getTotalAmount());
            } else {
                payTotal = Double.parseDouble(data.getTotalAmount()) + Double.parseDouble(data.getMerchantGoodsInfos().get(0).getFreight());
            }
            orderNum.setText(df.format(payTotal));

            orderValue.setText(data.getMerchantGoodsInfos().get(0).getGreenValue() + "V");
            orderPrice.setText("\uffe5" + data.getMerchantGoodsInfos().get(0).getTotalAmount());
            value.setVisibility(SaaSUtils.HIDDEN);
            value.setText(data.getTotalGreenValue());

            // The check uses the labels, which hold the latest response's address: they are cleared
            // above when it has none.
            if(TextUtils.isEmpty(orderName.getText().toString()) || TextUtils.isEmpty(orderPhone.getText().toString()) || TextUtils.isEmpty(order_address_location.getText().toString())){
                Toast.makeText(this,"\u8bf7\u9009\u62e9\u5730\u5740",Toast.LENGTH_SHORT).show();
            }else {
                // submit() does not send the order. It builds the payload from the current
                // response and binds the confirm button. Each successful response rebinds the
                // button, so the click always uses the latest address and goods.
                submit();
            }
        }
    }

    /**
     * Copies the confirmed address and every merchant's goods (skuId, spuId, count) into request
     * beans. These beans are captured by the confirm button's listener.
     */
    private void submit() {
        final AddressBean addressBean = new AddressBean();
        addressBean.setFullAddress(address.getFullAddress());
        addressBean.setConsignee(address.getConsignee());
        addressBean.setContactNumber(address.getContactNumber());
        addressBean.setArea(address.getArea());
        addressBean.setAreaCode(address.getAreaCode());

        final ArrayList<MerchantGoodsInfosBean> merchantGoodsInfosBeans = new ArrayList<>();

        for (int i = 0; i < data.getMerchantGoodsInfos().size(); i++) {
            MerchantGoodsInfosBean merchantGoodsInfosBean = new MerchantGoodsInfosBean();

            merchantGoodsInfosBean.setMerchantId(data.getMerchantGoodsInfos().get(i).getMerchantId());
            merchantGoodsInfosBean.setMerchantName(data.getMerchantGoodsInfos().get(i).getMerchantName());

            ArrayList<MerchantGoodsInfosBean.GoodsItemsDTO> goodsItemsBeans = new ArrayList<>();
            for (int j = 0; j < data.getMerchantGoodsInfos().get(i).getGoodsItems().size(); j++) {
                MerchantGoodsInfosBean.GoodsItemsDTO goodsItemsDTO = new MerchantGoodsInfosBean.GoodsItemsDTO();
                goodsItemsDTO.setSkuId(data.getMerchantGoodsInfos().get(i).getGoodsItems().get(j).getSkuId());
                goodsItemsDTO.setSpuId(data.getMerchantGoodsInfos().get(i).getGoodsItems().get(j).getSpuId());
                goodsItemsDTO.setCount(data.getMerchantGoodsInfos().get(i).getGoodsItems().get(j).getCount());
                goodsItemsBeans.add(goodsItemsDTO);


            }
            merchantGoodsInfosBean.setGoodsItems(goodsItemsBeans);
            merchantGoodsInfosBeans.add(merchantGoodsInfosBean);

        }
        Log.i("submit: ", "submit: "+addressBean.getFullAddress());
        Log.i("submit: ", "submit: "+addressBean.getArea());
        Log.i("submit: ", "submit: "+addressBean.getContactNumber());
        Log.i("submit: ", "submit: "+addressBean.getConsignee());

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allGoodsAvailable) {
                    if (!TextUtils.isEmpty(orderName.getText()) && !TextUtils.isEmpty(orderPhone.getText()) && !TextUtils.isEmpty(orderLocation.getText()) && !TextUtils.isEmpty(order_address_location.getText())) {
                        Log.i("dada", "ApiAppId.AppId: "+ApiAppId.AppId);
                        Log.i("dada", "userId: "+userId);
                        Log.i("dada", "addressBean.getContactNumber(): "+ addressBean.getContactNumber());
                        Log.i("dada", "addressBean.getFullAddress(): "+addressBean.getFullAddress());
                        Log.i("dada", "addressBean.getConsignee(): "+addressBean.getConsignee());
                        Log.i("dada", "addressBean.getArea(): "+ addressBean.getArea());
                        Log.i("dada", "addressBean.getAreaCode(): "+ addressBean.getAreaCode());
                        Log.i("dada", "data.getPayAmount(): "+ data.getPayAmount());

                        if (!TextUtils.isEmpty(remark)){
                            // The note from RemarkActivity goes only on the first merchant, and
                            // only when it is non-empty.
                            merchantGoodsInfosBeans.get(0).setNote(remark.trim());
                        }
                            // The order token and pay amount come from the confirmation response
                            // captured when submit() ran.
                            confirmOrderPresenter.SubmitContractPresenter(Integer.parseInt(ApiAppId.AppId), userId, data.getOrderToken(), 1, 2,
                                    addressBean, merchantGoodsInfosBeans, data.getPayAmount());

                    } else {
                        Toast.makeText(ConfirmOrderActivity.this, "\u8bf7\u8865\u5168\u5730\u5740\u4fe1\u606f", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }


    @Override
    public void SubmitSuccess(BaseEntity baseEntity) {
        SubmitAddressEntity addressEntity = (SubmitAddressEntity) baseEntity;
        Log.i("dada", "SubmitSuccess: "+addressEntity.getCode());
        Log.i("dada", "SubmitSuccess: "+addressEntity.getMessage());
        // A response without data is ignored, leaving the user on this screen with no message.
        if (addressEntity.getData() == null) {
            return;
        }
        // Only the first entry of the returned list is used for payment.
        orderNo = addressEntity.getData().get(0).getOrderNo();
        orderPayTime = addressEntity.getData().get(0).getOrderPayTime();
        payAmount = addressEntity.getData().get(0).getPayAmount();

        ARouter.getInstance().build("/ChoosePay/ChoosePayActivity").withString("payAmount",payAmount).withString("orderNo",orderNo).withInt("orderPayTime",orderPayTime).navigation();

        // Finishing after navigating keeps back navigation from the payment screen from returning
        // to this confirmation.
        finish();


    }

    @Override
    public void ConfirmOrderFail(Throwable e, String code, String message) {
        Log.e("ppp", e.getMessage() + "");
        // Redirects to login only when the global login flag is false. Other failures are just
        // logged.
        if (!SaaSUtils.ISLOGIN) {
            SharedPreferencesUtils.sharedPreferencesPutBoolean("islogin", false);
            ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. A result without extras leaves the current remark
        // unchanged.
        if (data == null || data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        String remarkBack = bundle.getString("remarkBack");
        // Kept so that the next time RemarkActivity opens, it is given the last remark.
        remark = remarkBack;
        remarkAgain.setText(remarkBack);

    }
}
