/* Stand-in for SmartRefreshLayout v1 (not the real library): a plain container that runs the refresh and load-more callbacks. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
    RefreshKernel setState(RefreshState state);
    RefreshKernel moveSpinner(int spinner, boolean isDragging);
    RefreshKernel startTwoLevel(boolean open);
}
