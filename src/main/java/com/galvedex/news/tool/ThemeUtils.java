/*
 * Theme hooks for activity creation and day/night switching. Both method bodies are empty, so
 * calling them changes nothing.
 */
package com.galvedex.news.tool;

import android.app.Activity;

public class ThemeUtils {
	public static void onActivityCreateSetTheme(Activity activity){
	}
	
	public static void changeToTheme(Activity activity, boolean isNight){  
	}  
}
