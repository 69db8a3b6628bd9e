/*
 * Reads and writes app settings in several SharedPreferences files, and each setter commits
 * synchronously. General switches live in the app_config file, and the video autoplay and
 * local-share flags live in the autoplay file. The last-seen day has its own file, and the
 * language and the detail font level each use a file named after their key. The lock, fingerprint
 * and password flags use a file and key ending in the user id read at construction, so a new
 * instance is needed to act for another user.
 */
package com.fenralia.app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.fenralia.app.reslib.R;
import com.fenralia.app.user.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppConfig {
    public static String BirdLanguageChoose = "BirdLanguageChoose";
    /**
     * Instance field, not static: the constructor appends the user id, so each AppConfig holds
     * keys for the user current when it was built.
     */
    public String USE_SYS_LOCK = "USE_SYS_LOCK";
    public String USER_FINGER = "USER_FINGER";
    public String USER_PSW = "USE_PSW";
    static final String FONT_SIZE = "app_font_size";
    private static final String KEY_NIGHT_MODE_SWITCH = "night_mode_switch";
    static final String LBS_LOCATION_IS_AUTOMODE = "lbs_location_is_automode";
    private static final String HAVE_SET_PLAY_MODE = "autoplay_mode_set";
    private static final String KEY_video_autoplay = "autoplay_switch";
    private static final String KEY_LOCAL = "KEY_LOCAL";
    public static String albumCatalogId = "";
    public static long albumItemId = -1;
    static final String IS_TODAT_FIRST = "IS_TODAT_FIRST";
    private static final String SHOW_AREA = "showArea";
    private SharedPreferences innerConfig;
    protected SharedPreferences autoplay;
    SharedPreferences isNewDay;
    Context mContext;

    public AppConfig(Context context) {
        mContext = context;
        USE_SYS_LOCK = USE_SYS_LOCK + UserInfo.getUserInfo(mContext).getUserid();
        USER_FINGER = USER_FINGER + UserInfo.getUserInfo(mContext).getUserid();
        USER_PSW = USER_PSW + UserInfo.getUserInfo(mContext).getUserid();
        innerConfig = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        autoplay = context.getSharedPreferences("autoplay", Context.MODE_PRIVATE);
        isNewDay = mContext.getSharedPreferences(IS_TODAT_FIRST, Context.MODE_PRIVATE);
    }

    public boolean getNightModeSwitch() {
        return innerConfig.getBoolean(KEY_NIGHT_MODE_SWITCH, false);
    }

    public void setNightModeSwitch(boolean nightModeSwitch) {
        Editor editor = innerConfig.edit();
        editor.putBoolean(KEY_NIGHT_MODE_SWITCH, nightModeSwitch);
        editor.commit();
    }

    /**
     * Returns true on the first call of each calendar day and records that day, so a second call
     * on the same day returns false. Days are compared as yyyyMMdd strings in the default time
     * zone. When nothing is stored, oldDay is null and equals fails, so the very first call
     * returns true.
     */
    public boolean isTodayFirst() {
        String oldDay = isNewDay.getString(IS_TODAT_FIRST, null);
        String newDay = parseDate(System.currentTimeMillis());
        boolean notEqual = !newDay.equals(oldDay);
        if (notEqual) {
            Editor editor = isNewDay.edit();
            editor.putString(IS_TODAT_FIRST, newDay);
            editor.commit();
        }
        return notEqual;
    }

    /**
     * Maps a font scale level to the size listed in the saveDetailFontScaleLevel doc: 0 to 88, 1
     * to 100, 2 to 112, 3 to 128. A lookup of any other level yields null.
     */
    public static Map<Integer, Integer> zoomSize = new HashMap<>();

    static {
        zoomSize.put(0, 88);
        zoomSize.put(1, 100);
        zoomSize.put(2, 112);
        zoomSize.put(3, 128);
    }

    final static SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "yyyyMMdd", Locale.getDefault());

    String parseDate(long mss) {
        return simpleDateFormat.format(new Date(mss));
    }

    public boolean isAutoplay() {
        // When the user never chose, the default comes from the defaultAutoPlay resource and is
        // true only if it is exactly "1". A stored value always takes precedence.
        String s = mContext.getResources().getString(R.string.defaultAutoPlay);
        boolean b = "1".equals(s);
        return autoplay.getBoolean(KEY_video_autoplay, b);
    }

    public boolean isShowArea() {
        return innerConfig.getBoolean(SHOW_AREA, true);
    }

    public boolean lbsIsAutoMode() {
        // Same pattern as isAutoplay: the resource gives the default, and only "1" means true.
        String s = mContext.getResources().getString(R.string.defaultLBSAutoChoose);
        boolean b = "1".equals(s);
        return innerConfig.getBoolean(LBS_LOCATION_IS_AUTOMODE, b);
    }

    public void setLbsIsAutoMode(boolean b) {
        Editor editor = innerConfig.edit();
        editor.putBoolean(LBS_LOCATION_IS_AUTOMODE, b);
        editor.commit();
    }

    public void saveShowAreaStatus(boolean showArea) {
        Editor editor = innerConfig.edit();
        editor.putBoolean(SHOW_AREA, showArea);
        editor.commit();
    }

    public void setAutoplay(boolean autoplayTag) {
        Editor editor = autoplay.edit();
        editor.putBoolean(KEY_video_autoplay, autoplayTag);
        editor.commit();
    }

    public void setLocalShare(boolean autoplayTag) {
        Editor editor = autoplay.edit();
        editor.putBoolean(KEY_LOCAL, autoplayTag);
        editor.commit();
    }

    public boolean isLocalShare() {
        return autoplay.getBoolean(KEY_LOCAL, true);
    }

    /**
     * Records that autoplay was chosen, apart from its value, so callers can tell a saved choice
     * from the resource default.
     */
    public void markAutoPlayModeSet() {
        Editor editor = autoplay.edit();
        editor.putBoolean(HAVE_SET_PLAY_MODE, true);
        editor.commit();
    }

    public boolean haveSetAutoPlay() {
        return autoplay.getBoolean(HAVE_SET_PLAY_MODE, false);
    }

    /**
     * Empties only app_config: night mode, LBS mode and show-area revert to their defaults.
     * Autoplay, the day, language, lock and font settings remain.
     */
    public void clear() {
        Editor editor = innerConfig.edit();
        editor.clear();
        editor.commit();
    }

    public String getAppLanguage() {
        // Null until setAppLanguage has been called.
        return mContext.getSharedPreferences(BirdLanguageChoose, Context.MODE_PRIVATE).getString(BirdLanguageChoose, null);//获取语种
    }

    public void setAppLanguage(String applanguage) {
        SharedPreferences sp = mContext.getSharedPreferences(BirdLanguageChoose, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(BirdLanguageChoose, applanguage);
        editor.commit();
    }

    public void setUseSysLock(boolean useSysLock) {
        // The file name and the key are the same per-user string, e.g. USE_SYS_LOCK42 for user id
        // 42.
        SharedPreferences sp = mContext.getSharedPreferences(USE_SYS_LOCK, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(USE_SYS_LOCK, useSysLock);
        editor.commit();
    }

    public boolean getUseSysLock() {
        SharedPreferences sp = mContext.getSharedPreferences(USE_SYS_LOCK, Context.MODE_PRIVATE);
        return sp.getBoolean(USE_SYS_LOCK, false);
    }

    public void setUseFinger(boolean useSysLock) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_FINGER, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(USER_FINGER, useSysLock);
        editor.commit();
    }

    public boolean getUseFinger() {
        SharedPreferences sp = mContext.getSharedPreferences(USER_FINGER, Context.MODE_PRIVATE);
        return sp.getBoolean(USER_FINGER, false);
    }

    public void setUsePsw(boolean useSysLock) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_PSW, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(USER_PSW, useSysLock);
        editor.commit();
    }

    public boolean getUsePsw() {
        SharedPreferences sp = mContext.getSharedPreferences(USER_PSW, Context.MODE_PRIVATE);
        return sp.getBoolean(USER_PSW, false);
    }

    /***
     * 设置详情字体缩放
     *
     * @param level 级别：0(88) 1(100) 2(112)  3(128)
     */
    public void saveDetailFontScaleLevel(int level) {
        SharedPreferences sp = mContext.getSharedPreferences(FONT_SIZE, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // The level is stored as given and is not checked against the keys of zoomSize.
        editor.putInt(FONT_SIZE, level);
        editor.commit();
    }


    /***
     * 获取缩放级别
     */
    public int getDetailFontScaleLevel() {
        SharedPreferences sp = mContext.getSharedPreferences(FONT_SIZE, Context.MODE_PRIVATE);
        // Defaults to level 1, which zoomSize maps to 100.
        return sp.getInt(FONT_SIZE, 1);
    }
}
