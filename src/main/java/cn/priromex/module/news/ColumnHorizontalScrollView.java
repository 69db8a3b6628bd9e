/*
 * A horizontal scroll view that keeps two shade images in step with its scroll position. The left
 * shade shows once the content has moved from its start; the right shade shows while the content
 * is wider than the given screen width and its end is not yet in view. setParam must supply the
 * content and shades; until then updateShades does nothing, and after that it reruns on every
 * layout and scroll.
 */
package cn.priromex.module.news;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The scrolling bar of channel names: the shades at its ends show while more names lie beyond that end.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

    private View content;
    private ImageView shadeLeft;
    private ImageView shadeRight;
    private int screenWidth;

    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParam(Activity activity, int screenWidth, View content, ImageView shadeLeft, ImageView shadeRight,
                         LinearLayout moreColumns, RelativeLayout column) {
        this.screenWidth = screenWidth;
        this.content = content;
        this.shadeLeft = shadeLeft;
        this.shadeRight = shadeRight;
        // Runs once at once so the shades match before any scroll; the content width may still be
        // 0 before layout, which the onLayout call corrects.
        updateShades();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateShades();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateShades();
    }

    private void updateShades() {
        if (content == null || shadeLeft == null || shadeRight == null) return;
        int x = getScrollX();
        shadeLeft.setVisibility(x > 0 ? View.VISIBLE : View.GONE);
        // Example: screen and view 1080 wide, content 1500; at x 0, 0 + 1080 < 1500 so the right
        // shade shows, and at x 420 the sum reaches 1500 and it hides.
        shadeRight.setVisibility(content.getWidth() > screenWidth && x + getWidth() < content.getWidth() ? View.VISIBLE : View.GONE);
    }
}
