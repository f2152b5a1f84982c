/*
 * Binds a RecyclerView with one row per tab of a home-page component, showing the label, the image
 * or both according to the component's attrs type. Every row shares the component's styles for
 * font size, title colour and square image size, so only the label, image and jump differ per
 * position. A tap on a tab with a jump routes by jump type to a classification screen, a
 * classification list or JumpUtils.
 */
package com.norsarix.home.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.home.view.activity.Uni02ClassificationActivity;
import com.norsarix.home.view.activity.Uni02ClassificationListActivity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.utils.ColorUtils;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;

public class TabFixAdapter extends RecyclerView.Adapter<TabFixAdapter.MyHolder>  {

  private Context    context;
  private HomeEntity.DataBean.PagesBean.ComponentListBean data;

  public TabFixAdapter(Context context, HomeEntity.DataBean.PagesBean.ComponentListBean data) {
    this.context = context;
    this.data    = data;
  }


  @Override
  public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The null root means the row's own layout attributes are not taken from the parent at
    // inflation.
    View view = LayoutInflater.from(context).inflate(R.layout.tabfix_item, null);
    MyHolder myHolder = new MyHolder(view);
    return myHolder;
  }


  @Override
  public void onBindViewHolder(MyHolder holder, int position) {

    // An unrecognised type leaves both views' visibility as inflated, or as the previous bind left
    // it on a recycled row.
    switch (data.getAttrs().getType()) {
      case "text":
        holder.imageView.setVisibility(View.GONE);
        holder.textView.setVisibility(View.VISIBLE);
        break;
      case "image":
        holder.imageView.setVisibility(View.VISIBLE);
        holder.textView.setVisibility(View.GONE);
        break;
      case "image-text":
        holder.imageView.setVisibility(View.VISIBLE);
        holder.textView.setVisibility(View.VISIBLE);
        break;
    }

    HomeEntity.DataBean.PagesBean.ComponentListBean.TabListBean.JumpBeanX jump = data.getTabList().get(position).getJump();

    holder.textView.setText(data.getTabList().get(position).getLabel());
    holder.textView.setTextSize(data.getStyles().getFontSize());
    // ColorUtils splits rgba strings into four ints, used as alpha, red, green and blue. Other
    // strings with # go to Color.parseColor, and null or anything else gives black.
    if (data.getStyles().getTitleColor() != null && data.getStyles().getTitleColor().contains("rgba")) {
      int[] intArgb = ColorUtils.getIntArgb(data.getStyles().getTitleColor());
      holder.textView.setTextColor(Color.argb(intArgb[0], intArgb[1], intArgb[2], intArgb[3]));

    } else {

      if (data.getStyles().getTitleColor() != null && data.getStyles().getTitleColor().contains("#")) {
        holder.textView.setTextColor(Color.parseColor(data.getStyles().getTitleColor()));

      } else {

        holder.textView.setTextColor(Color.parseColor("#000000"));

      }
    }

    // Width and height both use imgWidth, so the image is always square, in pixels converted from
    // dp.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            DisplayUtils.dp2px(context, data.getStyles().getImgWidth()),
            DisplayUtils.dp2px(context, data.getStyles().getImgWidth()));
    holder.imageView.setLayoutParams(params);

    GlideLoadUtils.loadRoundCircleImage(context,data.getTabList().get(position).getImage(), holder.imageView, data.getStyles().getImgRadius());

    // Tabs without a jump drop a recycled row's click listener and return here.
    if (jump == null) {
      holder.itemView.setOnClickListener(null);
      return;
    }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // getType is read on every path, so each jump needs a type. For a catalog jump with ids,
        // one or two ids open the classification screen with the first id. Three or more open the
        // list screen with the third id as catalogId, plus the name when present.
        if (jump.getIds() != null&&!jump.getIds().isEmpty()&&jump.getType().equals("catalog")){

          if (jump.getIds().size()<=2){
            ComponentName componentName = new ComponentName(
                    context,
                    "com.norsarix.home.view.activity.Uni02ClassificationActivity");
            Intent intent = new Intent();
            intent.putExtra("id", jump.getIds().get(0));
            intent.setComponent(componentName);
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
          }else {
            Intent intent=new Intent(context, Uni02ClassificationListActivity.class);
            if (jump.getName()!=null){
              intent.putExtra("name",jump.getName());
            }
            intent.putExtra("catalogId",jump.getIds().get(2));
            context.startActivity(intent);
          }
        }else {

          // The single-id catalog case and the custom uri case are checked independently, and any
          // other type makes the tap do nothing.
          if ( jump.getType().equals("catalog")&&jump.getId()!=null){
            Intent intent=new Intent(context, Uni02ClassificationActivity.class);
            intent.putExtra("id",jump.getId());
            context.startActivity(intent);
          }

          if (jump.getUri()!=null&&jump.getType().equals("custom")){

            JumpUtils.toJump(context,jump.getType(),jump.getUri());
          }

        }

      }
    });

  }

  @Override
  public int getItemCount() {
    // The row count follows the tab list size and is read fresh on each call.
    return data.getTabList().size();
  }

  class MyHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView  textView;

    public MyHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.tab_img);
      textView = itemView.findViewById(R.id.tab_title);

    }
  }

}
