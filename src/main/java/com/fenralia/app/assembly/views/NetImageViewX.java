package com.fenralia.app.assembly.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * An image view that loads an address (optionally with rounded corners), showing its default image (a drawable,
 * a resource or a colour) until the image arrives and when it fails.
 */
public class NetImageViewX extends AppCompatImageView {
    public Drawable defaultDrawable;
    public int defaultBackGroundResId;
    public int defaultBackGroundColor;

    private int radius;
    /** Told when an image has loaded or failed to. */
    public NetImageView.ImgLoadingComplete completeListener;

    public NetImageViewX(Context context) {
        super(context);
    }

    public NetImageViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Drawable placeholder() {
        if (defaultDrawable != null) return defaultDrawable;
        if (defaultBackGroundResId != 0) return getContext().getResources().getDrawable(defaultBackGroundResId);
        return new ColorDrawable(defaultBackGroundColor);
    }

    /** Shows the default image. */
    public void setDefaultRes() {
        setImageDrawable(placeholder());
    }

    /** Shows the default image when show is true. */
    public void setDefaultRes(boolean show) {
        if (show) setDefaultRes();
    }

    /** Rounds the corners of the images loaded from now on by the given radius in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void load(String url) {
        load(url, radius > 0);
    }

    public void load(final String url, boolean round) {
        RequestOptions o = new RequestOptions().placeholder(placeholder()).error(placeholder());
        if (round) o = o.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(
                (int) ((radius > 0 ? radius : 4) * getResources().getDisplayMetrics().density)));
        Glide.with(getContext()).load(url).apply(o).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                                        com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                if (completeListener != null) completeListener.loadFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                           com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                onLoadingComplete(url, NetImageViewX.this, resource instanceof android.graphics.drawable.BitmapDrawable
                        ? ((android.graphics.drawable.BitmapDrawable) resource).getBitmap() : null);
                if (completeListener != null) completeListener.onComplete();
                return false;
            }
        }).into(this);
    }

    /** Called when an image has loaded, before completeListener is told. */
    public void onLoadingComplete(String imageUri, android.view.View view, android.graphics.Bitmap loadedImage) {
    }
}
