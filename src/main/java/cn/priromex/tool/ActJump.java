/*
 * Holds one Context set by init and uses it to open LoginActivity whenever the application reports
 * no logged-in user; init must run before notLoginJump.
 */
package cn.priromex.tool;

import android.content.Context;
import android.content.Intent;

import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;

public class ActJump {

	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}

	/**
	 * 未登录跳转到登录页
	 */
	public static void notLoginJump() {
		if (!MainApplication.getInstance().isLogined()) {
			mContext.startActivity(new Intent(mContext, LoginActivity.class));
		}
	}

}
