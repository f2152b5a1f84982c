/*
 * Shows a QR code built from a server reply, and lets the user save or share a cropped screenshot
 * of it. The user id and warehouse name are read from SharedPreferences in initView and shown as
 * text, and the mall name read there is passed to the presenter in initData. The presenter calls
 * back to QRCodeSuccess, which draws the code and attaches the save and share click handlers.
 * Storage permission is asked for once, on first window focus, with a popup that stays up until
 * the permission result arrives.
 */
package com.norsarix.home.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norsarix.home.R;
import com.norsarix.home.contract.QRCodeContract;
import com.norsarix.home.model.QRCodeModel;
import com.norsarix.home.presenter.QRCodePresenter;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.QRCodeEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.ShareUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.StatusBarUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class QrCodeActivity extends BaseMvpActivity<QRCodePresenter> implements QRCodeContract.QRCodeView {

    /**
     * Created in initData with this activity as its view, so its results come back through
     * QRCodeSuccess or QRCodeFail.
     */
    QRCodePresenter qrCodePresenter;
    /**
     * Filled from preferences in initView, with an empty string when the key is missing.
     */
    String mallName;
    String userId;
    String cloudWarehouseName;
    private LinearLayout qrCodeBack;
    private ImageView qrCodeImg;
    private LinearLayout toPhotoAlbum;
    private TextView qrCodeUserId;
    private TextView qrcodeCloudWarehouseName;
    private RelativeLayout qrcodeShotScreen;
    private LinearLayout toWechat;
    private LinearLayout toCircleOfFriends;


    @Override
    protected void initData() {

        // mallName is only set in initView, so this request needs initView to have run first, or
        // it sends null.
        qrCodePresenter = new QRCodePresenter(new QRCodeModel(),this);
        qrCodePresenter.QRCodePresenter(ApiAppId.AppId,mallName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qr_code_activity;
    }

    @Override
    protected void initView() {

        //改为浅色模式 ， 状态栏字符颜色要改成深色
        StatusBarUtils.setStatusBarMode(QrCodeActivity.this, true, R.color.uc_item_selected);


        mallName = SharedPreferencesUtils.sharedPreferencesGetString("mallName","");
        userId = SharedPreferencesUtils.sharedPreferencesGetString("userId","");
        cloudWarehouseName = SharedPreferencesUtils.sharedPreferencesGetString("CloudWarehouseName","");

        toPhotoAlbum = findViewById(R.id.to_photoAlbum);
        qrCodeImg = findViewById(R.id.qr_code_img);
        qrCodeUserId = findViewById(R.id.qr_code_userId);
        qrCodeBack = findViewById(R.id.qr_code_back);
        qrcodeCloudWarehouseName = findViewById(R.id.qrcode_CloudWarehouseName);
        qrcodeShotScreen = findViewById(R.id.qrcode_shot_screen);
        toWechat = findViewById(R.id.to_wechat);
        toCircleOfFriends = findViewById(R.id.to_circle_of_friends);

        qrCodeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        qrCodeUserId.setText(userId);
        qrcodeCloudWarehouseName.setText(cloudWarehouseName);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The preference defaults to true and is set to false right after the first prompt, so the
        // check runs on the first focus gain only, as long as the stored flag remains.
        if (hasFocus && SharedPreferencesUtils.sharedPreferencesGetBoolean("permission_qr", true)) {
            verifyStoragePermissions();
            SharedPreferencesUtils.sharedPreferencesPutBoolean("permission_qr", false);
        }
    }

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Does nothing when READ_EXTERNAL_STORAGE is already granted; otherwise it shows the popup
     * first and then asks for both read and write storage access under request code 1.
     */
    public  void verifyStoragePermissions() {
        // Check if we have read permission
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            showPopupWindow();
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Closes the popup from verifyStoragePermissions whether or not the user granted
                // anything.
                dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void QRCodeSuccess(BaseEntity baseEntity) {

        // The cast assumes the presenter delivers a QRCodeEntity here; any other subtype would
        // throw ClassCastException.
        QRCodeEntity qrCodeEntity=(QRCodeEntity)baseEntity;
        // Encodes the returned data string as a square bitmap of 148dp per side, so on a density
        // of 3 it is 444 by 444 pixels.
        Bitmap bitmap = CodeCreator.createQRCode(qrCodeEntity.getData(),DisplayUtils.dp2px(this,148), DisplayUtils.dp2px(this,148), null);
        qrCodeImg.setImageBitmap(bitmap);


        // The screen is captured on each tap, once the QR code has been drawn.

        toPhotoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toast shows only when saveBitmap returns true; a failed save gives the user
                // no message.
                if(saveBitmap(screenShot(QrCodeActivity.this),"qrcode_shotScreen_"+System.currentTimeMillis()+".jpg")){

                    Toast.makeText(QrCodeActivity.this, "保存成功", Toast.LENGTH_SHORT).show();

                }

            }
        });

        toWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The only difference from the other share button is the third argument, 0 here
                // and 1 there.
                ShareUtils.getInstance().sharePicture(QrCodeActivity.this, screenShot(QrCodeActivity.this), 0, SaaSUtils.WX_APP_ID);

            }
        });

        toCircleOfFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ShareUtils.getInstance().sharePicture(QrCodeActivity.this, screenShot(QrCodeActivity.this),1,SaaSUtils.WX_APP_ID);

            }
        });
    }

    /**
     * 保存图片
     * @param fileName 保存的图片名
     * @return        成功返回true 失败返回false
     */
    public boolean saveBitmap(Bitmap bitmap,String fileName) {
        // Files go into DCIM/Camera for two exact Build.BRAND values and into DCIM otherwise; the
        // comparison is case-sensitive, so other spellings fall to the DCIM branch.
        String filePath;
        String brand = Build.BRAND;
        if (brand.equals("xiaomi")) { // 小米手机
            filePath = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+fileName;
        } else if (brand.equals("Huawei")) { //华为手机
            filePath = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+fileName;
        } else { //其它手机
            filePath = Environment.getExternalStorageDirectory().getPath()+"/DCIM/"+fileName;
        }

        File file = new File(filePath);
        // A file with the same name is removed first; names carry the current millisecond time, so
        // a clash needs two saves in the same millisecond.
        if (file.exists()) {
            file.delete();
        }
        Log.e("文件位置",""+filePath);

        // Returns true only when JPEG compression at quality 90 succeeds and the image is added to
        // the MediaStore; a compress failure or either caught exception gives false.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                outputStream.flush();
                outputStream.close();

                //把文件插入到系统图库
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    //截屏
    public Bitmap screenShot(Activity activity) {
        // 获取Activity的截屏
        View view = activity.getWindow().getDecorView();
        // Turns on the decor view's drawing cache so getDrawingCache returns a bitmap of the whole
        // window.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        // 获取状态栏高度
        int statusBarHeight = getStatusBarHeight(activity);

        // 获取屏幕的宽和高
        int width = (int) getDeviceDisplaySize(activity)[0];
        float height = getDeviceDisplaySize(activity)[1];

        // Uses the measured height, so the layout must have been measured; the tap handlers that
        // call this are attached only after the QR code is drawn.
        int showHeight=qrcodeShotScreen.getMeasuredHeight();

        // 截取二维码区域
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, DisplayUtils.dp2px(activity, 90),
                width,  showHeight+ DisplayUtils.dp2px(activity, 15));
        return bmp;
    }

    /**
     * 得到设备屏幕的宽度和高度
     */
    public static float[] getDeviceDisplaySize(Context context) {
        // Both values are the screen's pixel counts from the display metrics.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float width = displayMetrics.widthPixels;
        float height = displayMetrics.heightPixels;
        return new float[] { width, height };
    }

    /**
     * 得到状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;

        // 获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void QRCodeFail(Throwable e, String code, String message) {

    }

    /**
     * Kept as a field so dismissPopupWindow can close it; the null check there covers results that
     * arrive when no popup was created.
     */
    private PopupWindow popupWindow;
    private void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(com.norsarix.utils.R.layout.media_permission_popupview, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(null);
        // Anchored to the decor view, centred horizontally, with the fixed vertical offset given
        // here.
        popupWindow.showAtLocation(this.getWindow().getDecorView(),  Gravity.CENTER_HORIZONTAL, 0, -850);
    }

    private void dismissPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
