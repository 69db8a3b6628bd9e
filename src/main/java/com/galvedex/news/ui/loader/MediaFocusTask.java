/*
 * Follows a self-media account. Logged-in users send their id, name and a gender string chosen by
 * usersex. Anonymous users send the device UUID as both id and name, with a fixed gender value.
 * Execute arguments are ignored in favour of the constructor's loginBean. On true the account is
 * marked focused, a success toast is shown and the callback receives 1; false shows a failure
 * toast.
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
public class MediaFocusTask extends AsyncTask<LoginBean, Integer, Boolean> {
	private static final String tag = "MediaFocusTask";
	private LoginBean loginBean;
	private Account account;
	private Activity activity;
	private Callback callback;

	public MediaFocusTask(Activity activity, LoginBean loginBean, Account account, Callback callback) {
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
	protected Boolean doInBackground(LoginBean... params) {
		Boolean result = null;
		try {
			if (account != null) {
				// A user without a userid falls through to the anonymous branch.
				if (loginBean != null && loginBean.userid != null) {
					result = DaHeApplication.getInstance()
							.getDaheManager()
							.addFavoriteAccount(loginBean.userid, account.token, loginBean.userName,
									loginBean.usersex ? "女" : "男");
				} else {
					// 未登录，匿名用户
					String deviceid = SharedPreferencesHelper.getUUID(DaHeApplication.getInstance());
					result = DaHeApplication.getInstance().getDaheManager()
							.addFavoriteAccount(deviceid, account.token, deviceid, "男");
				}
			}

		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
		// Null when account is null or the call throws; no toast appears then.
		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		try {
			super.onPostExecute(result);
			if (result != null) {
				if (result) {
					// Set on the Account passed in, so views holding it see the followed state.
					account.isFocused = true;
					Toast.makeText(activity, R.string.focus_success, Toast.LENGTH_SHORT).show();
					if (callback != null) {
						callback.cleanData(1);
					}
				} else {
					Toast.makeText(activity, R.string.focus_failure, Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

}
