/*
 * Lets the user rate a purchased item on three star bars, write text, attach one photo, and either
 * submit a new review or update an existing one. Route extras injected by ARouter fill the product
 * header and, when editing, the earlier text, photo and anonymity flag. The presenter first
 * fetches OSS credentials, and once they arrive a photo taken with the camera or picked from the
 * gallery is uploaded and the returned file URL is kept in path. Submitting checks all three
 * ratings, then sends path, the text and isCheck to the save or update call chosen by type, and on
 * a 200 reply opens the review details page and closes.
 */
package com.norsarix.mine.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.oss.AliYunOssUpload;
import com.norsarix.mine.R;
import com.norsarix.mine.contract.SaveReviewContract;
import com.norsarix.mine.model.SaveReviewModel;
import com.norsarix.mine.presenter.SaveReviewPresenter;
import com.norsarix.mine.view.ScrollEditText;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.OssBean;
import com.norsarix.mvp.bean.SaveReviewEntity;
import com.norsarix.mvp.bean.UpdateAppraiseEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DialogUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;
import com.norsarix.utils.RealPathFromUriUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.StatusBarUtils;
import com.norsarix.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

@Route(path = "/mine/EvaluatePhotosActivity")
public class EvaluatePhotosActivity extends BaseMvpActivity<SaveReviewPresenter> implements SaveReviewContract.SaveReviewView {

    /**
     * Three star bars, each paired with a label: rb1/tv1 for match with the description, rb2/tv2
     * for service attitude, rb3/tv3 for shipping speed, as the submit prompts name them.
     */
    private RatingBar rb1, rb2, rb3;
    private TextView tv1, tv2, tv3;
    private ImageView evaluateAddImg;//点击相图标
    /**
     * evaluateAddRl holds the add button and evaluateNewAddRl the chosen photo; every place that
     * shows one of them hides the other.
     */
    private RelativeLayout evaluateNewAddRl;
    private RelativeLayout evaluateAddRl;


    /**
     * The route extra "IsAnonymity" lands here; only the value 1 pre-checks the anonymity box.
     */
    @Autowired(name = "IsAnonymity")
    int IsAnonymity;
    @Autowired(name = "SkuName")
    String SkuName;
    @Autowired(name = "Content")
    String Content;
    @Autowired(name = "SkuAttrsVals")
    String SkuAttrsVals;
    @Autowired(name = "SkuPic")
    String SkuPic;
    /**
     * SpuId opens the product page from the header; SkuId is sent with a new review and forwarded
     * to the details page.
     */
    @Autowired(name = "SkuId")
    long SkuId;
    @Autowired(name = "SpuId")
    long SpuId;
    /**
     * 0 submits a new review, 1 updates the one named by Id; any other value makes the submit
     * button send nothing.
     */
    @Autowired(name = "type")
    int type;
    /**
     * OrderNo must hold a decimal number when type is 0, because submit passes it through
     * Long.parseLong; it is also forwarded to the details page.
     */
    @Autowired(name = "OrderNo")
    String OrderNo;
    /**
     * Parsed with Long.parseLong only for updates, when type is 1.
     */
    @Autowired(name = "Id")
    String Id;
    @Autowired(name = "Pic")
    String Pic;
    @Autowired(name = "Merchant")
    String MerchantName;

    private ImageView evaluateNewAddImg;//显示新图片
    private ImageView evaluateCancel;//删除图片
    private CheckBox evaluateCheckBox;//是否匿名
    private Button evaluateSubmit;//提交
    private ImageView evaluateTopImg;//top图片
    private TextView evaluateTopName;//top信息
    private TextView evaluateTopDescription;//top描述
    private ScrollEditText evaluateScrollEdit;//文本评论
    private ImageView evaluationBack;//返回
    private RelativeLayout evaluateToGoods;//跳转到商品

    PopupWindow popupWindow;//权限弹窗
    /**
     * Menu position of the camera item; PHOTO_CHOOSE (0) is the gallery item. It shares the value
     * 1 with REQUEST_EXTERNAL_STORAGE, but the two are compared in different places.
     */
    private static final int TAKE_A_PICTURE = 1;

    /**
     * 1 sends the review as anonymous, 0 not; seeded from IsAnonymity and kept in step with the
     * check box by its click listener.
     */
    int isCheck = 0;//是否匿名

    /**
     * Null until OssSuccess runs with credentials; bucketName and callbackUrl are filled at the
     * same moment and used by every uploadFile call.
     */
    private AliYunOssUpload oss;
    private OssBean.DataDTO ossData;
    private String bucketName;
    private String callbackUrl;

    /**
     * imageUri and outputImage point at the file the camera app writes to; onActivityResult reads
     * outputImage for request code 800.
     */
    private Uri imageUri;
    private File outputImage;
    /**
     * File URL sent as the review's picture; null means no picture. Set from Pic, from each
     * successful upload, and cleared by the delete dialog.
     */
    String path = null;
    /**
     * Read from shared preferences with an empty default; a new review parses it with
     * Long.parseLong, so it must hold digits by then.
     */
    String userId;
    /**
     * Theme colour from shared preferences, default "#002FA7", used as the submit button fill;
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private String mTopicColor;
    SaveReviewPresenter saveReviewPresenter;

    private static final int PHOTO_CHOOSE = 0;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together, but the check before the request looks only at the
     * write permission.
     */
    private static String[] PERMISSIONS_STORAGE = {// 需要申请的动态权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_photos;
    }


    @Override
    protected void initData() {
        // Builds the presenter with this activity as its view and at once asks for OSS
        // credentials; the reply comes back through OssSuccess.
        saveReviewPresenter = new SaveReviewPresenter(new SaveReviewModel(),this);
        saveReviewPresenter.OssPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarMode(EvaluatePhotosActivity.this, true, com.norsarix.home.R.color.uc_item_selected);
        // Injection must run before the header, text, photo and anonymity setup below, which all
        // read the @Autowired fields.
        ARouter.getInstance().inject(this);
        mTopicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7");
        userId = SharedPreferencesUtils.sharedPreferencesGetString("userId", "");
        Log.i("onClick", "onClick: "+type);
        evaluationBack = findViewById(R.id.evaluation_back);
        rb1 = findViewById(R.id.rb1);
        tv1 = findViewById(R.id.tv1);
        rb2 = findViewById(R.id.rb2);
        tv2 = findViewById(R.id.tv2);
        rb3 = findViewById(R.id.rb3);
        tv3 = findViewById(R.id.tv3);
        evaluateAddImg = findViewById(R.id.evaluate_addImg);
        evaluateNewAddRl = findViewById(R.id.evaluate_newAddRl);
        evaluateNewAddImg = findViewById(R.id.evaluate_newAddImg);
        evaluateAddRl = findViewById(R.id.evaluate_addRl);


        evaluateCancel = findViewById(R.id.evaluate_cancel);
        evaluateSubmit = findViewById(R.id.evaluate_submit);
        evaluateTopImg = findViewById(R.id.evaluate_top_img);
        evaluateTopName = findViewById(R.id.evaluate_top_name);
        evaluateTopDescription = findViewById(R.id.evaluate_top_description);
        evaluateScrollEdit = findViewById(R.id.evaluate_scrollEdit);
        evaluateCheckBox = findViewById(R.id.evaluate_checkBox);
        evaluateToGoods = findViewById(R.id.evaluate_to_goods);

        //给确认事件设置颜色
        GradientDrawable drawable1 = (GradientDrawable) getDrawable(R.drawable.evaluate_btn_blue);
        drawable1.setColor(Color.parseColor(mTopicColor));
        evaluateSubmit.setBackground(drawable1);

        // Tapping the header opens the product details page through JumpUtils, keyed by the SPU id
        // rather than the SKU id.
        evaluateToGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到SpuId商品详情页
                JumpUtils.toJump(EvaluatePhotosActivity.this, "goods", String.valueOf(SpuId));

            }
        });

        //给titlebar上的数据设置
        GlideLoadUtils.loadRoundCircleImage(this, SkuPic, evaluateTopImg,8);
        evaluateTopName.setText(SkuName);
        evaluateTopDescription.setText(SkuAttrsVals);

        //初始评论为添加图片
        evaluateAddRl.setVisibility(View.VISIBLE);
        evaluateNewAddRl.setVisibility(View.GONE);

        //添加已评论
        if(Content!=null){
            evaluateScrollEdit.setContent(Content);
        }
        // The existing photo is shown and kept as the review's picture until it is deleted or
        // replaced.
        if(Pic!=null){
            path = Pic;
            evaluateAddRl.setVisibility(View.GONE);
            evaluateNewAddRl.setVisibility(View.VISIBLE);
            GlideLoadUtils.loadRoundCircleImage(EvaluatePhotosActivity.this,Pic,evaluateNewAddImg,5);
        }
        // Any value other than 1, including the default 0 when the extra is absent, leaves the box
        // unchecked and isCheck at 0.
        if(IsAnonymity == 1 ){
            evaluateCheckBox.setChecked(true);
            isCheck = 1;
        }else{
            evaluateCheckBox.setChecked(false);
        }
        evaluationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The float rating is cut to an int before choosing a label, so if the bar allows half
        // stars 3.5 shows the label for 3. A rating of 0 hides the label but leaves its last text
        // in place.
        rb1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                tv1.setVisibility(View.VISIBLE);
                int rating = (int) rb1.getRating();
                switch (rating) {
                    case 0:
                        tv1.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        tv1.setText("极差");
                        break;
                    case 2:
                        tv1.setText("差");
                        break;
                    case 3:
                        tv1.setText("一般");
                        break;
                    case 4:
                        tv1.setText("满意");
                        break;
                    case 5:
                        tv1.setText("非常满意");
                        break;
                }
            }
        });

        // Same mapping as the first bar, for rb2 and tv2.
        rb2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                tv2.setVisibility(View.VISIBLE);
                int rating = (int) rb2.getRating();
                switch (rating) {
                    case 0:
                        tv2.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        tv2.setText("极差");
                        break;
                    case 2:
                        tv2.setText("差");
                        break;
                    case 3:
                        tv2.setText("一般");
                        break;
                    case 4:
                        tv2.setText("满意");
                        break;
                    case 5:
                        tv2.setText("非常满意");
                        break;
                }
            }
        });

        // Same mapping as the first bar, for rb3 and tv3.
        rb3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                tv3.setVisibility(View.VISIBLE);
                int rating = (int) rb3.getRating();
                switch (rating) {
                    case 0:
                        tv3.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        tv3.setText("极差");
                        break;
                    case 2:
                        tv3.setText("差");
                        break;
                    case 3:
                        tv3.setText("一般");
                        break;
                    case 4:
                        tv3.setText("满意");
                        break;
                    case 5:
                        tv3.setText("非常满意");
                        break;
                }
            }
        });


        //点击添加图片
        evaluateAddImg.setOnClickListener(new View.OnClickListener() {
            // Adding a photo goes through the storage permission check, which leads to the album
            // or camera menu.
            @Override
            public void onClick(View v) {
                //判断权限
                verifyStoragePermissions(EvaluatePhotosActivity.this);
            }
        });

        //点击checkbox是否匿名

        evaluateCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(evaluateCheckBox.isChecked())isCheck = 1;
                else isCheck = 0;
            }
        });

        //点击事件
        evaluateSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the label text and the rating are checked: a label can still hold text
                // after its bar drops back to 0, so the rating test is what rejects that case.
                if (TextUtils.isEmpty(tv1.getText().toString()) || rb1.getRating() <= 0) {
                    Toast.makeText(EvaluatePhotosActivity.this, "描述相符请打分", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv2.getText().toString()) || rb2.getRating() <= 0) {
                    Toast.makeText(EvaluatePhotosActivity.this, "服务态度请打分", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv3.getText().toString()) || rb3.getRating() <= 0) {
                    Toast.makeText(EvaluatePhotosActivity.this, "发货速度请打分", Toast.LENGTH_SHORT).show();
                    return;
                }
                /*
                    下面进行接口请求
                 */
                //type 0是添加，1是修改数据
                if(type == 0){
                    // OrderNo and userId are parsed to long here, so a non-numeric value throws
                    // NumberFormatException before any request is made. path is passed as it
                    // stands, null when no photo is attached.
                    saveReviewPresenter.SaveReviewPresenter(
                            ApiAppId.AppId,
                            Long.parseLong(OrderNo),
                            SpuId,
                            SkuId,
                            Long.parseLong(userId),
                            (int) rb1.getRating(),
                            (int) rb2.getRating(),
                            (int) rb3.getRating(),
                            path,
                            evaluateScrollEdit.getText(),
                            isCheck);
                }
                // The update is keyed by Id alone; order, product and user ids are not sent.
                if(type == 1){
                    saveReviewPresenter.UpdateAppraisePresenter(
                            ApiAppId.AppId,
                            Long.parseLong(Id),
                            (int) rb1.getRating(),
                            (int) rb2.getRating(),
                            (int) rb3.getRating(),
                            path,
                            evaluateScrollEdit.getText(),
                            isCheck);
                }
            }
        });


    }


    /*
        动态获取权限
     */
    public void verifyStoragePermissions(Activity activity) {
        // When the write permission is missing, the explanation popup is shown and the system is
        // asked for both permissions; when it is present, the result handler is called directly so
        // the menu opens without a system prompt.
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                showPopupWindow();
                ActivityCompat.requestPermissions(activity,PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE );
            } else {
                // grantResults is built from the already granted state, one entry per requested
                // permission.
                onRequestPermissionsResult(REQUEST_EXTERNAL_STORAGE, PERMISSIONS_STORAGE, new int[]{permission, permission});
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For this request code the menu opens; item position 0 runs the gallery picker and 1 the
        // camera, matching PHOTO_CHOOSE and TAKE_A_PICTURE.
        if(requestCode==REQUEST_EXTERNAL_STORAGE){
            // The explanation popup is removed before the menu appears; dismissPopupWindow does
            // nothing if it was never created.
            dismissPopupWindow();
            //底部弹窗
            new BottomMenuFragment(this).addMenuItems(new MenuItem("从相册选择"))
                    .addMenuItems(new MenuItem("拍照")).
                    setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
                @Override
                public void onItemClick(TextView itemView, int itemPosition) {
                    switch (itemPosition) {
                        case PHOTO_CHOOSE:
                            invokepics();
                            break;
                        case TAKE_A_PICTURE:
                            invokecarema();
                            break;
                        default:
                            break;
                    }
                }
            }).show();
        }else{
            // Any other request code only shows a toast asking to enable the permission in
            // settings.
            ToastUtils.makeToast(this, "权限被拒绝，请到设置开启相机权限");
        }

    }

    /**
     * 展示相机未授权弹窗
     */
    private void showPopupWindow() {
        // A new PopupWindow is created on each call and kept in popupWindow so the result handler
        // can dismiss it; it is shown over the decor view with no background drawable.
        popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(com.norsarix.utils.R.layout.media_permission_popupview, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, -850);
    }

    private void dismissPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /*
        相机事件
    * */
    private void invokecarema() {
        // 创建File对象，用于存储拍照后的图片
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());

        // The file sits in the app's external cache directory and its name carries the date and
        // time to the second; a file left with the same name is deleted and recreated empty before
        // the camera writes to it.
        outputImage = new File(getExternalCacheDir(), "saas_image" + dateFormat.format(date) + ".jpg");
        if (outputImage.exists())
            outputImage.delete();
        // If the file cannot be created, the IOException is printed and no camera is launched.
        try {
            outputImage.createNewFile();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                imageUri = FileProvider.getUriForFile(EvaluatePhotosActivity.this, getPackageName() + ".fileprovider", outputImage);
            else
                imageUri = Uri.fromFile(outputImage);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//创建Intent  启动摄像头程序
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//添加拍摄的图片的输出地址uri
            // Request code 800 marks a camera result in onActivityResult.
            this.startActivityForResult(intent, 800);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
        文件选择
     */
    public void invokepics() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 2000 marks a gallery result; the chosen image's Uri comes back in the
        // result Intent.
        this.startActivityForResult(intent, 2000);
    }

    /*
        打开文件或图片成功回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed results return here, leaving the form and path as they were, and
        // super is not called for them.
        if (resultCode != RESULT_OK)
            return;
        // The photo is previewed from outputImage before uploading, and uploadFailed clears the
        // preview again if the reply lacks the URL marker.
        if (requestCode == 800) {
            //拍照
            evaluateAddRl.setVisibility(View.GONE);
            evaluateNewAddRl.setVisibility(View.VISIBLE);
            GlideLoadUtils.loadCircleImageDp8(this,outputImage.toString(),evaluateNewAddImg);
            // The object key is "comment/" plus the current milliseconds, so every upload gets a
            // new key. Without credentials the reply is "", as for a failed upload.
            String url = oss == null ? "" : oss.uploadFile(bucketName, "comment/" + String.valueOf(System.currentTimeMillis()) + ".jpg", outputImage.toString(), callbackUrl);
            // Keeps the text after "fileUrl":" and removes the closing "}}. For example, a result
            // ending in "fileUrl":"X"}} gives X. A reply without the marker takes the picture off.
            if (!url.contains("\"fileUrl\":\"")) {
                uploadFailed();
                return;
            }
            path = url.split("\"fileUrl\":\"")[1].replace("\"}}", "");
            // Attaches the delete listener now that a picture is on screen.
            setDialog(this);
        }
        if (requestCode == 2000) {
            //打开图库
            if(data == null){
                return;
            }else{
                evaluateAddRl.setVisibility(View.GONE);
                evaluateNewAddRl.setVisibility(View.VISIBLE);
                // The content Uri is turned into a file path, which both the preview and the
                // upload read.
                String realPath = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                GlideLoadUtils.loadCircleImageDp8(this,realPath,evaluateNewAddImg);
                // Same key scheme and reply parsing as the camera branch.
                String url = oss == null ? "" : oss.uploadFile(bucketName, "comment/" + String.valueOf(System.currentTimeMillis()) + ".jpg", realPath, callbackUrl);
                if (!url.contains("\"fileUrl\":\"")) {
                    uploadFailed();
                    return;
                }
                path = url.split("\"fileUrl\":\"")[1].replace("\"}}", "");

                setDialog(this);
            }


        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A picture that could not be uploaded is taken off the form again.
     */
    private void uploadFailed() {
        // path is not touched here, so it keeps whatever URL it held before this upload.
        GlideLoadUtils.clearGlide(this, evaluateNewAddImg);
        evaluateAddRl.setVisibility(View.VISIBLE);
        evaluateNewAddRl.setVisibility(View.GONE);
        Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each call replaces evaluateCancel's click listener with one that asks for confirmation. It
     * runs from OssSuccess and after each successful upload; until then this code attaches no
     * listener to the delete button.
     */
    private void setDialog(Context context) {
        //点击删除事件
        evaluateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built per tap, using the context captured by setDialog.
                final DialogUtils myDialog = new DialogUtils(context);
                myDialog.setMessage("确定删除图片吗？");
                myDialog.setYesOnclickListener("确定", new DialogUtils.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Removing the image clears the preview and the picture to send, and shows
                        // the add button again; nothing is deleted from OSS.
                        GlideLoadUtils.clearGlide(context,evaluateNewAddImg);
                        path = null;
                        evaluateAddRl.setVisibility(View.VISIBLE);
                        evaluateNewAddRl.setVisibility(View.GONE);
                        myDialog.dismiss();
                    }
                });
                myDialog.setNoOnclickListener("取消", new DialogUtils.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myDialog.dismiss();
                    }
                });

                myDialog.show();

            }
        });
    }

    @Override
    public void SaveReviewSuccess(BaseEntity entity) {
        // The reply is cast to SaveReviewEntity and its code parsed as an int; any code other than
        // 200 returns without a message and leaves the form open.
        SaveReviewEntity saveReviewEntity = (SaveReviewEntity) entity;
        String code = saveReviewEntity.getCode();
        String message = saveReviewEntity.getMessage();
        Log.i("onClick: ", "code: "+code);
        Log.i("onClick: ", "mes: "+message);
        if (Integer.parseInt(code) != 200){
            return;
        }else {

            Toast.makeText(EvaluatePhotosActivity.this,"评价成功",Toast.LENGTH_SHORT).show();
            // On success the details page for this SKU and order opens and this activity finishes,
            // so going back does not return to the filled form.
            ARouter.getInstance().build("/mine/EvaluateDetailsActivity")
                    .withLong("SkuId",SkuId)
                    .withString("OrderNo",OrderNo)
                    .navigation();
            finish();
        }
    }

    @Override
    public void SaveReviewFail(Throwable e, String errorCode, String errorMsg) {

    }

    @Override
    public void UpdateAppraiseSuccess(BaseEntity entity) {
        // Same handling as for a new review: only code 200 shows the toast, opens the details page
        // and finishes.
        UpdateAppraiseEntity updateAppraiseEntity = (UpdateAppraiseEntity) entity;
        String code = updateAppraiseEntity.getCode();
        Log.i("UpdateAppraiseSuccess", "UpdateAppraiseSuccess: " + code);
        if (Integer.parseInt(code) != 200) {
            return;
        }


        Toast.makeText(EvaluatePhotosActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
        ARouter.getInstance().build("/mine/EvaluateDetailsActivity")
                .withLong("SkuId", SkuId)
                .withString("OrderNo", OrderNo)
                .navigation();
        finish();

    }

    @Override
    public void OssSuccess(BaseEntity entity) {
        // The reply carries the credentials, endpoint, bucket and callback URL for the upload
        // client.
        OssBean ossBean = (OssBean) entity;
        ossData = ossBean.getData();
        // A refused request brings no credentials; oss then stays null.
        if (ossData == null) {
            return;
        }
        Log.i("OssSuccess", "getAccessKeyId: "+ossData.getAccessKeyId());
        Log.i("OssSuccess", "getEndpoint: "+ossData.getEndpoint());
        // getInstance returns the client, which is then configured with the key id, secret,
        // security token and endpoint before any upload can use it.
        oss = AliYunOssUpload.getInstance(this);
        oss.initOss(ossData.getAccessKeyId(),ossData.getAccessKeySecret(),ossData.getSecurityToken(),ossData.getEndpoint());
        bucketName = ossData.getBucketName();
        callbackUrl = ossBean.getData().getCallbackUrl();
        // Attaches the delete listener, which a photo preloaded from Pic needs because no upload
        // has run for it.
        setDialog(this);
    }


}
