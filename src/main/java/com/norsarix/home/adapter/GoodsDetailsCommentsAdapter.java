/*
 * Binds each comment's nickname, content, creation time and head picture from GoodsDetailsEntity
 * comments into a details_comments_item row; rows have no click handling.
 */
package com.norsarix.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.mvp.bean.GoodsDetailsEntity;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * The latest comments on the details screen, one per row.
 */
public class GoodsDetailsCommentsAdapter extends RecyclerView.Adapter<GoodsDetailsCommentsAdapter.MyHolder> {
    private final Context context;
    /**
     * The caller's list is kept by reference and getItemCount reads it live, so any change needs a
     * notify call.
     */
    private final List<GoodsDetailsEntity.DataBean.CommentsBean> data;

    public GoodsDetailsCommentsAdapter(Context context, List<GoodsDetailsEntity.DataBean.CommentsBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.details_comments_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // position indexes the list directly, so the list must not shrink without notifying the
        // adapter.
        GoodsDetailsEntity.DataBean.CommentsBean comment = data.get(position);
        holder.name.setText(comment.getNickName());
        holder.content.setText(comment.getContent());
        // The creation time is shown exactly as the entity returns it; no formatting happens here.
        holder.time.setText(comment.getCreateTime());
        GlideLoadUtils.loadCircleImage(context, comment.getHeadPic(), holder.head);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return data.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name;
        TextView content;
        TextView time;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            // These four ids must exist in details_comments_item, since findViewById returns null
            // for a missing one and binding would then call setText or load into null.
            head = itemView.findViewById(R.id.comments_username_head);
            name = itemView.findViewById(R.id.details_username);
            content = itemView.findViewById(R.id.comments_text);
            time = itemView.findViewById(R.id.details_time);
        }
    }
}
