/* Stand-in for MagicIndicator (not the real library): a row of page titles with a line under the selected one. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Unlike MagicIndicator, whose title measures its text to find the content edges, this stub
 * returns the padding's inner edges horizontally and the whole view's top and bottom.
 */
public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void onSelected(int index, int totalCount) { setTextColor(mSelectedColor); }
    public void onDeselected(int index, int totalCount) { setTextColor(mNormalColor); }
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { }
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { }
    public int getContentLeft() { return getLeft() + getPaddingLeft(); }
    public int getContentTop() { return getTop(); }
    public int getContentRight() { return getRight() - getPaddingRight(); }
    public int getContentBottom() { return getBottom(); }
    public int getSelectedColor() { return mSelectedColor; }
    public void setSelectedColor(int selectedColor) { mSelectedColor = selectedColor; }
    public int getNormalColor() { return mNormalColor; }
    public void setNormalColor(int normalColor) { mNormalColor = normalColor; }
}
