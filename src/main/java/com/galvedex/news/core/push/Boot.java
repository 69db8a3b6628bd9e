package com.galvedex.news.core.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered as a broadcast receiver but does nothing on receipt.
 */
public class Boot extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
