package com.fenralia.app.assembly.views;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A round picture loaded from its address (an avatar): the default image (defaultRes, else NetImageViewX's)
 * until it has loaded or when it fails. checkFilesuffix: only addresses of picture files are loaded.
 */
public class CircularImageViewX extends NetImageViewX {
    public boolean checkFilesuffix = true;
    public int defaultRes;

    public CircularImageViewX(Context context) {
        super(context);
    }

    public CircularImageViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDefaultRes() {
        if (defaultRes != 0) setImageResource(defaultRes);
        else super.setDefaultRes();
    }

    @Override
    public void load(String url) {
        if (url == null || url.isEmpty() || (checkFilesuffix && !url.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp)(\\?.*)?"))) {
            setDefaultRes();
            return;
        }
        RequestOptions o = new RequestOptions().circleCrop();
        if (defaultRes != 0) o = o.placeholder(defaultRes).error(defaultRes);
        Glide.with(getContext()).load(url).apply(o).into(this);
    }
}
