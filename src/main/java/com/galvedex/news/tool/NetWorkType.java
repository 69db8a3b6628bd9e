package com.galvedex.news.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of network the device is on: -1 none, 2 mobile, 3 Wi-Fi. */
public final class NetWorkType {
	public static int getAPNType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) return -1;
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 3 : 2;
	}
}
