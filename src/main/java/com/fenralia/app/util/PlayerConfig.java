/*
 * Holds mutable static flags and a counter that any code can read and reassign.
 */
package com.fenralia.app.util;

public class PlayerConfig {
	
	public static boolean CHECK_WIFI = true;//是否开启非wifi提示
	public static boolean isWIFI_CONNET = true;//是否wifi连接

	public static boolean isHomed =false;
	public static long homeTimes =0;

}
