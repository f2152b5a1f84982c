/*
 * Shows the user's personal page: a header with nickname, account id, level picture and avatar,
 * order-status shortcuts with count dots, a V value, a server-supplied tool grid, and buttons for
 * collections, footprint, points, messages, settings and QR scanning. initView binds the views and
 * click handlers, and most handlers check SaaSUtils.ISLOGIN and send logged-out users to the login
 * screen. initData creates the LoginPresenter with this fragment as its view and asks for the tool
 * list, plus user centre and order state when logged in; the LoginIView callbacks then fill the
 * views. A local broadcast carrying "refresh" or "refresh_data" redraws the header from
 * SharedPreferences, and onActivityResult handles returns from settings and the scanner. The scan
 * button first requests camera permission under CODE, then opens the ZXing capture screen, whose
 * text result is opened as a web page.
 */
package com.norsarix.mine.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSTurnCallBack;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.login.contract.LoginContract;
import com.norsarix.login.model.LoginModel;
import com.norsarix.login.presenter.LoginPresenter;
import com.norsarix.login.view.VerifyLoginActivity;
import com.norsarix.mine.R;
import com.norsarix.mine.adapter.MineToolAdapter;
import com.norsarix.mine.view.activity.GoodsCollectActivity;
import com.norsarix.mine.view.activity.MerchantCollectActivity;
import com.norsarix.mine.view.activity.MySettingsActivity;
import com.norsarix.mine.view.activity.PersonalDataActivity;
import com.norsarix.mine.view.activity.UserIntegralActivity;
import com.norsarix.mine.view.activity.UserOrderActivity;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.MyStateEntity;
import com.norsarix.mvp.bean.UserCenterEntity;
import com.norsarix.mvp.bean.UserToolEntity;
import com.norsarix.mvp.view.BaseMvpFragment;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.Arrays;

/**
 * 我的
 */
public class MineFragment extends BaseMvpFragment<LoginPresenter> implements LoginContract.LoginIView {

    private RecyclerView mRecycler;
    private TextView mineToLogin;
    private TextView mineRemind;
    private ImageView mineLevel;
    private TextView mineAccountName;
    private TextView toUserOrder;
    /**
     * The four order-status buttons plus the evaluation, after-sales, footprint and points
     * entries; each gets a click handler in initView.
     */
    private LinearLayout mineWaitPaymentBtn, mineWaitShipments, mineWaitReceiveGoods, mineFinishBtn,
            mineToEvaluationCenter, mineToAfterSales, toFootprint,toUserIntegral;
    private ImageView toSettings;
    private ImageView toScanQrCodeImg;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver mItemViewListClickReceiver;
    //订单数量小红点
    private TextView redOne, redTwo, redThree;
    //我的v值
    private TextView vText;
    //消息图片
    private ImageView toMessageImg;
    //二维码
    private ImageView toQrCode;
    /**
     * Entries for goods and merchant collections, which open without any login check.
     */
    private LinearLayout toGoodsCollect, toMerchantCollect;
    private PopupWindow popupWindow;
    private RelativeLayout idVerify;
    private LinearLayout linearVisible;
    /**
     * Created in initData, so it is null until then; restart checks this before sending requests.
     */
    private LoginPresenter loginPresenter;
    /**
     * Used both as the permission request code and as the scanner's activity request code; the two
     * answers arrive in different callbacks, so sharing the value does not mix them up.
     */
    private static final int CODE=101;
    /**
     * Last avatar address applied by refreshUserCenter, taken from the server reply or else from
     * the stored head_image.
     */
    private String headImage;
    //个人信息图片
    private ImageView personalImg;


    /**
     * Binds the view fields. It must run before any listener or callback touches them, and
     * initView calls it first for that reason. The six order-status icons are kept as locals
     * because nothing else refers to them, and Glide loads their pictures fit-center from fixed
     * remote addresses.
     */
    private void initFindId() {
        mineToLogin = findViewById(R.id.mine_to_login);
        mineRemind = findViewById(R.id.mine_remind);
        mineLevel = findViewById(R.id.mine_level);
        toUserOrder = findViewById(R.id.to_user_order);
        mineWaitPaymentBtn = findViewById(R.id.mine_wait_payment_btn);
        mineWaitShipments = findViewById(R.id.mine_wait_shipments);
        mineWaitReceiveGoods = findViewById(R.id.mine_wait_receive_goods);
        mineFinishBtn = findViewById(R.id.mine_finish_btn);
        toSettings = findViewById(R.id.to_settings);
        mRecycler = findViewById(R.id.mine_tool_recycler);
        linearVisible = findViewById(R.id.linear_visible);
        toGoodsCollect = findViewById(R.id.to_goods_collect);
        toMerchantCollect = findViewById(R.id.to_merchant_collect);
        personalImg = findViewById(R.id.personal_img);
        mineToEvaluationCenter = findViewById(R.id.mine_to_evaluation_center);
        mineToAfterSales = findViewById(R.id.mine_to_afterSales);
        mineAccountName = findViewById(R.id.mine_account_name);
        toFootprint = findViewById(R.id.to_footprint);
        toUserIntegral = findViewById(R.id.to_user_integral);
        redOne = findViewById(R.id.red_one);
        redTwo = findViewById(R.id.red_two);
        redThree = findViewById(R.id.red_three);
        vText = findViewById(R.id.v_text);
        toMessageImg = findViewById(R.id.to_message_img);
        toScanQrCodeImg = findViewById(R.id.to_scan_qr_code_img);
        toQrCode = findViewById(R.id.to_qr_code);
        ImageView mineWaitPaymentsView = findViewById(R.id.mine_wait_payments_view);
        ImageView mineWaitShipmentsView = findViewById(R.id.mine_wait_shipments_view);
        ImageView mineWaitReceiveGoodsView = findViewById(R.id.mine_wait_receive_goods_view);
        ImageView mineWaitEstimateView = findViewById(R.id.mine_wait_estimate_view);
        ImageView mineAlreadyFinishView = findViewById(R.id.mine_already_finish_view);
        ImageView mineMoneyLaterView = findViewById(R.id.mine_money_later_view);
        GlideLoadUtils.loadImageFitCenter(getContext(),"https://cdn.example/miniProgram/web/mermp/static/dai.png",mineWaitPaymentsView);
        GlideLoadUtils.loadImageFitCenter(getContext(),"https://cdn.example/miniProgram/web/mermp/static/fa.png",mineWaitShipmentsView);
        GlideLoadUtils.loadImageFitCenter(getContext(),"https://cdn.example/miniProgram/web/mermp/static/shou.png",mineWaitReceiveGoodsView);
        GlideLoadUtils.loadImageFitCenter(getContext(),"https://cdn.example/miniProgram/web/mermp/static/pin.png",mineWaitEstimateView);
        GlideLoadUtils.loadImageFitCenter(getContext(),"https://cdn.example/miniProgram/web/mermp/static/wan.png",mineAlreadyFinishView);
        GlideLoadUtils.loadImageFitCenter(getContext(),"https://cdn.example/miniProgram/web/mermp/static/tui.png",mineMoneyLaterView);
    }

    @Override
    protected void initView() {
        // Must come first because each listener below is attached to a field that initFindId
        // assigns.
        initFindId();
        //消息点击监听事件
        toMessageImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ISLOGIN is read when the click happens, not when the listener is set, so a login
                // completed later is picked up without rebinding.
                if (SaaSUtils.ISLOGIN) {
                    //点击消息跳转界面
                    ARouter.getInstance().build("/message/MessageActivity").navigation();
                } else {
                    ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                }
            }
        });
        //跳转设置
        toSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MySettingsActivity.class);
                // Request code 1 lets onActivityResult tell the settings return apart from a
                // scanner return under CODE.
                startActivityForResult(intent, 1);
            }
        });
        //点击二维码跳转
        toQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SaaSUtils.ISLOGIN) {
                    ARouter.getInstance().build("/home/QrCodeActivity").navigation();
                } else {
                    ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                }
            }
        });

        //跳转二维码扫描界面
        toScanQrCodeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里对6.0动态权限做了处理，对所需权限做了动态请求
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The flag defaults to true and is written false right after the hint is
                    // shown, so the popup appears only on the first scan tap and later taps go
                    // straight to the permission request.
                    boolean isFirst = SharedPreferencesUtils.sharedPreferencesGetBoolean("CAMERA_FIRST_INTO", true);
                    if (isFirst) {
                        showPopupWindow();
                        SharedPreferencesUtils.sharedPreferencesPutBoolean("CAMERA_FIRST_INTO", false);
                    }
                    // The answer comes back in onRequestPermissionsResult under CODE, which
                    // dismisses the hint and opens the scanner if the camera was granted.
                    requestPermissions(new String[]{
                            Manifest.permission.INTERNET, Manifest.permission.CAMERA
                            , Manifest.permission.FLASHLIGHT, "android.hardware.camera"
                            , "android.hardware.camera.autofocus",
                    }, CODE);
                }
            }
        });
        //跳转
        mineWaitPaymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logged-in path opens UserOrderActivity with tab index 0. The logged-out path
                // sends the same index together with go_to_order=true to the login screen, so that
                // screen receives which order list was asked for.
                if (SaaSUtils.ISLOGIN) {
                    Intent intent = new Intent(getContext(), UserOrderActivity.class);
                    intent.putExtra("arguments", 0);
                    // Started through the context rather than startActivityForResult, so nothing
                    // comes back to onActivityResult.
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), VerifyLoginActivity.class);
                    intent.putExtra("go_to_order", true);
                    intent.putExtra("arguments", 0);
                    getContext().startActivity(intent);
                }
            }
        });
        //跳转
        mineWaitShipments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the payment button, with index 1.
                if (SaaSUtils.ISLOGIN) {
                    Intent intent = new Intent(getContext(), UserOrderActivity.class);
                    intent.putExtra("arguments", 1);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), VerifyLoginActivity.class);
                    intent.putExtra("go_to_order", true);
                    intent.putExtra("arguments", 1);
                    getContext().startActivity(intent);
                }
            }
        });
        //跳转
        mineWaitReceiveGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern, with index 2.
                if (SaaSUtils.ISLOGIN) {
                    Intent intent = new Intent(getContext(), UserOrderActivity.class);
                    intent.putExtra("arguments", 2);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), VerifyLoginActivity.class);
                    intent.putExtra("go_to_order", true);
                    intent.putExtra("arguments", 2);
                    getContext().startActivity(intent);
                }
            }
        });
        //跳转
        mineFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern, with index 3, the last of the four status buttons.
                if (SaaSUtils.ISLOGIN) {
                    Intent intent = new Intent(getContext(), UserOrderActivity.class);
                    intent.putExtra("arguments", 3);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), VerifyLoginActivity.class);
                    intent.putExtra("go_to_order", true);
                    intent.putExtra("arguments", 3);
                    getContext().startActivity(intent);
                }
            }
        });
        //等级图片保持原有比例
        mineLevel.setAdjustViewBounds(true);

        //商品收藏
        toGoodsCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the order shortcuts, neither collection entry checks ISLOGIN before
                // starting its activity.
                Intent intent = new Intent(getContext(), GoodsCollectActivity.class);
                getContext().startActivity(intent);
            }
        });
        //商家收藏
        toMerchantCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MerchantCollectActivity.class);
                getContext().startActivity(intent);
            }
        });
        // Only the logged-in header is drawn here. The logged-out look is left as the layout
        // defines it, and the avatar and the tool section are filled later by refreshUserCenter or
        // the broadcast handlers.
        if (SaaSUtils.ISLOGIN) {
            //已登录
            mineToLogin.setText(SharedPreferencesUtils.sharedPreferencesGetString("nickName", ""));
            mineRemind.setVisibility(View.GONE);
            mineLevel.setVisibility(View.VISIBLE);
            mineAccountName.setVisibility(View.VISIBLE);
            // The label is the mine_account_name string with the stored userId appended; for a
            // userId of "42", the text is that string followed by 42.
            mineAccountName.setText(getContext().getResources().getString(R.string.mine_account_name) +
                    SharedPreferencesUtils.sharedPreferencesGetString("userId", ""));
            String levelPic = SharedPreferencesUtils.sharedPreferencesGetString("levelPic", "");
            // An empty levelPic means none is stored, so Glide is not called and the view keeps
            // whatever it already shows.
            if (!levelPic.isEmpty()) {
                GlideLoadUtils.loadImageFitCenter(getContext(), levelPic, mineLevel);
            }

        }
        mineToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the name text and the avatar open PersonalDataActivity when logged in and
                // the login route when not.
                if (SaaSUtils.ISLOGIN) {
                    Intent intent = new Intent(getContext(), PersonalDataActivity.class);
                    getContext().startActivity(intent);
                } else {
                    ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                }
            }
        });


        personalImg.setOnClickListener(v -> {
            if (SaaSUtils.ISLOGIN) {
                Intent intent = new Intent(getContext(), PersonalDataActivity.class);
                getContext().startActivity(intent);
            } else {
                ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
            }
        });
        toUserOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SaaSUtils.ISLOGIN) {
                    // The logged-in route passes no tab index. The logged-out path passes -1,
                    // which differs from the 0 to 3 used by the four status buttons.
                    ARouter.getInstance().build("/mine/UserOrderActivity").navigation();
                } else {
                    Intent intent = new Intent(getContext(), VerifyLoginActivity.class);
                    intent.putExtra("go_to_order", true);
                    intent.putExtra("arguments", -1);
                    getContext().startActivity(intent);
                }

            }
        });


        //跳转评价中心
        mineToEvaluationCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SaaSUtils.ISLOGIN) {
                    ARouter.getInstance().build("/mine/EvaluationCenterActivity").navigation();
                } else {
                    ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                }

            }
        });

        //跳转售后
        mineToAfterSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SaaSUtils.ISLOGIN) {
                    ARouter.getInstance().build("/mine/AfterSalesActivity").navigation();
                } else {
                    ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                }
            }
        });
        //跳转足迹
        toFootprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SaaSUtils.ISLOGIN) {
                    ARouter.getInstance().build("/mine/FootPrintActivity").navigation();
                } else {
                    ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                }

            }
        });

        //跳转积分
        toUserIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Points open directly by class when logged in; logged-out users get the same
                // login route as the other entries.
                if(SaaSUtils.ISLOGIN){
                    Intent intent = new Intent(getContext(),UserIntegralActivity.class);
                    getContext().startActivity(intent);
                }else{
                    ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The fragment itself is passed as the presenter's view, so replies come back through the
        // LoginIView methods it implements.
        loginPresenter = new LoginPresenter(new LoginModel(), this);
        //获取用户自定工具布局
        loginPresenter.requestUserTool(ApiAppId.AppId);
        if (SaaSUtils.ISLOGIN) {
            loginPresenter.requestUserCenter(ApiAppId.AppId);
            // Long.parseLong needs the stored userId and ApiAppId.AppId to be decimal numbers; an
            // empty or non-numeric value would throw NumberFormatException.
            loginPresenter.requestMyState(Long.parseLong(ApiAppId.AppId), Long.parseLong(SharedPreferencesUtils.sharedPreferencesGetString("userId", "")));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered on the activity's LocalBroadcastManager, so only broadcasts
        // sent through that same manager reach it, not system broadcasts.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The "data" extra selects the work: "refresh" redraws and re-requests,
                // "refresh_data" only redraws, and any other value, or a missing one, is ignored.
                String action = intent.getStringExtra("data");
                if ("refresh".equals(action)) {
                    refreshs();
                } else if ("refresh_data".equals(action)) {
                    refreshData();
                }

            }
        };
        // This registration is paired with the unregister call in onDestroy.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    //重新刷新
    private void refreshs() {
        // Redraws the header from SharedPreferences and then asks the server again for user centre
        // and order state, so the avatar, dots and V value update as well. When ISLOGIN is false,
        // nothing at all is changed.
        if (SaaSUtils.ISLOGIN) {
            mineToLogin.setText(SharedPreferencesUtils.sharedPreferencesGetString("nickName", ""));
            mineRemind.setVisibility(View.GONE);
            mineLevel.setVisibility(View.VISIBLE);
            mineAccountName.setText(getContext().getResources().getString(R.string.mine_account_name) +
                    SharedPreferencesUtils.sharedPreferencesGetString("userId", ""));
            mineAccountName.setVisibility(View.VISIBLE);
            String levelPic = SharedPreferencesUtils.sharedPreferencesGetString("levelPic", "");
            if (!levelPic.isEmpty()) {
                GlideLoadUtils.loadImageFitcenter(getContext(), levelPic, mineLevel);
            }

            //已登录显示
            linearVisible.setVisibility(View.VISIBLE);
            String user_head_image = SharedPreferencesUtils.
                    sharedPreferencesGetString("head_image", "");
            // An empty stored avatar leaves personalImg as it is, rather than clearing it.
            if (!TextUtils.isEmpty(user_head_image)) {
                GlideLoadUtils.loadCircleCropTransformImage(getContext(), user_head_image, personalImg);
            }
            // Relies on loginPresenter already existing, which is true only once initData has run.
            loginPresenter.requestUserCenter(ApiAppId.AppId);
            loginPresenter.requestMyState(Long.parseLong(ApiAppId.AppId), Long.parseLong(SharedPreferencesUtils.sharedPreferencesGetString("userId", "")));

        }
    }

    private void refreshData() {
        // Does the same header redraw as refreshs but sends no requests, so the dots, V value and
        // tool grid keep their last values.
        if (SaaSUtils.ISLOGIN) {
            mineToLogin.setText(SharedPreferencesUtils.sharedPreferencesGetString("nickName", ""));
            mineRemind.setVisibility(View.GONE);
            mineLevel.setVisibility(View.VISIBLE);
            mineAccountName.setText(getContext().getResources().getString(R.string.mine_account_name) +
                    SharedPreferencesUtils.sharedPreferencesGetString("userId", ""));
            mineAccountName.setVisibility(View.VISIBLE);
            String levelPic = SharedPreferencesUtils.sharedPreferencesGetString("levelPic", "");
            if (!levelPic.isEmpty()) {
                GlideLoadUtils.loadImageFitcenter(getContext(), levelPic, mineLevel);
            }

            //已登录显示
            linearVisible.setVisibility(View.VISIBLE);
            String user_head_image = SharedPreferencesUtils.
                    sharedPreferencesGetString("head_image", "");
            if (!TextUtils.isEmpty(user_head_image)) {
                GlideLoadUtils.loadCircleCropTransformImage(getContext(), user_head_image, personalImg);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is created in onActivityCreated; the null check skips unregistering when
        // that step never ran.
        if (mItemViewListClickReceiver != null) {
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * Request 1 comes from the settings button. RESULT_OK resets the header to the logged-out
     * look. The dots and V value are cleared only if ISLOGIN is already false at this point.
     * Request CODE brings the scanner's text, which opens as a web page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mineToLogin.setText(getResources().getString(R.string.login));
            mineRemind.setVisibility(View.VISIBLE);
            mineLevel.setVisibility(View.GONE);
            mineAccountName.setVisibility(View.GONE);
            //未登录隐藏
            linearVisible.setVisibility(View.GONE);
            personalImg.setImageResource(com.norsarix.widget.R.mipmap.default_head_portrait);
            if (!SaaSUtils.ISLOGIN) {
                redOne.setVisibility(View.GONE);
                redTwo.setVisibility(View.GONE);
                redThree.setVisibility(View.GONE);
                vText.setText("0.00");
            }
        } else if (requestCode == CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The decoded text is read from the codedContent extra that the capture screen
            // returns, and is passed to the web route as "url".
            ARouter.getInstance().build("/web/WebActivity")
                    .withString("url", data.getStringExtra("codedContent"))
                    .navigation();
        }
    }

    /**
     * Plain login replies are not used on this screen; the empty body only satisfies LoginIView.
     */
    @Override
    public void refresh(BaseEntity bean) {

    }

    /**
     * A failure reported here changes nothing on screen, so the views keep their last state.
     */
    @Override
    public void fail(Throwable throwable) {

    }

    @Override
    public void refreshState(BaseEntity bean) {
        // The cast assumes the presenter hands a MyStateEntity to this callback; any other type
        // would throw ClassCastException.
        MyStateEntity stateEntity = (MyStateEntity) bean;
        // The code is compared as a string here, while the user centre and tool callbacks compare
        // an int 200. A code other than "200" hides the three dots but leaves vText unchanged.
        if (!stateEntity.getCode().equals("200")) {
            redOne.setVisibility(View.GONE);
            redTwo.setVisibility(View.GONE);
            redThree.setVisibility(View.GONE);
            return;
        }
        vText.setText(stateEntity.getData().getGroupV());

        // With no order counts, the V value is already set but the dots keep whatever visibility
        // they had before this reply.
        if (stateEntity.getData().getOrderCountDTOS() == null) {
            return;
        }

        // Each flag records whether its status has been seen so far in the list; the flags only
        // ever turn true.
        boolean isVerify = false;
        boolean isShipments = false;
        boolean isReceivedGoods = false;
        // Status 0 feeds redOne, 1 feeds redTwo and 2 feeds redThree; any other status is skipped.
        // For example, a list holding only status 1 with count 3 shows redTwo with 3 and hides the
        // other two dots.
        for (int i = 0; i < stateEntity.getData().getOrderCountDTOS().size(); i++) {
            if (stateEntity.getData().getOrderCountDTOS().get(i).getStatusX() == 0) {
                redOne.setVisibility(View.VISIBLE);
                redOne.setText(stateEntity.getData().getOrderCountDTOS().get(i).getCount());
                isVerify = true;
            } else if (stateEntity.getData().getOrderCountDTOS().get(i).getStatusX() == 1) {
                redTwo.setVisibility(View.VISIBLE);
                redTwo.setText(stateEntity.getData().getOrderCountDTOS().get(i).getCount());
                isShipments = true;
            } else if (stateEntity.getData().getOrderCountDTOS().get(i).getStatusX() == 2) {
                redThree.setVisibility(View.VISIBLE);
                redThree.setText(stateEntity.getData().getOrderCountDTOS().get(i).getCount());
                isReceivedGoods = true;
            }

            // These checks run on each pass. Because the flags only turn true, a dot hidden on an
            // early pass is shown again when its status turns up later. After the last pass, each
            // dot is visible exactly when its status was in the list.
            if (!isVerify) {
                redOne.setVisibility(View.GONE);
            }
            if (!isShipments) {
                redTwo.setVisibility(View.GONE);
            }
            if (!isReceivedGoods) {
                redThree.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void refreshUserCenter(BaseEntity bean) {
        // Success needs code 200, ISLOGIN true and non-null data. Any other reply is treated as a
        // logged-out state in the else branch.
        UserCenterEntity userCenterEntity = (UserCenterEntity) bean;
        if (userCenterEntity.getCode() == 200 && SaaSUtils.ISLOGIN && userCenterEntity != null
                && userCenterEntity.getData() != null) {
            // A non-empty avatar from the server is stored as head_image and kept in headImage, so
            // refreshs and refreshData can show it later without asking the server.
            if (userCenterEntity.getData().getHeadPic() != null
                    && !TextUtils.isEmpty(userCenterEntity.getData().getHeadPic())) {
                SharedPreferencesUtils.sharedPreferencesPutString("head_image"
                        , headImage = userCenterEntity.getData().getHeadPic());
            } else {
                // When the server sends no avatar, the last stored one is used, and it may itself
                // be empty.
                headImage = SharedPreferencesUtils.
                        sharedPreferencesGetString("head_image", "");
            }
            Log.e("vup ppl", headImage);
            // The circle-cropped avatar is loaded only when an address exists, so an empty value
            // keeps the current image.
            if(!TextUtils.isEmpty(headImage)){
                GlideLoadUtils.loadCircleCropTransformImage(getContext(), headImage, personalImg);
            }


            // linearVisible is shared with refreshUserTool, which hides it on a bad tool reply, so
            // whichever of the two replies arrives last decides its visibility.
            linearVisible.setVisibility(View.VISIBLE);
            if(userCenterEntity.getData().getTool()!=null){
                userCenterEntity.getData().getTool().size();
            }
        } else {
            // Resets the header to the logged-out look and sets vText to 0.00, the same values
            // onActivityResult uses after settings.
            linearVisible.setVisibility(View.GONE);
            mineToLogin.setText(getResources().getString(R.string.login));
            mineRemind.setVisibility(View.VISIBLE);
            mineLevel.setVisibility(View.GONE);
            mineAccountName.setVisibility(View.GONE);
            personalImg.setImageResource(com.norsarix.widget.R.mipmap.default_head_portrait);
            vText.setText("0.00");
            //清除缓存
            SharedPreferencesUtils.sharedPreferencesPutBoolean("islogin", false);
            SharedPreferencesUtils.sharedPreferencesPutString("userId", "");
            SharedPreferencesUtils.sharedPreferencesPutString("userToken", "");
            SharedPreferencesUtils.sharedPreferencesPutString("phone", "");
            SharedPreferencesUtils.sharedPreferencesPutString("head_image", "");
            SaaSUtils.initData(getContext());
            // Push is turned off through the application context, and the returned code is only
            // logged.
            JPushUPSManager.turnOffPush(getContext().getApplicationContext(), new UPSTurnCallBack() {
                @Override
                public void onResult(TokenResult tokenResult) {
                    Log.e("TokenResult Code", tokenResult.getReturnCode() + "");
                }
            });
        }
    }

    @Override
    public void refreshSendCode(BaseEntity bean) {

    }

    @Override
    public void failSendCode(Throwable throwable) {

    }

    @Override
    public void refreshUsersig(BaseEntity bean) {

    }

    @Override
    public void refreshUserTool(BaseEntity bean) {
        // The cast assumes the presenter hands a UserToolEntity to this callback.
        UserToolEntity userToolEntity = (UserToolEntity) bean;
        // A non-200 code or missing data hides the tool section and leaves the grid's earlier
        // adapter in place.
        if (userToolEntity.getCode() != 200) {
            linearVisible.setVisibility(View.GONE);
            return;
        }
        if (userToolEntity == null || userToolEntity.getData() == null) {
            linearVisible.setVisibility(View.GONE);
            return;
        }
        // Each successful reply builds a new adapter, replacing the one from any earlier reply.
        MineToolAdapter mineToolAdapter = new MineToolAdapter(getContext(),
                userToolEntity.getData());
        mRecycler.setAdapter(mineToolAdapter);
        // Four columns lay the tools out in rows of four; six tools, for example, give one full
        // row and a second row of two. canScrollVertically returning false stops the grid from
        // scrolling vertically itself.
        GridLayoutManager layoutManager = new
                GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
        mRecycler.setLayoutManager(layoutManager);
    }

    @Override
    public void failUserTool(Throwable throwable) {

    }

    @Override
    public void failUserSig(Throwable throwable) {

    }

    @Override
    public void failState(Throwable throwable) {

    }

    /**
     * Public entry for reloading. It does nothing until initData has created loginPresenter.
     * Unlike initData, it gates the user requests on a non-empty stored userId rather than
     * ISLOGIN, so an empty id skips the parseLong calls, which would otherwise throw.
     */
    public void restart() {
        //重新获取工具布局和用户数据
        if (loginPresenter != null) {
            loginPresenter.requestUserTool(ApiAppId.AppId);
            if (!TextUtils.isEmpty(SharedPreferencesUtils.sharedPreferencesGetString("userId", ""))) {
                loginPresenter.requestMyState(Long.parseLong(ApiAppId.AppId),
                        Long.parseLong(SharedPreferencesUtils.sharedPreferencesGetString("userId", "")));
                loginPresenter.requestUserCenter(ApiAppId.AppId);
            }
        }
    }

    /**
     * 显示PopupWindow
     */
    private void showPopupWindow() {
        // Builds a new window on each call and keeps it in popupWindow, so dismissPopupWindow can
        // close it when the permission answer arrives.
        popupWindow = new PopupWindow(getContext());

        View view = LayoutInflater.from(getContext()).
                inflate(com.norsarix.utils.R.layout.camera_permission_popupview, null);

        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(null);
        // The window is anchored to the activity's decor view, so getActivity() must be non-null,
        // which holds while the fragment handles a click.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, -850);
    }

    /**
     * For CODE, the hint is dismissed and, once the camera is granted, the ZXing capture screen
     * opens with the bottom bar, beep, vibration, album and flashlight turned on. Its scan result
     * is requested under the same CODE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限请求获取到权限后输的回调状态
        switch (requestCode) {
            case CODE:
                dismissPopupWindow();
                // CAMERA's position is looked up instead of being assumed, so grantResults[camera]
                // pairs with it. If CAMERA is missing from the returned array, indexOf gives -1
                // and the scanner is not opened.
                int camera = Arrays.asList(permissions).indexOf(Manifest.permission.CAMERA);
                if (camera < 0 || grantResults[camera] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                //跳转到扫描界面
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                ZxingConfig zxingConfig = new ZxingConfig();
                zxingConfig.setShowbottomLayout(true);
                zxingConfig.setPlayBeep(true);
                zxingConfig.setShake(true);
                zxingConfig.setShowAlbum(true);
                zxingConfig.setShowFlashLight(true);
                intent.putExtra("zxingConfig", zxingConfig);
                // The scan result returns through onActivityResult, where CODE together with
                // RESULT_OK and non-null data leads to the web page.
                startActivityForResult(intent, CODE);
                break;
        }
    }

    /**
     * 隐藏PopupWindow
     */
    private void dismissPopupWindow() {
        // popupWindow stays null unless showPopupWindow has run, which happens only while the
        // CAMERA_FIRST_INTO flag is still true.
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
    }
}
