/*
 * A pull-down refresh header that is a plain FrameLayout with no content or drawing of its own.
 */
package com.fenralia.app.view.basicstyle;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** The plain pull-down header of a list. */
public class BasicStyleHeader extends FrameLayout implements RefreshHeader {
    public BasicStyleHeader(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // The layout places this frame itself as the header view.
        return this;
    }
}
