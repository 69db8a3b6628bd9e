/*
 * Holds app settings and the logged-in user's profile, mirrored between the fields of a singleton
 * and the application's default preferences store. The constructor calls reload, which copies the
 * stored keys into the fields and into a fresh LoginBean. After that, getters read only the
 * fields. Each setter compares against the cached value and writes through save or remove only on
 * a change, then updates the field, so storage and memory stay in step. The private save overloads
 * map Java types onto typed preference entries, with null meaning remove.
 */
package com.galvedex.news;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.galvedex.news.model.LoginBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("CommitPrefEdits")
public class Preferences {
	private static final String tag = "Preferences";
	SharedPreferences config;
	private static Preferences instance;

	public interface ConfigListener {
		void onChanged(String key, Object value);
	}

	private LoginBean mLoginBean;
	private boolean firstLanched;// 是否第一次启动
	private boolean notifyOpenWithFullScreen;// 是否通过通知栏打开全屏
	private boolean noImageStyle;// 是否无图模式
	private String city;//城市

	private Preferences() {
		config = DaHeApplication.getInstance().getDefaultSharedPreferences();
		reload();
	}

	public static synchronized Preferences getInstance() {
		if (instance == null) {
			instance = new Preferences();
		}
		return instance;
	}

	// 保存单个参数到配置文件
	@SuppressLint("NewApi")
	private void save(String key, Object value) {
		try {
			SharedPreferences.Editor editor = DaHeApplication.getInstance().getDefaultSharedPreferences().edit();
			// Null deletes the key, so a later reload sees the default instead. Boxed Integer,
			// Long, Boolean and Float keep their types. Any other object, a String included, is
			// stored as its toString text, so a Double could be read back only as a string.
			if (value == null) {
				editor.remove(key);
			} else if (value instanceof Integer) {
				editor.putInt(key, (Integer) value);
			} else if (value instanceof Long) {
				editor.putLong(key, (Long) value);
			} else if (value instanceof Boolean) {
				editor.putBoolean(key, (Boolean) value);
			} else if (value instanceof Float) {
				editor.putFloat(key, (Float) value);
			} else {
				editor.putString(key, value.toString());
			}

			editor.commit();
		} catch (Exception e) {
			Log.e(tag, e.getMessage());
		}
	}

	/**
	 * 批量保存
	 * 
	 * @param mapValue
	 */
	@SuppressLint("NewApi")
	private void save(Map<String, Object> mapValue) {
		try {
			// A null or empty map returns without opening an editor.
			if (mapValue == null || mapValue.isEmpty()) {
				return;
			}

			SharedPreferences.Editor editor = DaHeApplication.getInstance().getDefaultSharedPreferences().edit();
			for (Map.Entry<String, Object> entry : mapValue.entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				// Each entry follows the same type mapping as the single-value save. A null field
				// in the batch removes its key, so a user with no email also erases any email
				// stored earlier.
				if (value == null) {
					editor.remove(key);
				} else if (value instanceof Integer) {
					editor.putInt(key, (Integer) value);
				} else if (value instanceof Long) {
					editor.putLong(key, (Long) value);
				} else if (value instanceof Boolean) {
					editor.putBoolean(key, (Boolean) value);
				} else if (value instanceof Float) {
					editor.putFloat(key, (Float) value);
				} else {
					editor.putString(key, value.toString());
				}
			}
			editor.commit();
		} catch (Exception e) {
			Log.e(tag, e.getMessage());
		}
	}

	@SuppressLint("NewApi")
	private void remove(String... key) {
		try {
			SharedPreferences.Editor editor = DaHeApplication.getInstance().getDefaultSharedPreferences().edit();
			for (int i = 0; i < key.length; i++) {
				editor.remove(key[i]);
			}

			editor.commit();
		} catch (Exception e) {
			Log.e(tag, e.getMessage());
		}
	}

	// 从配置文件中重新加载参数
	public void reload() {
		// These defaults define a fresh install: firstLanched starts true, both display flags
		// start false and the city starts empty.
		firstLanched = config.getBoolean("firstLanched", true);
		notifyOpenWithFullScreen = config.getBoolean("notifyOpenWithFullScreen", false);
		noImageStyle = config.getBoolean("noImageStyle", false);
		city = config.getString("city", "");

		// A bean is built even when no user is stored. Its fields then take the defaults below,
		// such as state -1, ismyfriend 1 and sex_man true, and userid stays null.
		mLoginBean = new LoginBean();
		mLoginBean.setApp(config.getString("app", null));
		mLoginBean.setOpenId(config.getString("openId", null));
		mLoginBean.setNickName(config.getString("nickName", null));
		mLoginBean.setImageUrl(config.getString("imageUrl", null));
		mLoginBean.setPassword(config.getString("password", null));

		mLoginBean.setUserName(config.getString("user_name", null));
		mLoginBean.setApplyIp(config.getString("apply_ip", null));
		mLoginBean.setEmail(config.getString("email", null));
		mLoginBean.setGroupname(config.getString("groupname", null));
		mLoginBean.setHonour(config.getString("honour", null));
		mLoginBean.setInterview(config.getBoolean("interview", false));
		mLoginBean.setIsmyfriend(config.getInt("ismyfriend", 1));
		mLoginBean.setItegral(config.getString("itegral", null));
		mLoginBean.setLastIp(config.getString("lastIp", null));
		mLoginBean.setLastLoginTime(config.getString("lastLoginTime", null));
		mLoginBean.setLevelcount(config.getInt("levelcount", 0));
		mLoginBean.setLocke(config.getString("locke", null));
		mLoginBean.setMemberId(config.getString("memberId", null));
		mLoginBean.setMoney(config.getInt("money", 0));
		mLoginBean.setMsg(config.getString("message", null));
		mLoginBean.setPortrait(config.getString("portrait", null));
		mLoginBean.setPriceNum(config.getString("priceNum", null));
		mLoginBean.setRealname(config.getString("realname", null));
		mLoginBean.setRegisterTime(config.getString("registerTime", null));
		mLoginBean.setState(config.getInt("state", -1));
		mLoginBean.setUseraddress(config.getString("useraddress", null));
		mLoginBean.setUserage(config.getString("userage", null));
		mLoginBean.setUserbirthday(config.getString("userbirthday", null));
		mLoginBean.setUsercity(config.getString("usercity", null));
		mLoginBean.setUserid(config.getString("userid", null));
		mLoginBean.setUserlevel(config.getInt("userlevel", 0));
		mLoginBean.setUsermobile(config.getString("usermobile", null));
		mLoginBean.setUsernext(config.getInt("usernext", 0));
		mLoginBean.setUsersex(config.getBoolean("sex_man", true));
	}

	public boolean isFirstLanched() {
		return firstLanched;
	}

	public LoginBean getLoginBean() {
		// A null userid means nobody is logged in, so the empty bean built by reload is hidden and
		// callers get null instead.
		if (mLoginBean == null || mLoginBean.getUserid() == null) {
			return null;
		}

		return mLoginBean;
	}

	public boolean isNotifyOpenWithFullScreen() {
		return this.notifyOpenWithFullScreen;
	}

	public boolean isNoImageStyle() {
		return this.noImageStyle;
	}
	
	public String getCityInfo(){
		return this.city;
	}
	
	public void setCityInfo(String city){
		// Nothing is written when the city is unchanged. Passing null makes save remove the key,
		// so after the next reload the city reads back as the empty string.
		if(StringUtils.isEquals(this.city, city)){
			return;
		}
		save("city",city);
		this.city=city;
	}

	// 设置参数
	public void setFirstLanched(boolean firstLanched) {
		if (this.firstLanched != firstLanched) {
			// Storage is written before the field, and only when the value really changes. The
			// other setters follow the same pattern.
			save("firstLanched", firstLanched);
			this.firstLanched = firstLanched;
		}
	}

	public void setNotifyOpenWithFullScreen(boolean notifyOpenWithFullScreen) {
		if (this.notifyOpenWithFullScreen != notifyOpenWithFullScreen) {
			save("notifyOpenWithFullScreen", notifyOpenWithFullScreen);
			this.notifyOpenWithFullScreen = notifyOpenWithFullScreen;
		}
	}

	public void setNoImageStyle(boolean noImageStyle) {
		if (this.noImageStyle != noImageStyle) {
			save("noImageStyle", noImageStyle);
			this.noImageStyle = noImageStyle;
		}
	}

	public void setUser(LoginBean mLoginBean) {
		if (mLoginBean == null) {
			// Logging out drops the cached bean and deletes the profile keys, so the next reload
			// builds an empty bean and getLoginBean returns null.
			this.mLoginBean = null;

			remove("app", "openId", "nickName", "imageUrl", "password",
					"user_name", "apply_ip", "email", "groupname", "honour", "interview", "ismyfriend", "itegral", "lastIp", "lastLoginTime", "levelcount", "locke",
					"memberId", "money", "message", "portrait", "priceNum", "realname", "realname", "registerTime", "state", "useraddress", "userage", "userbirthday",
					"usercity", "userid", "userlevel", "usermobile", "usernext", "sex_man");
		} else if (!mLoginBean.equals(this.mLoginBean)) {
			// Reached only when equals reports a difference from the cached bean. All fields go
			// into one batch, so a single commit stores them together. Each key must match the one
			// reload reads, or that value is lost on restart; message holds getMsg and sex_man
			// holds isUsersex.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("app", mLoginBean.getApp());
			map.put("openId", mLoginBean.getOpenId());
			map.put("nickName", mLoginBean.getNickName());
			map.put("imageUrl", mLoginBean.getImageUrl());
			map.put("password", mLoginBean.getPassword());

			map.put("user_name", mLoginBean.getUserName());
			map.put("locke", mLoginBean.getLocke());
			map.put("apply_ip", mLoginBean.getApplyIp());
			map.put("email", mLoginBean.getEmail());
			map.put("groupname", mLoginBean.getGroupname());
			map.put("honour", mLoginBean.getHonour());
			map.put("interview", mLoginBean.isInterview());
			map.put("ismyfriend", mLoginBean.getIsmyfriend());
			map.put("itegral", mLoginBean.getItegral());
			map.put("lastIp", mLoginBean.getLastIp());
			map.put("lastLoginTime", mLoginBean.getLastLoginTime());
			map.put("levelcount", mLoginBean.getLevelcount());
			map.put("memberId", mLoginBean.getMemberId());
			map.put("money", mLoginBean.getMoney());
			map.put("message", mLoginBean.getMsg());
			map.put("portrait", mLoginBean.getPortrait());
			map.put("priceNum", mLoginBean.getPriceNum());
			map.put("realname", mLoginBean.getRealname());
			map.put("registerTime", mLoginBean.getRegisterTime());
			map.put("state", mLoginBean.getState());
			map.put("useraddress", mLoginBean.getUseraddress());
			map.put("userage", mLoginBean.getUserage());
			map.put("userbirthday", mLoginBean.getUserbirthday());
			map.put("usercity", mLoginBean.getUsercity());
			map.put("userid", mLoginBean.getUserid());
			map.put("userlevel", mLoginBean.getUserlevel());
			map.put("usermobile", mLoginBean.getUsermobile());
			map.put("usernext", mLoginBean.getUsernext());
			map.put("sex_man", mLoginBean.isUsersex());

			save(map);
			// The caller's bean object is cached as is, so later changes to it show through
			// getLoginBean without being stored.
			this.mLoginBean = mLoginBean;
		}
	}
}
