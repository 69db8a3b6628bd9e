package com.youth.dgwbanner.indicator;

import android.content.Context;

/** Stand-in for dgwbanner (not the real library): the renamed Banner 2.x fork, handed on to the served Banner 2.2.2. */
public class CircleIndicator extends com.youth.banner.indicator.CircleIndicator {
    public CircleIndicator(Context context) {
        super(context);
    }
}
