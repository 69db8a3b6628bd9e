/*
 * Lists three sharing platforms, each with a checkbox that shows whether it holds a valid login;
 * toggling the box binds or unbinds it. onResume rebuilds the PlatformBean list from ShareSDK and
 * refreshes the adapter, so the rows follow the SDK's current state. A toggle runs bingAccount on
 * a new thread. Unchecking a bound platform removes its account on the UI thread, and checking an
 * unbound one starts a user request whose onComplete rereads validity and nickname. The SDK is
 * initialised in onCreate and stopped in onDestroy.
 */
package com.galvedex.news.ui.tab.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

	private static final String tag = "ShareActivity";
	private TitleBarContainer mTitleBar;
	private ListAdapter mListAdapter;

	/**
	 * Backs the adapter. bingAccount looks rows up by the same position the adapter shows.
	 */
	private List<PlatformBean> list = new ArrayList<PlatformBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.share);
			ShareSDK.initSDK(this);
			mTitleBar = new TitleBarContainer(findViewById(R.id.title_layout),
					R.string.setting_share_binding);
			mTitleBar.setRightMenuVisible(false).setLeftMenuResource(
					R.drawable.back, false);
			mTitleBar.setLeftOnClickListener(this);
			ListView listview = (ListView) findViewById(R.id.item_list);
			mListAdapter = new ListAdapter();
			listview.setAdapter(mListAdapter);
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}

	}

	@Override
	protected void onResume() {
		try {
			super.onResume();
			// The list is rebuilt on every resume, so each return to this screen reflects the
			// current platform state.
			initAccount();
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}

	}

	private void initAccount() {
		// Cleared first so repeated resumes do not add duplicate rows; the add order sets the row
		// positions.
		list.clear();
		list.add(new PlatformBean(R.string.binding_group, ShareSDK.getPlatform(
				this, Wechat.NAME)));
		list.add(new PlatformBean(R.string.binding_qq, ShareSDK.getPlatform(
				this, QZone.NAME)));
		list.add(new PlatformBean(R.string.bind_weibo, ShareSDK.getPlatform(
				this, SinaWeibo.NAME)));
		mListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityUtils.goBack(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_icon_left_layout:
			onBackPressed();
			break;
		}
	}

	/**
	 * isChecked is the box's new state. A toggle that already matches the platform, such as
	 * checking a bound one or unchecking an unbound one, does nothing.
	 */
	private void bingAccount(final int position, final boolean isChecked) {
		new Thread() {
			@Override
			public void run() {
				try {
					final PlatformBean plat = list.get(position);
					if (plat.platform.isValid()) {
						if (!isChecked) {
							mActivity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// Runs on the UI thread; isBind is then reread from the
									// platform rather than set to false.
									plat.platform.removeAccount();
									plat.isBind = plat.platform.isValid();
									plat.nickmName = null;
									mListAdapter.notifyDataSetChanged();
								}
							});
						}
					} else {
						if (isChecked) {
							plat.platform
									.setPlatformActionListener(new PlatformActionListener() {

										// On error or cancel the bean is left unbound, so the
										// checkbox returns to unchecked the next time the adapter
										// redraws the row.
										@Override
										public void onError(Platform arg0,
												int arg1, Throwable arg2) {
										}

										@Override
										public void onComplete(Platform arg0,
												int arg1,
												HashMap<String, Object> arg2) {
											runOnUiThread(new Runnable() {

												@Override
												public void run() {
													// The row's bean as it is now: onResume may have built it anew.
													PlatformBean shown = list.get(position);
													shown.isBind = shown.platform
															.isValid();
													shown.update();
													mListAdapter
															.notifyDataSetChanged();
												}
											});
										}

										@Override
										public void onCancel(Platform arg0,
												int arg1) {
										}
									});
							// SSO is enabled before showUser(null) asks the platform for the
							// current user; that request leads to onComplete above.
							plat.platform.SSOSetting(true);
							plat.platform.showUser(null);
						}

					}
				} catch (Exception e) {
					Log.e(tag, e.getMessage(), e);
				}

			}
		}.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);
	}

	private class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public PlatformBean getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			try {
				// A new row is inflated on each call. setChecked runs before the listener is
				// attached, so the initial state does not call bingAccount.
				convertView=getLayoutInflater().inflate(R.layout.menu_item_share, null);
				
				final PlatformBean bean = getItem(position);
				bean.printLog("adapter");
				TextView text = (TextView) convertView.findViewById(R.id.abs_title);
				TextView subtext = (TextView) convertView.findViewById(R.id.abs_sub_title);
				CheckBox cb = (CheckBox) convertView.findViewById(R.id.account_checkbox);
				cb.setChecked(bean.isBind);
				cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						bingAccount(position, isChecked);
					}
				});
				text.setText(bean.platformName);
				// Without a nickname, subtext keeps its layout default.
				if (!StringUtils.isEmpty(bean.nickmName)) {
					subtext.setText(bean.nickmName);
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}

			return convertView;
		}
	}

	/**
	 * Holds one row's state: the platform, the string id of its display name, whether it has a
	 * valid login and, if so, its nickname.
	 */
	public class PlatformBean {
		boolean isBind = false;
		int platformName;
		String nickmName;
		Platform platform;

		public PlatformBean(int platformName, Platform baseplat) {
			this.platformName = platformName;
			this.platform = baseplat;
			isBind = baseplat.isValid();
			printLog("init");
			update();
		}

		/**
		 * Leaves nickmName untouched when the platform is not bound; bingAccount clears it
		 * separately on unbinding.
		 */
		public void update() {
			if (isBind) {
				nickmName = platform.getDb().get("nickname");
			}

		}

		public void printLog(String action) {
		}
	}
}
