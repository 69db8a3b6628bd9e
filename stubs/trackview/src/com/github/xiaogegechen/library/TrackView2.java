// Stand-in for TrackView (xiaogegechen) (not the real library): the second track view, kept to one side of the
// screen when setJustLeft(true); it is not dragged.
package com.github.xiaogegechen.library;

import android.content.Context;
import android.util.AttributeSet;

public class TrackView2 extends TrackView {
    private boolean justLeft;

    public TrackView2(Context context) {
        super(context);
    }

    public TrackView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJustLeft(boolean justLeft) {
        this.justLeft = justLeft;
    }
}
