/*
 * Builds a vertical list of horizontal rows, each holding up to two clickable labels for LabelType
 * items, and marks one label as selected with a check drawable. setContent creates the rows and
 * labels and tags each label with its type id as a string, so updateSelectedState can find it
 * later with findViewWithTag. Widths within a row follow the trimmed name lengths, and marginHeigh
 * spaces both rows and labels.
 */
package com.galvedex.news.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.model.LabelType;
import com.galvedex.news.tool.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class LiveTypeView extends LinearLayout {

	public LinkedList<Integer> colors = new LinkedList<Integer>();

	private Context context;
	private Drawable selectDrawable;

	public LiveTypeView(Context context) {
		super(context);

		this.context = context;

		initColors();
	}

	public LiveTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		initColors();
	}

	public LiveTypeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;

		initColors();
	}

	private void initColors() {
		colors.add(R.drawable.bg_live_type_selector_01);
		colors.add(R.drawable.bg_live_type_selector_02);
		colors.add(R.drawable.bg_live_type_selector_03);
		colors.add(R.drawable.bg_live_type_selector_04);
		colors.add(R.drawable.bg_live_type_selector_05);
		colors.add(R.drawable.bg_live_type_selector_06);
		colors.add(R.drawable.bg_live_type_selector_07);
		colors.add(R.drawable.bg_live_type_selector_08);
		colors.add(R.drawable.bg_live_type_selector_09);

		this.setBackgroundResource(R.drawable.bg_article_item_normal);

		this.setOrientation(VERTICAL);

		rowLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		selectDrawable = context.getResources().getDrawable(R.drawable.live_type_selected);
		// setCompoundDrawables needs bounds, so they are fixed here at half the drawable's minimum
		// size; 40 by 40 becomes 20 by 20.
		selectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth() / 2, selectDrawable.getMinimumHeight() / 2);
	}

	private int marginHeigh = 0;
	private LinearLayout.LayoutParams rowLp;
    /**
     * Number of labels from the last setContent, not the number of rows; onMeasure derives the row
     * count from it.
     */
    private int childCount = 0;
	public void setContent(List<LabelType> liveStyles, View.OnClickListener clickListener, int marginHeigh) {
		if (this.getChildCount() > 0) {
			this.removeAllViews();
		}

		this.marginHeigh = marginHeigh;

		LinearLayout row = null;
		// One rowLp is shared by all rows, so a last row that needs a bottomMargin gets its own
		// params instead.
		rowLp.topMargin = marginHeigh;
		childCount = liveStyles.size();
		for (int i = 0; i < childCount; i++) {
			LabelType item = liveStyles.get(i);

			if (i % 2 == 0) {
				row = new LinearLayout(this.context);
				row.setOrientation(LinearLayout.HORIZONTAL);
				
				// Reached only when the count is odd, so that the final row holds a single label.
				if (i == childCount - 1) {
					LinearLayout.LayoutParams lastLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					lastLp.topMargin = marginHeigh;
					lastLp.bottomMargin = this.marginHeigh;
					this.addView(row, lastLp);
				} else
					this.addView(row, rowLp);
			}

			TextView tv = new TextView(context);
			tv.setText(item.getTypename());
			tv.setTextColor(0xFFFFFFFF);
			tv.setTextSize(16);

			tv.setTag(String.valueOf(item.getTypeid()));

			tv.setSingleLine(true);
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(40, 16, 40, 16);
			tv.setOnClickListener(clickListener);

			if (i >= colors.size())
				tv.setBackgroundResource(colors.get(i % colors.size()));
			else
				tv.setBackgroundResource(colors.get(i));

			row.addView(tv, this.getChildLayoutParams(item, (i % 2 == 1), i % 2 == 0 && i == childCount - 1));
		}
	}

	/**
	 * Removes the check from the label tagged orgId and puts it on the label tagged selectId.
	 * Empty ids and tags with no match are skipped, and when both ids are equal the label stays
	 * marked because the add runs after the clear.
	 */
	public void updateSelectedState(String orgId, String selectId) {
		if (!StringUtils.isEmpty(orgId)) {
			TextView orgTV = (TextView) this.findViewWithTag(orgId);
			if (orgTV != null)
				orgTV.setCompoundDrawables(null, null, null, null);
		}

		if (!StringUtils.isEmpty(selectId)) {
			TextView selectTV = (TextView) this.findViewWithTag(selectId);
			if (selectTV != null) {
				selectTV.setCompoundDrawablePadding(10);
				selectTV.setCompoundDrawables(null, null, selectDrawable, null);
			}
		}
	}

	private LinearLayout.LayoutParams getChildLayoutParams(LabelType item, boolean midOrRight, boolean oddAllLine) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weight is the trimmed name length, so "News" and "Sports" in one row share the width 4
		// to 6, while a lone last label gets weight 1 and fills its row. Every label has a left
		// margin but only the second or a lone label has a right margin, which leaves one gap
		// between paired labels.
		lp.weight = oddAllLine ? 1 : item.getTypename().trim().length();
		lp.leftMargin = marginHeigh;

		if (midOrRight || oddAllLine)
			lp.rightMargin = marginHeigh;

		return lp;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For 5 labels there are 3 rows; the r + 1 margins are each row's top margin plus the last
		// row's bottom margin, and the height uses the last measured row's height.
		int r = this.childCount / 2 + this.childCount % 2;
		int mes_height = 0;
		int childHeight = 0;
		for (int i = 0; i < this.getChildCount(); i++) {
			View chirld = this.getChildAt(i);
			this.measureChild(chirld, widthMeasureSpec, heightMeasureSpec);
			childHeight = chirld.getMeasuredHeight();
		}

		if (r > 0)
			mes_height = this.getPaddingBottom() + this.getPaddingTop() + childHeight * r + (r + 1) * marginHeigh;

		int mes_width = MeasureSpec.getSize(widthMeasureSpec);

		this.setMeasuredDimension(mes_width, mes_height);
	}
}
