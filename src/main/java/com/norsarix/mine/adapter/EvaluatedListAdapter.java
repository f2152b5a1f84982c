/*
 * Shows the user's already-written product reviews as RecyclerView rows and turns taps on those
 * rows into navigation or presenter calls. Each row shows the product picture, shop name, product
 * name and attributes. When the row has a review object, it also shows the review date, an
 * anonymity label and the review text. A popup opened from each row can toggle anonymity, delete
 * the review and, when allowed, start an edit. The first two go through the
 * EvaluationListPresenter passed in, while editing and the shop, goods and details links go to
 * other screens via ARouter or JumpUtils. The adapter keeps the caller's list reference rather
 * than a copy.
 */
package com.norsarix.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.mine.R;
import com.norsarix.mine.presenter.EvaluationListPresenter;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.bean.EvaluationCenterEntity;
import com.norsarix.utils.DialogUtils;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EvaluatedListAdapter extends RecyclerView.Adapter<EvaluatedListAdapter.MyHolder> {
    private Context context;
    private List<EvaluationCenterEntity.DataDTO.UserOrderItemAppraiseDTOSDTO> data;
    EvaluationListPresenter evaluationPresenter;
    private String userId;

    /**
     * Stores the arguments as given, without null checks; data must be non-null because
     * getItemCount calls size on it.
     */
    public EvaluatedListAdapter(Context context, List<EvaluationCenterEntity.DataDTO.UserOrderItemAppraiseDTOSDTO> data, EvaluationListPresenter evaluationPresenter, String userId) {
        this.context = context;
        this.data = data;
        this.evaluationPresenter = evaluationPresenter;
        this.userId = userId;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // layout params still come from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.evaluated_item, parent, false);
        return new MyHolder(view);
    }


    /**
     * The lint suppression covers the SimpleDateFormat built without an explicit Locale below.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, @SuppressLint("RecyclerView") int position) {

        // The last argument is passed to GlideLoadUtils as the rounding amount for the product
        // picture.
        GlideLoadUtils.loadRoundCircleImage(context, data.get(position).getSkuPic(), holder.evaluatedIm, 8);
        holder.evaluatedShopName.setText(data.get(position).getMerchantName());
        holder.evaluatedName.setText(data.get(position).getSkuName());
        holder.evaluatedDescription.setText(data.get(position).getSkuAttrsVals());

        // Holders are recycled, so these views are made visible again first; otherwise a row once
        // bound to a deleted review would keep them hidden.
        holder.evaluatedIsAnonymity.setVisibility(View.VISIBLE);
        holder.evaluatedDialog.setVisibility(View.VISIBLE);
        holder.toEvaluateDetails.setVisibility(View.VISIBLE);

        // A null review object is shown as "此评论已删除" (this review has been deleted), and the
        // anonymity label, popup trigger and details link are hidden, so no tap reaches the
        // handlers that read the review object.
        if (data.get(position).getOrderAppraiseDTO() == null) {
            holder.evaluatedTime.setText("此评论已删除");
            holder.evaluatedIsAnonymity.setVisibility(View.GONE);
            holder.evaluatedDialog.setVisibility(View.GONE);
            holder.toEvaluateDetails.setVisibility(View.GONE);
        } else {
            // Date treats createTime as epoch milliseconds, formatted in the device's default time
            // zone; for example, 0 formats as "1970-01-01" in UTC.
            long uploadTime = data.get(position).getOrderAppraiseDTO().getCreateTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String formatTime = sdf.format(new Date(uploadTime));
            holder.evaluatedTime.setText(formatTime);
            // 0 is labelled "未匿名" (not anonymous), and any other value is labelled "已匿名"
            // (anonymous).
            if (data.get(position).getOrderAppraiseDTO().getIsAnonymity() == 0) {
                holder.evaluatedIsAnonymity.setText("未匿名");
            } else {
                holder.evaluatedIsAnonymity.setText("已匿名");
            }
            holder.evaluatedTv.setText(data.get(position).getOrderAppraiseDTO().getContent());
        }

        // Each tap builds a new popup. All listeners here capture the position from this bind and
        // read data.get(position) when they fire.
        holder.evaluatedDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupWindow popupWindow = new PopupWindow(context);
                View popView = LayoutInflater.from(context).inflate(R.layout.evaluated_pop, null);
                popupWindow.setBackgroundDrawable(context.getResources().getDrawable(com.norsarix.widget.R.mipmap.popbg));
                popupWindow.setContentView(popView);
                // Height and width are given in dp and converted to pixels. Outside-touchable lets
                // a touch outside the popup close it.
                popupWindow.setHeight(DisplayUtils.dp2px(context, 134));
                popupWindow.setWidth(DisplayUtils.dp2px(context, 107));
                popupWindow.setOutsideTouchable(true);
                LinearLayout anonymityLayout = popView.findViewById(R.id.evaluated_pop_anonymity);
                TextView evaluated_pop_anonymity_tv = popView.findViewById(R.id.evaluated_pop_anonymity_tv);
                ImageView evaluated_pop_anonymity_img = popView.findViewById(R.id.evaluated_pop_anonymity_img);
                ImageView popImage = popView.findViewById(R.id.evaluated_pop_im);
                TextView popText = popView.findViewById(R.id.evaluated_pop_tv);
                LinearLayout delLayout = popView.findViewById(R.id.evaluated_pop_del);
                LinearLayout updateLayout = popView.findViewById(R.id.evaluated_pop_update);
                // The edit entry is always shown. Whether it reacts depends on getIsUpdate further
                // down.
                updateLayout.setVisibility(View.VISIBLE);

                Log.i("UpdateAppraiseSuccess", "" + data.get(position).getOrderAppraiseDTO().getIsAnonymity());
                // The label names the action a tap will take: a review with value 0 offers "启用匿名"
                // (enable anonymity) with the tick icon, and any other value offers "取消匿名" (cancel
                // anonymity).
                if (data.get(position).getOrderAppraiseDTO().getIsAnonymity() == 0) {
                    evaluated_pop_anonymity_tv.setText("启用匿名");
                    evaluated_pop_anonymity_img.setImageDrawable(context.getResources().getDrawable(com.norsarix.widget.R.mipmap.tick));
                } else {
                    evaluated_pop_anonymity_tv.setText("取消匿名");
                    evaluated_pop_anonymity_img.setImageDrawable(context.getResources().getDrawable(com.norsarix.widget.R.mipmap.whilefork));
                }

                anonymityLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the opposite state: 0 becomes 1, and any other value becomes 0.
                        // Long.parseLong throws NumberFormatException if the id string is not
                        // numeric. Only the popup's own label changes here; the row's label
                        // changes only when it is bound again.
                        if (data.get(position).getOrderAppraiseDTO().getIsAnonymity() == 0) {
                            evaluated_pop_anonymity_tv.setText("取消匿名");
                            evaluated_pop_anonymity_img.setImageDrawable(context.getResources().getDrawable(com.norsarix.widget.R.mipmap.whilefork));
                            evaluationPresenter.UpdateAppraiseNormalPresenter(ApiAppId.AppId, Long.parseLong(data.get(position).getOrderAppraiseDTO().getId()), 1);
                            popupWindow.dismiss();
                        } else {
                            evaluated_pop_anonymity_tv.setText("启用匿名");
                            evaluated_pop_anonymity_img.setImageDrawable(context.getResources().getDrawable(com.norsarix.widget.R.mipmap.tick));
                            evaluationPresenter.UpdateAppraiseNormalPresenter(ApiAppId.AppId, Long.parseLong(data.get(position).getOrderAppraiseDTO().getId()), 0);
                            popupWindow.dismiss();
                        }
                    }
                });
                delLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion happens only after the user confirms in this dialog. The id is
                        // passed as a string here, whereas the anonymity call parses it to a long.
                        final DialogUtils myDialog = new DialogUtils(context);
                        //通过回调来设置里面的点击事件
                        myDialog.setTitle("确认删除吗？");
                        myDialog.setMessage("删除后，页面上将不会展示这条评价， 且不能再次填写该商品的评价");

                        myDialog.setYesOnclickListener("确认删除", new DialogUtils.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                Log.i("DelSuccess", "DelSuccess: " + data.get(position).getOrderAppraiseDTO().getId());
                                // The presenter is called first, and then the dialog and popup are
                                // closed.
                                evaluationPresenter.DelAppraisePresenter(data.get(position).getOrderAppraiseDTO().getId());
                                myDialog.dismiss();
                                myDialog.cancel();
                                popupWindow.dismiss();
                            }
                        });
                        myDialog.setNoOnclickListener("取消", new DialogUtils.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                // Declining closes both the dialog and the popup, so the user
                                // returns to the row.
                                myDialog.dismiss();
                                popupWindow.dismiss();
                            }
                        });
                        myDialog.show();
                    }
                });
                // When getIsUpdate is 1, the edit entry gets the pen icon and grey text and no
                // click listener, so tapping it does nothing. Any other value gets a listener that
                // opens a confirmation dialog.
                if (data.get(position).getOrderAppraiseDTO().getIsUpdate() == 1) {
                    popImage.setImageDrawable(context.getResources().getDrawable(com.norsarix.widget.R.mipmap.pen));
                    popText.setTextColor(Color.parseColor("#999999"));
                } else {
                    updateLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final DialogUtils myDialog = new DialogUtils(context);
                            myDialog.setTitle("确认修改吗？");
                            myDialog.setMessage("修改后，页面上将会展示修改后的评价， 且不能再次修改该商品的评价");

                            myDialog.setYesOnclickListener("确认修改", new DialogUtils.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    // Passes every product and review field the edit screen is
                                    // given, plus type 1. Extra keys are case-sensitive strings,
                                    // so renaming one here breaks the receiving side.
                                    ARouter.getInstance().build("/mine/EvaluatePhotosActivity")
                                            .withString("SkuPic", data.get(position).getSkuPic())
                                            .withString("MerchantName", data.get(position).getMerchantName())
                                            .withString("SkuAttrsVals", data.get(position).getSkuAttrsVals())
                                            .withString("OrderNo", data.get(position).getOrderNo())
                                            .withLong("SpuId", data.get(position).getSpuId())
                                            .withLong("SkuId", data.get(position).getSkuId())
                                            .withString("SkuName", data.get(position).getSkuName())
                                            .withString("Id", data.get(position).getOrderAppraiseDTO().getId())
                                            .withString("Content", data.get(position).getOrderAppraiseDTO().getContent())
                                            .withString("Pic", data.get(position).getOrderAppraiseDTO().getPics())
                                            .withInt("IsAnonymity", data.get(position).getOrderAppraiseDTO().getIsAnonymity())
                                            .withInt("type", 1)
                                            .navigation();

                                    myDialog.dismiss();
                                    popupWindow.dismiss();
                                }
                            });
                            myDialog.setNoOnclickListener("取消", new DialogUtils.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {

                                    myDialog.dismiss();
                                    popupWindow.dismiss();
                                }
                            });
                            myDialog.show();
                        }
                    });
                }
                // The popup is anchored below the row's trigger view. The x offset of 80 is in raw
                // pixels, unlike the dp-converted size, and gravity 0 sets no gravity flags.
                popupWindow.showAsDropDown(holder.evaluatedDialog, 80, 0, 0);
            }
        });

        // Opens the store screen, passing the merchant id converted to a string.
        holder.evaluatedShopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/Store/StoreActivity")
                        .withString("merchantId", String.valueOf(data.get(position).getMerchantId()))
                        .navigation();
            }
        });
        holder.evaluatedShopRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the goods page through JumpUtils, with the type "goods" and the spu id as
                // a string.
                JumpUtils.toJump(context, "goods", String.valueOf(data.get(position).getSpuId()));
            }
        });

        // Opens the review details screen, identified by sku id and order number.
        holder.toEvaluateDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/mine/EvaluateDetailsActivity")
                        .withLong("SkuId", data.get(position).getSkuId())
                        .withString("OrderNo", data.get(position).getOrderNo())
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the count follows any change made to that list.
        return data.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding only sets their
     * contents and listeners.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView evaluatedShopName, evaluatedName, evaluatedDescription, evaluatedTime, evaluatedIsAnonymity, evaluatedTv;
        private LinearLayout evaluatedShopBack, evaluatedDialog;
        private ImageView evaluatedIm;
        private RelativeLayout evaluatedShopRl, toEvaluateDetails;

        public MyHolder(@NonNull View view) {
            super(view);
            evaluatedShopName = view.findViewById(R.id.evaluated_shop_name);
            evaluatedShopBack = view.findViewById(R.id.evaluated_shop_back);
            evaluatedIm = view.findViewById(R.id.evaluated_im);
            evaluatedName = view.findViewById(R.id.evaluated_name);
            evaluatedDescription = view.findViewById(R.id.evaluated_description);
            evaluatedTime = view.findViewById(R.id.evaluated_time);
            evaluatedIsAnonymity = view.findViewById(R.id.evaluated_is_anonymity);
            evaluatedDialog = view.findViewById(R.id.evaluated_dialog);
            evaluatedTv = view.findViewById(R.id.evaluated_tv);
            // evaluatedShopRl is bound to the goods-link view and drives the goods jump in
            // onBindViewHolder, while evaluatedShopBack drives the store jump.
            evaluatedShopRl = view.findViewById(R.id.evaluated_shop_toGoods);
            toEvaluateDetails = view.findViewById(R.id.evaluated_toEvaluateDetails);
        }
    }
}
