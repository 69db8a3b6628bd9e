/*
 * Builds a two-segment on/off switch entirely in code: a horizontal container holds two equally
 * weighted segment layouts, each wrapping a single-line marquee label. mIsOn records which segment
 * is highlighted, and isChecked reports its inverse, so "checked" means the right-hand off
 * segment. Clicks on either segment and calls to setChecked both go through onClick, which changes
 * state and notifies the listener only when the view is enabled and the state really changes.
 * onMeasure sizes the view to twice the wider label, and onLayout splits it into two equal halves.
 */
package com.galvedex.news.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;

public class CustomToggleView extends LinearLayout implements View.OnClickListener {

	private TextView mBtnOn;
	private TextView mBtnOff;

	private LinearLayout mBtnOnContainer;
	private LinearLayout mBtnOffContainer;

	/**
	 * Read from the first styled attribute; it only decides which segment container starts with
	 * the selected flag, since init finishes by calling toggle(true).
	 */
	private boolean mCheck;

	/**
	 * True while the left "on" segment is highlighted; only toggle writes it.
	 */
	private boolean mIsOn;

	private CharSequence mTextOn;

	private CharSequence mTextOff;

	private LinearLayout mMainContainer;

	private boolean mEnabled = true;

	private Context mContext;

	private CustomToggleOnCheckedChangeListener mCheckedListener;

	public CustomToggleView(Context context) {
		super(context);
		mIsOn = true;
		mContext = context;
		init();
	}

	public CustomToggleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read by index: 0 is the initial check flag, 1 the off label and 2 the on
		// label; the array is recycled once they are copied.
		TypedArray defaultValues = context.obtainStyledAttributes(attrs, R.styleable.CustomToggleView);

		mIsOn = true;
		mTextOff = defaultValues.getText(1);
		mTextOn = defaultValues.getText(2);
		mCheck = defaultValues.getBoolean(0, false);
		defaultValues.recycle();
		mContext = context;
		init();

	}

	private void init() {

		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER);

		mMainContainer = new LinearLayout(mContext);
		mMainContainer.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp.leftMargin = dip2px(mContext, 0);
		mMainContainer.setLayoutParams(lp);
		mMainContainer.setBackgroundResource(R.drawable.rect_layout_white);

		LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		containerLayoutParams.weight = 1;
		containerLayoutParams.gravity = Gravity.CENTER;

		mBtnOnContainer = new LinearLayout(mContext);
		mBtnOffContainer = new LinearLayout(mContext);

		mBtnOnContainer.setLayoutParams(containerLayoutParams);
		mBtnOffContainer.setLayoutParams(containerLayoutParams);

		mBtnOn = new TextView(mContext);
		mBtnOff = new TextView(mContext);

		mBtnOn.setSingleLine();
		mBtnOff.setSingleLine();

		LinearLayout.LayoutParams btnLP = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		btnLP.setMargins(1, 1, 1, 1);

		mBtnOn.setLayoutParams(btnLP);
		mBtnOff.setLayoutParams(btnLP);

		mBtnOn.setMinWidth(dip2px(mContext, 40));
		mBtnOff.setMinWidth(dip2px(mContext, 40));

		mBtnOnContainer.setBackgroundResource(R.drawable.custom_toggle_btn_selector);
		mBtnOffContainer.setBackgroundResource(R.drawable.custom_toggle_btn_selector);

		mBtnOn.setText("ON");
		mBtnOff.setText("OFF");

		mBtnOn.setTextColor(mContext.getResources().getColorStateList(R.color.text_selector_font3));
		mBtnOff.setTextColor(mContext.getResources().getColorStateList(R.color.text_selector_font3));

		mBtnOn.setTextSize(18);
		mBtnOff.setTextSize(18);

		// Styled texts replace the default labels only when present, so the one-argument
		// constructor keeps "ON" and "OFF".
		if (mTextOff != null)
			mBtnOff.setText(mTextOff);
		if (mTextOn != null)
			mBtnOn.setText(mTextOn);

		if (mCheck) {
			mBtnOffContainer.setSelected(true);
		} else {
			mBtnOnContainer.setSelected(true);
		}

		mBtnOn.setPadding(dip2px(mContext, 10), dip2px(mContext, 2), dip2px(mContext, 10), dip2px(mContext, 2));
		mBtnOff.setPadding(dip2px(mContext, 10), dip2px(mContext, 2), dip2px(mContext, 10), dip2px(mContext, 2));

		mBtnOn.setGravity(Gravity.CENTER);
		mBtnOff.setGravity(Gravity.CENTER);

		mBtnOnContainer.setOnClickListener(this);
		mBtnOffContainer.setOnClickListener(this);

		// Both labels get the same marquee setup; selecting the label itself keeps the marquee
		// running.
		for (int i = 0; i < 2; i++) {
			TextView mBtn = (i == 0 ? mBtnOn : mBtnOff);
			mBtn.setEllipsize(TextUtils.TruncateAt.MARQUEE);// 设置可以跑马灯
			/*
			 * TextUtils.TruncateAt属性介绍： END:从文字结尾省略号代替, 如： Android sys...
			 * MARQUEE:文字不用省略号代替，而且滚动显示，如电影字幕. MIDDLE：从文字中间省略号代替, 如: s...tem
			 * NONE: 正常显示(同不设置) START：从文字开头省略号代替, 如：...eg
			 */
			mBtn.setHorizontallyScrolling(true);
			mBtn.setSingleLine();// 单行.
			mBtn.setMarqueeRepeatLimit(-1);// 值为1-n代表滚动次数，-1代表永远滚动
			mBtn.setSelected(true);// 设置跑马灯效果.setFocuessable属性将失效, 总能拿到Focus
			mBtn.setDuplicateParentStateEnabled(false); // 是否重复父控件状态
		}

		mBtnOnContainer.addView(mBtnOn);
		mBtnOffContainer.addView(mBtnOff);

		mMainContainer.addView(mBtnOnContainer);
		mMainContainer.addView(mBtnOffContainer);

		addView(mMainContainer);

		// Starts in the on state whatever mCheck says, and also replaces the container backgrounds
		// set above.
		toggle(true);

	}

	/**
	 * Register a callback to be invoked when the checked state of this button
	 * changes.
	 * 
	 * @param listener
	 *            the callback to call on checked state change
	 */
	public void setOnCheckedChangeListener(CustomToggleOnCheckedChangeListener listener) {
		mCheckedListener = listener;
	}

	/**
	 * Delegates to onClick with the matching container, so the listener fires only on a real
	 * change and the call is ignored while disabled; true selects the off segment.
	 */
	public void setChecked(boolean bCheck) {
		if (bCheck)
			onClick(mBtnOffContainer);
		else
			onClick(mBtnOnContainer);
	}

	public void setOffText(String text) {
		mBtnOn.setText(text);
	}

	public void setOnText(String text) {
		mBtnOff.setText(text);
	}

	/**
	 * An interface for accessing the state of this button.
	 * 
	 * @return true if the switch is checked
	 */
	public boolean isChecked() {
		return !mIsOn;
	}

	/**
	 * Any view other than the on container counts as the off segment. Clicking the segment that is
	 * already highlighted does nothing, and the listener gets true when the off segment becomes
	 * active.
	 */
	public void onClick(View v) {
		if (mEnabled) {
			if (v == mBtnOnContainer) {
				if (!mIsOn) {
					toggle(true);
					if (mCheckedListener != null) {
						mCheckedListener.onCheckedChanged(this, false);
					}
				}
			} else {
				if (mIsOn) {
					toggle(false);
					if (mCheckedListener != null) {
						mCheckedListener.onCheckedChanged(this, true);
					}
				}
			}
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// onClick checks this copy, so while disabled both clicks and setChecked are ignored.
		mEnabled = enabled;
	}

	public interface CustomToggleOnCheckedChangeListener {
		/**
		 * isChecked is true when the off segment was chosen, matching isChecked().
		 */
		abstract void onCheckedChanged(View toggleButton, boolean isChecked);
	}

	private static int dip2px(Context context, float dipValue) {
		// Rounds to the nearest pixel: at density 1.5, 40dp gives 40 * 1.5 + 0.5 = 60.5, truncated
		// to 60.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Gives one segment a drawable background and white text and the other a transparent
	 * background and gray text; only mIsOn changes, and no listener is called here.
	 */
	private void toggle(boolean onOff) {
		mIsOn = onOff;
		LinearLayout bTarget = onOff ? mBtnOnContainer : mBtnOffContainer;
		LinearLayout bTarget2 = onOff ? mBtnOffContainer : mBtnOnContainer;
		TextView btn = onOff ? mBtnOn : mBtnOff;
		TextView btn2 = onOff ? mBtnOff : mBtnOn;

		bTarget.setBackgroundResource(R.drawable.abs__list_longpressed_holo);
		bTarget2.setBackgroundResource(android.R.color.transparent);

		btn.setTextColor(getResources().getColor(R.color.white));
		btn2.setTextColor(getResources().getColor(R.color.gray));

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Each label may take at most half the offered width; with 400 px offered and labels
		// measuring 120 and 90, the view becomes max(240, suggested minimum) wide and as tall as
		// the taller label.
		int specLeft = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.AT_MOST);

		mBtnOn.measure(specLeft, heightMeasureSpec);
		mBtnOff.measure(specLeft, heightMeasureSpec);

		final int maxWidth = Math.max(mBtnOn.getMeasuredWidth(), mBtnOff.getMeasuredWidth());

		final int widthMinimal = getSuggestedMinimumWidth();
		final int width = Math.max(maxWidth * 2, widthMinimal);
		final int height = Math.max(mBtnOn.getMeasuredHeight(), mBtnOff.getMeasuredHeight());
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// A label is centred in its half: with a half of 120 and a label of 90 the offset is (120
		// - 90) / 2 = 15, clamped to 0 when the label is wider than its half.
		int width = this.getMeasuredWidth() / 2;
		int height = b - t;
		int leftRightPaddingLeft = (width - mBtnOn.getMeasuredWidth()) / 2;
		if (leftRightPaddingLeft < 0)
			leftRightPaddingLeft = 0;

		int leftRightPaddingRight = (width - mBtnOff.getMeasuredWidth()) / 2;
		if (leftRightPaddingRight < 0)
			leftRightPaddingRight = 0;

		mMainContainer.layout(0, 0, width * 2, height);
		mBtnOnContainer.layout(0, 0, width, height);
		mBtnOffContainer.layout(width, 0, 2 * width, height);
		mBtnOn.layout(leftRightPaddingLeft, 0, leftRightPaddingLeft + mBtnOn.getWidth(), height);
		mBtnOff.layout(leftRightPaddingRight, 0, leftRightPaddingRight + mBtnOff.getWidth(), height);
	}
}
