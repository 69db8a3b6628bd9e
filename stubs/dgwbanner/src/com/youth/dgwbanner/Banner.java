package com.youth.dgwbanner;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.dgwbanner.adapter.BannerAdapter;

/** Stand-in for dgwbanner (not the real library): the renamed Banner 2.x fork, handed on to the served Banner 2.2.2 (io.github.youth5201314:banner). */
public class Banner<T, BA extends BannerAdapter<T, ?>> extends com.youth.banner.Banner<T, BA> {
    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
