/*
 * Arranges one clickable white label per LabelType in two columns. The first label of each pair
 * sits against the left padding and the second against the right padding, and rows are spaced by
 * marginHeigh. setContent rebuilds the children and stores the spacing that onMeasure and onLayout
 * both use. Each label carries its LabelType as its tag, so one shared click listener can tell the
 * labels apart.
 */
package com.galvedex.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.model.LabelType;

import java.util.LinkedList;
import java.util.List;

public class LiveTypeGroupView extends ViewGroup {

	/**
	 * Nine background drawables used in turn, starting again after the ninth.
	 */
	public LinkedList<Integer> colors = new LinkedList<Integer>();

	private Context context;

	public LiveTypeGroupView(Context context) {
		super(context);

		this.context = context;

		initColors();
	}

	public LiveTypeGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		initColors();
	}

	public LiveTypeGroupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;

		initColors();
	}

	private void initColors() {
		colors.add(R.drawable.bg_live_type_01);
		colors.add(R.drawable.bg_live_type_02);
		colors.add(R.drawable.bg_live_type_03);
		colors.add(R.drawable.bg_live_type_04);
		colors.add(R.drawable.bg_live_type_05);
		colors.add(R.drawable.bg_live_type_06);
		colors.add(R.drawable.bg_live_type_07);
		colors.add(R.drawable.bg_live_type_08);
		colors.add(R.drawable.bg_live_type_09);

		this.setBackgroundResource(R.drawable.bg_article_item_normal);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		int curWidth, curLeft;
		final int childLeft = this.getPaddingLeft();
		final int childTop = this.getPaddingTop();
		final int childRight = this.getPaddingRight();
		int curTop = childTop;
		int i = 0;
		// Column state: 0 before the first child, 1 after a left-column child and 2 after a
		// right-column child. The row top moves down only after a right-column child, so with an
		// odd count the last child sits alone on the left.
		int type = 0;
		// children are laid out in two columns: left, then right, then the next row
		for (i = 0; i < count; i++) {
			final View child = this.getChildAt(i);
			if (type == 0 || type == 2) {
				type = 1;
				curWidth = child.getMeasuredWidth();
				curLeft = childLeft;
				child.layout(curLeft, curTop, curLeft + curWidth, curTop + child.getMeasuredHeight());
			} else if (type == 1) {
				type = 2;
				curWidth = child.getMeasuredWidth();
				// r and l are in the parent's coordinates, so the right column is computed from
				// the width r - l.
				curLeft = r - l - childRight - curWidth;
				child.layout(curLeft, curTop, curLeft + curWidth, curTop + child.getMeasuredHeight());
				curTop += (child.getMeasuredHeight() + marginHeigh);
			} else {
				type = 1;
				curWidth = child.getMeasuredWidth();
				curLeft = (r - l - curWidth) / 2;
				child.layout(curLeft, curTop, (r - l + curWidth) / 2, curTop + child.getMeasuredHeight());
				curTop += (child.getMeasuredHeight() + marginHeigh);
			}
		}
	}

	private int marginHeigh = 0;

	public void setContent(List<LabelType> liveStyles, View.OnClickListener clickListener, int marginHeigh) {
		if (this.getChildCount() > 0)
			this.removeAllViews();

		this.marginHeigh = marginHeigh;

		for (int i = 0; i < liveStyles.size(); i++) {
			LabelType item = liveStyles.get(i);

			TextView tv = new TextView(context);
			tv.setText(item.getTypename());
			tv.setTextColor(0xFFFFFFFF);
			tv.setTextSize(16);
			tv.setTag(item);
			tv.setSingleLine(true);
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(40, 16, 40, 16);
			tv.setOnClickListener(clickListener);

			// The index wraps with the modulo, so the eleventh label (i = 10) uses entry 1.
			if (i >= colors.size())
				tv.setBackgroundResource(colors.get(i % colors.size()));
			else
				tv.setBackgroundResource(colors.get(i));
			this.addView(tv);
		}

		this.invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The row count is the child count divided by two and rounded up, so 5 labels give 3 rows.
		// The height is the padding plus the rows times the last child's height plus the gaps
		// between rows, or 470 when there are no children.
		int r = this.getChildCount() / 2 + this.getChildCount() % 2;
		int mes_height = 470;
		int childHeight = 0;
		for (int i = 0; i < this.getChildCount(); i++) {
			View chirld = this.getChildAt(i);
			this.measureChild(chirld, widthMeasureSpec, heightMeasureSpec);
			childHeight = chirld.getMeasuredHeight();
		}

		if (r > 0)
			mes_height = this.getPaddingBottom() + this.getPaddingTop() + childHeight * r + (r - 1) * marginHeigh;

		int mes_width = MeasureSpec.getSize(widthMeasureSpec);

		this.setMeasuredDimension(mes_width, mes_height);
	}
}
