/*
 * Lets the user edit one shipping address, choosing the mode from intent extras in initData. In
 * order mode the fields are filled from extras and saving sends an order address update, whose
 * result arrives in refresh. Otherwise the presenter loads the address, UpdateGetSuccess fills the
 * fields and wires the default checkbox and region picker, and saving arrives in UpdateSuccess.
 * initJsonData builds the region lists once from an assets file, and cityCodeIndex ties the picked
 * first level to the jsonBean entry whose code is sent on save. initData reads views and
 * options1Items, so initView must run before it.
 */
package com.norsarix.shop.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.AddressEntity;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.UpdateGetEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.shop.R;
import com.norsarix.shop.bean.JsonBean;
import com.norsarix.shop.interfaces.contract.UpdateGetContract;
import com.norsarix.shop.model.UpdateGetModel;
import com.norsarix.shop.presenter.UpdateGetPresenter;
import com.norsarix.utils.DigitUtils;
import com.norsarix.utils.GetJsonDataUtil;
import com.norsarix.utils.KeyBoardUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.StatusBarUtils;
import com.norsarix.utils.TextUtils;
import com.norsarix.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Edits one shipping address in two modes: with "fromOrderDetail" it changes the address of order
 * orderNo; otherwise it loads and saves the address with id addressId and its default flag.
 */
public class EditAddressActivity extends BaseMvpActivity<UpdateGetPresenter>  implements UpdateGetContract.UpdateGetView{

    private LinearLayout addressEditBack;

    private EditText addressEditName;//收货姓名

    private EditText addressEditPhone;//收货人电话

    private TextView addressEditCity;//所在地区 （省市县）

    private EditText addressEditAddress;//详细地址

    private CheckBox address_edit_checkBox;

    private Button addressEditBtn;
    /**
     * Parsed region entries, index-aligned with options1Items, so
     * jsonBean.get(cityCodeIndex).getCode() gives the code of the shown first-level region.
     */
    private ArrayList<JsonBean> jsonBean;
    KeyBoardUtils keyBoardUtils;
    /**
     * Address to load and save in address mode; 0 when the "id" extra is absent.
     */
    int addressId;
    UpdateGetPresenter updateGetPresenter;

    private TextView address_edit_checkText;
    private String mTopicColor;
    private long merchantId;
    private String orderNo;
    /**
     * Three parallel picker levels: options2Items.get(i) holds the cities of region i, and
     * options3Items.get(i).get(j) holds the areas of city j in region i.
     */
    private ArrayList<String> options1Items=new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items=new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items=new ArrayList<>();

    //是否来源于订单
    private boolean fromOrderDetail=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData() {
        updateGetPresenter = new UpdateGetPresenter(new UpdateGetModel(), this);

        //获取传递的数据
        Intent intent = getIntent();
        if(intent!=null){
            // Missing extras fall back to false, 0, null and 0.
            fromOrderDetail = intent.getBooleanExtra("fromOrderDetail", false);
            merchantId = intent.getLongExtra("merchantId",0);
            orderNo = intent.getStringExtra("orderNo");
            addressId = intent.getIntExtra("id", 0);
        }
        // A null intent leaves fromOrderDetail false, so this branch never reads a null intent.
        if(fromOrderDetail){
            addressEditName.setText(intent.getStringExtra("consignee"));
            addressEditPhone.setText(intent.getStringExtra("contactNumber"));
            addressEditCity.setText(intent.getStringExtra("area"));
            // The first space-separated token of the area text is looked up among first-level
            // names, and a miss (-1) becomes 0. Picker text "A  B  C" splits into
            // ["A","","B","","C"], so "A" is found. A null extra becomes "null" and falls to 0.
            cityCodeIndex = Math.max(0, options1Items.indexOf(String.valueOf(intent.getStringExtra("area")).split(" ")[0]));
            addressEditAddress.setText(intent.getStringExtra("fullAddress"));
            // The default-address row is hidden because the order update sends no default flag.
            findViewById(R.id.visible_rela_check).setVisibility(View.GONE);
            // In this mode the picker is wired here, while address mode wires it only after the
            // address has loaded.
            addressEditCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPickerView();
                }
            });
        }else{
            // The loaded address arrives in UpdateGetSuccess, which fills the fields.
            updateGetPresenter.UpdateGetContractPresenter(addressId);
        }
    }

    @Override
    protected void initView() {
        StatusBarUtils.setImmersiveStatusBar(this, true);
        ARouter.getInstance().inject(this);//将当前活动引入
        addressEditName = findViewById(R.id.address_edit_name);
        addressEditPhone = findViewById(R.id.address_edit_phone);
        addressEditCity = findViewById(R.id.address_edit_city);
        addressEditAddress = findViewById(R.id.address_edit_address);
        address_edit_checkBox = findViewById(R.id.address_edit_checkBox);
        address_edit_checkText = findViewById(R.id.address_edit_checkText);
        addressEditBtn = findViewById(R.id.address_edit_btn);
        addressEditBack = findViewById(R.id.address_edit_back);

        //解析json 数据
        initJsonData();
        //键盘类
        keyBoardUtils = new KeyBoardUtils();

        // The theme color falls back to "#002FA7" when none is stored, and it tints the save
        // button and the default icon.
        mTopicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7");

        GradientDrawable grad = (GradientDrawable) getResources().getDrawable(R.drawable.order_btn_20dp_bg);
        grad.setColor(Color.parseColor(mTopicColor));
        addressEditBtn.setBackground(grad);


        /**
         * 保存按钮点击事件
         */
        addressEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length and special-character checks apply to the detailed address only and
                // run before the emptiness checks.
                if(addressEditAddress.getText().length()<=120&&!TextUtils.isSpecialCharacters(addressEditAddress.getText().toString())){
                    // Save only runs when all four fields pass. Otherwise the else-if chain shows
                    // a message for the first failing field, in the order name, phone, region,
                    // detail.
                    if(!android.text.TextUtils.isEmpty(addressEditName.getText().toString())&&
                            DigitUtils.isCellphone(addressEditPhone.getText().toString())&&
                            !android.text.TextUtils.isEmpty(addressEditCity.getText().toString())&&
                            !android.text.TextUtils.isEmpty(addressEditAddress.getText().toString())){
                        if(fromOrderDetail){//来源于订单修改地址
                            AddressEntity addressEntity = new AddressEntity();
                            addressEntity.setConsignee(addressEditName.getText().toString());
                            addressEntity.setContactNumber(addressEditPhone.getText().toString());
                            addressEntity.setArea(addressEditCity.getText().toString());
                            addressEntity.setFullAddress(addressEditAddress.getText().toString());

                            // The result arrives in refresh. The area code is that of the
                            // first-level region at cityCodeIndex.
                            updateGetPresenter.requestOrderUpdateAddress(
                                    Long.parseLong(ApiAppId.AppId),
                                    Long.parseLong(ApiAppId.AppId),
                                    merchantId, orderNo,
                                    Long.parseLong(SharedPreferencesUtils.sharedPreferencesGetString("userId", "")),
                                    addressEntity, jsonBean.get(cityCodeIndex).getCode());
                        }else{
                            // This also sends the checkbox state as the default flag. The result
                            // arrives in UpdateSuccess, which closes the screen.
                            updateGetPresenter.UpdateContractPresenter(addressId,
                                    addressEditName.getText().toString(),addressEditPhone.getText().toString(),addressEditCity.getText().toString(),addressEditAddress.getText().toString(),address_edit_checkBox.isChecked(),jsonBean.get(cityCodeIndex).getCode());
                        }

                    }else if(android.text.TextUtils.isEmpty(addressEditName.getText().toString().trim())){
                        Toast.makeText(EditAddressActivity.this,"请填写收货人姓名",Toast.LENGTH_SHORT).show();
                    }else if(!DigitUtils.isCellphone(addressEditPhone.getText().toString())){
                        Toast.makeText(EditAddressActivity.this,"请填写正确的收货人电话",Toast.LENGTH_SHORT).show();
                    }else if(android.text.TextUtils.isEmpty(addressEditCity.getText().toString().trim())){
                        Toast.makeText(EditAddressActivity.this,"请选择所在地区",Toast.LENGTH_SHORT).show();
                    }else if(android.text.TextUtils.isEmpty(addressEditAddress.getText().toString().trim())){
                        Toast.makeText(EditAddressActivity.this,"请填写详细地址",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(EditAddressActivity.this,"长度不能超过120，不能包含特殊字符",Toast.LENGTH_SHORT).show();
                }
            }
        });

        /**
         * 地址编辑返回
         */
        addressEditBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }



    /**
     * Fills the form from the loaded address, matches the checkbox label and icon to its default
     * flag, and only now installs the checkbox and region picker listeners.
     */
    @Override
    public void UpdateGetSuccess(UpdateGetEntity updateGetEntity) {
        UpdateGetEntity.DataDTO data = updateGetEntity.getData();
        addressEditName.setText(data.getConsignee());
        addressEditPhone.setText(data.getContactNumber());
        addressEditCity.setText(data.getArea());
        cityCodeIndex = Math.max(0, options1Items.indexOf(String.valueOf(data.getArea()).split(" ")[0]));
        addressEditAddress.setText(data.getFullAddress());
        address_edit_checkBox.setChecked(data.isIsDefault());
        if (data.isIsDefault()){
            address_edit_checkText.setText(com.norsarix.widget.R.string.default_address);
            //设置圆形 CheckBox
            BitmapDrawable bitmapDrawable= (BitmapDrawable) getResources()
                    .getDrawable(com.norsarix.widget.R.mipmap.car_selector_true);
            // Passing the same color as multiply and add tints the checked icon with the theme
            // color.
            bitmapDrawable.setColorFilter(new LightingColorFilter(Color.parseColor(mTopicColor), Color.parseColor(mTopicColor)));
            address_edit_checkBox.setButtonDrawable(bitmapDrawable);//设置选中背景
        }else{
            address_edit_checkBox.setButtonDrawable(getResources()
                    .getDrawable(com.norsarix.widget.R.mipmap.car_selector_false));
            address_edit_checkText.setText(com.norsarix.widget.R.string.set_as_default);

        }

        // Keeps the label and icon in step with each toggle, while save reads isChecked directly.
        address_edit_checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(address_edit_checkBox.isChecked()){
                    address_edit_checkText.setText(com.norsarix.widget.R.string.default_address);

                    BitmapDrawable bottomBitmapDrawable= (BitmapDrawable) getResources()
                            .getDrawable(com.norsarix.widget.R.mipmap.car_selector_true);
                    bottomBitmapDrawable.setColorFilter(new LightingColorFilter(Color.parseColor(mTopicColor), Color.parseColor(mTopicColor)));
                    address_edit_checkBox.setButtonDrawable(bottomBitmapDrawable);
                }else{
                    address_edit_checkBox.setButtonDrawable(getResources()
                            .getDrawable(com.norsarix.widget.R.mipmap.car_selector_false));
                    address_edit_checkText.setText(com.norsarix.widget.R.string.set_as_default);
                }
            }
        });

        addressEditCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyBoardUtils.setKeyboardState(EditAddressActivity.this,1, addressEditCity);
                showPickerView();
            }
        });



    }
    /**
     * First-level position of the region shown, used to pick the area code on save: that of the
     * loaded address until the user picks another.
     */
    private int cityCodeIndex =0;
    /**
     * A new picker is built on each open and starts at its default positions, not the current
     * text.
     */
    private void showPickerView() {// 弹出选择器
         OptionsPickerView pvOptions = new OptionsPickerBuilder(EditAddressActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                     String tx = options1Items.get(options1) +"  "+  options2Items.get(options1).get(options2) + "  " + options3Items.get(options1).get(options2).get(options3);
                      // Only the first-level position is kept, so save sends that region's code
                      // whatever city or area was picked.
                      cityCodeIndex = options1;
                        addressEditCity.setText(tx);
                    }
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();


        pvOptions.setPicker(options1Items);
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.setPicker(options1Items, options2Items,options3Items);
        pvOptions.show();

    }

    /**
     * A region with no cities gets one "" city holding one "" area, and a city with null or no
     * areas gets one "" area. This way every index the picker returns exists in all three lists.
     */
    private void initJsonData() {//解析json 数据
        //由于支持多级，以及长度不一致，第一、第二级补位一个为空的选项
         String JsonData = new GetJsonDataUtil().getJson(EditAddressActivity.this,"BRCity.json");//获取assets目录下的json文件数据
        jsonBean = parseData(JsonData);//用Gson 转成实体
        for (int i=0;i<jsonBean.size();i++){
            options1Items.add(jsonBean.get(i).getName());
            ArrayList<String> cityList=new ArrayList<>();
            ArrayList<ArrayList<String>> province_AreaList=new ArrayList<>();
            if(jsonBean.get(i).getCityList().size()==0){
                cityList.add("");
                ArrayList<String> city_AreaList=new ArrayList<>();
                city_AreaList.add("");
                province_AreaList.add(city_AreaList);
            }else {
                for (int j=0;j<jsonBean.get(i).getCityList().size();j++){
                    cityList.add(jsonBean.get(i).getCityList().get(j).getName());
                    ArrayList<String> city_AreaList=new ArrayList<>();
                    if(jsonBean.get(i).getCityList().get(j).getAreaList()==null||jsonBean.get(i).getCityList().get(j).getAreaList().size()==0){
                        city_AreaList.add("");
                    }else {
                        for (int k=0;k<jsonBean.get(i).getCityList().get(j).getAreaList().size();k++){
                            city_AreaList.add(jsonBean.get(i).getCityList().get(j).getAreaList().get(k).getName());
                        }
                    }
                    province_AreaList.add(city_AreaList);
                }
            }

            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }

    }

    /**
     * Converts each array element with Gson. Any exception stops the loop and returns the entries
     * parsed so far, and an empty list leaves the picker with no options.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detailBeans =new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detailBeans.add(entity);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return detailBeans;
    }




    @Override
    public void UpdateGetFail(Throwable throwable, String errorCode, String message) {

    }

    /**
     * Called after an address-mode save, and closes the screen.
     */
    @Override
    public void UpdateSuccess(BaseEntity baseEntity) {
        finish();
    }

    @Override
    public void fail(Throwable throwable) {

    }

    /**
     * Called after an order-mode save, and shows a toast before closing.
     */
    @Override
    public void refresh(BaseEntity baseEntity) {
        ToastUtils.makeToast(EditAddressActivity.this, "订单地址修改成功");
        finish();
    }
}
