/*
 * Draws one dot per adapter item of the attached ViewFlow, right-aligned and centred vertically,
 * the current position white and the rest gray. It redraws on every switch or scroll.
 */
package com.galvedex.news.ui.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The carousel's dots, right-aligned, the current one white. */
public class CircleFlowIndicator extends View implements FlowIndicator {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewFlow viewFlow;
	private int current;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		viewFlow = view;
		invalidate();
	}

	@Override
	public void onSwitched(View view, int position) {
		current = position;
		invalidate();
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// No flow or no adapter gives zero dots.
		int count = viewFlow == null || viewFlow.getAdapter() == null ? 0 : viewFlow.getAdapter().getCount();
		// Radius is 4 dp, and dots sit 3r apart centre to centre; at density 2, r = 8 and three
		// dots centre at width-72, width-48 and width-24.
		float r = 4 * getResources().getDisplayMetrics().density;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == current ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(getWidth() - (count - i) * 3 * r, getHeight() / 2f, r, paint);
		}
	}
}
