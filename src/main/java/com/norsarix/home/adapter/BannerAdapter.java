/*
 * Binds image URLs to banner pages, inflating banner_im for each page and loading each URL with
 * the Glide helpers.
 */
package com.norsarix.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.home.R;
import com.norsarix.utils.DisplayUtils;
import com.norsarix.utils.GlideLoadUtils;

import java.util.List;

/**
 * One picture per banner page. In the "card" model each page gets its own rounded corners of
 * radius dp; otherwise the banner itself is rounded by its caller.
 */
public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<String, BannerAdapter.ImageHolder> {
    private final Context context;
    private final int radius;
    /**
     * Only the value "card" switches on per-page rounding; null or any other value falls through
     * to a plain load.
     */
    private final String model;

    public BannerAdapter(Context context, List<String> images, int radius, String model) {
        super(images);
        this.context = context;
        this.radius = radius;
        this.model = model;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.banner_im, parent, false));
    }

    @Override
    public void onBindView(ImageHolder holder, String url, int position, int size) {
        // Both conditions are needed: with radius 0 in card mode, or with any radius in another
        // model, the picture loads unrounded.
        if ("card".equals(model) && radius > 0) {
            // radius is held in dp and converted to pixels here on each bind.
            GlideLoadUtils.loadRoundCircleImage(context, url, holder.image, DisplayUtils.dp2px(context, radius));
        } else {
            GlideLoadUtils.loadImage(context, url, holder.image);
        }
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageHolder(@NonNull View itemView) {
            super(itemView);
            // banner_im must hold a view with id img_banner, because findViewById returns null
            // otherwise.
            image = itemView.findViewById(R.id.img_banner);
        }
    }
}
