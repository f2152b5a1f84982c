/*
 * Fills one page of a paged grid of tabs: each instance shows the slice of the component's tab
 * list that starts at mIndex * mPagerSize and holds at most mPagerSize entries. getCount, getItem,
 * getItemId and getView all add that offset to the grid position, so page and item indices stay in
 * step. Each cell's layout (text, image or both), font, colour and image size come from the
 * component's shared attrs and styles. A tap on a tab that has a jump opens a classification
 * screen or a custom target.
 */
package com.norsarix.home.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsarix.home.R;
import com.norsarix.home.view.activity.Uni02ClassificationActivity;
import com.norsarix.home.view.activity.Uni02ClassificationListActivity;
import com.norsarix.mvp.bean.HomeEntity;
import com.norsarix.utils.ColorUtils;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;
import com.norsarix.utils.JumpUtils;

//GridView是BaseAdapter的
public class ScrollGridViewAdapter extends BaseAdapter {
    private Context context;
    private HomeEntity.DataBean.PagesBean.ComponentListBean listData;
    private LayoutInflater inflater;
    /**
     * Zero-based page number; multiplied by mPagerSize it gives the first tab of this page.
     */
    private int mIndex;
    private int mPagerSize;
    public ScrollGridViewAdapter(Context context, HomeEntity.DataBean.PagesBean.ComponentListBean listData, int mIndex, int mPagerSize) {
        this.context = context;
        this.listData = listData;
        this.mIndex = mIndex;
        this.mPagerSize = mPagerSize;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // Every page is full except the last, which holds the remainder: with 10 tabs and a page
        // size of 8, page 0 gives 8 because 10 exceeds 8, and page 1 gives 10 - 8 = 2 because 10
        // is within 16.
        return listData.getTabList().size() <= (mIndex + 1) * mPagerSize ? listData.getTabList().size() - mIndex * mPagerSize : mPagerSize;
    }



    @Override
    public Object getItem(int position) {
        return listData.getTabList().get(position+mIndex*mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        // Ids are absolute indices in the tab list, so a tab has the same id whichever page shows
        // it.
        return position + mIndex * mPagerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell inflates the layout and caches its views in the tag, and a recycled cell
        // reads them back, so findViewById runs once per cell.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.tabscroll_item,parent,false);
            viewHolder=new ViewHolder();
            viewHolder.textView=convertView.findViewById(R.id.scroll_title);
            viewHolder.imageView=convertView.findViewById(R.id.scroll_img);
            convertView.setTag(viewHolder);


        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }

        HomeEntity.DataBean.PagesBean.ComponentListBean.AttrsBean attrs=listData.getAttrs();

        // A type other than the three cases leaves both views as they were inflated or last bound.
        switch (attrs.getType()) {
            case "text":
                viewHolder.imageView.setVisibility(View.GONE);
                viewHolder.textView.setVisibility(View.VISIBLE);
                break;
            case "image":
                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.textView.setVisibility(View.GONE);
                break;
            case "image-text":
                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.textView.setVisibility(View.VISIBLE);
                break;
        }

        //顺序
        int pos= mIndex * mPagerSize + position;
        viewHolder.textView.setText(listData.getTabList().get(pos).getLabel()); //设置tab的标题
        HomeEntity.DataBean.PagesBean.ComponentListBean.StylesBean styles=listData.getStyles();

        viewHolder.textView.setTextSize(styles.getFontSize()); //字体大小
        // A colour containing rgba is split by ColorUtils into four ints, which Color.argb takes
        // as alpha, red, green and blue. A value with # goes to Color.parseColor, and null or any
        // other form falls back to black.
        if (styles.getTitleColor()!=null&&styles.getTitleColor().contains("rgba")){
            int[] intArgb = ColorUtils.getIntArgb(styles.getTitleColor());
            viewHolder.textView.setTextColor(Color.argb(intArgb[0],intArgb[1],intArgb[2],intArgb[3])); //设置字体颜色
        }else {
            if (styles.getTitleColor()!=null&&styles.getTitleColor().contains("#")){

                viewHolder.textView.setTextColor(Color.parseColor(styles.getTitleColor())); //设置字体颜色
            }else {

                viewHolder.textView.setTextColor(Color.parseColor("#000000")); //设置字体颜色
            }
        }

        // The image is square, with both sides set to the style's imgWidth in dp converted to
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DisplayUtils.dp2px(context, styles.getImgWidth()),
                DisplayUtils.dp2px(context, styles.getImgWidth()));


        viewHolder.imageView.setLayoutParams(params);
        GlideLoadUtils.loadRoundCircleImage(context,listData.getTabList().get(position+mIndex*mPagerSize).getImage(), viewHolder.imageView, styles.getImgRadius());

        HomeEntity.DataBean.PagesBean.ComponentListBean.TabListBean.JumpBeanX jump= listData.getTabList().get(pos).getJump();

        // Only cells whose tab has a jump get a click listener; a recycled cell drops its old one.
        if (jump != null) {
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Reading getType here means each jump must carry a type. A catalog jump with
                    // one or two ids opens the classification screen by class name with the first
                    // id. With three or more ids it opens the list screen with the third id as
                    // catalogId, plus the name when set.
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

                        // Without a usable ids list, a catalog jump falls back to its single id
                        // and a custom jump with a uri is handed to JumpUtils; other types do
                        // nothing.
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

        }else {
            convertView.setOnClickListener(null);
        }
        return convertView;
    }



    class ViewHolder{
        private TextView textView;
        private ImageView imageView;

    }
}
