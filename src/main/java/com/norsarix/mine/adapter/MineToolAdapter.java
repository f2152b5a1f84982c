/*
 * Binds the user's tool entries as icon-and-name cells and sends a tap to a destination. The login
 * flag is checked when the cell is tapped, not when it is bound. A logged-out tap always opens the
 * login route. A logged-in tap tries the entry's Android path first: an "http"-prefixed value
 * opens the web route with it as the url extra, and any other value is used as a router path. If
 * there is no Android path, the H5 path goes through JumpUtils as a link, and with neither a short
 * toast is shown.
 */
package com.norsarix.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.mine.R;
import com.norsarix.mvp.bean.UserToolEntity;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;
import com.norsarix.utils.SaaSUtils;

import java.util.List;

public class MineToolAdapter extends RecyclerView.Adapter<MineToolAdapter.MyHolder>{
    private Context context;
    private List<UserToolEntity.DataBean> data;

    public MineToolAdapter(Context context, List<UserToolEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ucItemImage;
        TextView ucItemText;
        LinearLayout ucItem;

        public MyHolder(View itemView) {
            super(itemView);
            ucItemImage=itemView.findViewById(R.id.mt_item_image);
            ucItemText=itemView.findViewById(R.id.mt_item_text);
            ucItem=itemView.findViewById(R.id.mt_item);
        }


    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the view is created here; the click listener is attached per bind because it needs
        // the row's data.
        View view= LayoutInflater.from(context).inflate(R.layout.mine_tool_item,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.ucItemText.setText(data.get(position).getName());
        // With no icon, loading is skipped and the ImageView is left untouched.
        if (data.get(position).getIcon() != null) {
            GlideLoadUtils.loadImage(context, data.get(position).getIcon(), holder.ucItemImage);
        }
        // The listener captures the position given at bind time and reads the data list only when
        // tapped.
        holder.ucItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SaaSUtils.ISLOGIN){//登陆之后的各种跳转
                    if (data.get(position).getAndroidPath()!=null && !TextUtils.isEmpty(data.get(position).getAndroidPath())){//APP内部跳转
                        // The prefix test also catches "https" addresses, so both open in the web
                        // route.
                        if (data.get(position).getAndroidPath().startsWith("http")){
                            ARouter.getInstance()
                                    .build("/web/WebActivity")
                                    .withString("url", data.get(position).getAndroidPath())
                                    .navigation();
                        }else {
                            ARouter.getInstance()
                                    .build(data.get(position).getAndroidPath())
                                    .navigation();
                        }
                    } else if (data.get(position).getH5Path()!=null && !TextUtils.isEmpty(data.get(position).getH5Path())){//跳H5链接
                        // The entry's name is passed along with the H5 path, together with the
                        // "link" jump type.
                        JumpUtils.toJump(context, "link" ,data.get(position).getH5Path(), data.get(position).getName());
                    }else {
                        Toast.makeText(context,"跳转链接为null",Toast.LENGTH_SHORT).show();
                    }
                }else {//未登录
                    ARouter.getInstance()
                            .build("/Login/VerifyLoginActivity")
                            .navigation();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


}
