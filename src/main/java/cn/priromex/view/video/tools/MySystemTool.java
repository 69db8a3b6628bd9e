/*
 * Static helpers that print debug text to standard output, switchable through iscanout, and show
 * short toasts with the application context.
 */
package cn.priromex.view.video.tools;

import android.widget.Toast;

import cn.priromex.module.base.MainApplication;

public class MySystemTool {
	public static boolean iscanout = true;
	public static void out(String text){
		if (iscanout) System.out.println(text);
	}
	public static void shortshow(String text){
		Toast.makeText(MainApplication.getInstance(),text,Toast.LENGTH_SHORT).show();

	}
}
