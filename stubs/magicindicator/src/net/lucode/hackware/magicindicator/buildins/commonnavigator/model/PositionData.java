/* Stand-in for MagicIndicator (not the real library): a row of page titles with a line under the selected one. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mTop, mRight, mBottom, mContentLeft, mContentTop, mContentRight, mContentBottom;
    public int width() { return mRight - mLeft; }
    public int height() { return mBottom - mTop; }
    public int horizontalCenter() { return mLeft + width() / 2; }
}
