package com.galvedex.news.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

/**
 * Drives the title bar included as title_layout: the back menu on the left, the title, and a text
 * menu on the right. The light style is a light bar with red menus and dark text.
 */
public class TitleBarContainer {
	private final View bar;
	private final View left;
	private final View right;
	private final TextView title;
	private final TextView rightText;

	public TitleBarContainer(View bar, int titleRes) {
		this(bar, bar.getContext().getString(titleRes), false);
	}

	public TitleBarContainer(View bar, String titleText) {
		this(bar, titleText, false);
	}

	public TitleBarContainer(View bar, int titleRes, boolean light) {
		this(bar, bar.getContext().getString(titleRes), light);
	}

	public TitleBarContainer(View bar, String titleText, boolean light) {
		this.bar = bar;
		left = bar.findViewById(R.id.title_icon_left_layout);
		right = bar.findViewById(R.id.title_icon_right_layout);
		title = (TextView) bar.findViewById(R.id.title_text);
		rightText = (TextView) bar.findViewById(R.id.title_text_right);
		title.setText(titleText);
		if (light) setTextLightStyle(bar.getContext());
	}

	/** A light bar: dark title and red menu text. */
	public TitleBarContainer setTextLightStyle(Context context) {
		bar.setBackgroundColor(Color.WHITE);
		title.setTextColor(Color.DKGRAY);
		rightText.setTextColor(context.getResources().getColor(R.color.red));
		return this;
	}

	/** The left menu's icon; gone hides the menu. */
	public TitleBarContainer setLeftMenuResource(int drawable, boolean gone) {
		((ImageView) bar.findViewById(R.id.title_icon_left)).setImageResource(drawable);
		left.setVisibility(gone ? View.GONE : View.VISIBLE);
		return this;
	}

	/** The right menu's text; gone hides the menu. */
	public TitleBarContainer setRightTextResource(int text, boolean gone) {
		rightText.setText(text);
		right.setVisibility(gone ? View.GONE : View.VISIBLE);
		return this;
	}

	public TitleBarContainer setRightMenuVisible(boolean visible) {
		right.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public TitleBarContainer setLeftOnClickListener(View.OnClickListener l) {
		left.setOnClickListener(l);
		return this;
	}

	public TitleBarContainer setRightOnClickListener(View.OnClickListener l) {
		right.setOnClickListener(l);
		return this;
	}
}
