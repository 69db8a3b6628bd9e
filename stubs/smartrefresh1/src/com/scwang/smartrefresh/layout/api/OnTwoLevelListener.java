/* Stand-in for SmartRefreshLayout v1 (not the real library): a plain container that runs the refresh and load-more callbacks. */
package com.scwang.smartrefresh.layout.api;

public interface OnTwoLevelListener {
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
