/*
 * Offers an app update: a confirmation prompt opens a progress dialog, which starts a background
 * thread that streams the APK from apkUrl into the app's external documents directory. The thread
 * reports progress and completion to mHandler. The handler moves the bar and, on completion, calls
 * installAPK. installAPK launches the installer only when matchesInstalledPackage finds the
 * archive's package name and signatures equal to the running app's, and deletes the file
 * otherwise. The cancel button sets intercept, which ends the read loop before the completion
 * message, so nothing gets installed.
 */
package com.norsarix.home.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.norsarix.home.R;
import com.norsarix.utils.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class UpdateManager {

    private Context mContext;
    private boolean isNew = false;
    /* 是否取消更新 */
    private boolean intercept = false;

    /* 下载保存路径 */
    private static String savePath;
    /* 保存文件名称 */
    private static String saveFileName;

    /**
     * Bound in showDownloadDialog and touched only from handleMessage, so progress messages must
     * not arrive before the dialog is built.
     */
    private ProgressBar mProgress;

    /**
     * Carries no data; the handler re-reads the shared progress field when it receives this code.
     */
    private static final int DOWN_UPDATE = 1;
    /**
     * Sent once the stream reports end of data, and the only path to installAPK.
     */
    private static final int DOWN_OVER = 2;

    /**
     * Written by the download thread and read on the handler's thread when a DOWN_UPDATE arrives.
     */
    private int progress;
    private Thread downLoadThread;
    private String apkUrl = "http://downloads.example/app/update-1.0.1.apk";

    /**
     * Field initialisers, mHandler included, run before this body, so the constructing thread's
     * Looper becomes the handler's Looper. savePath is static, so the last instance built sets it
     * for every instance.
     */
    public UpdateManager(Context context) {
        this.mContext = context;
        savePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/";
    }

    /**
     * 获取当前版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so callers get 0 instead of an exception.
        int versionCode = 0;

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
                    0);
            versionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 检测更新
     */
    public void checkUpdateInfo(boolean forceUpdate) {
        // Shows the prompt with no version comparison here, and forceUpdate is only passed along.
        showUpdateDialog(forceUpdate);
    }

    private void showUpdateDialog(boolean forceUpdate) {
        DialogUtils builder = new DialogUtils(mContext);
        builder.setTitle("软件版本更新");
        builder.setMessage("有最新的软件包，是否下载!");
        builder.setYesOnclickListener("下载",new DialogUtils.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Opening the download dialog also starts the download thread, before this prompt
                // closes.
                showDownloadDialog(forceUpdate);
                builder.dismiss();
            }
        });
        builder.setNoOnclickListener("以后再说", new DialogUtils.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 显示下载进度对话框并开始下载
     */
    private void showDownloadDialog(boolean forceUpdate) {
        // 构造软件下载对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // 给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.alert_download_dialog_view,
                null);
        mProgress = v.findViewById(R.id.progress);
        final TextView cancelBtn = v.findViewById(R.id.dialog_cancel_button);

        builder.setView(v);
        // show() both creates and displays the dialog, and the returned dialog is what the cancel
        // listener dismisses.
        AlertDialog alertDialog = builder.show();
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read loop sees this on its next pass and exits without sending DOWN_OVER, so
                // no install follows.
                intercept = true;
                alertDialog.dismiss();
            }
        });

        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // The window exists only after show(), so sizing happens here, for example a 1080 px
        // screen gives a 756 px wide dialog.
        WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
        attributes.width = (int) (screenWidth * 0.7);
        alertDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // A colour value of 0 is fully transparent, so together with zero padding only the
        // inflated layout is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().setAttributes(attributes);

        // Started last so that mProgress and the dialog exist before the first progress message.
        downloadApk();
    }

    /**
     * 下载apk
     */

    private void downloadApk() {
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    /**
     * 下载文件线程
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Without mounted external storage the thread ends silently, sends no message, and
                // the dialog stays open.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {

                    URL url = new URL(apkUrl);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();

                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    // 保存文件的名称
                    saveFileName = savePath + System.currentTimeMillis() + "_ARKUpdate.apk";

                    // The timestamp makes each download a new file, and the static saveFileName is
                    // set before any DOWN_OVER, so installAPK reads this path.
                    File apkFile = new File(saveFileName);
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buffer = new byte[1024];
                    // intercept is polled before every read, so a cancel takes effect within one 1
                    // KB buffer.
                    while (!intercept) {
                        int numread = is.read(buffer);
                        // The percentage comes from the Content-Length header, for example 512000
                        // of 1024000 bytes gives 50.
                        count += numread;
                        // 计算进度条的当前位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度条
                        mHandler.sendEmptyMessage(DOWN_UPDATE);

                        // 下载完成
                        if (numread <= 0) {
                            // read returns -1 at end of stream, and the loop stops before writing
                            // anything for that pass.
                            mHandler.sendEmptyMessage(DOWN_OVER);
                            break;
                        }
                        // 写入文件
                        fos.write(buffer, 0, numread);
                    }

                    fos.close();
                    is.close();
                }
            } catch (Exception e) {
                // Any I/O or URL failure only prints a trace, and no completion message is sent.
                e.printStackTrace();
            }
        }
    };

    /**
     * The no-argument Handler uses the Looper of the constructing thread, and that must be the UI
     * thread for setProgress and startActivity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    // 设置进度条位置
                    mProgress.setProgress(progress);
                    break;
                case DOWN_OVER:
                    // 下载完成，安装
                    installAPK();
                    break;
            }
        }
    };

    /**
     * 安装APK
     */
    private void installAPK() {
        File apkFile = new File(saveFileName);
        // An unreadable or mismatching archive is removed and no installer is launched.
        if (!matchesInstalledPackage(apkFile)) {
            apkFile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity work when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            contentUri = Uri.parse("file://" + apkFile.toString());
        }
        // Sets the type for both branches.
        intent.setDataAndType(contentUri,
                "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    /**
     * 校验下载的APK与当前应用包名及签名一致
     */
    private boolean matchesInstalledPackage(File apkFile) {
        try {
            PackageManager pm = mContext.getPackageManager();
            // Parses the archive without installing it, and asks for its signatures.
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            // The result is null when the file cannot be parsed, and the package name must equal
            // the running app's.
            if (archive == null || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures element by element, so count and order must
            // both match, and an archive with no signatures is rejected.
            return archive.signatures != null && installed.signatures != null
                    && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returning false makes installAPK delete the downloaded file.
            return false;
        }
    }

}
