package com.fenralia.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app-factory modules' name for the Q&A module's refresh layout (the same view).
 */
public class XSmartRefreshLayout extends com.app.dahelifang.ui.views.XSmartRefreshLayout {
    public XSmartRefreshLayout(Context context) {
        super(context);
    }

    public XSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
