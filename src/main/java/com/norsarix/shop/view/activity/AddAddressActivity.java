/*
 * Android screen that collects a delivery address and submits it through the presenter. Setup
 * reads the stored user id, builds three parallel province/city/area lists from a bundled JSON
 * asset, and wires the click handlers. The region picker fills the region field from those lists
 * and records the chosen province index in cityCodeIndex. On submit, that province's code is sent
 * along with the form values, and the success callback closes the screen.
 */
package com.norsarix.shop.view.activity;

import android.graphics.Color;
import android.util.Log;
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
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.shop.R;
import com.norsarix.shop.bean.JsonBean;
import com.norsarix.shop.interfaces.contract.AddAddressContract;
import com.norsarix.shop.model.AddAddressModel;
import com.norsarix.shop.presenter.AddAddressPresenter;
import com.norsarix.utils.DigitUtils;
import com.norsarix.utils.GetJsonDataUtil;
import com.norsarix.utils.KeyBoardUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.StatusBarUtils;
import com.norsarix.utils.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddAddressActivity extends BaseMvpActivity<AddAddressPresenter>
        implements AddAddressContract.AddAddressView {


    private TextView addressCity;
    private CheckBox addressCheckBox;
    private Button addAddressBtn;
    private EditText addAddressName;
    private EditText addAddressPhone;
    private EditText addAddressAddress;
    private CheckBox addAddressCheckBox;
    private TextView addAddressCheckText;
    private LinearLayout addAddressBack;
    /**
     * Provinces parsed from the asset; cityCodeIndex indexes into this list to pick the code sent
     * on submit.
     */
    private ArrayList<JsonBean> jsonBean;
    AddAddressPresenter addAddressPresenter;
    int userId;
    /**
     * Picker data kept index-aligned with jsonBean: options2Items.get(i) holds the city names of
     * province i, and options3Items.get(i).get(j) holds the area names of city j in that province.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private  ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private  ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Number of clicks on the default-address box; its parity, not the box's own toggle, decides
     * the checked state.
     */
    int count = 0;
    /**
     * Stays 0 until the picker reports a selection.
     */
    private int cityCodeIndex = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initData() {
        // The presenter receives this activity as its view, so its results arrive through
        // AddAddressSuccess and AddAddressFail.
        addAddressPresenter = new AddAddressPresenter(new AddAddressModel(),this);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setImmersiveStatusBar(this,true);
        ARouter.getInstance().inject(this);
        addressCity = findViewById(R.id.address_city);
        // addressCheckBox and addAddressCheckBox are bound to the same view id, so the click
        // handler and the submit check read the same box.
        addressCheckBox = findViewById(R.id.add_address_checkBox);
        addAddressBtn = findViewById(R.id.add_address_btn);
        addAddressName = findViewById(R.id.add_address_name);
        addAddressPhone = findViewById(R.id.add_address_phone);
        addAddressAddress = findViewById(R.id.add_address_address);
        addAddressCheckBox = findViewById(R.id.add_address_checkBox);
        addAddressCheckText = findViewById(R.id.add_address_checkText);
        addAddressBack = findViewById(R.id.add_address_back);
        // Requires a numeric userId string to be stored already; Integer.parseInt throws
        // NumberFormatException for null or non-numeric text.
        userId = Integer.parseInt(SharedPreferencesUtils.sharedPreferencesGetString("userId",null));
        // Must run before any click, because showPickerView and the submit handler read the lists
        // it fills.
        initJsonData();
        KeyBoardUtils keyBoardUtils = new KeyBoardUtils();
        addressCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyBoardUtils.setKeyboardState(AddAddressActivity.this,1,addressCity);
                showPickerView();
            }
        });
        addressCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                // First click gives count 1, which is odd, so the box is checked and labelled as
                // default; the second click gives 2, so it is unchecked and shows the
                // set-as-default text, and so on.
                if (count%2 != 0){
                    addressCheckBox.setChecked(true);
                    addAddressCheckText.setText(com.norsarix.widget.R.string.default_address);
                }else {
                    addressCheckBox.setChecked(false);
                    addAddressCheckText.setText(com.norsarix.widget.R.string.set_as_default);
                }
            }
        });

        addAddressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 120-character limit and special-character test apply only to the detailed
                // address; if either fails, the outer toast is shown and the field checks below
                // are skipped.
                if(addAddressAddress.getText().toString().length()<=120 && !TextUtils.isSpecialCharacters(addAddressAddress.getText().toString())){
                    // All four fields must pass. Otherwise the branches below repeat the checks in
                    // the same order (name, phone, region, detail) and show a toast only for the
                    // first failure.
                    if (!android.text.TextUtils.isEmpty(addAddressName.getText().toString().trim()) && DigitUtils.isCellphone(addAddressPhone.getText().toString()) && !android.text.TextUtils.isEmpty(addressCity.getText().toString().trim()) && !android.text.TextUtils.isEmpty(addAddressAddress.getText().toString().trim())) {
                        // Only the province-level code is sent, taken from the entry the picker
                        // last selected; the literal 1 is passed through unchanged.
                        addAddressPresenter.AddAddressContractPresenter(userId, addAddressName.getText().toString(), addAddressPhone.getText().toString(), addressCity.getText().toString(), addAddressAddress.getText().toString(), addAddressCheckBox.isChecked(), 1, jsonBean.get(cityCodeIndex).getCode());
                    } else if (android.text.TextUtils.isEmpty(addAddressName.getText().toString().trim())) {
                        Toast.makeText(AddAddressActivity.this, "请填写收货人姓名", Toast.LENGTH_SHORT).show();
                    } else if (!DigitUtils.isCellphone(addAddressPhone.getText().toString())) {
                        Toast.makeText(AddAddressActivity.this, "请填写正确的收货人电话", Toast.LENGTH_SHORT).show();
                    } else if (android.text.TextUtils.isEmpty(addressCity.getText().toString().trim())) {
                        Toast.makeText(AddAddressActivity.this, "请选择所在地区", Toast.LENGTH_SHORT).show();
                    } else if (android.text.TextUtils.isEmpty(addAddressAddress.getText().toString().trim())) {
                        Toast.makeText(AddAddressActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(AddAddressActivity.this,"长度不能超过120，不能包含特殊字符",Toast.LENGTH_SHORT).show();
                }

            }
        });

        addAddressBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAddressActivity.this.finish();
            }
        });

    }


    private void showPickerView() {// 弹出选择器

        // The callback receives one index per level. For example, 2, 0, 1 shows province 2, its
        // city 0 and that city's area 1, joined by two spaces. Only the province index is kept for
        // the code.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                cityCodeIndex = options1;
                String tx = options1Items.get(options1)
                        + "  " + options2Items.get(options1).get(option2)
                        + "  " + options3Items.get(options1).get(option2).get(options3);
                addressCity.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Each setPicker call replaces the previous data, so the last call decides whether the
        // picker shows two or three columns.
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        // Each outer list gets one entry per province, so this logs three times the province
        // count; for example, 27 provinces give 81.
        Log.e("vup asdasd",""+(options1Items.size()+options2Items.size()+options3Items.size()));
        // Three columns are used only when at least one province was loaded.
        if(options3Items!=null &&options3Items.size()>0)
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }


    private void initJsonData() {//解析数据

        // If the asset has no valid JSON array, parseData returns whatever was parsed before the
        // error, possibly nothing, and the picker is left empty.
        String JsonData = new GetJsonDataUtil().getJson(this,"BRCity.json");//获取assets目录下的json文件数据

        jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */

        for (int i=0;i<jsonBean.size();i++){
            options1Items.add(jsonBean.get(i).getName());
        }

        for (int i=0;i<jsonBean.size();i++) {
            //遍历省份的城市
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极)
            // A province without cities still gets one empty city holding one empty area, so
            // lookups by selected index in the picker callback stay in range.
            if(jsonBean.get(i).getCityList().size()==0 ){//当该省没有城市数据
                cityList.add("");
                ArrayList<String> city_AreaList = new ArrayList<>();
                city_AreaList.add("");
                province_AreaList.add(city_AreaList);
            }else{
                for (int j=0;j<jsonBean.get(i).getCityList().size();j++) {
                    cityList.add(jsonBean.get(i).getCityList().get(j).getName());//添加城市
                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据
                    if (jsonBean.get(i).getCityList().get(j).getAreaList()==null||jsonBean.get(i).getCityList().get(j).getAreaList().size()==0) {
                        city_AreaList.add("");
                    } else {
                        for (int k = 0; k < jsonBean.get(i).getCityList().get(j).getAreaList().size(); k++) {//该城市对应地区所有数据
                            String AreaName = jsonBean.get(i).getCityList().get(j).getAreaList().get(k).getName();
                            city_AreaList.add(AreaName);//添加该城市所有地区数据
                        }
                    }
                    // One area list is added per city, so options3Items.get(i) has the same size
                    // as options2Items.get(i).
                    province_AreaList.add(city_AreaList);//添加该省所有地区数据
                }
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }



    /**
     * Converts each array element to a JsonBean with Gson. Any exception, such as a non-object
     * element giving null from optJSONObject, is printed, and the entries already added are
     * returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
    /**
     * A failed submit is ignored here, so the form stays open with the values entered.
     */
    @Override
    public void AddAddressFail(Throwable throwable, String code, String msg) {

    }

    @Override
    public void AddAddressSuccess(BaseEntity entity) {
        // Closes the form once the address has been saved.
        finish();
    }

}
