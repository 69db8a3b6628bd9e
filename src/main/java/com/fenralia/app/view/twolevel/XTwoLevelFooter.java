package com.fenralia.app.view.twolevel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** The footer of the second floor's list: pulling it up closes the second floor. */
public class XTwoLevelFooter extends FrameLayout implements RefreshFooter {
    public XTwoLevelFooter(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
