package com.fenralia.app.view.twolevel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** The footer of the sohu-style second floor; it follows the drag and tells its measured height. */
public class XTrans2Footer extends FrameLayout implements RefreshFooter {
    private float percent;

    public XTrans2Footer(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    /** The measured height in dp, or null before it is measured. */
    public Integer getFooterHeight() {
        int h = getMeasuredHeight();
        return h > 0 ? Math.round(h / getResources().getDisplayMetrics().density) : null;
    }

    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
        this.percent = percent;
        setAlpha(Math.min(1f, percent));
    }
}
