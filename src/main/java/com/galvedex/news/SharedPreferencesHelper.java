/*
 * Reads and writes small settings and history lists in three preference files: user account data,
 * recent cities, and display and search settings. Each accessor first makes sure its preferences
 * object is open. It then either reads with a fixed default or writes and commits one value. The
 * user and city files are held in static fields opened from the first context passed in. The
 * settings file is opened per helper instance from the constructor's context. Lists are kept as
 * single strings joined with a vertical bar and split again on read.
 */
package com.galvedex.news;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvedex.news.model.UserBean;
import com.galvedex.news.tool.Tools;

public class SharedPreferencesHelper {

	public static final String FULLSCREEN = "fullscreen";
	public static final String NIGHTMODE = "nightmode";
	public static final String NETWORK = "network";
	public static final String PUSH = "push";
	public static final String DirUser = "user_info";
	public static final String DirUUDI = "user_uuid";
	public static final String DirName = "username";
	public static final String DirPwd = "pwd";
	public static final String HOTCITYS = "HotCitys";
	public static final String CITYS = "citys";
	private static final String SEARCHTEXT = "serachhistory";

	public static final String TEXTSETTINGNAME = "textsetting";

	/**
	 * These are static, so once opened they are shared by every caller, and later contexts are not
	 * used to reopen them.
	 */
	private static SharedPreferences user;
	private static SharedPreferences hotCity;
	private SharedPreferences textSetting;
	private Context context;

	public SharedPreferencesHelper(Context context) {
		this.context = context;

	}

	private static void initUserSP(Context context) {
		if (user == null) {
			user = context.getSharedPreferences(DirUser, Context.MODE_PRIVATE);
		}
	}

	private static void initHotCity(Context context) {
		if (hotCity == null) {
			hotCity = context.getSharedPreferences(HOTCITYS, Context.MODE_PRIVATE);
		}
	}

	private void initTextSetting() {
		if (textSetting == null) {
			textSetting = context.getSharedPreferences(TEXTSETTINGNAME, Context.MODE_PRIVATE);
		}
	}

	/**
	 * 保存推送状态
	 * 
	 * @param mode
	 */
	public void setPush(boolean mode) {
		initTextSetting();
		textSetting.edit().putBoolean(PUSH, mode).commit();
	}

	public boolean getPush() {
		initTextSetting();
		return textSetting.getBoolean(PUSH, true);
	}

	/**
	 * 保存全屏设置
	 * 
	 * @param mode
	 */
	public void setFullScreen(boolean mode) {
		initTextSetting();
		textSetting.edit().putBoolean(FULLSCREEN, mode).commit();
	}

	public boolean getFullScreen() {
		initTextSetting();
		return textSetting.getBoolean(FULLSCREEN, false);
	}

	/**
	 * 获取是否是夜间模式,false为日间模式
	 * 
	 * @return
	 */
	public boolean isNightMode() {
		initTextSetting();
		return textSetting.getBoolean(NIGHTMODE, false);
	}

	/**
	 * 保存夜间模式设置
	 * 
	 * @param mode
	 */
	public void setNightMode(boolean mode) {
		initTextSetting();
		textSetting.edit().putBoolean(NIGHTMODE, mode).commit();
	}

	public void AddSearch(String strkey) {
		initTextSetting();
		// New terms are prepended with a trailing bar. Adding "a" to an empty history stores "a|",
		// then adding "b" stores "b|a|". Terms are neither deduplicated nor capped.
		textSetting.edit().putString(SEARCHTEXT, strkey + "|" + textSetting.getString(SEARCHTEXT, "")).commit();

	}

	public String getSearchText() {
		initTextSetting();
		return textSetting.getString(SEARCHTEXT, "");
	}

	public String[] getStringArr() {
		initTextSetting();
		String temp = getSearchText();
		// An empty history returns an empty array rather than a one-element array holding an empty
		// string.
		if (temp.length() == 0) {
			return new String[0];
		}
		// split drops the trailing empty piece, so "b|a|" yields "b" and "a". A term that itself
		// contains a bar comes back as two terms.
		return temp.split("\\|");
	}

	/**
	 * 保存网络设置
	 * 
	 * @param mode
	 */
	public void setNetWork(boolean mode) {
		initTextSetting();
		textSetting.edit().putBoolean(NETWORK, mode).commit();
	}

	public boolean getNetWork() {
		initTextSetting();
		return textSetting.getBoolean(NETWORK, false);
	}

	/**
	 * 保存字体设置
	 * 
	 * @param size
	 */
	public void updateTextSize(int size) {
		initTextSetting();
		textSetting.edit().putInt("textsize", size).commit();
	}

	public int getTextSize() {
		initTextSetting();
		return textSetting.getInt("textsize", 18);
	}

	/**
	 * 保存第三方登录信息
	 * 
	 * @param isOther
	 */
	public void setIsOther(boolean isOther) {
		initTextSetting();
		textSetting.edit().putBoolean("isOther", isOther).commit();
	}

	public boolean IsOther() {
		initTextSetting();
		return textSetting.getBoolean("isOther", false);
	}

	public void addOther(String app, String openid, String realname) {
		initTextSetting();
		// Each value gets its own editor and commit, so the three writes are stored separately
		// rather than together.
		textSetting.edit().putString("app", app).commit();
		textSetting.edit().putString("openid", openid).commit();
		textSetting.edit().putString("realname", realname).commit();
	}

	public String[] getOther() {
		initTextSetting();
		// The order is app, openid, realname, and each value is an empty string when unset.
		return new String[] { textSetting.getString("app", ""), textSetting.getString("openid", ""), textSetting.getString("realname", "") };
	}

	// 热门城市
	public static void addHot(Context context, String city) {

		initHotCity(context);
		// The new city goes first, followed by those of the first three old entries that differ
		// from it, so at most four are kept. Stored "A|B|C|D" plus "B" gives "B|A|C"; plus "E"
		// gives "E|A|B|C".
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append(city);
		String[] list = getHot(context);
		if (list != null) {
			int len = 3;
			if (list.length < 3) {
				len = list.length;
			}
			for (int i = 0; i < len; i++) {
				if (!list[i].equals(city)) {
					sBuffer.append("|" + list[i]);
				}
			}
			hotCity.edit().putString(CITYS, sBuffer.toString()).commit();
		} else {
			hotCity.edit().putString(CITYS, city).commit();
		}
	}

	public static String[] getHot(Context context) {
		initHotCity(context);
		String str = hotCity.getString(CITYS, "");
		// Null, not an empty array, signals that no cities are stored, and addHot uses that to
		// store the first city on its own.
		if (str.equals("")) {
			return null;
		} else if (str.contains("|")) {
			return str.split("[|]");
		} else {
			return new String[] { str };
		}
	}

	// //////////////用户登录信息////////////////
	public static void addUser(Context context, String username) {
		initUserSP(context);
		user.edit().putString(DirName, username).commit();
	}

	public static void addPwd(Context context, String pwd) {
		initUserSP(context);
		user.edit().putString(DirPwd, pwd).commit();
	}

	public static synchronized String getUUID(Context context) {
		initUserSP(context);
		String uuid = user.getString(DirUUDI, null);
		// The device id is fetched and stored only once, then reused. Because the method is
		// synchronized, two concurrent first calls cannot both store one, and the returned value
		// is always the one read back from storage.
		if (uuid == null) {

			String device_uuid = Tools.getLocaldeviceId(context);
			user.edit().putString(DirUUDI, device_uuid).commit();
		}

		uuid = user.getString(DirUUDI, null);
		return uuid;
	}

	public static UserBean getUserInfor(Context context) {
		initUserSP(context);
		return new UserBean(user.getString(DirName, ""), user.getString(DirPwd, ""));

	}

	public static String getPwd(Context context) {
		initUserSP(context);
		return user.getString(DirPwd, "");

	}
}
