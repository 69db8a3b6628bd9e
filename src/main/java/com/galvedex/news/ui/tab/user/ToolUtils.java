/*
 * Holds a static check for whether external storage is mounted.
 */
package com.galvedex.news.ui.tab.user;

import android.os.Environment;

/**
 * @description 工具类
 *
 */
final class ToolUtils {

	/**
	 * @description 是否有SD卡
	 */
	public static boolean hasSdcard() {
		// Only MEDIA_MOUNTED counts; read-only and every other state return false.
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

}
