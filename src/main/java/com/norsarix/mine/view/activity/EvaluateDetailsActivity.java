/*
 * Shows one submitted review for an ordered item and lets the user open the goods page, edit the
 * review once, or delete it. The presenter is built in initData and asked for details; its result
 * arrives in evaluationSuccess, which fills the views and attaches the click handlers to the data
 * just loaded. Deleting goes back through the same presenter, and DelSuccess closes the screen
 * only on code 200. onRestart repeats the details request, so each return to this screen redraws
 * it from fresh data.
 */
package com.norsarix.mine.view.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.mine.R;
import com.norsarix.mine.contract.EvaluationDetailsContract;
import com.norsarix.mine.model.EvaluationDetailsModel;
import com.norsarix.mine.presenter.EvaluationDetailsPresenter;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.DelAppraiseEntity;
import com.norsarix.mvp.bean.EvaluatedDetailsEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.utils.DialogUtils;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.StatusBarUtils;

import java.text.SimpleDateFormat;

public class EvaluateDetailsActivity extends BaseMvpActivity<EvaluationDetailsPresenter> implements EvaluationDetailsContract.EvaluationDetailsView {

    /**
     * Filled by the ARouter.inject call in initView, then replaced there by the stored "userId"
     * preference.
     */
    @Autowired
    String userId;
    @Autowired
    String OrderNo;
    /**
     * Primitive long, so an absent route extra leaves it at 0 and that 0 is still sent in the
     * details request.
     */
    @Autowired
    long SkuId;
    private LinearLayout evaluationBack;
    private LinearLayout evaluateDetailsDel;
    private ImageView evaluateDetailsShopIm;
    private TextView evaluateDetailsShopName;
    private TextView evaluateDetailsShopDescription;
    private Button evaluateDetailsUpdate;
    private ImageView evaluateDetailsIm;
    private TextView evaluateDetailsName;
    private RatingBar evaluateDetailsRb;
    private TextView evaluateDetailsTime;
    private TextView evaluateDetailsComments;
    private ImageView evaluateDetailsBigIm;
    private RelativeLayout evaluateDetailsToGoods;
    private String mTopicColor;
    /**
     * Created in initData and reused by the delete handler and onRestart, so both need initData to
     * have run first.
     */
    EvaluationDetailsPresenter evaluationDetailsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_details;
    }

    @Override
    protected void initData() {
        evaluationDetailsPresenter = new EvaluationDetailsPresenter(new EvaluationDetailsModel(), this);
        // userId and OrderNo must be decimal digit strings, because Long.parseLong throws
        // NumberFormatException on anything else, including an empty stored userId.
        evaluationDetailsPresenter.evaluationPresenter(ApiAppId.AppId, Long.parseLong(userId), Long.parseLong(OrderNo), SkuId);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarMode(this, true, com.norsarix.home.R.color.uc_item_selected);
        ARouter.getInstance().inject(this);
        userId = SharedPreferencesUtils.sharedPreferencesGetString("userId", "");
        // The theme color falls back to "#002FA7" when unset; Color.parseColor throws
        // IllegalArgumentException for a stored value it cannot read.
        mTopicColor = SharedPreferencesUtils.sharedPreferencesGetString("topicColor", "#002FA7");
        evaluationBack = findViewById(R.id.evaluation_back);
        evaluateDetailsDel = findViewById(R.id.evaluate_details_del);
        evaluateDetailsShopIm = findViewById(R.id.evaluate_details_shop_im);
        evaluateDetailsShopName = findViewById(R.id.evaluate_details_shop_name);
        evaluateDetailsShopDescription = findViewById(R.id.evaluate_details_shop_description);
        evaluateDetailsUpdate = findViewById(R.id.evaluate_details_update);
        evaluateDetailsIm = findViewById(R.id.evaluate_details_im);
        evaluateDetailsName = findViewById(R.id.evaluate_details_name);
        evaluateDetailsRb = findViewById(R.id.evaluate_details_rb);
        evaluateDetailsTime = findViewById(R.id.evaluate_details_time);
        evaluateDetailsComments = findViewById(R.id.evaluate_details_comments);
        evaluateDetailsBigIm = findViewById(R.id.evaluate_details_bigIm);
        evaluateDetailsToGoods = findViewById(R.id.evaluate_details_to_Goods);

        evaluationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        GradientDrawable shapeDrawable = (GradientDrawable) getDrawable(R.drawable.corner_view_dp15);
        // The 1dp stroke is converted to pixels for this screen's density and tinted with the
        // theme color, so the edit button's border and text match.
        shapeDrawable.setStroke(DisplayUtils.dp2px(this, 1), Color.parseColor(mTopicColor));
        evaluateDetailsUpdate.setBackground(shapeDrawable);
        evaluateDetailsUpdate.setTextColor(Color.parseColor(mTopicColor));

    }

    /**
     * Runs once per successful details load, including the reload from onRestart, so every
     * listener below is replaced and closes over the newest data.
     */
    @Override
    public void evaluationSuccess(BaseEntity baseEntity) {
        EvaluatedDetailsEntity evaluatedDetailsEntity = (EvaluatedDetailsEntity) baseEntity;
        EvaluatedDetailsEntity.DataDTO data = evaluatedDetailsEntity.getData();
        GlideLoadUtils.loadRoundCircleImage(this, data.getSkuPic(), evaluateDetailsShopIm, 8);
        evaluateDetailsShopName.setText(data.getSkuName());
        evaluateDetailsShopDescription.setText(data.getSkuAttrsVals());
        GlideLoadUtils.loadRoundCircleImage(this, data.getOrderAppraiseDTO().getMemberIcon(), evaluateDetailsIm, 8);
        evaluateDetailsName.setText(data.getOrderAppraiseDTO().getMemberNickName());
        // The star value arrives as a string, e.g. "4" parses to 4.0 and fills four stars.
        evaluateDetailsRb.setRating(Float.parseFloat(data.getOrderAppraiseDTO().getStar()));
        // updateTime is read as epoch milliseconds and printed as a year-month-day date in the
        // device's default time zone.
        evaluateDetailsTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(data.getOrderAppraiseDTO().getUpdateTime())));
        evaluateDetailsComments.setText(data.getOrderAppraiseDTO().getContent());
        evaluateDetailsToGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the SPU id as a string to the "goods" jump.
                JumpUtils.toJump(EvaluateDetailsActivity.this, "goods", data.getSpuId());
            }
        });
        //初始化设置修改按钮可见
        evaluateDetailsUpdate.setVisibility(View.VISIBLE);
        //不可修改时 状态为1 ， 修改按钮不可见
        if (data.getOrderAppraiseDTO().getIsUpdate() == 1) {
            // INVISIBLE rather than GONE keeps the button's space, so the header layout does not
            // shift when editing is locked.
            evaluateDetailsUpdate.setVisibility(View.INVISIBLE);
        }

        //修改评价
        evaluateDetailsUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils myDialog = new DialogUtils(EvaluateDetailsActivity.this);
                myDialog.setTitle("确认修改吗？");
                myDialog.setMessage("修改后，页面上将会展示修改后的评价， 且不能再次修改该商品的评价");
                myDialog.setYesOnclickListener("确认修改", new DialogUtils.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        //path 跳转地址，withString 这边传值
                        ARouter.getInstance().build("/mine/EvaluatePhotosActivity")
                                .withString("SkuPic", data.getSkuPic())
                                .withString("MerchantName", data.getMerchantName())
                                .withString("SkuAttrsVals", data.getSkuAttrsVals())
                                .withString("OrderNo", data.getOrderNo())
                                .withLong("SpuId", Long.parseLong(data.getSpuId()))
                                .withLong("SkuId", Long.parseLong(data.getSkuId()))
                                .withString("SkuName", data.getSkuName())
                                .withString("Id", data.getOrderAppraiseDTO().getId())
                                .withString("Content", data.getOrderAppraiseDTO().getContent())
                                .withString("Pic", data.getOrderAppraiseDTO().getPics())
                                .withInt("IsAnonymity", data.getOrderAppraiseDTO().getIsAnonymity())
                                .withInt("type", 1)
                                .navigation();
                        myDialog.dismiss();//销毁dialog窗口
                        // This screen closes after handing off to the editor, so it is not shown
                        // with the old content behind it.
                        EvaluateDetailsActivity.this.finish();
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

        //删除评价
        evaluateDetailsDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils myDialog = new DialogUtils(EvaluateDetailsActivity.this);
                myDialog.setTitle("确认删除吗？");
                myDialog.setMessage("删除后，页面上将不会展示这条评价， 且不能再次填写该商品的评价");
                myDialog.setYesOnclickListener("确认删除", new DialogUtils.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Log.i("DelSuccess", "DelSuccess: " + data.getOrderAppraiseDTO().getId());
                        // Only sends the request; the screen stays open until DelSuccess reports
                        // code 200.
                        evaluationDetailsPresenter.DelAppraisePresenter(data.getOrderAppraiseDTO().getId());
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

        // Only null hides the image; an empty string still leaves it visible and hands that value
        // to Glide.
        if (data.getOrderAppraiseDTO().getPics() == null) {
            evaluateDetailsBigIm.setVisibility(View.GONE);
        } else {
            evaluateDetailsBigIm.setVisibility(View.VISIBLE);
            // The pics field is handed to Glide as one image source, so only one picture is shown.
            GlideLoadUtils.loadRoundCircleImage(this, data.getOrderAppraiseDTO().getPics(), evaluateDetailsBigIm, 8);
        }

    }

    @Override
    public void DelSuccess(DelAppraiseEntity delAppraiseEntity) {

        // The response code is a string and must be numeric, since Integer.parseInt throws
        // otherwise.
        int code = Integer.parseInt(delAppraiseEntity.getCode());

        // Any code other than 200 returns quietly, leaving the review on screen with no message.
        if (code != 200) {
            return;
        }
        Log.i("DelSuccess", "DelSuccess: " + delAppraiseEntity.getCode());
        EvaluateDetailsActivity.this.finish();

    }

    /**
     * Failures are ignored, so the views keep whatever the last successful load put in them.
     */
    @Override
    public void evaluationFail(Throwable e, String code, String msg) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads after the activity was stopped, for example on return from the goods page, so
        // the shown review and the edit lock reflect the server's current state.
        evaluationDetailsPresenter.evaluationPresenter(ApiAppId.AppId, Long.parseLong(userId), Long.parseLong(OrderNo), SkuId);
    }
}
