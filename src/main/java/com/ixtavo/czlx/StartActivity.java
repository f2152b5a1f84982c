/*
 * Splash screen. On the first launch it shows a consent dialog; accepting stores consent, opens
 * the main screen through ARouter and registers with WeChat. On later launches a three-second
 * countdown opens the main screen. On both paths it stores the app id in ApiAppId and asks
 * StartPreserter for start data. The success callback loads the splash image, may gray out the
 * window, and saves mall settings to shared preferences. The timer and the WeChat receiver are
 * kept in fields so onDestroy can release them.
 */
package com.ixtavo.czlx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtavo.czlx.contract.StartContract;
import com.ixtavo.czlx.model.StartModel;
import com.ixtavo.czlx.presenter.StartPreserter;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.StartEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.FirstDialogUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.StatusBarUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseMvpActivity<StartPreserter> implements StartContract.StartView {
    private TextView countDownText;
    private ImageView startImg;/*启动页*/
    private boolean firstOpen;/*是否第一次打开*/
    private Timer timer;
    /**
     * Seconds left in the countdown. It is read and decremented on the Timer thread, not the UI
     * thread.
     */
    private int count = 3;
    private IWXAPI api;
    private BroadcastReceiver wxReceiver;
    private static final String APP_ID = "WX_APP_ID_PLACEHOLDER";

    /**
     * Defaults to a first run; initView replaces this with the stored flag.
     */
    public StartActivity() {
        firstOpen = true;
    }

    /**
     * Ticks at 0, 1, 2 and 3 seconds show 3, 2, 1 and 0. The tick that shows 0 navigates and
     * finishes, so the main screen opens about three seconds in. Ticks run on the Timer's own
     * thread, so text changes are posted to the UI thread.
     */
    private void startCountDown() {
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Copied before the count-- below, so the posted update shows this tick's value
                // even if the decrement runs first.
                final int shown = count;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countDownText.setText(shown + getResources().getString(R.string.count_down_units));
                    }
                });
                // The timer is not cancelled here; ticks keep firing until onDestroy cancels it.
                // Because count keeps falling below zero, this branch is taken only once.
                if (count == 0) {
                    /*跳转*/
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                    finish();
                }
                count--;
            }
        };
        timer = new Timer();
        timer.schedule(task, 0, 1000);
    }

    private void init() {
        countDownText = findViewById(R.id.count_down_text);
        startImg = findViewById(R.id.start_img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the Timer thread's ticks once the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Registered only when the user agrees in the first-run dialog.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
        }
    }

    @Override
    protected void initView() {
        getIntent().getStringExtra("flag");
        // The id written here is read back below into ApiAppId.
        SharedPreferencesUtils.sharedPreferencesPutString("app_id", "1013");
        init();
        //沉侵式状态栏
        StatusBarUtils.setTranslucentStatusNoGray(this);
        //宣传页
        firstOpen = SharedPreferencesUtils.sharedPreferencesGetBoolean("FIRST_START_LINK", true);
        if (firstOpen) {
            //第一次打开
            final FirstDialogUtils myDialog = new FirstDialogUtils(this);
            myDialog.setTitle(getResources().getString(R.string.first_open_dialog_title));
            myDialog.setYesOnclickListener("同意并继续", new FirstDialogUtils.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // Stored first so that later launches skip the dialog and use the countdown.
                    SharedPreferencesUtils.sharedPreferencesPutBoolean("FIRST_START_LINK", false);
                    //关闭窗口
                    myDialog.dismiss();
                    //跳转窗口
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                    //注册微信
                    regToWx();
                    finish();
                }
            });
            // Declining closes the screen without storing anything, so the dialog appears again on
            // the next launch.
            myDialog.setNoOnclickListener("不同意", new FirstDialogUtils.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    finish();
                }
            });
            myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes the first back press so the dialog cannot be dismissed that way.
                    // Repeated events from a held key return false and fall through to default
                    // handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    }
                    return false;
                }
            });
            myDialog.show();
        } else {
            // Returning users get only the countdown; regToWx is not called on this path.
            startCountDown();
        }
        // Both fields take the same stored id.
        ApiAppId.AppId = SharedPreferencesUtils.sharedPreferencesGetString("app_id", "1013");
        ApiAppId.navigationId = SharedPreferencesUtils.sharedPreferencesGetString("app_id", "1013");

        // Runs on both paths, even while the dialog is still showing. The result arrives on the
        // main thread through onStartSuccess or onStartFail.
        new StartPreserter(new StartModel(), this).StartContractPresenter(ApiAppId.AppId);
    }

    @Override
    public void onStartSuccess(StartEntity entity) {
        // The image loads only when both data and image are present. This check does not return,
        // so the null check on data is repeated below.
        if (entity.getData() != null && entity.getData().getImg() != null) {
            GlideLoadUtils.loadImageFitcenter(StartActivity.this, entity.getData().getImg(), startImg);
        }
        // Without data there is nothing to apply.
        if (entity.getData() == null) {
            return;
        }
        // 设置黑白化
        if (entity.getData().getGrayMode() != null && !entity.getData().getGrayMode().equals("0")) {
            // Saturation 0 renders the whole window grayscale through a hardware layer on the
            // decor view. Any grayMode other than "0" turns it on; a missing one does not.
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        //mall
        SharedPreferencesUtils.sharedPreferencesPutString("mallName", entity.getData().getName());
        SharedPreferencesUtils.sharedPreferencesPutString("topicColor", entity.getData().getTopicColor());
        SharedPreferencesUtils.sharedPreferencesPutString("grayMode", entity.getData().getGrayMode());

        // Unlike the three values above, numericId is written only when present, so a missing id
        // leaves the stored key untouched.
        if (entity.getData().getNumericId() != null) {
            SharedPreferencesUtils.sharedPreferencesPutString("numericId", entity.getData().getNumericId());
        }
        // SaaSUtils.HIDDEN is shared static state for other code to read: hidden 0 makes it
        // VISIBLE, and any other value makes it INVISIBLE.
        if (entity.getData().getHidden() == 0) {
            SaaSUtils.HIDDEN = View.VISIBLE;
        } else {
            SaaSUtils.HIDDEN = View.INVISIBLE;
        }
    }

    @Override
    public void onStartFail(Throwable e, String code, String msg) {
        // String concatenation turns a null message into the text "null" instead of throwing. The
        // code and msg arguments are not used.
        Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers with the WeChat SDK, and registers again whenever WeChat broadcasts its refresh
     * action while this screen lives; onDestroy unregisters the receiver.
     */
    private void regToWx() {
        // api is created before the receiver is registered, so the refresh callback always finds
        // it set.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        registerReceiver(wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
