/*
 * Subclasses ConvenientBanner with only its two constructors, so it behaves as ConvenientBanner
 * under its own layout name.
 */
package com.app.dahelifang.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The turning banner of the Q&A home page.
 */
public class CustomBanner<T> extends ConvenientBanner<T> {
    public CustomBanner(Context context) {
        super(context);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
