/*
 * A column entry that pairs a title with an int image id and a Drawable. Its fields are public and
 * are also reached through getters and setters.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * A column shown with its icon.
 */
public class ColumnBean implements Serializable {
	public int imageid;
	public String title;
	/**
	 * Set apart from imageid; nothing keeps the two in step.
	 */
	public android.graphics.drawable.Drawable drawable;

	public int getImageid() {
		return imageid;
	}

	public void setImageid(int imageid) {
		this.imageid = imageid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public android.graphics.drawable.Drawable getDrawable() {
		return drawable;
	}

	public void setDrawable(android.graphics.drawable.Drawable drawable) {
		this.drawable = drawable;
	}
}
