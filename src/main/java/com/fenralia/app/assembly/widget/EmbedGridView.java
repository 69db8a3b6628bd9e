/*
 * A GridView for use inside a scrolling parent. It measures with an effectively unbounded height,
 * then sets its own height to the sum of each row's tallest child, plus spacing and padding,
 * scaled by 1.1. It blocks focus to descendants and makes each child unclickable. In
 * layoutChildren it restacks the children row by row under that rule. When the total changes, it
 * posts itself (run) to request another layout and redraw.
 */
package com.fenralia.app.assembly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ListAdapter;

/*锁住点击事件
 *嵌套在ScrollView,会自动展开。等同wrap_content。相当于更改了模式 
 */
public class EmbedGridView extends GridView implements Runnable
{

	int oldHeight = 0;

	public EmbedGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS); // 让item都不拦截点击事件 即锁住点击事件
	}

	public EmbedGridView(Context context) {
		super(context);
		this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS); // 让item都不拦截点击事件 即锁住点击事件
	}

	public EmbedGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS); // 让item都不拦截点击事件 即锁住点击事件
	}

	/**
	 * 更改测量模式,让其表现按照自定义来
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by 2 keeps the size within the 30 bits MeasureSpec leaves for size.
		// AT_MOST lets GridView grow to its full content instead of the parent's height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

		fixRealyHeightDimension();
	}

	/**
	 * 根据子元素的高度重新定义GridView的高度
	 */
	protected void fixRealyHeightDimension() {
		if (getChildCount() > 0) {
			int columnWidth = 0;
			int column = getNumColumns();
			// Despite its name, this variable holds the vertical spacing between rows.
			int horizontalSpacing = getVerticalSpacing();
			int itemHeight = 0;
			int row = 0;
			// Row count is the ceiling of children / columns: 7 children in 3 columns give 3 rows.
			if (getChildCount() % getNumColumns() == 0)
				row = getChildCount() / getNumColumns();
			else
				row = getChildCount() / getNumColumns() + 1;

			horizontalSpacing = (row - 1) * horizontalSpacing;

			// 根据子元素重新计算每行最大高度来设置总高度
			for (int i = 0; i < getChildCount(); i++) {
				View view = getChildAt(i);
				int height = view.getMeasuredHeight();
				if (height > itemHeight) {
					itemHeight = height;
				}

				// A row closes when its last column is filled, or at the last child for a partial
				// row. Then that row's tallest height is added. Rows of 100, 120 and 80 with
				// spacing 10 and no padding give (300 + 20) * 1.1 = 352.
				if ((i + 1) % column == 0) {
					columnWidth += itemHeight;
					itemHeight = 0;
				} else if (i == getChildCount() - 1) {
					columnWidth += itemHeight;
				}
			}
			// GridView高度
			int gridViewHeight = (int) ((columnWidth + horizontalSpacing + getPaddingTop() +
					getPaddingBottom())*1.1f);
			// 设置好gridview高度
			this.setMeasuredDimension(getMeasuredWidth(), gridViewHeight);

			// gridview实际高度设置
			if (getLayoutParams() != null) {
				ViewGroup.LayoutParams layoutParams = getLayoutParams();
				// The height is also written to the layout params and the minimum height, so later
				// layout passes keep the expanded size.
				layoutParams.height = gridViewHeight;

				this.setLayoutParams(layoutParams);
				this.setMinimumHeight(gridViewHeight);
			}
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		// Each call adds another pre-draw listener. It removes itself once the view has no parent,
		// and it returns true so drawing goes ahead.
		getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
		{// 监听事件由宿主控件调用

					@Override
					public boolean onPreDraw() {
						if (getParent() == null) {
							getViewTreeObserver().removeOnPreDrawListener(this);
						}
						return true;
					}
				});
		super.setAdapter(adapter);
	}
	
	/**
	 * 依据新高度重新定义布局
	 */
	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		relayoutChildren();
	}

	/**
	 * Puts each child's top at row * vertical spacing + the sum of earlier rows' tallest heights +
	 * top padding, keeping its left and right. With 2 columns, heights 50 and 60, and spacing 10,
	 * the second row starts at 10 + 60 + paddingTop.
	 */
	protected void relayoutChildren() {
		if (getChildCount() > 0) {
			int totalHeight = 0;
			int itemHeight = 0;
			int row = 0;
			int column = getNumColumns();

			for (int i = 0; i < getChildCount(); i++) {
				View view = getChildAt(i);
				view.setClickable(false);
				int height = view.getMeasuredHeight();
				if (height > itemHeight) {
					itemHeight = height;
				}

				// 每行的顶部 = 之前各行最大高度之和 + 行间距
				int top = row * getVerticalSpacing() + totalHeight + getPaddingTop();
				view.layout(view.getLeft(),top, view.getRight(),top+height);
				if ((i + 1) % column == 0) {
					totalHeight += itemHeight;
					row++;
					itemHeight = 0;
				} else if (i == getChildCount() - 1) {
					totalHeight += itemHeight;
				}
			}

			// Reposting only when the total changes lets the measure and layout cycle settle once
			// child heights are stable, instead of re-running every pass.
			if (oldHeight != totalHeight) {
				oldHeight = totalHeight;
				post(this);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	@Override
	public void run() {
		// Triggers onMeasure again, so fixRealyHeightDimension picks up the new child heights.
		requestLayout();
		postInvalidate();
	}

}
