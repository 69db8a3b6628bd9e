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

    /** Rounds the corners of the images loaded from now on by the given radius in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void load(String url) {
        load(url, radius > 0);
    }

    public void load(String url, boolean round) {
        RequestOptions o = new RequestOptions().placeholder(placeholder()).error(placeholder());
        if (round) o = o.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(
                (int) ((radius > 0 ? radius : 4) * getResources().getDisplayMetrics().density)));
        Glide.with(getContext()).load(url).apply(o).into(this);
    }
}
