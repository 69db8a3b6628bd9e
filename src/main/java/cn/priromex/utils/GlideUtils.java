/*
 * Static helpers that load images into ImageViews with Glide. Each helper builds RequestOptions
 * (placeholder and error drawable, priority, disk cache strategy, and for most helpers a center
 * crop) and then loads a bitmap from a file or URL into the view. The overloads differ only in
 * source type, placeholder, cropping, target size and the Context or Activity that Glide binds to.
 * withOriginal loads twice: once to measure the image, then again into the view.
 */
package cn.priromex.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import cn.priromex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import org.xutils.common.util.LogUtil;

public class GlideUtils {


    public static void with(Context context, File imgFile, int placeholdr, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholdr)
                .error(placeholdr)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(context)
                .asBitmap()
                .load(Uri.fromFile(imgFile)).apply(requestOptions)
                .into(imageView);
    }

    /**
     * Unlike the other URL helpers, this one applies no center crop, so the ImageView's own scale
     * type decides the fit. GlideImgLoader uses it for banners.
     */
    public static void with(Context context, String imgFile, int placeholdr, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholdr)
                .error(placeholdr)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(context)
                .asBitmap()
                .load(imgFile).apply(requestOptions)
                .into(imageView);
    }

    /**
     * With the DiskCacheStrategy.RESOURCE used throughout, Glide's disk cache stores only the
     * decoded, transformed result, not the source bytes.
     */
    public static void with(Context context, File imgFile, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.zhanwei)
                .error(R.drawable.zhanwei)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(context)
                .asBitmap()
                .load(Uri.fromFile(imgFile)).apply(requestOptions)
                .into(imageView);
    }

    public static void with(Context activity, String imgUrl, ImageView imageView) {


        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.zhanwei)
                .error(R.drawable.zhanwei)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(activity)
                .asBitmap()
                .load(imgUrl).apply(requestOptions)
                .into(imageView);
    }

    /**
     * override fixes the decoded size, so the bitmap is scaled to width by heighe before the
     * center crop.
     */
    public static void with(Context activity, String imgUrl, ImageView imageView, int width, int heighe) {
        RequestOptions requestOptions = new RequestOptions()

                .centerCrop()
                .placeholder(R.drawable.zhanwei)
                .error(R.drawable.zhanwei)
                .priority(Priority.NORMAL)
                .override(width, heighe)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(activity)
                .asBitmap()
                .load(imgUrl).apply(requestOptions)
                .into(imageView);
    }


    /**
     * Java chooses this overload when the static type is Activity, so Glide binds the request to
     * that activity's lifecycle; a Context of static type Context goes to the overload above.
     */
    public static void with(Activity activity, String imgUrl, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.zhanwei)
                .error(R.drawable.zhanwei)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(activity)
                .asBitmap()
                .load(imgUrl).apply(requestOptions)
                .into(imageView);
    }


    /**
     * The first request uses a SimpleTarget with its default original size, so
     * resource.getHeight() is the image's full pixel height. The view is then loaded in a second
     * request.
     */
    public static void withOriginal(final Context activity, final String imgUrl, final int placeholder, final ImageView imageView) {
        Glide.with(activity)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        int height = resource.getHeight();
                        LogUtil.d("withOriginal"+height);
                        // 过高的图片限制尺寸后再加载
                        if (height > 3928){
                            height = 3928;
                            RequestOptions requestOptions = new RequestOptions()
                                    .centerCrop()
                                    .placeholder(placeholder)
                                    .override(750, height)
                                    .error(placeholder)
                                    .priority(Priority.NORMAL)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                            Glide.with(activity)
                                    .load(imgUrl)
                                    .apply(requestOptions)
                                    .into(imageView);
                        }else {
                            Glide.with(activity)
                                    .load(imgUrl)
                                    .into(imageView);
                        }



                    }
                });

    }


}
