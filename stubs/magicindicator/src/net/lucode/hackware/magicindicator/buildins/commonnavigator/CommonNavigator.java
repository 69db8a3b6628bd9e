/* Stand-in for MagicIndicator (not the real library): a row of page titles with a line under the selected one. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private LinearLayout mTitleContainer;
    private LinearLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode, mSkimOver, mEnablePivotScroll, mFollowTouch = true;
    private float mScrollPivotX = 0.5f;
    private int mSelected;
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override public void onChanged() { init(); }
    };

    public CommonNavigator(Context context) { super(context); }

    public void notifyDataSetChanged() { if (mAdapter != null) mAdapter.notifyDataSetChanged(); }
    public boolean isAdjustMode() { return mAdjustMode; }
    /**
     * Adjust mode is only stored here, and titles always sit in a scrolling row as wide as their
     * content. The library spreads them over the full width without scrolling.
     */
    public void setAdjustMode(boolean is) { mAdjustMode = is; }
    public CommonNavigatorAdapter getAdapter() { return mAdapter; }
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) return;
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        init();
    }
    private void init() {
        removeAllViews();
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        FrameLayout inner = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mIndicatorContainer = new LinearLayout(getContext());
        inner.addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inner.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scroll.addView(inner);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            IPagerTitleView v = mAdapter.getTitleView(getContext(), i);
            if (v instanceof View) {
                mTitleContainer.addView((View) v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        onPageSelected(mSelected);
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mPositionDataList.clear();
        if (mTitleContainer == null) return;
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData d = new PositionData();
            // The content edges equal the title's bounds here. The library narrows them to the
            // measured text of a measurable title view, so wrap-content indicators come out as
            // wide as the whole title.
            d.mLeft = d.mContentLeft = v.getLeft();
            d.mTop = d.mContentTop = v.getTop();
            d.mRight = d.mContentRight = v.getRight();
            d.mBottom = d.mContentBottom = v.getBottom();
            mPositionDataList.add(d);
        }
        if (mIndicator != null) mIndicator.onPositionDataProvide(mPositionDataList);
    }
    /**
     * Scrolling reaches only the indicator. Title views get no enter or leave calls, and the row
     * never scrolls to follow the page as it does in the library.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
    public void onPageSelected(int position) {
        mSelected = position;
        if (mTitleContainer == null) return;
        int n = mTitleContainer.getChildCount();
        for (int i = 0; i < n; i++) {
            View v = mTitleContainer.getChildAt(i);
            if (v instanceof IPagerTitleView) {
                if (i == position) ((IPagerTitleView) v).onSelected(i, n); else ((IPagerTitleView) v).onDeselected(i, n);
            }
        }
        if (mIndicator != null) mIndicator.onPageSelected(position);
    }
    public void onPageScrollStateChanged(int state) { if (mIndicator != null) mIndicator.onPageScrollStateChanged(state); }
    public void onAttachToMagicIndicator() { init(); }
    public void onDetachFromMagicIndicator() { }
    public IPagerTitleView getPagerTitleView(int index) {
        return mTitleContainer == null ? null : (IPagerTitleView) mTitleContainer.getChildAt(index);
    }
    public LinearLayout getTitleContainer() { return mTitleContainer; }
    public IPagerIndicator getPagerIndicator() { return mIndicator; }
    public boolean isSkimOver() { return mSkimOver; }
    public boolean getSkimOver() { return mSkimOver; }
    public void setSkimOver(boolean skimOver) { mSkimOver = skimOver; }
    public float getScrollPivotX() { return mScrollPivotX; }
    public void setScrollPivotX(float scrollPivotX) { mScrollPivotX = scrollPivotX; }
    public boolean isEnablePivotScroll() { return mEnablePivotScroll; }
    public void setEnablePivotScroll(boolean is) { mEnablePivotScroll = is; }
    public boolean isFollowTouch() { return mFollowTouch; }
    public void setFollowTouch(boolean followTouch) { mFollowTouch = followTouch; }
}
