/*
 * Pager title that, on top of the color transition of its parent class, swaps between two text
 * sizes in pixels. When bold is set, it also swaps between bold and normal typeface. onSelected
 * applies the target size and onDeselected restores the origin size. setOriginTextSize must be
 * called before the title is selected or deselected. Until then both sizes are 0, so either call
 * sets the text size to 0. The image names, drawables and style are only stored and returned by
 * their accessors.
 */
package com.app.dahelifang.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    private float originTextSize;
    private float targetScaleTextSize;
    private String unSelectedImg;
    private String onSelectedImg;

    /**
     * When false, neither selection nor deselection changes the typeface.
     */
    private boolean bold;

    private Drawable unDrawable;
    private Drawable onDrawable;

    private int style = 0;

    public void setOriginTextSize(float originTextSize1, float targetScaleTextSize) {
        // Applies the origin size right away, so the title starts at its unselected size. With
        // origin 42 and target 54, the title shows 42px, grows to 54px when selected and returns
        // to 42px when deselected.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,originTextSize1);
        this.originTextSize = originTextSize1;
        this.targetScaleTextSize = targetScaleTextSize;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public String getUnSelectedImg() {
        return unSelectedImg;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setUnSelectedImg(String unSelectedImg) {
        this.unSelectedImg = unSelectedImg;

    }

    public String getOnSelectedImg() {
        return onSelectedImg;
    }

    public void setOnSelectedImg(String onSelectedImg) {
        this.onSelectedImg = onSelectedImg;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Uses the default typeface with a bold style, in place of any typeface set earlier.
        if (bold)setTypeface(Typeface.DEFAULT,Typeface.BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_PX,targetScaleTextSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (bold)setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
        setTextSize(TypedValue.COMPLEX_UNIT_PX,originTextSize);
    }
}
