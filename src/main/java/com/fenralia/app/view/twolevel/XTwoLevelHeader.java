package com.fenralia.app.view.twolevel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

/** The pull-down header of a channel with a second floor (a page above the list, opened by pulling further). */
public class XTwoLevelHeader extends TwoLevelHeader {
    public XTwoLevelHeader(Context context) {
        super(context);
    }

    /** The header shown while pulling toward the second floor. */
    public static class SecondFloorHeader extends FrameLayout implements RefreshHeader {
        public SecondFloorHeader(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            return this;
        }
    }
}
