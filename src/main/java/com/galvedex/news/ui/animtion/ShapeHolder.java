package com.galvedex.news.ui.animtion;

import android.view.View;

/** The "scale" property that the elastic animation drives, applied to a view. */
public class ShapeHolder {
	private final View view;
	private float scale = 1;

	public ShapeHolder(View view) {
		this.view = view;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
		view.setScaleX(scale);
		view.setScaleY(scale);
	}
}
