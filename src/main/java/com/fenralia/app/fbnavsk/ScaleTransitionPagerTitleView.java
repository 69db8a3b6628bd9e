/*
 * Switches a tab title between two pixel text sizes, and between bold and normal weight, as the
 * library's onSelected and onDeselected callbacks arrive, on top of the parent's colour
 * transition. setOriginTextSize should be called first to give the two sizes, and it applies the
 * normal size at once. The style and the two icon addresses are only stored here.
 */
package com.fenralia.app.fbnavsk;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A channel tab title that takes the selected text size (and optionally bold) when selected, the normal size
 * otherwise. Style 3 tabs show an icon (on / un) instead of the text; the icon addresses are kept.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float normalSize;
    private float selectedSize;
    private boolean bold;
    private int style;
    private String onSelectedImg;
    private String unSelectedImg;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setOriginTextSize(float normalSize, float selectedSize) {
        this.normalSize = normalSize;
        this.selectedSize = selectedSize;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setOnSelectedImg(String url) {
        onSelectedImg = url;
    }

    public void setUnSelectedImg(String url) {
        unSelectedImg = url;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // A size of 0, the default before setOriginTextSize, leaves the current text size
        // unchanged.
        if (selectedSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
        if (bold) setTypeface(getTypeface(), Typeface.BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (normalSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
        // Normal weight is restored on every deselect, even when bold is false.
        setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL));
    }
}
