/*
 * Unfollows a self-media account in the background, using the logged-in user id, or the device's
 * stored UUID for anonymous users. A null account skips the request. On true, the account's
 * isFocused flag is cleared, a success toast is shown and the callback receives 1. On false a
 * failure toast is shown; a null result shows nothing.
 */
package com.galvedex.news.ui.loader;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.SharedPreferencesHelper;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.selfmedia.Account;
import com.galvedex.news.tool.Log;

/**
 * 自媒体
 */
public class MediaCancelFocusTask extends AsyncTask<Void, Integer, Boolean> {
	private static final String tag = "MediaFocusTask";
	private LoginBean loginBean;
	private Account account;
	private Activity activity;
	private Callback callback;

	public MediaCancelFocusTask(Activity activity, LoginBean loginBean, Account account, Callback callback) {
		super();
		this.activity = activity;
		this.loginBean = loginBean;
		this.account = account;
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		try {
			super.onPreExecute();
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Boolean result = null;
		try {
			if (account != null) {
				// A user without a userid is handled like an anonymous one.
				if (loginBean != null && loginBean.getUserid() != null) {
					result = DaHeApplication.getInstance().getDaheManager()
							.removeFavoriteAccount(loginBean.userid, account.token);
				} else {
					// 未登录，匿名用户
					String deviceid = SharedPreferencesHelper.getUUID(DaHeApplication.getInstance());
					result = DaHeApplication.getInstance().getDaheManager().removeFavoriteAccount(deviceid, account.token);
				}
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
		// Null when account is null or the call throws; onPostExecute then shows no toast.
		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		try {
			super.onPostExecute(result);
			if (result != null) {
				if (result) {
					// Changed on the Account object passed in, so any holder of that object sees
					// the new state.
					account.isFocused = false;
					Toast.makeText(activity, R.string.cancel_focus_success, Toast.LENGTH_SHORT).show();
					if (callback != null) {
						// 更改取消对应帐号成功的焦点状态
						callback.cleanData(1);
					}
				} else {
					Toast.makeText(activity, R.string.cancel_focus_failure, Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

}
