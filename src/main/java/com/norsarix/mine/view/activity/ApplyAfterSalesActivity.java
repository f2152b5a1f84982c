/*
 * Runs the after-sales request screen for one order. initData sends three requests: the order's
 * goods, the list of reasons and the upload credentials. The matching Success callbacks fill in
 * the goods list, the reason sheet and the upload client. The send-goods flag in the item reply
 * picks the mode. Type 1 is refund only: every item is included and the amount is the paid amount
 * from the reply. Type 2 is return and refund: the user ticks items and the amount is the sum of
 * price times quantity over the ticked items. Camera and gallery photos are uploaded at once, and
 * their returned paths are kept in urls. The submit button is wired only when the item reply has a
 * merchant name. It checks the reason, the ticked items and the photos, fills
 * createApplySalesEntity and passes it to the presenter.
 */
package com.norsarix.mine.view.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.oss.AliYunOssUpload;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norsarix.home.R;
import com.norsarix.home.interfaces.ApplyAfterSalesItemClickListener;
import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.mine.adapter.ApplyAfterSalesNotShippAdapter;
import com.norsarix.mine.adapter.ApplyAfterSalesPhotoAdapter;
import com.norsarix.mine.adapter.ApplyAfterSalesShippedAdapter;
import com.norsarix.mine.adapter.OrderCancelAdapter;
import com.norsarix.mine.contract.ApplyAfterSalesContract;
import com.norsarix.mine.model.ApplyAfterSalesModel;
import com.norsarix.mine.presenter.ApplyAfterSalesPresenter;
import com.norsarix.mine.view.ApplyAfterSalesItemDecoration;
import com.norsarix.mine.view.ApplyAfterSalesPhotoDecoration;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.AfterSalesItemsEntity;
import com.norsarix.mvp.bean.AfterSalesReasonsEntity;
import com.norsarix.mvp.bean.ApplySalesSubmitEntity;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.CreateApplySalesEntity;
import com.norsarix.mvp.bean.OssBean;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.RealPathFromUriUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.StatusBarUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

/**
 * 订单售后申请页面
 */
@Route(path = "/mine/ApplyAfterSalesActivity")
public class ApplyAfterSalesActivity extends BaseMvpActivity<ApplyAfterSalesPresenter> implements ApplyAfterSalesContract.ApplyAfterSalesView {

    private LinearLayout afterSalesBack;

    /**
     * The two request codes match the bottom-menu positions: gallery is entry 0 and camera is
     * entry 1. TAKE_A_PICTURE is also used as the camera permission request code.
     */
    private static final int TAKE_A_PICTURE = 1;
    private static final int PHOTO_CHOOSE = 0;
    private TextView applyAfterSalesTitle;
    private TextView applyAfterSalesTv;
    private LinearLayout applyAfterSalesToShop;
    private TextView applyAfterSalesShopName;
    private RecyclerView applyAfterSalesRv;
    private CheckBox applyAfterSalesShopCheckbox;
    private TextView applyAfterSalesPayAmount;
    private TextView applyAfterSalesPayAmountDesc;
    private RelativeLayout applyAfterSalesRl2;
    private TextView applyAfterSalesCause;
    private ImageView applyAfterSalesUploadPhoto;
    private RecyclerView applyAfterSalesUploadPhotoRv;
    private Button applyAfterSalesBtn;


    //    订单售后申请Presenter
    ApplyAfterSalesPresenter applyAfterSalesPresenter;
    //    标题
    @Autowired(name = "title")
    String title;
    //    订单号（传值）
    @Autowired(name = "orderNo")
    String orderNo;
    //    商户ID（传值）
    @Autowired(name = "merchantId")
    String merchantId;
    //  原因
    String applyReasonName = null;
    //    原因ID
    String applyReasonId = null;
    //    售后金额
    Double totalAmount;
    //    退款退货提交实体类
    CreateApplySalesEntity createApplySalesEntity;
    //    商品是否选中
    boolean checked = false;
    //    类型 仅退款 type = 1 退货退款  type=2
    int type;
    //    售后商品信息
    List<CreateApplySalesEntity.MerchantGoodsInfosDTO> merchantGoodsInfosDTOS = null;
    //    已上传图片的地址
    ArrayList<String> urls = new ArrayList<>();
    //    定义图片Uri路径
    private Uri imageUri;
    //    选中的原因位置
    private int index = 0;
    //    主题色
    String mTopicColor;
    //    阿里OSS上传图片的对象
    private AliYunOssUpload oss;
    //    阿里OSS上传图片的地址
    String path;

    /**
     * Credentials from the OSS reply. The field stays null until OssSuccess runs, and it stays
     * null if that reply carries no data.
     */
    private OssBean.DataDTO ossData;
    //  存储桶名
    private String bucketName;
    //    回调地址
    private String callbackUrl;

    /**
     * The file the camera writes into. invokecarema sets it, and request 800 reads it back in
     * onActivityResult, so it must still point at the same file when the result arrives.
     */
    private File outputImage;

    /**
     * 获取申请售后商品信息
     *
     * @param baseEntity
     */
    @Override
    public void ApplyAfterSalesItemSuccess(BaseEntity baseEntity) {
        // The reply is cast straight to the item entity. A reply of any other type throws
        // ClassCastException.
        AfterSalesItemsEntity afterSalesItemsEntity = (AfterSalesItemsEntity) baseEntity;
        AfterSalesItemsEntity.DataDTO data = afterSalesItemsEntity.getData();
//        如果返回的数据为空
        if (data.getMerchantName() == null) {

        } else {
            // Setup happens only when a merchant name is present. With a null name, the empty
            // branch above leaves the shop row, the goods list, the amount and the submit button
            // unwired.
            applyAfterSalesShopName.setText(data.getMerchantName());
            applyAfterSalesToShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store screen gets the merchant id from this reply, not the merchantId
                    // route extra.
                    ARouter.getInstance().build("/Store/StoreActivity").withString("merchantId", String.valueOf(data.getMerchantId())).navigation();

                }
            });
            // One request entity is made per item reply. The submit handler and the tick handlers
            // registered in Shipped all write into this object when they run, so it has to exist
            // before Shipped or notShipped is called.
            createApplySalesEntity = new CreateApplySalesEntity();
            // Per the comments, 0 means not shipped and 1 means shipped. Any other value builds no
            // goods list and leaves type at its current value, which is 0 on a new activity.
            switch (data.getSendGoods()) {
//                未发货
                case 0:
                    type = 1;
                    applyAfterSalesShopCheckbox.setVisibility(View.GONE);
                    // Refund only shows the full paid amount from the reply. Rows cannot be ticked
                    // here, and the select-all box stays hidden.
                    applyAfterSalesPayAmount.setText(data.getPayAmount());
                    notShipped(data);
                    // notShipped has just put one merchant entry, holding every goods item, into
                    // merchantGoodsInfosDTOS.
                    createApplySalesEntity.setMerchantGoodsInfos(merchantGoodsInfosDTOS);
                    // payAmount arrives as text. For example "12.50" becomes 12.5, and a
                    // non-numeric value throws NumberFormatException.
                    createApplySalesEntity.setTotalAmount(Double.valueOf(data.getPayAmount()));
                    Log.e("CreateApplySalesEntity", "TotalAmount: " + createApplySalesEntity.getTotalAmount());
                    break;
//                已发货
                case 1:
                    type = 2;
                    applyAfterSalesShopCheckbox.setVisibility(View.VISIBLE);
                    // In shipped mode the entity's total amount is set only by the select-all and
                    // row handlers in Shipped, never here.
                    Shipped(data);
                    break;
                default:
                    break;
            }
            applyAfterSalesPayAmountDesc.setText(data.getPayAmountDesc());

            // ApiAppId.AppId is a string parsed to int. A non-numeric value throws, and the submit
            // button is then never wired.
            createApplySalesEntity.setAppId(Integer.parseInt(ApiAppId.AppId));
            createApplySalesEntity.setOrderNo(orderNo);
            Log.e("CreateApplySalesEntity", "OrderNo: " + createApplySalesEntity.getOrderNo());
            createApplySalesEntity.setType(type);
            Log.e("CreateApplySalesEntity", "Type: " + createApplySalesEntity.getType());

//        售后申请提交点击事件
            applyAfterSalesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records whether any row is ticked. Only the type 2 loop below sets it.
                    boolean products = false;
//            未选择原因
                    if (applyReasonId == null || applyReasonName == null) {
                        // The reason fields become non-null only through the confirm button of the
                        // sheet built in ApplyAfterSalesReasonsSuccess. Until then every press
                        // stops here with a toast worded for the mode.
                        if (type == 1) {
                            Toast.makeText(ApplyAfterSalesActivity.this, "请选择退款原因", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ApplyAfterSalesActivity.this, "请选择退款退货原因", Toast.LENGTH_SHORT).show();
                        }
                    } else {
//                退款退货提交实体类
                        if (type == 2) {
                            // The request items are rebuilt from the current tick state on every
                            // press, so rows unticked since a rejected press are dropped. Shipped
                            // created this list, which is what keeps clear from hitting null.
                            merchantGoodsInfosDTOS.clear();
//                    售后传参处理
                            for (int i = 0; i < data.getGoodsItemList().size(); i++) {
                                checked = data.getGoodsItemList().get(i).isChecked();
                                if (checked) {
                                    products = true;
                                    CreateApplySalesEntity.MerchantGoodsInfosDTO merchantGoodsInfosDTO = new CreateApplySalesEntity.MerchantGoodsInfosDTO();
                                    ArrayList<CreateApplySalesEntity.MerchantGoodsInfosDTO.GoodsItemsDTO> goodsItemsDTOS = new ArrayList<>();
                                    CreateApplySalesEntity.MerchantGoodsInfosDTO.GoodsItemsDTO goodsItemsDTO = new CreateApplySalesEntity.MerchantGoodsInfosDTO.GoodsItemsDTO();
                                    // The row's whole purchased quantity is requested. This screen
                                    // has no partial quantity.
                                    goodsItemsDTO.setAfterServiceQuantity(data.getGoodsItemList().get(i).getSkuQuantity());
                                    Log.e("CreateApplySalesEntity", "AfterServiceQuantity: " + goodsItemsDTO.getAfterServiceQuantity());
                                    goodsItemsDTO.setOrderItemNo(data.getGoodsItemList().get(i).getOrderItemNo());
                                    Log.e("CreateApplySalesEntity", "orderItemNo: " + goodsItemsDTO.getOrderItemNo());
                                    // skuId and merchantId arrive as strings and are parsed to
                                    // long. A non-numeric id throws NumberFormatException and ends
                                    // the click before the request is sent.
                                    goodsItemsDTO.setSkuId(Long.parseLong(data.getGoodsItemList().get(i).getSkuId()));
                                    Log.e("CreateApplySalesEntity", "SkuId: " + goodsItemsDTO.getSkuId());
                                    goodsItemsDTOS.add(goodsItemsDTO);
                                    merchantGoodsInfosDTO.setMerchantId(Long.parseLong(data.getMerchantId()));
                                    Log.e("CreateApplySalesEntity", "MerchantId: " + merchantGoodsInfosDTO.getMerchantId());
                                    merchantGoodsInfosDTO.setGoodsItems(goodsItemsDTOS);
                                    merchantGoodsInfosDTOS.add(merchantGoodsInfosDTO);
                                }
                            }
                            createApplySalesEntity.setMerchantGoodsInfos(merchantGoodsInfosDTOS);
                        }
//                退款退货
                        if (type == 2 && !products) {
                            Toast.makeText(ApplyAfterSalesActivity.this, "请选择售后项", Toast.LENGTH_SHORT).show();
//                    上传图片验证
                        } else if ((type == 2 && urls.size() <= 0) || urls == null) {
                            Toast.makeText(ApplyAfterSalesActivity.this, "请至少选择一张图片", Toast.LENGTH_SHORT).show();
                        } else {
//                        退款ID
                            createApplySalesEntity.setApplyReasonId(Integer.parseInt(applyReasonId));
                            Log.e("CreateApplySalesEntity", "ApplyReasonId: " + createApplySalesEntity.getApplyReasonId());
                            createApplySalesEntity.setApplyReason(applyReasonName);
                            // The pics are urls as they stand at this press, holding every path
                            // added by the camera and gallery results so far.
                            createApplySalesEntity.setPics(urls);
                            Log.e("CreateApplySalesEntity", "ApplyReason: " + createApplySalesEntity.getApplyReason());
                            applyAfterSalesPresenter.ApplySalesSubmitPresenter(createApplySalesEntity);
                        }
                    }
                }
            });
        }
    }

    /**
     * 已发货
     *
     * @param data
     */
    private void Shipped(AfterSalesItemsEntity.DataDTO data) {
        // Tick state lives on the item objects of data.getGoodsItemList(). Both handlers below and
        // the submit handler read isChecked from those objects, and the adapter is told to redraw
        // after each change.
        ApplyAfterSalesShippedAdapter applyAfterSalesShippedAdapter = new ApplyAfterSalesShippedAdapter(ApplyAfterSalesActivity.this, data.getGoodsItemList());
        applyAfterSalesRv.setAdapter(applyAfterSalesShippedAdapter);
        applyAfterSalesRv.setLayoutManager(new LinearLayoutManager(ApplyAfterSalesActivity.this));
        // Created here for type 2. The submit handler clears and refills this list on each press,
        // so it starts empty.
        merchantGoodsInfosDTOS = new ArrayList<>();
//        商品全选点击
        applyAfterSalesShopCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all gives every row the box's new state and recomputes the total from
                // zero. For example, rows priced 10 × 2 and 5 × 1 give 25.0 when ticked and 0.0
                // when unticked.
                totalAmount = 0.0;
                checked = applyAfterSalesShopCheckbox.isChecked();
                if (checked) {
                    for (int i = 0; i < data.getGoodsItemList().size(); i++) {
                        data.getGoodsItemList().get(i).setChecked(checked);
                        applyAfterSalesShippedAdapter.notifyDataSetChanged();
                        // skuPrice is text parsed to double and multiplied by the quantity. A
                        // non-numeric price throws NumberFormatException.
                        totalAmount = totalAmount + Double.parseDouble(data.getGoodsItemList().get(i).getSkuPrice()) * data.getGoodsItemList().get(i).getSkuQuantity();
                    }
                } else {
                    for (int i = 0; i < data.getGoodsItemList().size(); i++) {
                        data.getGoodsItemList().get(i).setChecked(checked);
                        applyAfterSalesShippedAdapter.notifyDataSetChanged();
                        totalAmount = totalAmount + 0.0;
                    }
                }
                applyAfterSalesShippedAdapter.notifyDataSetChanged();
                // The amount is shown as ￥ followed by the double as Java prints it, such as
                // ￥25.0. The same value goes into the request entity.
                applyAfterSalesPayAmount.setText("￥" + totalAmount);
                createApplySalesEntity.setTotalAmount(totalAmount);
                Log.e("CreateApplySalesEntity", "TotalAmount: " + createApplySalesEntity.getTotalAmount());
            }
        });
//        每个售后项的点击事件
        applyAfterSalesShippedAdapter.setOnItemClickListener(new ApplyAfterSalesItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Flips the tapped row, then sums price times quantity over every ticked row,
                // instead of adding or subtracting only the tapped row's amount.
                data.getGoodsItemList().get(position).setChecked(!data.getGoodsItemList().get(position).isChecked());
                totalAmount = 0.0;
                Double itemAmount = 0.0;
                int checkedCount = 0;
                for (int i = 0; i < data.getGoodsItemList().size(); i++) {
                    checked = data.getGoodsItemList().get(i).isChecked();
                    if (checked) {
                        checkedCount++;
                        itemAmount = Double.parseDouble(data.getGoodsItemList().get(i).getSkuPrice()) * data.getGoodsItemList().get(i).getSkuQuantity();
                    } else {
                        itemAmount = 0.0;
                    }
                    totalAmount = totalAmount + itemAmount;
                }
                // The select-all box mirrors the rows and is checked only when every row is
                // ticked. For example, 2 ticked rows out of 3 clear the box, and ticking the third
                // sets it.
                if (checkedCount == data.getGoodsItemList().size()) {
                    applyAfterSalesShopCheckbox.setChecked(true);
                } else {
                    applyAfterSalesShopCheckbox.setChecked(false);
                }
                applyAfterSalesPayAmount.setText("￥" + totalAmount);
                createApplySalesEntity.setTotalAmount(totalAmount);
                Log.e("CreateApplySalesEntity", "TotalAmount: " + createApplySalesEntity.getTotalAmount());
            }
        });
    }

    /**
     * 未发货
     *
     * @param data
     */
    private void notShipped(AfterSalesItemsEntity.DataDTO data) {
        // Builds the refund-only items: a single merchant entry holding every goods item at its
        // full quantity. For example, two goods rows give one entry with two goods items.
        ApplyAfterSalesNotShippAdapter applyAfterSalesNotShippAdapter = new ApplyAfterSalesNotShippAdapter(ApplyAfterSalesActivity.this, data.getGoodsItemList());
        applyAfterSalesRv.setAdapter(applyAfterSalesNotShippAdapter);
        applyAfterSalesRv.setLayoutManager(new LinearLayoutManager(ApplyAfterSalesActivity.this));
        merchantGoodsInfosDTOS = new ArrayList<>();
        ArrayList<CreateApplySalesEntity.MerchantGoodsInfosDTO.GoodsItemsDTO> goodsItemsDTOS = new ArrayList<>();
        CreateApplySalesEntity.MerchantGoodsInfosDTO merchantGoodsInfosDTO = new CreateApplySalesEntity.MerchantGoodsInfosDTO();
//                售后传参处理
        for (int i = 0; i < data.getGoodsItemList().size(); i++) {
            CreateApplySalesEntity.MerchantGoodsInfosDTO.GoodsItemsDTO goodsItemsDTO = new CreateApplySalesEntity.MerchantGoodsInfosDTO.GoodsItemsDTO();
            goodsItemsDTO.setAfterServiceQuantity(data.getGoodsItemList().get(i).getSkuQuantity());
            Log.e("CreateApplySalesEntity", "AfterServiceQuantity: " + goodsItemsDTO.getAfterServiceQuantity());
            goodsItemsDTO.setOrderItemNo(data.getGoodsItemList().get(i).getOrderItemNo());
            Log.e("CreateApplySalesEntity", "orderItemNo: " + goodsItemsDTO.getOrderItemNo());
            goodsItemsDTO.setSkuId(Long.parseLong(data.getGoodsItemList().get(i).getSkuId()));
            Log.e("CreateApplySalesEntity", "SkuId: " + goodsItemsDTO.getSkuId());
            goodsItemsDTOS.add(goodsItemsDTO);
            // The merchant id is set inside the loop, with the same value on each pass. With an
            // empty goods list it is never set, but the entry is still added below.
            merchantGoodsInfosDTO.setMerchantId(Long.parseLong(data.getMerchantId()));
            Log.e("CreateApplySalesEntity", "MerchantId: " + merchantGoodsInfosDTO.getMerchantId());
        }
        merchantGoodsInfosDTO.setGoodsItems(goodsItemsDTOS);
        merchantGoodsInfosDTOS.add(merchantGoodsInfosDTO);
    }

    /**
     * 获取申请原因接口
     *
     * @param baseEntity
     */
    @Override
    public void ApplyAfterSalesReasonsSuccess(BaseEntity baseEntity) {
        // Only wires the reason row. The reason list from this reply is captured by the click
        // handler, and each opening of the sheet reads it again.
        AfterSalesReasonsEntity afterSalesReasonsEntity = (AfterSalesReasonsEntity) baseEntity;
        List<AfterSalesReasonsEntity.DataDTO> data = afterSalesReasonsEntity.getData();
//        申请原因点击事件
        applyAfterSalesRl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap on the reason row builds a new sheet, adapter and set of listeners, so
                // no selection carries over from an earlier opening.
                BottomSheetDialog dialog = new BottomSheetDialog(ApplyAfterSalesActivity.this, R.style.BottomSheetDialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View inflate = LayoutInflater.from(ApplyAfterSalesActivity.this).inflate(com.norsarix.mine.R.layout.after_sales_pop, null, false);
                ImageView imageView = inflate.findViewById(com.norsarix.mine.R.id.after_sales_pop_back);
                RecyclerView recyclerView = inflate.findViewById(com.norsarix.mine.R.id.after_sales_pop_rv);
                Button button = inflate.findViewById(com.norsarix.mine.R.id.after_sales_pop_btn);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
//                列表处理
                ArrayList<String> apply = new ArrayList<>();
                // Names are kept in reply order, so an adapter position indexes the same entry in
                // data.
                for (int i = 0; i < data.size(); i++) {
                    apply.add(data.get(i).getApplyReasonName());
                }
                OrderCancelAdapter orderCancelAdapter = new OrderCancelAdapter(ApplyAfterSalesActivity.this, apply, mTopicColor);
                recyclerView.setAdapter(orderCancelAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(ApplyAfterSalesActivity.this));
                // The first reason is highlighted and chosen every time the sheet opens.
                orderCancelAdapter.setmPosition(0);
                index = 0;
                orderCancelAdapter.notifyDataSetChanged();
                orderCancelAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        // A tap only moves the highlight and index. The reason shown on the screen
                        // and the fields the submit handler reads change only when the confirm
                        // button is pressed.
                        orderCancelAdapter.setmPosition(position);
                        orderCancelAdapter.notifyDataSetChanged();
                        index = position;
                    }

                    // The listener interface declares more callbacks than this list uses. Only
                    // onItemClick has a body.
                    @Override
                    public void onAllMsgItemClick(RecyclerView parent, View view, int position) {

                    }

                    @Override
                    public void onPayItemClick(RecyclerView parent, View view, int position) {

                    }

                    @Override
                    public void onDelItemClick(RecyclerView parent, View view, int position) {

                    }

                    @Override
                    public void onItemCountIncreaseClick(RecyclerView parent, View view, int position) {

                    }

                    @Override
                    public void onItemCountDecreateClick(RecyclerView parent, View view, int position) {

                    }
                });
//                提交点击事件
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Uses index, the position tapped in this sheet (0 if none). The reason
                        // fields stay null until this button is pressed, and the submit handler
                        // checks exactly those fields.
                        applyAfterSalesCause.setText(data.get(index).getApplyReasonName());
                        applyReasonName = data.get(index).getApplyReasonName();
                        applyReasonId = data.get(index).getApplyReasonId();
                    }
                });
                dialog.setContentView(inflate);
                dialog.show();
            }
        });
    }

    /**
     * 实例化OSS
     *
     * @param baseEntity
     */
    @Override
    public void OssSuccess(BaseEntity baseEntity) {
        OssBean ossBean = (OssBean) baseEntity;
        ossData = ossBean.getData();
        // A refused request brings no credentials; the upload client then stays null.
        if (ossData == null) {
            return;
        }
        // Gets the upload client for this context and sets it up with the key, secret, security
        // token and endpoint from the reply.
        oss = AliYunOssUpload.getInstance(this);
        oss.initOss(ossData.getAccessKeyId(), ossData.getAccessKeySecret(), ossData.getSecurityToken(), ossData.getEndpoint());
        bucketName = ossData.getBucketName();
        // Both upload paths in onActivityResult read bucketName and callbackUrl. Until this method
        // runs, oss is null and an upload attempt gives an empty reply.
        callbackUrl = ossBean.getData().getCallbackUrl();
    }

    /**
     * The failure callback has an empty body, so no message or state change follows a failed
     * request.
     */
    @Override
    public void Uni02AfterSalesFail(Throwable t, String status, String msg) {

    }

    /**
     * 退款退货提交接口
     *
     * @param baseEntity
     */
    @Override
    public void ApplySalesSubmitSuccess(BaseEntity baseEntity) {
        ApplySalesSubmitEntity data = (ApplySalesSubmitEntity) baseEntity;
        Log.e("CreateApplySalesEntity", "code: " + data.getCode());
        Log.e("CreateApplySalesEntity", "Message: " + data.getMessage());
        // Code 200 opens the after-sales list and closes this screen. Any other code keeps the
        // form as filled and shows the message from the reply.
        if (data.getCode() == 200) {
            ARouter.getInstance().build("/mine/AfterSalesActivity").navigation();
            finish();
        } else {
            Toast.makeText(ApplyAfterSalesActivity.this, "" + data.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initView() {
        //      初始化状态栏
        StatusBarUtils.setStatusBarMode(this, true, R.color.uc_item_selected);
        // inject fills the @Autowired fields title, orderNo and merchantId from the route extras.
        // It must run before title is read below.
        ARouter.getInstance().inject(this);
        // Uses the saved theme color, or the default when none is stored. Color.parseColor below
        // throws on a malformed value.
        mTopicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7");

        afterSalesBack = findViewById(com.norsarix.mine.R.id.apply_after_sales_back);
        applyAfterSalesToShop = findViewById(com.norsarix.mine.R.id.apply_after_sales_to_shop);
        applyAfterSalesShopName = findViewById(com.norsarix.mine.R.id.apply_after_sales_shopName);
        applyAfterSalesRv = findViewById(com.norsarix.mine.R.id.apply_after_sales_rv);
        applyAfterSalesShopCheckbox = findViewById(com.norsarix.mine.R.id.apply_after_sales_shop_checkbox);
        applyAfterSalesPayAmount = findViewById(com.norsarix.mine.R.id.apply_after_sales_payAmount);
        applyAfterSalesPayAmountDesc = findViewById(com.norsarix.mine.R.id.apply_after_sales_payAmountDesc);
        applyAfterSalesRl2 = findViewById(com.norsarix.mine.R.id.apply_after_sales_rl2);
        applyAfterSalesCause = findViewById(com.norsarix.mine.R.id.apply_after_sales_cause);
        applyAfterSalesBtn = findViewById(com.norsarix.mine.R.id.after_sales_btn);
        applyAfterSalesUploadPhoto = findViewById(com.norsarix.mine.R.id.apply_after_sales_upload_photo);
        applyAfterSalesUploadPhotoRv = findViewById(com.norsarix.mine.R.id.apply_after_sales_upload_photo_rv);
//        单选框隐藏
        applyAfterSalesShopCheckbox.setVisibility(View.GONE);
//        修改商品列表间的间距
        applyAfterSalesRv.addItemDecoration(new ApplyAfterSalesItemDecoration(DisplayUtils.dp2px(this, 12)));
//        修改图片列表之间的间距
        applyAfterSalesUploadPhotoRv.addItemDecoration(new ApplyAfterSalesPhotoDecoration(DisplayUtils.dp2px(this, 10)));

        applyAfterSalesTitle = findViewById(com.norsarix.mine.R.id.apply_after_sales_title);
        applyAfterSalesTv = findViewById(com.norsarix.mine.R.id.apply_after_sales_tv);
//        改变按钮背景样式及颜色
        GradientDrawable gradientDrawable = (GradientDrawable) getDrawable(com.norsarix.mine.R.drawable.corner_view_dp20_eb);
        // The rounded drawable is filled with the theme color before it is set as the submit
        // button's background.
        gradientDrawable.setColor(Color.parseColor(mTopicColor));
        applyAfterSalesBtn.setBackground(gradientDrawable);
//        标题名称处理
        applyAfterSalesTitle.setText(title);
        // The label depends on the exact title text. Any other title gets the refund-only label.
        // title must have been passed, because equals is called on it.
        if (title.equals("申请退款退货")) {
            applyAfterSalesTv.setText("退款退货原因");
        } else {
            applyAfterSalesTv.setText("退款原因");
        }
//              返回点击
        afterSalesBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
//        拍照点击事件
        applyAfterSalesUploadPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomMenuFragment bottomMenuFragment = new BottomMenuFragment(ApplyAfterSalesActivity.this);
                // Items are added in order, so the gallery entry is position 0 and the camera
                // entry position 1. These match PHOTO_CHOOSE and TAKE_A_PICTURE in the switch
                // below.
                bottomMenuFragment.addMenuItems(new MenuItem("从相册选择"))
                        .addMenuItems(new MenuItem("拍照"))
                        .setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int position) {
                                applyAfterSalesUploadPhoto.setVisibility(View.VISIBLE);
                                switch (position) {
                                    case PHOTO_CHOOSE:
//                                    启动相册
                                        invokepics();
                                        break;
                                    case TAKE_A_PICTURE:
//                                    启动相机前首先需要拿到用户摄像头的授权
                                        if (ContextCompat.checkSelfPermission(ApplyAfterSalesActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(ApplyAfterSalesActivity.this, new String[]{Manifest.permission.CAMERA}, TAKE_A_PICTURE);
                                        } else {
//                                        调用相机函数
                                            invokecarema();
                                        }
                                        break;
                                }
                            }
                        }).show();
            }
        });

    }

    /**
     * 调用摄像头拍照
     */
    private void invokecarema() {
//        创建File对象，用于存储拍照后的图片
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        // The name uses the current time to the second, inside the app's external cache directory.
        // An existing file with that name is deleted first, so each shot starts from an empty
        // file.
        Date date = new Date(System.currentTimeMillis());
        outputImage = new File(getExternalCacheDir(), "saas_image" + simpleDateFormat.format(date) + ".jpg");
        if (outputImage.exists()) {
//                存在则删除
            outputImage.delete();
        }
//        开始创建
        try {
            // If createNewFile throws IOException, the trace is printed and the camera is not
            // started.
            outputImage.createNewFile();
//        判断手机的版本是否不低于7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
//                getUriForFile方法用于将File对象转换成一个封装过的Uri对象，参数为   1.Context  2.任意唯一的字符串 3.创建的file对象
                imageUri = FileProvider.getUriForFile(ApplyAfterSalesActivity.this, getPackageName() + ".fileprovider", outputImage);
            } else {
                imageUri = Uri.fromFile(outputImage);
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image into outputImage. That is why
            // request 800 reads outputImage and not the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 800);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用相册获取照片
     */
    public void invokepics() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // With EXTRA_ALLOW_MULTIPLE a picker can return several images in ClipData. Request 2000
        // handles both that form and a single Uri.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");
        startActivityForResult(intent, 2000);

    }

    //    返回图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.i("onClick", "urls: " + urls.size());
        // A new adapter over urls and the upload button is made on every result. It is attached
        // again after each handled upload, so the horizontal strip is rebuilt from urls as it
        // stands.
        ApplyAfterSalesPhotoAdapter applyAfterSalesPhotoAdapter = new ApplyAfterSalesPhotoAdapter(this, urls, applyAfterSalesUploadPhoto);
        // Only RESULT_OK is handled. A cancelled camera or picker leaves urls and the strip
        // unchanged, apart from the base-class call at the end.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 800:

                        // Uploads the camera photo under afterservice/ with the current time in
                        // milliseconds as the file name, then keeps the text between "fileUrl":"
                        // and the closing "}} of the returned string. A reply ending in
                        // "fileUrl":"a/b.jpg"}} gives path a/b.jpg. Without credentials the
                        // reply is "", as for a failed upload; a reply without the marker adds
                        // nothing.
                        String url = oss == null ? "" : oss.uploadFile(bucketName, "afterservice/" + (String.valueOf(System.currentTimeMillis())) + ".jpg", outputImage.toString(), callbackUrl);
                        String[] splits = url.split("\"fileUrl\":\"");
                        if (splits.length < 2) {
                            Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // path holds the latest camera upload; the list shows and sends it.
                        path = splits[1].replace("\"}}", "");
                        // The camera path adds its path with no count check. Only the gallery path
                        // compares the total against three.
                        urls.add(path);
                        Log.i("onUploadFileSuccess", "OssSuccess: " + url);
                        Log.i("onUploadFileSuccess", "path: " + path);
                        applyAfterSalesUploadPhotoRv.setAdapter(applyAfterSalesPhotoAdapter);
                        applyAfterSalesUploadPhotoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        break;
                    case 2000:
//                        显示图片样式
                        if (data == null) {
                            return;
                        } else {
                            ClipData clipData = data.getClipData();
                            // A single pick can arrive without ClipData, as the result's own Uri.
                            if (clipData == null && data.getData() != null) {
                                clipData = ClipData.newRawUri("", data.getData());
                            }
                            List<String> uploaded = new ArrayList<>();
                            if (clipData != null) {
                                // Every picked image is uploaded before the count checks below
                                // run. The first reply without a file path shows a toast and
                                // returns, so paths already uploaded in this pick are not added to
                                // urls.
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    String realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, clipData.getItemAt(i).getUri());
                                    String body = oss == null ? "" : oss.uploadFile(bucketName, "afterservice/" + String.valueOf(System.currentTimeMillis()) + ".jpg", realPathFromUri, callbackUrl);
                                    if (!body.contains("\"fileUrl\":\"")) {
                                        Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Keeps the text after the first marker, with the closing "}}
                                    // removed. This is the same extraction the camera path uses.
                                    uploaded.add(body.split("\"fileUrl\":\"")[1].replace("\"}}", ""));
                                }
                            }
                            // With no picture in the result, or more than three, this toast shows
                            // and nothing is added to urls.
                            if (clipData == null || clipData.getItemCount() > 3) {
                                Toast.makeText(this, "最多选择三张图片", Toast.LENGTH_SHORT).show();
                            } else {
                                // For example, with two photos already in urls, picking two gives
                                // 4 > 3: the toast says one more may be chosen, and neither upload
                                // is added. Picking one gives 3, and it is added.
                                if (urls.size() + clipData.getItemCount() > 3) {
                                    Toast.makeText(this, "最多可再选择" + (3 - urls.size()) + "张图片", Toast.LENGTH_SHORT).show();
                                } else {
                                    urls.addAll(uploaded);
                                }
                            }
                            applyAfterSalesUploadPhotoRv.setAdapter(applyAfterSalesPhotoAdapter);
                            applyAfterSalesUploadPhotoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        }


                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case TAKE_A_PICTURE:
                // One permission was requested, so grantResults[0] is its result. A grant starts
                // the camera right away.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
//                    同意权限
                    invokecarema();
                } else {
//                    拒绝权限
                    Toast.makeText(this, "您已禁止相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The presenter is given a new model and this activity as its view.
        applyAfterSalesPresenter = new ApplyAfterSalesPresenter(new ApplyAfterSalesModel(), this);
        Log.i("initData: ", "initData: " + orderNo);
        // The goods items are requested by order number. Uploads tried before OssSuccess has run
        // give an empty reply and a failure toast, because oss is still null.
        applyAfterSalesPresenter.ApplyAfterSalesItemPresenter(ApiAppId.AppId, orderNo + "");
        // merchantId comes from the route extra and is parsed to long. A null or non-numeric value
        // throws NumberFormatException here.
        applyAfterSalesPresenter.ApplyAfterSalesReasonsPresenter(ApiAppId.AppId, Long.parseLong(merchantId));
        applyAfterSalesPresenter.OssPresenter();
    }


    @Override
    protected int getLayoutId() {
        return com.norsarix.mine.R.layout.activity_apply_after_sales;
    }
}
