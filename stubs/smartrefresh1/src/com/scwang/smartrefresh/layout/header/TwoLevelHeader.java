/* Stand-in for SmartRefreshLayout v1 (not the real library): a plain container that runs the refresh and load-more callbacks. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class TwoLevelHeader extends FrameLayout implements RefreshHeader {
    protected OnTwoLevelListener mTwoLevelListener;
    protected RefreshHeader mRefreshHeader;
    protected float mFloorRate = 1.9f;

    public TwoLevelHeader(Context context) { super(context); }
    public TwoLevelHeader(Context context, AttributeSet attrs) { super(context, attrs); }

    public View getView() { return this; }
    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) { mTwoLevelListener = listener; return this; }
    public TwoLevelHeader setRefreshHeader(RefreshHeader header) { mRefreshHeader = header; return this; }
    public TwoLevelHeader setFloorRate(float rate) { mFloorRate = rate; return this; }
    /**
     * Does nothing here; the library's finishTwoLevel closes the opened second floor.
     */
    public TwoLevelHeader finishTwoLevel() { return this; }
}
