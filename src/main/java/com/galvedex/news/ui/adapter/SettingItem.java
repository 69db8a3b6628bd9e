/*
 * Settings-menu entries, each with a title string, an icon, and optionally a target activity class
 * or a description text, plus a style code. Every constructor chains down to the two-argument one,
 * which sets title and style. Among the constants, items with an activity class use style 0, and
 * both items with a description use style 3.
 */
package com.galvedex.news.ui.adapter;

import cn.priromex.R;

import com.galvedex.news.ui.tab.user.AboutActivity;
import com.galvedex.news.ui.tab.user.FeedbackActivity;
import com.galvedex.news.ui.tab.user.FontSizeActivity;
import com.galvedex.news.ui.tab.user.SearchActivity;
import com.galvedex.news.ui.tab.user.ShareActivity;

public enum SettingItem {
	// @formatter:off
	SETTING_SHARE_BINDING(R.string.share_binding, R.drawable.share_binding_icon,ShareActivity.class, 0) ,//分享绑定
	SETTING_PUSH(R.string.push_settings,R.drawable.push_settings_icon, 1),//推送设置
	SETTING_FONT_SIZE(R.string.setting_font_size,R.drawable.font_size_icon, FontSizeActivity.class,0),//字号调整
	SETTING_LOAD_WIFI(R.string.setting_load_image,R.drawable.load_image_icon, 1),//无图模式
	SETTING_CLEAR_CACHE(R.string.setting_clear, R.drawable.clear_icon, "3 MB" ,3),//清除缓存
	SETTING_FEEDBACK(R.string.feedback, R.drawable.feedback_icon, FeedbackActivity.class,0),//意见反馈
	SETTING_SEARCH(R.string.search, R.drawable.search_icon, SearchActivity.class,0),//搜索
	SETTING_NIGHT_MODE(R.string.setting_night_mode, R.drawable.night_mode_icon, 1),//夜间模式
	SETTING_DOWNLOAD_OFFLINE(R.string.left_drawer_item_offline, R.drawable.offline_icon,2),//离线下载
	SETTING_CHECK_UPGRADE(R.string.setting_update, R.drawable.update_icon, "V3.0",3),//检查更新
	SETTING_GRADE(R.string.grade, R.drawable.grade_icon ,0),//给个好评
	SETTING_ABOUT_ME(R.string.about, R.drawable.about_icon, AboutActivity.class,0)//关于我们;注意不要去掉最后的分号
	; 
	// @formatter:on

	public int titleResId;
	public int drawableId;
	/**
	 * Null for items built without a class, such as the style 1 and style 2 entries.
	 */
	public Class<?> cls;
	public int style = 0;
	/**
	 * Null unless the string constructor was used.
	 */
	public String description;

	/**
	 * Used only by the other constructors here. drawableId stays 0 when it is called alone.
	 */
	SettingItem(int titleResId, int type) {
		this.titleResId = titleResId;
		this.style = type;
	}

	private SettingItem(int titleResId, int drawableId, int type) {
		this(titleResId, type);
		this.drawableId = drawableId;
	}
	private SettingItem(int titleResId, int drawableId, Class<?> cls, int type) {
		this(titleResId,drawableId, type);
		this.cls = cls;
	}
	private SettingItem(int titleResId, int drawableId, String description, int type) {
		this(titleResId,drawableId, type);
		this.description = description;
	}

	/**
	 * Shows null as the class for items created without an activity class, such as
	 * SETTING_PUSH.
	 */
	@Override
	public String toString() {
		return " Class: " + (cls == null ? null : cls.getName());
	}
}
