/*
 * Checkout screen for one order: it loads the payment channels and the remaining pay time, lets
 * the user pick one option from three linked lists, and starts the chosen payment. initView reads
 * the route extras and styles the pay button, and initData asks PayPresenter for the channels and
 * the countdown; replies come back through the PayView callbacks in this class.
 * refreshPaymentChannel builds the lists and the pay-button handler, which uses the shared index
 * (which list holds the choice) and fastIndex to pick a flow: WeChat mini program, an Alipay link,
 * an H5 page, or a unified request. The reply to that request, in refreshPaymentHFBUnified, may
 * open a link or ask for a verification code, which onTextSend then confirms. Alipay SDK calls run
 * on worker threads and return through mHandler; onRestart either reloads everything or, after an
 * Alipay web payment, asks where to go next.
 */
package com.norsarix.shop.view.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.norsarix.home.interfaces.RecyclerItemClickListener;
import com.norsarix.mine.view.InputEditDialog;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.api.RouterServer;
import com.norsarix.mvp.bean.BankPayConfirmEntity;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.HFBUnifiedEntity;
import com.norsarix.mvp.bean.PayEntity;
import com.norsarix.mvp.bean.PayTimeCountDownEntity;
import com.norsarix.mvp.bean.PaymentAddressEntity;
import com.norsarix.mvp.bean.PaymentAggEntity;
import com.norsarix.mvp.bean.PaymentChannelEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.shop.R;
import com.norsarix.shop.adapter.BankCardChannelListAdapter;
import com.norsarix.shop.adapter.ChannelListAdapter;
import com.norsarix.shop.interfaces.contract.PayContract;
import com.norsarix.shop.model.PayModel;
import com.norsarix.shop.presenter.PayPresenter;
import com.norsarix.shop.result.PayResult;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.StatusBarUtils;
import com.norsarix.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the PayView that PayPresenter reports to, and as the listener that InputEditDialog
 * hands the typed code to, so both channels of results end up in this activity.
 */
public class ChoosePayActivity extends BaseMvpActivity<PayPresenter> implements PayContract.PayView, InputEditDialog.OnTextSendListener {
    private Button choosePayBtn;

    CheckBox checkBox;

    private TextView payTime;
    private TextView payNum;

    private RecyclerView payRv;
    private RecyclerView payRvTop;
    private RecyclerView payRvBottom;
    private RecyclerView payRvBottomTwo;

    private TextView paySecond;
    /**
     * Only one Timer drives countDown at a time: it is replaced when a new countdown starts and
     * cancelled in onDestroy.
     */
    private Timer timer;
    private ForegroundColorSpan span;
    private InputEditDialog mInputEditDialog;

    PayPresenter payPresenter;

    /**
     * Filled from the route extra of the same name by ARouter.inject in initView; it is
     * package-private because the generated injector in this package assigns it directly.
     */
    String orderNo;

    String payAmount;

    int orderPayTime;

    int orderType = 2;//默认us，uni07传1

    /**
     * Remaining pay time split into minutes and seconds; refreshCountDown sets both, and the
     * countDown task lowers them once per second on the Timer thread.
     */
    private int minute = 0;
    private int second = 0;

    private SpannableStringBuilder builder = null;

    private LinearLayout toBankCard;

    private BankCardChannelListAdapter bankCardChannelListAdapter;
    private ChannelListAdapter channelListAdapterBottom;

    /**
     * Records which list holds the current choice: 0 for the aggregated ways in payRv, 1 for the
     * fast-card ways in payRvBottom, 2 for a bound bank card in payRvBottomTwo. The pay button
     * switches on this value.
     */
    private int index = 0;

    /**
     * Response code of the most recent PaySuccess reply.
     */
    int code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_pay;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setImmersiveStatusBar(this, true);
        // Injection has to come before orderType and orderNo are read; until it runs they hold
        // their field defaults (orderType 2, orderNo null). The injected values are then copied
        // into the SaaSUtils statics.
        ARouter.getInstance().inject(this);
        SaaSUtils.ORDER_TYPE = orderType;
        SaaSUtils.ORDER_NO = orderNo;

        choosePayBtn = findViewById(R.id.choosePay_btn);

        payTime = findViewById(R.id.pay_time);
        payNum = findViewById(R.id.pay_num);

        payRv = findViewById(R.id.pay_rv);
        payRvTop = findViewById(R.id.pay_rv_top);
        payRvBottom = findViewById(R.id.pay_rv_bottom);
        payRvBottomTwo = findViewById(R.id.pay_rv_bottom_two);

        paySecond = findViewById(R.id.pay_second);

        toBankCard = findViewById(R.id.to_bank_card);

        // Created once here and reused for every verification-code prompt that showInputMsgDialog
        // opens. This activity registers as its send listener, so a typed code arrives in
        // onTextSend.
        mInputEditDialog = new InputEditDialog(this, com.norsarix.mine.R.style.InputDialog, orderType);
        mInputEditDialog.setmOnTextSendListener(this);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, the empty
        // default included, so orderType 2 needs a stored topicColor.
        String colorResult = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "");

        // The button's rounded background is recoloured here: the stored theme colour for
        // orderType 2, the fixed UNI07 colour for orderType 1. Any other orderType keeps the
        // drawable from the layout.
        GradientDrawable drawableLv = (GradientDrawable) getDrawable(R.drawable.order_btn_20dp_bg);
        if (orderType == 2) {

            drawableLv.setColor(Color.parseColor(colorResult));
            choosePayBtn.setBackground(drawableLv);

        } else if (orderType == 1) {
            drawableLv.setColor(Color.parseColor(SaaSUtils.UNI07_MAIN_COLOR));
            choosePayBtn.setBackground(drawableLv);
        }

        // The on-screen back arrow goes through onBackPressed, so it shows the same
        // leave-confirmation dialog as the system back key.
        findViewById(R.id.choose_back_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePayActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Leave-confirmation dialog. Its dismiss button only closes it. Its other button opens the
     * order detail for orderType 1, or the user's order list for any other type, and then finishes
     * this screen.
     */
    private void showPop() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_pay_view, null, false);
        TextView cancelButton = view.findViewById(R.id.car_dialog_cancel_button);
        TextView deleteButton = view.findViewById(R.id.car_dialog_delete_button);
        builder.setView(view);


        // Window attributes are changed only after show(); the width is set to 70% of the screen,
        // so a 1080 px wide display gives 756 px.
        final AlertDialog dlg = builder.show();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
        params.width = (int) (screenWidth * 0.7);

        // Clearing the padding and making the window background transparent lets the inflated
        // layout's own shape fill the dialog.
        dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.getWindow().setAttributes(params);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderType == 1) {
                    ARouter.getInstance()
                            .build("/mine/OmyoOrderDetailActivity")
                            .withBoolean("forPay", true)
                            .withString("orderNo", orderNo)
                            .navigation();
                } else {

                    // This target is opened by its class name through a ComponentName rather than
                    // by a route, so the name must match the class exactly at runtime.
                    ComponentName cn = new ComponentName(ChoosePayActivity.this, "com.norsarix.mine.view.activity.UserOrderActivity");
                    Intent intent = new Intent();
                    intent.setComponent(cn);
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                }

                finish();
            }
        });

    }

    @Override
    public void onRegain() {

    }

    /**
     * Ticks once per second on the Timer thread and shows the values on the UI thread, seconds in
     * payTime and minutes in paySecond. When second reaches 0 with minutes left, second resets to
     * 59 and minute drops by one. At 0:00 the task ends the order. Example: minute 0, second 2
     * shows 02, then 01, and on the third tick opens the order-cancelled screen.
     */
    private void countDown() {
        //task就是要执行的任务
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Single-digit seconds are padded to two characters, so 5 shows as 05.
                if (second > 0) {
                    // The second is read here, before it is decremented below the post.
                    final int shown = second;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (String.valueOf(shown).length() == 1) {
                                payTime.setText("0" + shown);
                            } else {
                                payTime.setText(shown + "");
                            }
                        }
                    });
                    second--;
                } else {
                    // Rollover step: this tick starts a new minute at 59 and does not count a
                    // second down.
                    if (minute > 0) {
                        second = 59;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                paySecond.setText(minute + "");
                                if (String.valueOf(second).length() == 1) {
                                    payTime.setText("0" + second);
                                } else {
                                    payTime.setText(second + "");
                                }
                            }
                        });
                        minute--;
                    } else if (minute == 0) {
                        // Time is up. cancel stops further runs of this task; the order-cancelled
                        // screen then opens with orderNo, and this screen finishes.
                        this.cancel();

                        ComponentName cn = new ComponentName(ChoosePayActivity.this, "com.norsarix.mine.view.activity.OrderCancelSuccessActivity");
                        Intent intent = new Intent();
                        intent.setComponent(cn);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.putExtra("orderNo", orderNo);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        };
        // A countdown asked for again (onRestart) replaces the running one, so only one Timer
        // ticks the shared minute and second.
        if (timer != null) {
            timer.cancel();
        }
        // The task is scheduled with delay 0 and period 1000 ms, so the first tick runs at once
        // and then one runs each second.
        timer = new Timer();
        //schedule：规定在这个时间执行这个TimerTask里的内容
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a screen that is already destroyed from later ticking down to zero
        // and opening the order-cancelled screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }


    }

    @Override
    protected void initData() {
        // The presenter exists only from this point on, and onRestart, onTextSend and the pay
        // button all call it. It reports back through the PayView callbacks of this activity.
        payPresenter = new PayPresenter(new PayModel(), this);
        // Here AppId is parsed to a long, which throws NumberFormatException if it is not numeric;
        // the payment requests further down pass the same id as a string.
        payPresenter.requestPaymentChannel("ANDROID", Long.parseLong(ApiAppId.AppId), "APP", orderNo, orderType);
        payPresenter.requestPayTimeCountDown(orderNo);
        Log.e("vup psdl", orderNo);

    }


    /**
     * These channel names are compared with the channel field of the server's ways to choose a
     * payment flow.
     */
    private final String FASTPAY = "FASTPAY";
    private final String WECHAT = "WECHAT";
    private final String ALIPAY = "ALIPAY";
    private final String UNIONPAY = "UNIONPAY";


    /**
     * This value is the message `what` that ties the Alipay worker threads to mHandler;
     * handleMessage ignores any message without it.
     */
    int SDK_PAY_FLAG = 666;

    /**
     * This flag is true only after the Alipay ALI_WAP way is chosen. It makes onRestart show the
     * result dialog instead of reloading, and it chooses the Alipay branch over UnionPay in
     * refreshPaymentAgg.
     */
    private boolean payFlag = false;
    /**
     * Mode string passed unchanged to UPPayAssistEx.startPay in refreshPaymentAgg.
     */
    String serverMode = "00";

    private String channel = "";
    private String payWay = "";

    /**
     * Position, among the fast-card ways, of the BANKCARD way whose bound-card list fills
     * payRvBottomTwo. Every bound-card read and clear goes through this index, and it is 0 when no
     * BANKCARD way exists.
     */
    private int fastIndex = 0;

    /**
     * Set from a NEED_CAPTCHA reply and sent together with the typed code in onTextSend; it stays
     * empty until such a reply arrives.
     */
    private String requestId = "";

    @Override
    public void PaySuccess(BaseEntity entity) {


        PayEntity payEntity = (PayEntity) entity;

        code = payEntity.getCode();

        Log.i("PaySuccess: ", "orderNo:" + orderNo);
        // On code 200 the data string is an Alipay order string. payV2 blocks until payment ends,
        // so it runs on a new thread and posts its result map to mHandler for handling on the main
        // thread. Any other code only shows a toast that includes the code.
        if (code == 200) {
            String orderInfo = payEntity.getData();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    Log.i("PaySuccess: ", "orderInfo:" + orderInfo);
                    PayTask alipay = new PayTask(ChoosePayActivity.this);


                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;


                    Log.i("PaySuccess: ", "result:" + result);

                    // Sending through the handler moves result handling, with its toasts and
                    // navigation, off the worker thread.
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();


            Log.i("payAmount", "payAmount" + payAmount);

        } else {

            Toast.makeText(this, "支付接口错误" + code, Toast.LENGTH_SHORT).show();

        }


        Log.i("PaySuccess: ", "PaySuccess: " + payEntity.getCode());
    }

    /**
     * An empty failure handler leaves minute and second at 0 and starts no timer, so no countdown
     * is shown.
     */
    @Override
    public void failCountDown(Throwable e) {

    }

    @Override
    public void ChannelListSuccess(BaseEntity entity) {

        // This reply only fills in the amount; the lists themselves come from
        // refreshPaymentChannel.
        payNum.setText(payAmount);

    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so back never closes the screen directly; leaving
        // happens only through the dialog's buttons.
        showPop();


    }

    /**
     * Created with the no-argument constructor during construction, this handler is bound to the
     * main thread's Looper, so handleMessage runs where the UI may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // PayResult wraps the map that payV2 returned, and only its result status decides
                // between success and failure.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                Log.i("Pay", "Pay:" + payResult.getResult());

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {


                    Toast.makeText(ChoosePayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                    // On success, orderType 1 goes to the order detail flagged forPay, and any
                    // other type goes to the success screen with the amount and type; this screen
                    // then finishes. On failure the user stays here and can pay again.
                    if (orderType == 1) {

                        ARouter.getInstance()
                                .build("/mine/OmyoOrderDetailActivity")
                                .withString("orderNo", orderNo)
                                .withBoolean("forPay", true)
                                .navigation();
                    } else {

                        ARouter.getInstance()
                                .build("/PaySuccess/PaySuccessActivity")
                                .withString("orderNo", orderNo)
                                .withString("payAmount", payAmount)
                                .withInt("orderType", orderType)
                                .navigation();

                    }
                    finish();

                } else {
                    Toast.makeText(ChoosePayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                }
            }
        }
    };

    @Override
    public void PayFail(Throwable e, String realCode, String message) {

        Log.e("ppp", e.getMessage() + "");
        Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the selectable lists from the channel reply and wires up the pay button. All three
     * item listeners follow one rule: clear every checked flag in the aggregated ways, the
     * fast-card ways and the bound cards under fastIndex; check the tapped item; refresh every
     * adapter; and set index to the tapped list. Afterwards exactly one item is checked.
     */
    @Override
    public void refreshPaymentChannel(BaseEntity entity) {
        //接收数据 并加载至UI
        final PaymentChannelEntity paymentChannelEntity = (PaymentChannelEntity) entity;

        // The amount is filled in before any check, so it is shown even when no channel is
        // configured.
        payNum.setText(payAmount);

        // Without aggregated ways the method stops after a toast and builds none of the lists,
        // fast-card ways included. The add-card row is hidden only when the fast-card list is
        // empty as well. This guard also makes the later get(0) on the aggregated list safe.
        if (paymentChannelEntity == null || paymentChannelEntity.getData() == null || paymentChannelEntity.getData().getAggPayWays() == null || paymentChannelEntity.getData().getAggPayWays().size() == 0) {
            if (paymentChannelEntity.getData() == null || paymentChannelEntity.getData().getFastCardWays() == null || paymentChannelEntity.getData().getFastCardWays().size() == 0) {
                toBankCard.setVisibility(View.GONE);
            }
            ToastUtils.makeToast(this, "支付渠道未配置，请联系平台客服处理");
            return;
        }


        // A 200 reply sends the local CART_BROADCAST with data "from_pay_refresh_shop" to
        // receivers registered in this process. Any other code shows the code and message, but the
        // lists are still built.
        if (paymentChannelEntity.getCode() == 200) {


            Intent dataIntent = new Intent("android.intent.action.CART_BROADCAST");
            dataIntent.putExtra("data", "from_pay_refresh_shop");
            LocalBroadcastManager.getInstance(this).sendBroadcast(dataIntent);

        } else {
            Toast.makeText(this, paymentChannelEntity.getCode() + "" + paymentChannelEntity.getMessage(), Toast.LENGTH_SHORT).show();
        }

        if (paymentChannelEntity.getData().getWalletWays() == null) {

            payRvTop.setVisibility(View.GONE);
        }

        // With no fast-card ways there is no card to choose and none to add, so the add-card row
        // is hidden.
        if (paymentChannelEntity.getData() != null && (paymentChannelEntity.getData().getFastCardWays() == null || paymentChannelEntity.getData().getFastCardWays().size() == 0)) {

            toBankCard.setVisibility(View.GONE);
        }


        payRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        //设置初始默认值
        paymentChannelEntity.getData().getAggPayWays().get(0).setChecked(true);

        // The first aggregated way was checked just above and index is still 0, so pressing pay
        // without touching the lists pays with that way. onRestart resets index to 0 for the same
        // reason.
        final ChannelListAdapter channelListAdapter = new ChannelListAdapter(ChoosePayActivity.this, paymentChannelEntity.getData().getAggPayWays());


        payRv.setAdapter(channelListAdapter);
        channelListAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemCountIncreaseClick(RecyclerView recyclerView, View view, int position) {

            }

            @Override
            public void onItemCountDecreateClick(RecyclerView recyclerView, View view, int position) {

            }

            @Override
            public void onDelItemClick(RecyclerView recyclerView, View view, int position) {

            }

            @Override
            public void onAllMsgItemClick(RecyclerView recyclerView, View v, int position) {

            }

            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

            }

            @Override
            public void onPayItemClick(RecyclerView recyclerView, View view, int position) {

                // All three lists are cleared before the tapped item is checked, so only the
                // tapped aggregated way stays selected.
                if (paymentChannelEntity.getData().getAggPayWays() != null && paymentChannelEntity.getData().getAggPayWays().size() > 0) {
                    for (int i = 0; i < paymentChannelEntity.getData().getAggPayWays().size(); i++) {

                        paymentChannelEntity.getData().getAggPayWays().get(i).setChecked(false);
                    }
                }
                if (paymentChannelEntity.getData().getFastCardWays() != null && paymentChannelEntity.getData().getFastCardWays().size() > 0) {

                    for (int i = 0; i < paymentChannelEntity.getData().getFastCardWays().size(); i++) {
                        paymentChannelEntity.getData().getFastCardWays().get(i).setChecked(false);
                    }



                    // Only the bound cards under the way at fastIndex are cleared; that is the
                    // only card list payRvBottomTwo ever shows.
                    if (paymentChannelEntity.getData().getFastCardWays() != null
                            && paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams() != null
                            && paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList() != null
                            && paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().size() > 0) {
                        for (int i = 0; i < paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().size(); i++) {

                            paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().get(i).setChecked(false);

                        }
                    }
                }


                paymentChannelEntity.getData().getAggPayWays().get(position).setChecked(true);
                if (channelListAdapter != null) {
                    channelListAdapter.setData(paymentChannelEntity.getData().getAggPayWays());
                    channelListAdapter.notifyDataSetChanged();
                }
                if (channelListAdapterBottom != null) {
                    channelListAdapterBottom.setData(paymentChannelEntity.getData().getFastCardWays());
                    channelListAdapterBottom.notifyDataSetChanged();
                }

                // bankCardChannelListAdapter is non-null only when it was built from a non-null
                // card list, so this refresh reads that same list again.
                if (bankCardChannelListAdapter != null) {
                    bankCardChannelListAdapter.setData(paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList());
                    bankCardChannelListAdapter.notifyDataSetChanged();
                }


                // Later, the pay button reads middleIndex as a position in the aggregated list.
                index = 0;

            }
        });

        // The fast-card list is built whenever it is non-null, even when it is empty, and nothing
        // in it starts out checked.
        if (paymentChannelEntity.getData().getFastCardWays() != null) {
            payRvBottom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // 快捷支付列表不设默认选中项

            channelListAdapterBottom = new ChannelListAdapter(ChoosePayActivity.this, paymentChannelEntity.getData().getFastCardWays());
            payRvBottom.setAdapter(channelListAdapterBottom);
        }

        if (paymentChannelEntity.getData().getFastCardWays() != null) {
            // The listener is attached in a separate null check that matches the one above, so
            // channelListAdapterBottom always exists here.
            channelListAdapterBottom.setOnItemClickListener(new RecyclerItemClickListener() {
                @Override
                public void onItemCountIncreaseClick(RecyclerView recyclerView, View view, int position) {

                }

                @Override
                public void onItemCountDecreateClick(RecyclerView recyclerView, View view, int position) {

                }

                @Override
                public void onDelItemClick(RecyclerView recyclerView, View view, int position) {

                }

                @Override
                public void onAllMsgItemClick(RecyclerView recyclerView, View v, int position) {

                }

                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {

                }

                @Override
                public void onPayItemClick(RecyclerView recyclerView, View view, int position) {


                    // 银行卡项由下方的绑卡列表处理
                    if (paymentChannelEntity.getData().getFastCardWays().get(position).getChannel().equals("BANKCARD")) {
                        return;
                    }


                    if (paymentChannelEntity.getData().getAggPayWays() != null && paymentChannelEntity.getData().getAggPayWays().size() > 0) {
                        for (int i = 0; i < paymentChannelEntity.getData().getAggPayWays().size(); i++) {

                            paymentChannelEntity.getData().getAggPayWays().get(i).setChecked(false);
                        }
                    }
                    if (paymentChannelEntity.getData().getFastCardWays() != null && paymentChannelEntity.getData().getFastCardWays().size() > 0) {

                        for (int i = 0; i < paymentChannelEntity.getData().getFastCardWays().size(); i++) {
                            paymentChannelEntity.getData().getFastCardWays().get(i).setChecked(false);
                        }


                        if (paymentChannelEntity.getData().getFastCardWays() != null
                                && paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams() != null
                                && paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList() != null
                                && paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().size() > 0) {
                            for (int i = 0; i < paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().size(); i++) {

                                paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().get(i).setChecked(false);

                            }
                        }
                    }


                    paymentChannelEntity.getData().getFastCardWays().get(position).setChecked(true);
                    if (channelListAdapter != null) {
                        channelListAdapter.setData(paymentChannelEntity.getData().getAggPayWays());
                        channelListAdapter.notifyDataSetChanged();
                    }

                    if (channelListAdapterBottom != null) {
                        channelListAdapterBottom.setData(paymentChannelEntity.getData().getFastCardWays());
                        channelListAdapterBottom.notifyDataSetChanged();
                    }


                    if (bankCardChannelListAdapter != null) {
                        bankCardChannelListAdapter.setData(paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList());
                        bankCardChannelListAdapter.notifyDataSetChanged();
                    }

                    // Later, the pay button reads middleIndex as a position in the fast-card list.
                    index = 1;
                }
            });
        }

        // This flag turns false as soon as any fast-card way carries params. If none does, the
        // bound-card list and the add-card row are both hidden.
        boolean noFastWayParams = true;
        if (paymentChannelEntity.getData().getFastCardWays() != null) {


            for (int i = 0; i < paymentChannelEntity.getData().getFastCardWays().size(); i++) {
                if (paymentChannelEntity.getData().getFastCardWays().get(i).getParams() != null) {

                    noFastWayParams = false;
                }

            }

            if (noFastWayParams == false) {
                payRvBottomTwo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                // Scans for a BANKCARD way. The first one that has a bound-card list gets the card
                // adapter and ends the scan. A BANKCARD way without one hides the card list and
                // the add-card row, and the scan goes on. So fastIndex ends at the last BANKCARD
                // way seen when none has cards, and stays 0 when there is no BANKCARD way.
                fastIndex = 0;
                for (int g = 0; g < paymentChannelEntity.getData().getFastCardWays().size(); g++) {

                    if (paymentChannelEntity.getData().getFastCardWays().get(g).getChannel().equals("BANKCARD")) {
                        fastIndex = g;
                        if (paymentChannelEntity.getData().getFastCardWays().get(g).getParams() != null && paymentChannelEntity.getData().getFastCardWays().get(g).getParams().getBindCardList() != null) {

                            payRvBottomTwo.setVisibility(View.VISIBLE);
                            bankCardChannelListAdapter = new BankCardChannelListAdapter(ChoosePayActivity.this, paymentChannelEntity.getData().getFastCardWays().get(g).getParams().getBindCardList());
                            payRvBottomTwo.setAdapter(bankCardChannelListAdapter);
                            break;
                        } else {

                            payRvBottomTwo.setVisibility(View.GONE);
                            toBankCard.setVisibility(View.GONE);
                        }

                    }
                }


                // Opens the card-binding screen with order set to true and the order type. On
                // return, onRestart reloads the channels while payFlag is false, so a newly bound
                // card is listed.
                toBankCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/mine/BankCardAddActivity")
                                .withBoolean("order", true)
                                .withInt("orderType", orderType)
                                .navigation();
                    }
                });
                // Card taps are wired only when the card adapter was built, meaning a BANKCARD way
                // with a non-null bound-card list exists.
                if (bankCardChannelListAdapter != null) {
                    bankCardChannelListAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
                        @Override
                        public void onItemCountIncreaseClick(RecyclerView recyclerView, View view, int position) {

                        }

                        @Override
                        public void onItemCountDecreateClick(RecyclerView recyclerView, View view, int position) {

                        }

                        @Override
                        public void onDelItemClick(RecyclerView recyclerView, View view, int position) {

                        }

                        @Override
                        public void onAllMsgItemClick(RecyclerView recyclerView, View v, int position) {

                        }

                        @Override
                        public void onItemClick(RecyclerView parent, View view, int position) {

                        }

                        @Override
                        public void onPayItemClick(RecyclerView recyclerView, View view, int position) {


                            if (paymentChannelEntity.getData().getAggPayWays() != null && paymentChannelEntity.getData().getAggPayWays().size() > 0) {
                                for (int i = 0; i < paymentChannelEntity.getData().getAggPayWays().size(); i++) {

                                    paymentChannelEntity.getData().getAggPayWays().get(i).setChecked(false);
                                }
                            }
                            if (paymentChannelEntity.getData().getFastCardWays() != null && paymentChannelEntity.getData().getFastCardWays().size() > 0) {

                                for (int i = 0; i < paymentChannelEntity.getData().getFastCardWays().size(); i++) {
                                    paymentChannelEntity.getData().getFastCardWays().get(i).setChecked(false);
                                }


                                if (paymentChannelEntity.getData().getFastCardWays() != null
                                        && paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams() != null
                                        && paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList() != null
                                        && paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().size() > 0) {
                                    for (int i = 0; i < paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().size(); i++) {

                                        paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().get(i).setChecked(false);

                                    }
                                }
                            }


                            // The tapped card is found by its position in the card list of the way
                            // at fastIndex, the list the adapter displays.
                            paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().get(position).setChecked(true);
                            if (channelListAdapter != null) {
                                channelListAdapter.setData(paymentChannelEntity.getData().getAggPayWays());
                                channelListAdapter.notifyDataSetChanged();
                            }
                            if (channelListAdapterBottom != null) {
                                channelListAdapterBottom.setData(paymentChannelEntity.getData().getFastCardWays());
                                channelListAdapterBottom.notifyDataSetChanged();
                            }

                            if (bankCardChannelListAdapter != null) {
                                bankCardChannelListAdapter.setData(paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList());
                                bankCardChannelListAdapter.notifyDataSetChanged();
                            }

                            // Later, the pay button reads middleIndex as a position in the
                            // bound-card list under fastIndex.
                            index = 2;


                        }
                    });
                }
            } else {
                payRvBottomTwo.setVisibility(View.GONE);
                toBankCard.setVisibility(View.GONE);

            }


        }


        choosePayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // middleIndex is found by scanning the three lists in turn and keeping the
                // position of the last checked entry, with the bound cards scanned last. Since the
                // listeners leave only one item checked, the result is that item's position in the
                // list that index names. Example: after tapping the second bound card, index is 2
                // and middleIndex is 1.
                int middleIndex = 0;
                if (paymentChannelEntity.getData().getAggPayWays() != null && paymentChannelEntity.getData().getAggPayWays().size() > 0) {
                    for (int i = 0; i < paymentChannelEntity.getData().getAggPayWays().size(); i++) {

                        if (paymentChannelEntity.getData().getAggPayWays().get(i).isChecked()) {
                            middleIndex = i;
                        }
                    }
                }
                if (paymentChannelEntity.getData().getFastCardWays() != null && paymentChannelEntity.getData().getFastCardWays().size() > 0) {

                    for (int i = 0; i < paymentChannelEntity.getData().getFastCardWays().size(); i++) {
                        if (paymentChannelEntity.getData().getFastCardWays().get(i).isChecked()) {
                            middleIndex = i;
                        }
                    }


                    if (paymentChannelEntity.getData().getFastCardWays() != null
                            && paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams() != null
                            && paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList() != null
                            && paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().size() > 0) {
                        for (int i = 0; i < paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().size(); i++) {

                            if (paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().get(i).isChecked()) {
                                middleIndex = i;
                            }

                        }
                    }
                }
                // Every branch below reads the list that index names at position middleIndex; a
                // selection the switch does not handle does nothing.
                switch (index) {
                    case 0:
                        // WX_MINI launches the WeChat mini program with the selected way's params.
                        // The mobile app id creates the API, userName is the mini program id, and
                        // the path is the server's path with "&orderType=" and the order type
                        // appended, for example ending in "&orderType=2".
                        if (TextUtils.equals(paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getChannel(), WECHAT) &&
                                TextUtils.equals(paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getPayWay(), "WX_MINI")) {

                            payFlag = false;

                            // payFlag is false for this way, so coming back reloads the channels
                            // rather than showing the Alipay result dialog; SaaSUtils.IS_PAY is
                            // set to true before the jump.
                            SaaSUtils.IS_PAY = true;


                            // Without a mobile app id the WeChat API cannot be created, so the
                            // flow stops after a toast and the screen stays open.
                            if (paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getParams().getMobileAppId() == null) {

                                Toast.makeText(ChoosePayActivity.this, "MobileAppId is null", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            String mobileAppId = paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getParams().getMobileAppId();
                            final IWXAPI api = WXAPIFactory.createWXAPI(ChoosePayActivity.this, mobileAppId);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getParams().getMiniAppId(); // 填小程序原始id
                            req.path = paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getParams().getMiniPath() + "&orderType=" + orderType;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            // The configured server address is compared with one fixed gateway
                            // address. An exact match opens the released mini program; any other
                            // server opens the preview build.
                            if (RouterServer.getServer().equals("https://gateway.shop-platform.example")) {
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            } else {
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 可选打开 开发版，体验版和正式版
                            }

                            api.sendReq(req);

                            // The screen finishes right after the request is sent, so nothing here
                            // waits for a result from the mini program.
                            finish();
                        } else if (TextUtils.equals(paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getChannel(), ALIPAY) &&
                                TextUtils.equals(paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getPayWay(), "ALI_WAP")) {

                            // For ALI_WAP, payFlag is set before any branch below, so returning to
                            // this screen by any path shows the result dialog in onRestart.
                            payFlag = true;

                            // With no params or no aliPayUrl, the pay data is requested from the
                            // server and the reply arrives in refreshPaymentHFBUnified. Otherwise
                            // the URL is opened directly when the Alipay app is present.
                            if (paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getParams() == null) {

                                payPresenter.requestPaymentHFBUnified("ANDROID", ApiAppId.AppId, orderNo, ALIPAY, paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getPayWay(), orderType);

                            } else if (paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getParams().getAliPayUrl() == null) {
                                payPresenter.requestPaymentHFBUnified("ANDROID", ApiAppId.AppId, orderNo, ALIPAY, paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getPayWay(), orderType);
                            } else {

                                // prePayTn is read before the install check, and only the download
                                // dialog's confirm button uses it, as the link it opens.
                                final String prePayTn = paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getParams().getPrePayTn();
                                if (checkAliPayInstalled(ChoosePayActivity.this)) {
                                    Intent intent_ali = new Intent();
                                    intent_ali.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(paymentChannelEntity.getData().getAggPayWays().get(middleIndex).getParams().getAliPayUrl());
                                    intent_ali.setData(content_url);
                                    startActivity(intent_ali);
                                } else {
                                    // The Alipay app is missing, so a dialog styled like the leave
                                    // dialog appears. Dismiss closes it; confirm opens prePayTn
                                    // with any app that handles the link and finishes this screen.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ChoosePayActivity.this);
                                    View view = LayoutInflater.from(ChoosePayActivity.this).inflate(R.layout.alert_dialog_pay_download_view, null, false);
                                    TextView cancelButton = view.findViewById(R.id.car_dialog_cancel_button);
                                    TextView deleteButton = view.findViewById(R.id.car_dialog_delete_button);
                                    builder.setView(view);


                                    final AlertDialog dlg = builder.show();

                                    DisplayMetrics dm = getResources().getDisplayMetrics();
                                    int screenWidth = dm.widthPixels;
                                    WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
                                    params.width = (int) (screenWidth * 0.7);

                                    dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                                    dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dlg.getWindow().setAttributes(params);
                                    deleteButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dlg.dismiss();
                                        }
                                    });

                                    cancelButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {


                                            Intent intent_ali = new Intent();
                                            intent_ali.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(prePayTn);
                                            intent_ali.setData(content_url);
                                            startActivity(intent_ali);

                                            finish();
                                        }
                                    });

                                }
                            }

                        }
                        break;
                    case 1:

                        // Only a FASTPAY way with FAST_H5 acts; any other fast-card way does
                        // nothing when pay is pressed. With an H5 URL the web screen opens
                        // directly; with a missing or empty one the unified request fetches the
                        // pay data.
                        if (TextUtils.equals(paymentChannelEntity.getData().getFastCardWays().get(middleIndex).getChannel(), FASTPAY) &&
                                TextUtils.equals(paymentChannelEntity.getData().getFastCardWays().get(middleIndex).getPayWay(), "FAST_H5"
                                )) {

                            payFlag = false;

                            if (paymentChannelEntity.getData().getFastCardWays().get(middleIndex).getParams() == null || paymentChannelEntity.getData().getFastCardWays().get(middleIndex).getParams().getH5Url() == null || TextUtils.isEmpty(paymentChannelEntity.getData().getFastCardWays().get(middleIndex).getParams().getH5Url())) {


                                payPresenter.requestPaymentHFBUnified("ANDROID", ApiAppId.AppId, orderNo, FASTPAY, paymentChannelEntity.getData().getFastCardWays().get(middleIndex).getPayWay(), orderType);

                            } else {
                                ARouter.getInstance()
                                        .build("/web/WebActivity")
                                        .withString("url", paymentChannelEntity.getData().getFastCardWays().get(middleIndex).getParams().getH5Url())
                                        .withString("name", "快捷支付")
                                        .withString("orderNo", orderNo)
                                        .withString("payAmount", payAmount)
                                        .navigation();
                            }

                        }

                        break;
                    case 2:

                        // Bound-card payment sends a unified request with the chosen card's
                        // bindCardId. A NEED_CAPTCHA reply leads to the code dialog, and
                        // onTextSend then confirms the payment.
                        payFlag = false;
                        payPresenter.requestPaymentHFBUnified("ANDROID", ApiAppId.AppId, orderNo, "BANKCARD", "BANK_CARD", paymentChannelEntity.getData().getFastCardWays().get(fastIndex).getParams().getBindCardList().get(middleIndex).getBindCardId(), orderType);
                        break;
                }

            }
        });

    }


    /**
     * A failed channel request only shows the error text, and the lists stay empty.
     */
    @Override
    public void failPaymentChannel(Throwable e) {
        Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * On 200 the data string is the URL the web screen loads, and it is passed along with order
     * number and amount. Any other code opens the verify-login screen.
     */
    @Override
    public void refreshPaymentAddress(BaseEntity entity) {
        PaymentAddressEntity paymentAddressEntity = (PaymentAddressEntity) entity;

        if (paymentAddressEntity.getCode() == 200) {

            ARouter.getInstance()
                    .build("/web/WebActivity")
                    .withString("url", paymentAddressEntity.getData())
                    .withString("name", "快捷支付")
                    .withString("orderNo", orderNo)
                    .withString("payAmount", payAmount)
                    .navigation();

        } else {
            ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
        }

    }

    /**
     * Unlike other failures, this one routes to verify-login as well as showing the error text.
     */
    @Override
    public void failPaymentAddress(Throwable e) {
        Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
    }


    @Override
    public void refreshCountDown(BaseEntity entity) {

        PayTimeCountDownEntity payTimeCountDownEntity = (PayTimeCountDownEntity) entity;

        // A non-200 reply leaves minute, second and the labels untouched, and no timer starts.
        if (payTimeCountDownEntity.getCode() == 200) {

            span = new ForegroundColorSpan(Color.parseColor("#FC3232"));

            // The data is a count of seconds. Multiplying by 1000L makes the product a long, so no
            // int overflow occurs on the way to milliseconds.
            long millis = payTimeCountDownEntity.getData() * 1000L;

            // Formatting in UTC treats the milliseconds as a plain duration, with no local offset
            // shifting the digits. For example, 905 seconds is 905000 ms, which formats as "15:05"
            // and gives minute 15 and second 5.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            String format = simpleDateFormat.format(new Date(millis));

            // Splitting on the colon gives the minutes part and then the seconds part;
            // Integer.parseInt drops leading zeros, so "05" becomes 5.
            String[] strArray = format.split("[:]");
            minute = Integer.parseInt(strArray[0]);
            second = Integer.parseInt(strArray[1]);
            if (String.valueOf(second).length() == 1) {
                payTime.setText("0" + second);
            } else {
                payTime.setText(second + "");
            }
            paySecond.setText(minute + "");

            // A countdown starts only if time remains. A reply of 0 seconds shows 00 and 0 and
            // never reaches the order-cancelled step in countDown.
            if (minute > 0 || second > 0) {
                countDown();
                Log.i("initView: ", "initView: ");
            }
        }

    }

    /**
     * Routes a successful aggregated reply. ALIPAY with NATIVE_PAY pays through the Alipay SDK on
     * a worker thread, as PaySuccess does. Otherwise payFlag picks between opening an Alipay link
     * and starting UnionPay with prePayTn. A non-200 code only shows the code and message.
     */
    @Override
    public void refreshPaymentAgg(BaseEntity entity) {
        final PaymentAggEntity paymentAggEntity = (PaymentAggEntity) entity;

        if (paymentAggEntity.getCode() == 200) {

            // channel and payWay start empty, and this branch runs only when they hold ALIPAY and
            // NATIVE_PAY.
            if (TextUtils.equals(channel, ALIPAY) &&
                    TextUtils.equals(payWay, "NATIVE_PAY")) {

                if (paymentAggEntity.getData() == null || paymentAggEntity.getData().getAliPayUrl() == null || TextUtils.isEmpty(paymentAggEntity.getData().getAliPayUrl())) {
                    Toast.makeText(this, "跳转原生支付宝 :data is null", Toast.LENGTH_SHORT).show();
                } else {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            Log.i("PaySuccess: ", "orderInfo:" + paymentAggEntity.getData().getAliPayUrl());
                            PayTask alipay = new PayTask(ChoosePayActivity.this);


                            Map<String, String> result = alipay.payV2(paymentAggEntity.getData().getAliPayUrl(), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;


                            Log.i("PaySuccess: ", "result:" + result);

                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }


            } else {


                // payFlag is true only after ALI_WAP was chosen, so this branch opens Alipay
                // links, and every other choice falls through to UnionPay.
                if (payFlag) {

                    if (paymentAggEntity == null || paymentAggEntity.getData() == null || paymentAggEntity.getData().getAliPayUrl() == null) {
                        Toast.makeText(ChoosePayActivity.this, "聚合统一支付接口返回数据为空，故无法跳转支付宝", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The aliPayUrl goes to the Alipay app when an activity resolves the alipays
                    // scheme; otherwise prePayTn is opened as a plain link instead.
                    if (checkAliPayInstalled(ChoosePayActivity.this)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(paymentAggEntity.getData().getAliPayUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(paymentAggEntity.getData().getPrePayTn());
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                } else {
                    // The toast text starts with the value it tested, so it reads "nullis null" or
                    // just "is null".
                    if (paymentAggEntity.getData().getPrePayTn() == null || TextUtils.isEmpty(paymentAggEntity.getData().getPrePayTn())) {
                        Toast.makeText(this, paymentAggEntity.getData().getPrePayTn() + "is null", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The UnionPay plugin starts with the transaction number and serverMode; both
                    // null arguments are passed as is.
                    UPPayAssistEx.startPay(ChoosePayActivity.this, null, null, paymentAggEntity.getData().getPrePayTn(), serverMode);

                }

            }

        } else {
            Toast.makeText(this, paymentAggEntity.getCode() + "" + paymentAggEntity.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failPaymentAgg(Throwable e) {
        Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches on payDataType. FAST_H5 and PAY_URL both open the web screen with payData as its
     * URL. ALI_APP opens payData as a view intent. NEED_CAPTCHA with payData "true" opens the code
     * dialog. OPEN_URL goes through jumpAlipays. Any other type, and any non-200 code, does
     * nothing.
     */
    @Override
    public void refreshPaymentHFBUnified(BaseEntity entity) {
        HFBUnifiedEntity hfbUnifiedEntity = (HFBUnifiedEntity) entity;

        if (hfbUnifiedEntity.getCode() == 200) {

            if (hfbUnifiedEntity.getData() == null) {
                Toast.makeText(this, "data is null", Toast.LENGTH_SHORT).show();
            } else {

                if (TextUtils.equals(hfbUnifiedEntity.getData().getPayDataType(), "FAST_H5")) {

                    ARouter.getInstance()
                            .build("/web/WebActivity")
                            .withString("url", hfbUnifiedEntity.getData().getPayData())
                            .withString("name", "快捷支付")
                            .withString("orderNo", orderNo)
                            .withString("payAmount", payAmount)
                            .navigation();
                } else if (TextUtils.equals(hfbUnifiedEntity.getData().getPayDataType(), "PAY_URL")) {

                    ARouter.getInstance()
                            .build("/web/WebActivity")
                            .withString("url", hfbUnifiedEntity.getData().getPayData())
                            .withString("name", "快捷支付")
                            .withString("orderNo", orderNo)
                            .withString("payAmount", payAmount)
                            .navigation();

                } else if (TextUtils.equals(hfbUnifiedEntity.getData().getPayDataType(), "ALI_APP")) {


                    Intent intent_ali = new Intent();
                    intent_ali.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(hfbUnifiedEntity.getData().getPayData());
                    intent_ali.setData(content_url);
                    startActivity(intent_ali);
                } else if (TextUtils.equals(hfbUnifiedEntity.getData().getPayDataType(), "NEED_CAPTCHA")
                        && TextUtils.equals(hfbUnifiedEntity.getData().getPayData(), "true")) {
                    if (hfbUnifiedEntity.getData() != null) {

                        // A missing request id keeps the previous value, which starts as the empty
                        // string.
                        if (hfbUnifiedEntity.getData().getRequestId() != null) {
                            requestId = hfbUnifiedEntity.getData().getRequestId();

                        }
                    }
                    // The code typed in the dialog comes back through onTextSend, which sends it
                    // together with this requestId.
                    showInputMsgDialog();


                } else if (TextUtils.equals(hfbUnifiedEntity.getData().getPayDataType(), "OPEN_URL")
                ) {
                    // OPEN_URL：直接打开上游返回的链接
                    jumpAlipays(hfbUnifiedEntity.getData().getPayData());
                }
            }

        }


    }

    /**
     * An empty failure handler gives the user no message, and the screen stays as it was.
     */
    @Override
    public void failPaymentHFBUnified(Throwable e) {

    }

    @Override
    public void refreshBankPayConfirm(BaseEntity entity) {
        BankPayConfirmEntity bankPayConfirmEntity = (BankPayConfirmEntity) entity;


        // The code dialog closes whatever the result, so a rejected code needs a new pay press to
        // get a fresh prompt.
        if (mInputEditDialog != null) {
            mInputEditDialog.dismiss();
        }

        // Success routes the same way as an Alipay success: order detail for orderType 1, the
        // success screen otherwise, then finish.
        if (bankPayConfirmEntity.getCode() == 200) {
            if (orderType == 1) {

                ARouter.getInstance()
                        .build("/mine/OmyoOrderDetailActivity")
                        .withBoolean("forPay", true)
                        .withString("orderNo", orderNo)
                        .navigation();
            } else {

                ARouter.getInstance()
                        .build("/PaySuccess/PaySuccessActivity")
                        .withString("orderNo", orderNo)
                        .withString("payAmount", payAmount)
                        .withInt("orderType", orderType)
                        .navigation();
            }
            finish();
        } else {
            Toast.makeText(this, bankPayConfirmEntity.getMessage() + "", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void failBankPayConfirm(Throwable e) {
        Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a link in a new task. Any exception from parsing or starting the activity, such as no
     * app handling the link, is caught and printed, and the user stays on this screen.
     */
    private void jumpAlipays(String url) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * onRestart runs on return from any other screen, including WeChat, Alipay, the web page or
     * card binding. payFlag decides between reloading this screen and asking where to go next.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!payFlag) {


            // index is reset because refreshPaymentChannel checks the first aggregated way again.
            // The new countdown reply restarts countDown, which cancels the old Timer.
            index = 0;
            payPresenter.requestPaymentChannel("ANDROID", Long.parseLong(ApiAppId.AppId), "APP", orderNo, orderType);
            payPresenter.requestPayTimeCountDown(orderNo);

            return;

        }
        // After an Alipay web payment the result is not known here, so the dialog offers two
        // buttons; both open the order detail for the order type and finish.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_pay_onrestart_view, null, false);
        TextView cancelButton = view.findViewById(R.id.car_dialog_cancel_button);
        TextView deleteButton = view.findViewById(R.id.car_dialog_delete_button);
        builder.setView(view);


        final AlertDialog dlg = builder.show();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
        params.width = (int) (screenWidth * 0.7);

        dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.getWindow().setAttributes(params);
        // Both buttons lead to the same place; this one also dismisses the dialog first.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                if (orderType == 1) {
                    ARouter.getInstance()
                            .build("/mine/OmyoOrderDetailActivity")
                            .withBoolean("forPay", true)
                            .withString("orderNo", orderNo)
                            .navigation();
                } else {

                    ComponentName cn = new ComponentName(ChoosePayActivity.this, "com.norsarix.mine.view.activity.UserOrderDetailActivity");
                    Intent intent = new Intent();
                    intent.setComponent(cn);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("from_pay", true);
                    startActivity(intent);
                }

                finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderType == 1) {
                    ARouter.getInstance()
                            .build("/mine/OmyoOrderDetailActivity")
                            .withBoolean("forPay", true)
                            .withString("orderNo", orderNo)
                            .navigation();
                } else {

                    ComponentName cn = new ComponentName(ChoosePayActivity.this, "com.norsarix.mine.view.activity.UserOrderDetailActivity");
                    Intent intent = new Intent();
                    intent.setComponent(cn);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("from_pay", true);
                    startActivity(intent);
                }

                finish();

            }
        });
    }

    /**
     * Checks whether any installed app resolves a view intent for the alipays scheme, and returns
     * true when one does.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Called by InputEditDialog with the typed code. The code is sent with the stored requestId,
     * and the reply arrives in refreshBankPayConfirm.
     */
    @Override
    public void onTextSend(String msg) {
        payPresenter.requestBankPayConfirm("ANDROID", ApiAppId.AppId, orderNo, msg, requestId);
    }


    // 弹出验证码输入框
    private void showInputMsgDialog() {
        // Stretches the shared dialog to the display width, allows cancelling, asks for the soft
        // keyboard on show, and fills in the code-sent notice before showing it.
        Display display = getWindowManager().getDefaultDisplay();
        Window dialogWindow = mInputEditDialog.getWindow();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = display.getWidth();
        mInputEditDialog.getWindow().setAttributes(p);

        mInputEditDialog.setCancelable(true);
        mInputEditDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputEditDialog.setPhoneNum("验证码已发送");
        mInputEditDialog.setTextGone();
        mInputEditDialog.show();
    }
}
