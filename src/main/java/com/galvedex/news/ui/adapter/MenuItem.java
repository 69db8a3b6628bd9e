/*
 * Lists three font size choices, each built only from a string resource id, so drawableId and
 * selectedId stay 0 and cls, title and description stay null. The other constructors could fill
 * those fields, but no declared constant uses them.
 */
package com.galvedex.news.ui.adapter;

import cn.priromex.R;

public enum MenuItem {
	FONT_BIG(R.string.font_big), FONT_MEDIUM(R.string.font_medium),
	FONT_SMALL(R.string.font_small);

	public int resId;
	public int drawableId;
	public int selectedId;
	public Class<?> cls;
	public String description;
	public String title;

	private MenuItem(int resId) {
		this.resId = resId;
	}

	private MenuItem(int resId, int drawableId) {
		this(resId);
		this.drawableId = drawableId;
	}
	/**
	 * This constructor leaves resId at 0.
	 */
	private MenuItem(String title, String description) {
		this.title = title;
		this.description = description;
	}

	private MenuItem(int resId, int drawableId, int selectedId, Class<?> cls) {
		this(resId, drawableId);
		this.selectedId = selectedId;
		this.cls = cls;
	}

	/**
	 * cls is null for every declared constant, so null is shown in place of the class name.
	 */
	@Override
	public String toString() {
		return " Class: " + (cls != null ? cls.getName() : null);
	}

}
