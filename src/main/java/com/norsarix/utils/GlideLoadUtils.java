/*
 * Wraps Glide image loading in static helpers. Each helper builds a RequestOptions chain of
 * placeholder, error drawable, priority, disk caching and usually a crop or corner transformation,
 * then starts a load into an ImageView, a plain View or a callback target. The loads are
 * independent of one another. They share only the placeholderSoWhite and errorSoWhite constants
 * and the package's R.color.white error color. setGlideImage alone writes the static width field,
 * which its own callback reads later when the image arrives. A few helpers are instance methods,
 * so they need an object of this class to be called.
 */
package com.norsarix.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideLoadUtils {

    /**
     * Zero is never a valid Android resource id, so passing these as placeholder or error leaves
     * that slot without a drawable. Methods that want a visible failure state use R.color.white
     * instead.
     */
    public static final int errorSoWhite = 0;

    public static final int placeholderSoWhite = 0;

    /**
     * Center-crops the image to fill the view and shows white on failure. DiskCacheStrategy.ALL
     * keeps both the source and the transformed data on disk, so a repeat load of the same url can
     * skip the network.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite)
                .error(R.color.white)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Same request as loadImage except the image is scaled to fit inside the view with nothing
     * cropped, so empty bands can appear beside it.
     */
    public static void loadImageFitCenter(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .placeholder(placeholderSoWhite)
                .error(R.color.white)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * radius is taken in dp and goes through DisplayUtils.dp2px before reaching
     * RoundedCornersTransformation, whose second argument is a margin of 0.
     */
    public static void loadImageFitCenterDp(Context context, String url, ImageView imageView, int radius) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .placeholder(placeholderSoWhite)
                .error(R.color.white)
                .priority(Priority.HIGH)
                .transform(new RoundedCornersTransformation(DisplayUtils.dp2px(context, radius), 0))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Applies only RoundedCorners(20) with no crop, so the bitmap keeps its own aspect ratio and
     * its corners are rounded by 20 pixels. A null context returns without loading anything.
     */
    public static void loadCircleImageFitXYDp8(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderSoWhite)
                .error(R.color.white)
                .priority(Priority.HIGH);

        RequestOptions options = requestOptions.transform(new RoundedCorners(20))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadCircleImageDp8(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite)
                .error(R.color.white)
                .priority(Priority.HIGH);

        // CenterCrop runs before RoundedCorners in the same transform call, so the corners are cut
        // on the cropped bitmap that fills the view. With the order reversed, the crop would cut
        // the rounding off a non-square image.
        RequestOptions options = requestOptions.transform(new CenterCrop(), new RoundedCorners(20))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Loads the url once into a callback target. On success it sets the view's width to viewWidth
     * pixels, then starts a second Glide load of the decoded drawable with another 20-pixel
     * rounding. The view must already have layout params, because getLayoutParams() is
     * dereferenced without a check.
     */
    public static void loadCircleImageDetailDp8(Context context, String url, ImageView imageView,int viewWidth) {
        if (context == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite)
                .error(R.color.white)
                .priority(Priority.HIGH);

        RequestOptions options = new RequestOptions().bitmapTransform(new RoundedCorners(20))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.getLayoutParams().width = viewWidth;
                        Glide.with(context)
                                .load(resource)
                                .transform(new RoundedCornersTransformation(20, 0))
                                .into(imageView);
                    }
                });
    }

    /**
     * Rounding here comes from this package's GlideRoundTransform. A null context returns without
     * loading anything.
     */
    public static void loadCircleImageDp4(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite)
                .error(R.color.white)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform());
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * The unqualified BlurTransformation resolves to a class in this package, not the wasabeef one
     * that loadBlurImage names in full.
     */
    public static void loadCircleImageGSDp4(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite)
                .error(R.color.white)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BlurTransformation());
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void loadCircleCropTransformImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        // circleCropTransform is a static factory, so this call returns fresh options holding only
        // the circle crop. None of the placeholder, error or disk settings used by the other
        // helpers apply to this load.
        RequestOptions options = requestOptions.circleCropTransform();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * override(width, height) makes Glide decode at that pixel size instead of the view's size.
     * The crop then fills that box and radius rounds its corners in pixels, with a margin of 0.
     * For example, 200, 100 and 16 give a 200x100 bitmap with 16-pixel corners.
     */
    public static void loadImageSize(Context context, String url, ImageView imageView, int width, int height, int radius) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite)
                .error(R.color.white)
                .override(width, height)
                .priority(Priority.HIGH);
        RequestOptions options = requestOptions.transform(new CenterCrop(), new RoundedCornersTransformation(radius, 0))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Screen width in pixels. Each setGlideImage call rewrites it, and the callback reads it only
     * when the resource arrives.
     */
    private static int width;

    /**
     * Sizes view to the full screen width and to a height that keeps the image's aspect ratio,
     * then shows the image as the view's background.
     */
    public static void setGlideImage(Context context, View view, String uri) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        Glide.with(context)
                .load(uri)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        int intrinsicWidth = resource.getMinimumWidth();
                        int intrinsicHeight = resource.getMinimumHeight();
                        //按比例动态设置控件大小
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                                width * intrinsicHeight / intrinsicWidth);
                        // For example, a 1080-pixel screen and an 800x600 image give 1080*600/800
                        // = 810 pixels of height, and integer division drops any remainder. The
                        // params are LinearLayout ones, so view is expected to sit inside a
                        // LinearLayout.
                        view.setLayoutParams(params);
                        view.setBackground(resource);
                    }
                });
    }

    /**
     * Bypasses the memory cache on every load while still reading and writing the disk cache. The
     * image is therefore decoded again each time but need not be fetched again.
     */
    public static void loadImageSizekipMemoryCache(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderSoWhite)
                .error(R.color.white)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * circleCrop gives a round image. Unlike the helpers above, a failure falls back to
     * errorSoWhite rather than the white color.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(placeholderSoWhite)
                .error(errorSoWhite)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Fetches and caches the url without any view, so a later load of the same url can be served
     * from the cache. Nothing is returned or shown.
     */
    public static void preloadImage(Context context, String url) {
        Glide.with(context).load(url).preload();
    }

    /**
     * After the center crop, all four corners are rounded by radius pixels, with a 2-pixel margin.
     */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView, int radius) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite)
                .error(errorSoWhite)
                .priority(Priority.HIGH);
        RequestOptions options = requestOptions.transform(new CenterCrop(), new RoundedCornersTransformation(radius, 2, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Same as loadRoundCircleImage except that only the top two corners are rounded
     * (CornerType.TOP).
     */
    public static void loadCustRoundCircleImage(Context context, String url, ImageView imageView, int radius) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite)
                .error(errorSoWhite)
                .priority(Priority.HIGH);
        RequestOptions options = requestOptions.transform(new CenterCrop(), new RoundedCornersTransformation(radius, 2, RoundedCornersTransformation.CornerType.TOP))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * The wasabeef BlurTransformation uses radius as its blur radius. Its name is written in full
     * because this package has its own BlurTransformation.
     */
    public static void loadBlurImage(Context context, String url, ImageView imageView,int radius) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite)
                .error(errorSoWhite)
                .priority(Priority.HIGH);
        RequestOptions options = requestOptions.transform(new CenterCrop(), new jp.wasabeef.glide.transformations.BlurTransformation(radius))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Center-crops the image, then converts it to grayscale.
     */
    public static void loadBlackImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite)
                .error(errorSoWhite)
                .priority(Priority.HIGH);
        RequestOptions options = requestOptions.transform(new CenterCrop(), new GrayscaleTransformation())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Loads raw image bytes rather than a url. transform changes this newly built, unlocked
     * RequestOptions in place, so ignoring its return value still applies the rounding of radius
     * pixels.
     */
    public static void setBitmap(Context context, byte[] bitmap, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions();
        options.transform((new RoundedCorners(radius)));
        Glide.with(context).load(bitmap).apply(options).into(imageView);
    }

    /**
     * 清除活动占用的glide的内存
     *
     * @param context context
     */
    public static void clearGlide(Context context, ImageView imageView) {
        // Cancels any pending load for imageView and frees the resource Glide was holding for it.
        Glide.with(context).clear(imageView);
    }

    /**
     * Both listener callbacks return false, so Glide still does its own handling and puts the
     * loaded drawable, or the error drawable, into imageView.
     */
    private void loadGif(Context con, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderSoWhite)
                .error(errorSoWhite);
        Glide.with(con).load(url).apply(requestOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                return false;//return true则自己处理into方法
            }
        }).into(imageView);
    }

    /**
     * Loads the uri into a callback target and sets the result as the view's background. This lets
     * it work for any View, not only an ImageView.
     */
    public static void loadCustomView(Context context, String uri, View view) { // 动态设置的地方

        Target<Drawable> target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        };

        Glide.with(context)
                .load(uri)
                .into(target);
    }

    /**
     * 异步下载图片
     *
     * @param con context
     * @param url url
     */
    public void downloadImage(Context con, final String url) {
        // target.get() blocks until the file is ready, so the work runs on a new thread. Any
        // failure, including an interruption, is only printed to the log.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FutureTarget<File> target = Glide.with(con).asFile().load(url).submit();
                    final File imageFile = target.get();//这里得到下载的文件
                    Log.d("logcat", "下载好的图片文件路径=" + imageFile.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Glide.with(this)//跳过内存缓存
     *
     * @param con       context
     * @param url       url
     * @param imageView imagView
     */
    public void Glide_SkipMemoryCache(Context con, String url, ImageView imageView) {
        // Skips only the memory cache; disk caching keeps Glide's default behavior.
        Glide.with(con)
                .load(url)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * 设置缓存策略
     *
     * @param con       context
     * @param url       url
     * @param imageView iamgeView
     */
    public void Glide_DiskCacheStrategy(Context con, String url, ImageView imageView) {
        // AUTOMATIC lets Glide decide what to keep on disk according to where the data came from.
        Glide.with(con)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * fitCenter is set after centerCrop, and the later scale setting replaces the earlier one, so
     * the image ends up fitted inside the view.
     */
    public static void loadImageFitcenter(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite)
                .error(R.color.white)
                .priority(Priority.HIGH)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }
}
