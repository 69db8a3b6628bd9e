package com.fenralia.app.view;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** The row of second-level channel tabs; the rectangle tab style clips its children to its bounds. */
public class XSecondContainer extends MagicIndicator {
    public XSecondContainer(Context context) {
        super(context);
    }

    public XSecondContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedClip(boolean needClip) {
        setClipChildren(needClip);
        setClipToPadding(needClip);
    }
}
