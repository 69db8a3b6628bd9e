package com.fenralia.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app-factory modules' name for the Q&A module's refresh layout (the same view).
 */
public class XSmartRefreshLayout extends com.app.dahelifang.ui.views.XSmartRefreshLayout {
    /** The footer view (the loading row under the list; it is its own content, xlistview_footer_content). */
    public android.view.View footer;

    public XSmartRefreshLayout(Context context) {
        super(context);
        footer = (android.view.View) getRefreshFooter();
        if (footer != null) footer.setId(com.fenralia.app.newsmodule.R.id.xlistview_footer_content);
    }

    public XSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = (android.view.View) getRefreshFooter();
        if (footer != null) footer.setId(com.fenralia.app.newsmodule.R.id.xlistview_footer_content);
    }

    /** The footer in place (the second floor's). */
    public com.scwang.smartrefresh.layout.api.RefreshFooter getFooter() {
        return getRefreshFooter();
    }

    /** How far the header may be pulled, in header heights. */
    public com.scwang.smartrefresh.layout.api.RefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        super.setHeaderMaxDragRate(rate);
        return this;
    }

    public float headerMaxDragRate = 2.5f;

    /** Puts the footer in place at the size given. */
    public com.scwang.smartrefresh.layout.api.RefreshLayout setRefreshFooter(com.scwang.smartrefresh.layout.api.RefreshFooter footer, int width, int height) {
        setRefreshFooter(footer);
        if (footer != null && footer.getView() != null) footer.getView().setLayoutParams(new LayoutParams(width, height));
        return this;
    }

    /** Whether the list inside may scroll as a nested scroll. */
    public com.scwang.smartrefresh.layout.api.RefreshLayout setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }
}
