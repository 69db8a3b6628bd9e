/*
 * Shows a fixed list of settings rows and acts on taps and checkbox changes; the inner adapter
 * draws each row by its item's style. Checkbox rows get one of three fixed ids in getView, so
 * onCheckedChanged can tell which preference to write, and the push box also resumes or stops
 * JPush. Tapped rows open another page, start offline downloading, clear the cache on an
 * AsyncTask, or check for an upgrade on a thread that has its own Looper. Offline downloading asks
 * first on a 2G/3G connection. The cache task and the upgrade check share one loading dialog.
 * onDestroy dismisses open windows and quits the upgrade threads' loopers.
 */
package com.galvedex.news.ui.tab.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.jpush.android.api.JPushInterface;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.SharedPreferencesHelper;
import com.galvedex.news.core.HttpTookit;
import com.galvedex.news.core.NetService;
import com.galvedex.news.core.Parse;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.model.ConfigBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Tools;
import com.galvedex.news.ui.adapter.SettingItem;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;
import com.galvedex.news.ui.widget.CustomDialog;
import com.galvedex.news.ui.widget.LoadingDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SettingsActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
	private static final String tag = "SettingsActivity";
	/**
	 * Ids are set on checkbox views at runtime, so onCheckedChanged can map each box back to its
	 * preference; the three values must stay distinct.
	 */
	private static final int ID_CHECKBOX_LOADIMAGE = 111;
	private static final int ID_CHECKBOX_PUSH = 112;
	private static final int ID_CHECKBOX_NIGHTMODE = 113;
	private OfflineDownloadingWindow downloadingWindow;
	private TitleBarContainer mTitleBar;
	private SharedPreferencesHelper sp;
	private CustomDialog warningDialog;

	/**
	 * Row order is fixed here. The adapter and onItemClick both index this array by list position,
	 * so row N is always settings[N].
	 */
	private SettingItem[] settings = { SettingItem.SETTING_PUSH, SettingItem.SETTING_FONT_SIZE,
			SettingItem.SETTING_LOAD_WIFI, SettingItem.SETTING_CLEAR_CACHE, SettingItem.SETTING_FEEDBACK,
			SettingItem.SETTING_NIGHT_MODE, SettingItem.SETTING_DOWNLOAD_OFFLINE, SettingItem.SETTING_CHECK_UPGRADE,
			SettingItem.SETTING_ABOUT_ME };
	/**
	 * The cache task and the upgrade check share this dialog; each shows it and dismisses it when
	 * its work ends.
	 */
	private LoadingDialog dialog = null;
	/**
	 * Holds the loopers of upgrade threads. It is copy-on-write so a worker thread can add to it
	 * while onDestroy iterates on the main thread.
	 */
	private final List<Looper> updateLoopers = new CopyOnWriteArrayList<Looper>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.settings);
			sp = new SharedPreferencesHelper(this);
			dialog = new LoadingDialog(this,R.style.moreDialogNoAnimationDim);
			mTitleBar = new TitleBarContainer(findViewById(R.id.title_layout),
					R.string.left_drawer_item_setting, true);
			mTitleBar.setRightMenuVisible(false).setLeftMenuResource(
					R.drawable.back_red, false);
			mTitleBar.setLeftOnClickListener(this);
			ListView list = (ListView) findViewById(R.id.setting_list);
			SettingAdapter adapter = new SettingAdapter();
			list.setAdapter(adapter);
			list.setOnItemClickListener(this);
		} catch (Exception e) {
			Log.e(tag, e.getMessage(),e);
		}

	}

	@Override
	protected void onDestroy() {
		if (downloadingWindow != null) {
			downloadingWindow.dismiss();
		}
		if (warningDialog != null) {
			warningDialog.dismiss();
		}
		// Each upgrade thread blocks in Looper.loop until its looper is quit, so quitting here
		// lets those threads end.
		for (Looper looper : updateLoopers) {
			looper.quit();
		}
		updateLoopers.clear();
		
		super.onDestroy();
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
			case R.id.title_icon_left_layout:
				onBackPressed();
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(),e);
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		try {
			switch (buttonView.getId()) {
			case ID_CHECKBOX_LOADIMAGE:// 是否流量
				sp.setNetWork(isChecked);
				break;
			case ID_CHECKBOX_PUSH:
				sp.setPush(isChecked);
				setPushStatus(isChecked);
				break;
			case ID_CHECKBOX_NIGHTMODE:
				// The preference is saved before checkNightMode runs, so it already holds the new
				// value by then.
				sp.setNightMode(isChecked);
				DaHeApplication.getInstance().checkNightMode(this);
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(),e);
		}

	}

	/**
	 * 设置推送是否有效
	 */
	private void setPushStatus(boolean isChecked) {
		if (isChecked) {
			JPushInterface.resumePush(this);
		} else {
			JPushInterface.stopPush(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			SettingItem item = settings[position];
			// Style 0 opens item.cls, style 2 starts offline download, and style 3 clears the
			// cache or checks for an upgrade. Style 1 rows are toggled through their checkbox and
			// do nothing here.
			switch (item.style) {
			case 0:
				if (item.cls != null) {
					ActivityUtils.gotoOtherPage(this, item.cls);
				} else {
					Log.e(tag, "代码没有实现", new Exception());
				}
				break;
			case 2:
				// With no connection nothing happens. When get23GNetWork is true the user is asked
				// first; on any other connection the download starts at once.
				boolean isNetworkOk = NetService.isConnected(this);
				if (isNetworkOk) {//移动网络则警告
					if(DaHeApplication.getInstance().get23GNetWork()){
						warnOfflineDownloadDialog();
					}else{
						offlineDownload();
					}

				} 
				break;
			case 3:
				if (item.equals(SettingItem.SETTING_CLEAR_CACHE)) {
					// The tapped row's subtitle goes to the task so it can show the new cache size
					// afterwards.
					TextView subtitle = (TextView) view
							.findViewById(R.id.setting_sub_title);
					ClearTask task = new ClearTask(subtitle);
					task.execute();
				}else if(item.equals(SettingItem.SETTING_CHECK_UPGRADE)){
					// The dialog is shown before the thread starts, and the thread dismisses it
					// once the request returns.
					dialog.show();
					dialog.setShowMsg("正在检测中...");
					UpdataThread thread = new UpdataThread();
					thread.start();
				}
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(),e);
		}

	}
	
	
	
	
	/**
	 * @description 模态对话框，警告即将使用移动网络离线下载
	 */
	private void warnOfflineDownloadDialog() {
		// The dialog is built on the application context, not this activity, and its window type
		// is set to a system alert before show().
		CustomDialog.Builder builder = new CustomDialog.Builder(this.getApplicationContext());
		builder.setTitle("温馨提示").setMessage("离线下载会消耗手机数据流量, 是否继续？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() // 设置取消按钮
						{
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).setPositiveButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// 离线下载
						offlineDownload();
					}
				});
		// 生成dialog对象并显示弹出框
		warningDialog = builder.create();
		warningDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		warningDialog.show();
	}
	
	/**
	 * @description  离线下载
	 */
	private void offlineDownload(){
		try {
			// The window is created once and reused on later taps; onDestroy dismisses it.
			if (downloadingWindow == null) {
				downloadingWindow = new OfflineDownloadingWindow(this);
			}
			//弹出悬浮框
			downloadingWindow.show();
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	private class SettingAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return settings.length;
		}

		@Override
		public SettingItem getItem(int position) {
			return settings[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				// convertView is ignored and a new row is inflated on each call, so checkbox rows
				// reread the preferences every time.
				convertView = getLayoutInflater().inflate(R.layout.setting_item,
						null);
				SettingItem item = getItem(position);
				TextView title = (TextView) convertView
						.findViewById(R.id.setting_title);
				title.setText(item.titleResId);
				Drawable leftDrawble = getResources().getDrawable(item.drawableId);
				leftDrawble.setBounds(0, 0,
						leftDrawble.getMinimumWidth(),
						leftDrawble.getMinimumHeight());
				title.setCompoundDrawables(leftDrawble, null,
						null, null);
				View nextIcon = convertView.findViewById(R.id.arrow_right);
				TextView subtitle = (TextView) convertView
						.findViewById(R.id.setting_sub_title);
				CheckBox box = (CheckBox) convertView
						.findViewById(R.id.setting_item_checkbox);
				// Style decides which widgets show. Styles 0 and 2 keep only the arrow, style 1
				// keeps only the checkbox, and style 3 keeps only the subtitle, filled with
				// item.description.
				switch (item.style) {
				case 0:
				case 2:
					subtitle.setVisibility(View.GONE);
					box.setVisibility(View.GONE);
					break;
				case 1:
					subtitle.setVisibility(View.GONE);
					nextIcon.setVisibility(View.GONE);
					// The fresh box has no listener yet, so setting its id and stored value before
					// attaching the listener does not fire onCheckedChanged.
					if (item.equals(SettingItem.SETTING_PUSH)) {
						box.setId(ID_CHECKBOX_PUSH);
						box.setChecked(sp.getPush());
					} else if (item.equals(SettingItem.SETTING_LOAD_WIFI)) {
						box.setId(ID_CHECKBOX_LOADIMAGE);
						box.setChecked(sp.getNetWork());
					} else if (item.equals(SettingItem.SETTING_NIGHT_MODE)) {
						box.setId(ID_CHECKBOX_NIGHTMODE);
						box.setChecked(sp.isNightMode());
					}
					box.setOnCheckedChangeListener(SettingsActivity.this);
					break;
				case 3:
					nextIcon.setVisibility(View.GONE);
					box.setVisibility(View.GONE);
					subtitle.setText(item.description);
					break;
				}
			} catch (Resources.NotFoundException e) {
				Log.e(tag, e.getMessage(),e);
			}

			return convertView;
		}

	}

	/**
	 * Clears the cache off the main thread. The shared dialog stays up during the work, and the
	 * row's subtitle is refreshed afterwards.
	 */
	private class ClearTask extends AsyncTask<Void, Integer, Void> {
		private TextView text;

		private ClearTask(TextView text) {
			this.text = text;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// A failure is logged and swallowed, so onPostExecute still runs and dismisses the
				// dialog.
				Tools.clearCache(SettingsActivity.this);
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			try {
				super.onPreExecute();

				dialog.show();
				dialog.setShowMsg("缓存正在清除中");
			} catch (Exception e) {
				Log.e(tag, e.getMessage(),e);
			}

		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				super.onPostExecute(result);
				if (text != null) {
					// Shows the size measured after clearing instead of assuming zero.
					text.setText(Tools.getCacheFileSize(SettingsActivity.this));
				}

				dialog.dismiss();
			} catch (Exception e) {
				Log.e(tag, e.getMessage(),e);
			}

		}
	}
	
	/**
	 * Fetches the update config on its own thread. The thread prepares a Looper and registers it
	 * so onDestroy can quit it.
	 */
	private class UpdataThread extends Thread {

		@Override
		public void run() {
			try {
				Looper.prepare();
				updateLoopers.add(Looper.myLooper());
				String data = HttpTookit.doGet(UrlAddr.Updata(),true);
				ConfigBean bean = Parse.ParseUpdata(data);
				// The dialog is dismissed once the response is parsed, whether or not a bean came
				// back.
				dialog.dismiss();
				if (bean != null) {
					DaHeApplication.getInstance().setConfig(bean);
					// getVersions() must parse as a decimal integer, and a non-number ends the
					// thread through the catch below. Example: "12" against installed version 11
					// starts UpdateManager, while "11" shows the up-to-date toast.
					if(Integer.parseInt(bean.getVersions()) > DaHeApplication.getInstance().getVersion()) {
						UpdateManager up = new UpdateManager(
								SettingsActivity.this);
						up.setOnCancelListener(new UpdateManager.OnCancelListener() {
							
							@Override
							public void onCancel(Context context ) {
							}
						});
						up.checkUpdateInfo();
					}
					else {
						DaHeApplication.getInstance().showToast("当前已是最新版本");
					}
				}
				// Blocks here handling queued messages until onDestroy quits this looper.
				Looper.loop();
			} catch (NumberFormatException e) {
				Log.e(tag, e.getMessage(),e);
			}
		}
	}
	
}
