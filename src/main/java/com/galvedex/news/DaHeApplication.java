/*
 * Holds process-wide state for the news app: a singleton published in onCreate, lazily built
 * manager and database objects, the news channel lists, the signed-in user, and toasts shown from
 * any thread. getInstance blocks callers until onCreate has stored the instance, so worker threads
 * started early still get a usable application. Login state goes through getmLoginBean, which
 * reloads from Preferences whenever the cached bean has no user id, and setmLoginBean, which
 * writes back. autoLogin picks one of two AsyncTasks from the saved bean; both end by storing the
 * server's bean and posting a toast through the main-thread handler.
 */
package com.galvedex.news;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import cn.priromex.R;
import cn.sharesdk.framework.ShareSDK;

import com.galvedex.news.core.DaheManager;
import com.galvedex.news.core.HttpTookit;
import com.galvedex.news.core.Parse;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.database.DbHelper;
import com.galvedex.news.model.CategoryBean;
import com.galvedex.news.model.CityBean;
import com.galvedex.news.model.ConfigBean;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.UserBean;
import com.galvedex.news.model.selfmedia.AccountType;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.NetWorkType;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DaHeApplication extends Application {
	private final static String tag = "DaHeApplication";

	
	/**
	 * 全局收藏刷新监听
	 * */
	public  GlobalCollectionListener mGlobalCollectionListener;
	
	
	/**
	 * Assigned once in onCreate under the class monitor and read through getInstance, which waits
	 * on the same monitor.
	 */
	private static DaHeApplication instance;
	private DaheManager mDaheManager = null;
	private LoginBean mLoginBean;
	private CityBean city;
	private ConfigBean config;
	private DbHelper dbHelper = null;
	private SQLiteDatabase db = null;
	/**
	 * 新闻分类列表
	 * */
	private List<CategoryBean> selectCategories = new ArrayList<CategoryBean>();
	/**
	 * 可添加分类列表
	 * */
	private List<CategoryBean> unSelectCategories = new ArrayList<CategoryBean>();
	/**
	 * 自媒体分类列表
	 * */
	public List<AccountType> mediaAccountTypes = new ArrayList<AccountType>();
	
	/**
	 * 当前新闻频道位置
	 * */
	public AtomicInteger currentNewsFragmentIndex = new AtomicInteger(0);
	/**
	 * 持有sharedPreferences对象
	 * */
	private SharedPreferencesHelper sp = null;


	@Override
	public void onCreate() {
		super.onCreate();

		// The lock and notifyAll pair with the wait loop in getInstance; both use
		// DaHeApplication.class, so a waiting thread cannot miss the wake-up between its null
		// check and its wait.
		synchronized (DaHeApplication.class) {
			instance = this;
			DaHeApplication.class.notifyAll();
		}

		// Setup failures are only logged, so sp or mDaheManager can stay null; getDaheManager
		// rebuilds the manager on demand, while sp is only ever assigned here.
		try {
			sp = new SharedPreferencesHelper(instance);
			mDaheManager = new DaheManager(getApplicationContext());

			// 初始化ShareSDK框架
			ShareSDK.initSDK(this);

			initImageLoader(getApplicationContext());
		} catch (Exception e) {

			Log.i(tag, e.getMessage(), e);
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
	
	/**
	 * 返回频道管理列表
	 * */
	public List<CategoryBean> getSelectCategories() {
		// On the first call the list is seeded with two fixed entries, CategoryBean(true, false)
		// then CategoryBean(false, true), ahead of the manager's static categories; later calls
		// return the same mutable list, so callers' edits persist.
		if(selectCategories.size()==0){
			selectCategories.add(new CategoryBean(true, false));
			selectCategories.add(new CategoryBean(false, true));
			List<CategoryBean> result = mDaheManager.getStaticNewsCategory();
			selectCategories.addAll(result);
		}
		return selectCategories;
	}
	
	public void setSelectCategories(List<CategoryBean> items){
		// Refills the existing list instead of replacing the reference, so lists already handed
		// out by getSelectCategories see the new contents.
		selectCategories.clear();
		selectCategories.addAll(items);
	}
	
	public List<CategoryBean>  getUnSelectCategories(){
		return unSelectCategories;
	}
	
	public AtomicInteger getCurrentNewsFragmentIndex() {
		return currentNewsFragmentIndex;
	}

	/**
	 * wait releases the class monitor, letting onCreate's synchronized block run and notify; if
	 * the thread is interrupted, the loop exits and the current value, possibly still null, is
	 * returned.
	 */
	public static synchronized DaHeApplication getInstance() {
		while (null == instance) {
			try {
				DaHeApplication.class.wait();
			} catch (InterruptedException e) {
				// stop waiting when interrupted
				break;
			}
		}
		return instance;
	}

	public DaheManager getDaheManager() {
		if (null == mDaheManager) {
			mDaheManager = new DaheManager(this);
		}
		return mDaheManager;
	}

	private DbHelper getDbHelper() {
		if (null == dbHelper) {
			dbHelper = new DbHelper(getApplicationContext());
		}
		return dbHelper;
	}

	/**
	 * Opens one writable database the first time and reuses it for every later caller; neither
	 * this nor getDbHelper is synchronized.
	 */
	public SQLiteDatabase getDb() {
		if (null == db) {
			db = getDbHelper().getWritableDatabase();
		}
		return db;
	}
	
	public SharedPreferences getDefaultSharedPreferences() {
		return getSharedPreferences(GlobalConstant.APP_CONFIG_FILE,Context.MODE_PRIVATE);
	}
	
	public SharedPreferences getNewsSharedPreferences() {
		return getSharedPreferences(GlobalConstant.APP_NEWS_CONFIG_FILE, Context.MODE_PRIVATE);
	}

	// Create global configuration and initialize ImageLoader with this
	// configuration
	public static void initImageLoader(Context context) {
		// Settings: 3 loader threads at priority NORM_PRIORITY - 1 = 4, a memory cache of 2 * 1024
		// * 1024 = 2,097,152 bytes, a disk cache of 52,428,800 bytes, MD5 file names, and LIFO
		// order, so the most recently requested image loads first. ImageLoader must be initialised
		// before any display call; onCreate does this.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"DaHeNews/Cache");// 获取到缓存的目录地址
		Log.d("cacheDir", cacheDir.getPath());
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 1)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCacheSize(2 * 1024 * 1024)
				.diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	public LoginBean getmLoginBean() {
		
		// Reloads whenever the cached bean is absent or lacks a user id, so the result can still
		// be null or id-less if Preferences holds nothing.
		if (mLoginBean == null || mLoginBean.getUserid() == null) {
			mLoginBean = Preferences.getInstance().getLoginBean();
		}
		return mLoginBean;
	}
	
	public String getmLoginUserId() {
		// getmLoginBean is called twice, and each call may reload from Preferences.
		return getmLoginBean() != null?getmLoginBean().getUserid():null;
	}	
	/**
	 * 判断网络是否可用
	 * 
	 * @return 网络(可用：true，不可用：false
	 */
	public boolean checkNetwork() {
		ConnectivityManager cManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cManager != null) {

			// True as soon as any network reports CONNECTED; false when the manager or the info
			// array is null, or nothing is connected.
			NetworkInfo[] info = cManager.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public void setmLoginBean(LoginBean mLoginBean) {
		// A bean without a user id counts as logged out: the parameter is set to null, so both the
		// field and the persisted user become null.
		if (mLoginBean != null && mLoginBean.getUserid() == null) {
			mLoginBean = null;
		} 
		this.mLoginBean = mLoginBean;
		Preferences.getInstance().setUser(mLoginBean);
	}

	public ConfigBean getConfig() {
		return config;
	}

	public void setConfig(ConfigBean config) {
		this.config = config;

	}

	public int getVersion() {
		int oldVersion = 0;
		try {
			// Falls back to 0 when the package lookup fails.
			oldVersion = getApplicationContext().getPackageManager()
					.getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oldVersion;
	}

	public String getVersionName() {
		String oldVersionName = "";
		try {
			// Falls back to an empty string when the package lookup fails.
			oldVersionName = getApplicationContext().getPackageManager()
					.getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oldVersionName;
	}

	/**
	 * handle the toast show.
	 */
	private Toast toast;
	/**
	 * Built during field initialisation, when the Application is created on the main thread, so it
	 * runs on the main looper and showToast is usable from worker threads. A single Toast is
	 * reused, so quick successive messages replace its text instead of queuing.
	 */
	private Handler ToastHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				if (toast == null) {
					toast = Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT);
				} else {
					toast.setText(msg.obj.toString());
				}
				toast.show();
				break;

			default:
				break;
			}
		}
	};

	public void showToast(String msg) {
		// what = 1 is the only case the handler acts on; any other value is ignored.
		Message message = new Message();
		message.what = 1;
		message.obj = msg;
		ToastHandler.sendMessage(message);
	}

	public boolean get23GNetWorkNoPicture(){
		// True only when sp.getNetWork() is set and the APN type is 1 or 2; for example, type 3 or
		// 0 gives false.
		return sp.getNetWork() && NetWorkType.getAPNType(instance)>0 && NetWorkType.getAPNType(instance)<3;
	}
	public boolean get23GNetWork(){
		int type = NetWorkType.getAPNType(instance);
		return  type>0 && type<3;
	}
	
	public SharedPreferencesHelper getSharedPreferencesHelper(){
		return sp;
	}
	
	public void nightMode(Activity nightMode,boolean isNightMode){
		if(isNightMode){
			WindowManager.LayoutParams lp = nightMode.getWindow().getAttributes();			
			// 0.01f dims the window almost fully; a negative value such as -1f hands brightness
			// back to the user's system setting.
			lp.screenBrightness = 0.01f;
			nightMode.getWindow().setAttributes(lp);
		}else {
			WindowManager.LayoutParams lp = nightMode.getWindow().getAttributes();			
			lp.screenBrightness = -1f;
			nightMode.getWindow().setAttributes(lp);
			
		}
	}
	
	public void checkNightMode(Activity activity){		
		boolean nightMode = sp.isNightMode();
		nightMode(activity, nightMode);
	}
	
	public void autoLogin(){
		LoginBean loginBean = getmLoginBean();
		// The field and the local are the same object after getmLoginBean, so a missing user id
		// means nothing to log in with.
		if(mLoginBean ==null || mLoginBean.getUserid()==null){
			return;
		}else {
			// A bean with no app goes through the username and password login; otherwise the
			// third-party login is replayed.
			if(loginBean.getApp() == null){
				new LoginTask(loginBean).execute();

			}else {
				new LoginAsyTask(loginBean).execute();
			}
		}
	}
	private class LoginAsyTask extends AsyncTask<String, Integer, LoginBean> {
		LoginBean loginBean;

		public LoginAsyTask(LoginBean loginBean) {
			this.loginBean = loginBean;
		}

		@Override
		protected LoginBean doInBackground(String... params) {
			// Runs off the main thread; Parse.ParseLogin yields null on failure, which
			// onPostExecute reports as a failed login.
			String result = HttpTookit.doGet(
					UrlAddr.OtherLogin(loginBean.getApp(),
							loginBean.getOpenId(),
							loginBean.getNickName(), loginBean.getImageUrl()),
					true);
			return Parse.ParseLogin(result);
		}
		

		protected void onPostExecute(LoginBean result) {
			if (result != null) {
				// The third-party fields are copied from the saved bean so the stored result can
				// replay this login on the next autoLogin.
				result.setApp(loginBean.getApp());
				result.setOpenId(loginBean.getOpenId());
				result.setNickName(loginBean.getNickName());
				result.setImageUrl(loginBean.getImageUrl());
				DaHeApplication.getInstance().setmLoginBean(result);
				DaHeApplication.getInstance().showToast("第三方登录成功");
			}else {
				DaHeApplication.getInstance().showToast("登录失败，请稍后再试");
			}
		}

	}
	private class LoginTask extends
	AsyncTask<String, Integer, LoginBean> {
		private LoginBean loginBean;

		private LoginTask(LoginBean loginBean) {
			this.loginBean =loginBean;
		}

		@Override
		protected LoginBean doInBackground(String... params) {
			UserBean userBean = new UserBean(loginBean.getUserName(),loginBean.getPassword());
			return DaHeApplication.getInstance().getDaheManager().login(userBean);
		}

		@Override
		protected void onPostExecute(LoginBean result) {
			// Three outcomes: null shows the resource failure text, a state other than 1 shows the
			// server message, and state 1 is success.
			if (null == result) {
				Toast.makeText(DaHeApplication.this,
						 R.string.login_failure, Toast.LENGTH_LONG)
						.show();
			} else if (result.getState()!= 1) {
				Toast.makeText(DaHeApplication.this, result.getMsg(),
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(DaHeApplication.this, result.getMsg(),
						Toast.LENGTH_LONG).show();
					// Clearing app keeps later autoLogin calls on the password path, and the
					// request's password is kept because LoginTask rebuilds its UserBean from the
					// stored bean.
					result.setApp(null);
					result.setPassword(loginBean.getPassword());				
					setmLoginBean(result);
					DaHeApplication.getInstance().showToast("登录成功");
			}
		}

	}
}
