package com.fenralia.app.fbnavsk;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/** The pill behind the selected rectangle-style channel title. */
public class RectIndicator extends LinePagerIndicator {
    public RectIndicator(Context context, Context themed) {
        super(context);
        setMode(MODE_MATCH_EDGE);
    }
}
