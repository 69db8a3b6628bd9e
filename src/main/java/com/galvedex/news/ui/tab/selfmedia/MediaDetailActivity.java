/*
 * Shows one self-media account passed in the "media_account" intent extra, first from the fields
 * already on that Account and then from the fuller AccountIntro that MediaTask fetches in the
 * background. The focus button either runs MediaCancelFocusTask or starts a MediaFocusTask that
 * gets this activity as its Callback. Both routes can close the screen with a result code for the
 * caller: 2001 from cleanData, and 2002 after a successful cancel. The more-info view opens
 * MediaWebViewActivity only after the intro has loaded.
 */
package com.galvedex.news.ui.tab.selfmedia;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.SharedPreferencesHelper;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.selfmedia.Account;
import com.galvedex.news.model.selfmedia.AccountIntro;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;
import com.galvedex.news.ui.loader.Callback;
import com.galvedex.news.ui.loader.MediaFocusTask;

/**
 * @ClassName: MediaDetailActivity
 * @Description: 自媒体详情页
 */
public class MediaDetailActivity extends BaseActivity implements View.OnClickListener, Callback {

	private final static String tag = "MediaDetailActivity";

	private TitleBarContainer mTitleBar;

	/**
	 * Account taken from the intent. When it is null, initData does nothing, the title falls back
	 * to the default string and neither task makes a request.
	 */
	private Account account;
	// 自媒体详情
	private AccountIntro accountIntro;
	private ImageView image;
	private TextView title;
	private TextView introduction;
	private View more_info;
	private Button focusBtn;

	/**
	 * Read in onCreate and read again on every focus click, so the tasks use the login that is
	 * current at click time. The cancel task reads this field, not the value passed to execute.
	 */
	private LoginBean loginBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.media_detail);

			loginBean = getmLoginBean();

			// Key "media_account" is the same one MediaWebViewActivity uses when it starts this
			// screen for result.
			account = (Account) getIntent().getSerializableExtra("media_account");
			Log.e("Alden", (account != null ? "get account from intent --> success " + account.isFocused
					: "get account from intent --> empty"));

			View titleView = findViewById(R.id.title_layout);
			titleView.setBackgroundResource(R.drawable.bg_title_bar_light);
			if (account == null) {
				mTitleBar = new TitleBarContainer(titleView, R.string.title_media_detail, true);
			} else {
				mTitleBar = new TitleBarContainer(titleView, account.public_name, true);
			}
			mTitleBar.setTextLightStyle(this);
			mTitleBar.setLeftMenuResource(R.drawable.back_red, false);
			mTitleBar.setLeftOnClickListener(this).setRightMenuVisible(false);
			image = (ImageView) findViewById(R.id.media_icon);
			title = (TextView) findViewById(R.id.media_name);
			introduction = (TextView) findViewById(R.id.media_introduction);
			more_info = findViewById(R.id.more_info);
			more_info.setOnClickListener(this);
			focusBtn = (Button) findViewById(R.id.fucus);
			focusBtn.setOnClickListener(this);
			// Runs after every view is bound, because initData writes into image, title,
			// introduction and focusBtn.
			initData();

		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initData() {
		if (account != null) {
			ImageUtility.displayImage(account.headface_url, image, Options.getNewsItemDisplayOptions());
			title.setText(account.public_name);
			introduction.setText(account.synopsis);

			// Label and colour both follow isFocused: a red button with the cancel label when the
			// account is followed, and a green button with the follow label otherwise.
			focusBtn.setText(account.isFocused ? R.string.media_guanzhu_cancel : R.string.media_guanzhu);
			if (account.isFocused) {
				focusBtn.setBackgroundResource(R.drawable.bg_button_red);
			} else {
				focusBtn.setBackgroundResource(R.drawable.bg_button_green);
			}
			// With no connection only a toast is shown, and the screen keeps the data that came in
			// the intent.
			if (!NetService.isConnected(this)) {

				Toast.makeText(this, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
			} else {
				// doInBackground ignores the LoginBean argument and looks the intro up by
				// account.token alone.
				new MediaTask().execute(loginBean);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityUtils.goBack(this);
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.more_info:
				// Stays null until MediaTask gets a non-null result, so tapping before then, or
				// after a failed fetch, does nothing.
				if (accountIntro != null) {
					ActivityUtils.gotoOtherPageWithSerializable(this, MediaWebViewActivity.class,
							"media_account_intro", accountIntro);
				}
				break;
			case R.id.fucus:
				loginBean = getmLoginBean();
				if (account.isFocused) {
					new MediaCancelFocusTask().execute(loginBean);
				} else {
					new MediaFocusTask(this, loginBean, account, this).execute(loginBean);
				}
				break;
			case R.id.title_icon_left_layout:
				onBackPressed();
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}

	}

	@Override
	public void cleanData(int id) {
		// 2001 makes MediaWebViewActivity's onActivityResult (request 1002) mark the intro as
		// followed.
		setResult(2001);
		onBackPressed();
	}

	private class MediaTask extends AsyncTask<LoginBean, Integer, AccountIntro> {
		@Override
		protected void onPreExecute() {
			try {
				super.onPreExecute();
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
		}

		@Override
		protected void onPostExecute(AccountIntro result) {
			try {
				super.onPostExecute(result);
				// A null result comes from a missing account or a request that threw. In that case
				// the fields set from the intent stay as they are.
				if (result != null) {
					accountIntro = result;
					// The intro's picture, title and info replace the values initData took from
					// the Account.
					ImageUtility.displayImage(accountIntro.picture_url, image, Options.getNewsItemDisplayOptions());
					title.setText(accountIntro.title);
					introduction.setText(accountIntro.info);
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
		}

		@Override
		protected AccountIntro doInBackground(LoginBean... params) {
			AccountIntro result = null;
			try {
				if (account != null) {
					result = DaHeApplication.getInstance().getDaheManager().getFaovriteAccountIntro(account.token);
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
			return result;
		}
	};

	private class MediaCancelFocusTask extends AsyncTask<LoginBean, Integer, Boolean> {
		@Override
		protected void onPreExecute() {
			try {
				super.onPreExecute();
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			try {
				super.onPostExecute(result);

				// Null means the request threw or there was no account, and then no toast is
				// shown.
				if (result != null) {
					if (result) {
						Toast.makeText(MediaDetailActivity.this, R.string.cancel_focus_success, Toast.LENGTH_SHORT)
								.show();
						// 2002 makes the calling web view mark the intro as no longer followed
						// before the screen closes.
						setResult(2002);
						onBackPressed();
					} else {
						Toast.makeText(MediaDetailActivity.this, R.string.cancel_focus_failure, Toast.LENGTH_SHORT)
								.show();
					}
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
		}

		@Override
		protected Boolean doInBackground(LoginBean... params) {
			Boolean result = null;
			try {
				if (account != null) {
					// A logged-in user is identified by user id. Otherwise the device UUID from
					// shared preferences is used as the identity for the removal.
					if (loginBean != null && loginBean.userid != null) {
						result = DaHeApplication.getInstance().getDaheManager()
								.removeFavoriteAccount(loginBean.userid, account.token);
					} else {
						String deviceid = SharedPreferencesHelper.getUUID(DaHeApplication.getInstance());
						result = DaHeApplication.getInstance().getDaheManager()
								.removeFavoriteAccount(deviceid, account.token);
					}
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
			return result;
		}
	};

}
