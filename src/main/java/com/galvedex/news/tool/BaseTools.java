/*
 * Reports the width in pixels of the display that the activity's resources describe.
 */
package com.galvedex.news.tool;

import android.app.Activity;

/** Screen measures. */
public final class BaseTools {
	public static int getWindowsWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}
}
