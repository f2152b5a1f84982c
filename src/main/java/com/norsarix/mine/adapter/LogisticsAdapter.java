/*
 * Shows an order's logistics tracks as a vertical timeline, one row per entry in the tracks list
 * of a single trajectory bean. Each bind writes the entry's time and status and turns any
 * mobile-style numbers in the status into tappable spans that open the phone dialer. Row 0 is
 * drawn as the current step, filled with the topic colour and optionally showing the signed
 * marker. The last row swaps its connecting lines to end the timeline. The holder keeps the
 * layout's own dot background so reused rows can be restored after showing row 0.
 */
package com.norsarix.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.mine.R;
import com.norsarix.mine.interfaces.MineRecyclerItemClickListener;
import com.norsarix.mvp.bean.UserOrderDetailEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.MyHolder> implements View.OnClickListener {
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Read on every bind and by getItemCount, so its tracks list sets the row count and must be
     * non-null before the adapter is attached.
     */
    private UserOrderDetailEntity.DataBean.LogisticsTrajectoryBean mData;
    /**
     * Passed to Color.parseColor when row 0 is bound, so it must be a colour string that method
     * accepts; otherwise it throws IllegalArgumentException.
     */
    private String mTopicColor;
    private int mPosition;//行数

    class MyHolder extends RecyclerView.ViewHolder {

        TextView status;
        TextView time;
        View nowStatus;
        Drawable nowStatusBackground;
        View lineVisible;
        View lineGone;
        View lineTopGone;//标记
        TextView itemStatusGone;

        public MyHolder(View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.item_status);
            time = itemView.findViewById(R.id.item_time);
            nowStatus = itemView.findViewById(R.id.now_status);
            // Captured once when the holder is created, before any bind replaces it, so this is
            // always the layout's original dot background.
            nowStatusBackground = nowStatus.getBackground();
            lineVisible = itemView.findViewById(R.id.line_visible);
            lineGone = itemView.findViewById(R.id.line_gone);
            lineTopGone = itemView.findViewById(R.id.line_top_gone);
            itemStatusGone = itemView.findViewById(R.id.item_status_gone);
        }
    }

    private MineRecyclerItemClickListener onRecyclerItemClickListener;

    //设置条目的监听
    public void setOnItemClickListener(MineRecyclerItemClickListener listener) {
        this.onRecyclerItemClickListener = listener;
    }

    public LogisticsAdapter(Context context, UserOrderDetailEntity.DataBean.LogisticsTrajectoryBean mData, String mTopicColor) {
        this.mContext = context;
        this.mData = mData;
        this.mTopicColor = mTopicColor;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView passes itself as the parent here, so the cast holds; the reference is kept
        // in a field.
        mRecyclerView = (RecyclerView) parent;
        View view = LayoutInflater.from(mContext).inflate(R.layout.logistics_item_view, null);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // String concatenation turns the time value into text whatever its type.
        holder.time.setText(mData.getTracksList().get(position).getTime() + "");
        // Collects every number match in the status; an empty list sends the row down the
        // plain-text branch.
        List<String> patternList = checkCellphone(mData.getTracksList().get(position).getStatus());

        if (patternList != null && patternList.size() > 0) {
            SpannableString ss = addClickToString(mData.getTracksList().get(position).getStatus(), patternList);
            holder.status.setText(ss);
            // Without LinkMovementMethod the spans still draw in their colour, but taps never
            // reach ClickableSpan.onClick.
            holder.status.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.status.setText(mData.getTracksList().get(position).getStatus() + "");
        }
        if (position == 0) {
            // A fresh drawable is fetched and tinted on each bind of row 0, then the connecting
            // lines swap so the dot stands out.
            GradientDrawable nowDrawable = (GradientDrawable) mContext.getDrawable(R.drawable.corner_view_dp9_blue);
            nowDrawable.setColor(Color.parseColor(mTopicColor));
            holder.nowStatus.setBackground(nowDrawable);
            holder.lineGone.setVisibility(View.VISIBLE);
            holder.lineVisible.setVisibility(View.GONE);
            // TextUtils.equals accepts null, so a missing sign flag simply leaves the marker as it
            // was.
            if (TextUtils.equals(mData.getIsSign(), "1")) {
                holder.itemStatusGone.setVisibility(View.VISIBLE);
            }
        } else {
            // A recycled holder may have shown row 0, so other rows set back the layout's look.
            holder.nowStatus.setBackground(holder.nowStatusBackground);
            holder.lineGone.setVisibility(View.GONE);
            holder.lineVisible.setVisibility(View.VISIBLE);
            holder.itemStatusGone.setVisibility(View.GONE);
        }
        // For a single-entry list, row 0 is also the last row: both branches run, leaving lineGone
        // and lineTopGone visible and lineVisible hidden.
        if (position == mData.getTracksList().size() - 1) {
            holder.lineTopGone.setVisibility(View.VISIBLE);
            holder.lineVisible.setVisibility(View.GONE);
        } else {
            holder.lineTopGone.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return mData.getTracksList().size();
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public void onClick(View v) {
    }
    public static List<String> checkCellphone(String str) {
        // Matches 11-digit runs: a three-character prefix from the listed sets, followed by
        // exactly eight digits.
        Pattern pattern = Pattern.compile("(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}");
        Matcher matcher = pattern.matcher(str);
        List<String> list = new ArrayList<>();
        // find() resumes after the previous match, so matches come back in text order without
        // overlapping.
        while (matcher.find()) {
            list.add(matcher.group());
        }

        return list;
    }

    /**
     * Wraps each found number in a Clickable span and returns the spannable text for the status
     * view.
     */
    private SpannableString addClickToString(String source, List<String> patternList) {
        SpannableString ss = new SpannableString(source);
        int start = 0;

        for (int i = 0; i < patternList.size(); i++) {
            String phone = patternList.get(i);
            // Each span gets its own listener that captures the number from its own loop pass.
            ClickableSpan clickableSpan = new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replaceAll("-", "")));
                    mContext.startActivity(dialIntent);
                }
            });
            // The search starts after the previous number, so a number that appears twice gets a
            // span on each occurrence.
            start = source.indexOf(patternList.get(i), start);
            ss.setSpan(clickableSpan, start,
                    start + patternList.get(i).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Example: in "tel 13812345678 or 13812345678" the first search finds index 4, start
            // becomes 15, and the second search then finds index 19.
            start += patternList.get(i).length();
        }


        return ss;
    }

    /**
     * Bridges ClickableSpan to a plain View.OnClickListener and restyles the link text.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等...
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies the default link colour and underline first; the next two
            // lines override both.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//去掉下划线
            ds.setColor(Color.parseColor("#FF4640"));
        }
    }
}
