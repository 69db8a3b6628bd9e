/*
 * Static navigation helpers. Each opens another activity through an explicit Intent, optionally
 * with extras or a request code, then plays a slide-in-from-right transition. goBack plays the
 * reverse slide. checkLogin reads the application's login bean and, when it is missing, opens
 * LoginActivity for a result under INTENT_REQUEST_CODE_LOGIN.
 */
package com.galvedex.news.tool;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.ui.tab.user.LoginActivity;

import java.io.Serializable;

public class ActivityUtils {
	
	/**进入登录*/
	public static final int INTENT_REQUEST_CODE_LOGIN = 1001;
	/**进入关注*/
	public static final int INTENT_REQUEST_CODE_FOCUS = 1002;
	/**
	 * Result codes sit in the 2000 range, apart from the 1000-range request codes above.
	 */
	public static final int INTENT_RESULT_OK = 2001;
	public static final int INTENT_RESULT_CACEL = 2002;
	
	/**
	 * The parameter named resultCode is passed to startActivityForResult as the request code, so
	 * the calling activity gets it back in onActivityResult.
	 */
	public static void gotoOtherPageForResult(Activity activity, Class<?> otherPageClass, int resultCode) {
		Intent ITT = new Intent(activity, otherPageClass);
		// overridePendingTransition must come right after startActivity to affect this transition;
		// every helper here keeps that order.
		activity.startActivityForResult(ITT, resultCode);
		activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}
	
	public static void gotoOtherPageWithSerializableForResult(Activity activity, Class<?> otherPageClass, String key, Serializable value, int resultCode) {
		Intent ITT = new Intent(activity, otherPageClass);
		ITT.putExtra(key, value);
		activity.startActivityForResult(ITT, resultCode);
		activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}

	public static void gotoOtherPage(Activity activity, Class<?> otherPageClass) {
		Intent ITT = new Intent(activity, otherPageClass);
		activity.startActivity(ITT);
		activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}

	/**
	 * All params go in as one String[] extra under key, so the receiver must read it with
	 * getStringArrayExtra. With no params an empty array is sent.
	 */
	public static void gotoOtherPage(Activity activity, Class<?> otherPageClass, String key, String ...params) {
		Intent ITT = new Intent(activity, otherPageClass);
		ITT.putExtra(key, params);
		activity.startActivity(ITT);
		activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}
	
	public static void gotoOtherPageWithSerializable(Activity activity, Class<?> otherPageClass, String key, Serializable value) {
		Intent ITT = new Intent(activity, otherPageClass);
		ITT.putExtra(key, value);
		activity.startActivity(ITT);
		activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}
	
	public static void gotoOtherPageWithSerializable(Activity activity, Class<?> otherPageClass, String key, Serializable value, String key2, Serializable value2) {
		Intent ITT = new Intent(activity, otherPageClass);
		ITT.putExtra(key, value);
		ITT.putExtra(key2, value2);
		activity.startActivity(ITT);
		activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}
	
	/**
	 * With FLAG_ACTIVITY_CLEAR_TOP, if the target already exists in the task, the activities above
	 * it are finished instead of a new copy being stacked on top.
	 */
	public static void gotoOtherPageWithSerializableAndClearTop(Activity activity, Class<?> otherPageClass, String key, Serializable value) {
		Intent ITT = new Intent(activity, otherPageClass);
		ITT.putExtra(key, value);
		ITT.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(ITT);
		activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}

	/**
	 * Only sets the reverse animation and does not finish the activity, so call it right after
	 * finish() or back handling.
	 */
	public static void goBack(Activity activity) {
		activity.overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_right);
	}
	
	/**
	 * Keeps the soft keyboard hidden when this window gains focus, even if a text field takes
	 * focus.
	 */
	public static void disableAutoKeyboard(Activity activity){
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	/**
	 * Returns true when a login bean is present. Otherwise it starts LoginActivity and returns
	 * false, so the caller can stop and resume in onActivityResult with request code 1001.
	 */
	public static boolean checkLogin(Activity activity){
		LoginBean lb = DaHeApplication.getInstance().getmLoginBean();
		if(lb == null){
			ActivityUtils.gotoOtherPageForResult(activity, LoginActivity.class, INTENT_REQUEST_CODE_LOGIN);
			return false;
		}else return true;
	}


}
