package com.galvedex.news.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Resolves the img tags that face codes become: each source is a drawable's resource id, drawn at
 * the size of the text.
 */
public class FaceGetter implements Html.ImageGetter {
	private final Context context;

	public FaceGetter(Context context) {
		this.context = context;
	}

	@Override
	public Drawable getDrawable(String source) {
		try {
			Drawable d = context.getResources().getDrawable(Integer.parseInt(source));
			int size = (int) (20 * context.getResources().getDisplayMetrics().density);
			d.setBounds(0, 0, size, size);
			return d;
		} catch (Exception e) {
			return null;
		}
	}
}
