package cn.priromex.module.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.module.base.basis.Basis;
import cn.priromex.module.base.basis.Invitation;
import cn.priromex.module.base.basis.Poster;
import cn.priromex.module.base.basis.RecomendDetailData;
import cn.priromex.module.base.basis.RecommendCategoryData;
import cn.priromex.module.base.user.User;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import cn.priromex.module.base.basis.BasisData;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

/**
 * The application: login state and the signed-in user, the settings the screens share (theme, font size,
 * data saving, offline channels), the cached server config (basis, poster, invitation) and the server the
 * requests go to. Everything is kept in shared preferences so that it outlives the process.
 */
public class MainApplication extends Application {

    public static boolean debug = false;
    public static String version = "";
    public static String deviceId = "";

    /** The setting that points the app's servers at a host: a system property, else R.string.server_base. */
    public static final String SERVER_PROPERTY = "priromex.server";

    /** Back from the background after this long, the app shows its start screen again. */
    private static final long BACKGROUND_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    private static MainApplication instance;
    private final Gson gson = new Gson();
    private SharedPreferences app;
    private SharedPreferences user;
    private MediaPlayer mediaPlayer;
    private int startedActivities;
    private boolean basisAsked;
    private long startTime;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        app = getSharedPreferences("app", MODE_PRIVATE);
        user = getSharedPreferences("user", MODE_PRIVATE);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null) deviceId = "";
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {
                if (!basisAsked) {
                    basisAsked = true;
                    loadBasis();
                }
            }
            @Override public void onActivityStarted(Activity a) { startedActivities++; }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { startedActivities--; }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    /**
     * The server config (categories, upload token, update, start poster) that the screens read through
     * getLocalBasis, asked for when the first screen opens; a failed ask keeps the config of the last start.
     */
    private void loadBasis() {
        String url = Uri.parse("https://api.newsportal.example/base/config").buildUpon()
                .appendQueryParameter("v", version).appendQueryParameter("ty", "a").appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", deviceId).appendQueryParameter("tn", getToken()).build().toString();
        RequestManager.getRequestQueue().add(new GsonRequest<BasisData>(Request.Method.GET, url, BasisData.class,
                new Response.Listener<BasisData>() {
                    @Override
                    public void onResponse(BasisData response) {
                        if (response.getStatusCode() == 0 && response.getBasis() != null) setLocalBasis(response.getBasis());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    // ---- server ----

    /** The base of every server the app calls ("http://host:port"). */
    public String getServer() {
        String s = System.getProperty(SERVER_PROPERTY);
        return TextUtils.isEmpty(s) ? getString(R.string.server_base) : s;
    }

    /**
     * A request URL on one of the app's placeholder hosts (*.example or 203.0.113.x), sent to the configured
     * server under the host's name: http://api.news.example/a/b becomes SERVER/api.news.example/a/b.
     */
    public String route(String url) {
        if (url == null) return null;
        int s = url.indexOf("://");
        if (s < 0) return url;
        int e = url.indexOf('/', s + 3);
        String host = e < 0 ? url.substring(s + 3) : url.substring(s + 3, e);
        String h = host.contains(":") ? host.substring(0, host.indexOf(':')) : host;
        if (!h.endsWith(".example") && !h.startsWith("203.0.113.")) return url;
        return getServer() + "/" + host + (e < 0 ? "" : url.substring(e));
    }

    /** The address of a stored picture or file by its key; full URLs are routed as they are. */
    public String getUrl(String key) {
        if (key == null) return null;
        if (key.startsWith("http://") || key.startsWith("https://")) return route(key);
        return getServer() + "/img.news.example/" + (key.startsWith("/") ? key.substring(1) : key);
    }

    // ---- messages ----

    public void myToast(String message, boolean longTime, boolean center) {
        if (TextUtils.isEmpty(message)) return;
        Toast toast = Toast.makeText(this, message, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (center) toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void myToast(int resId, boolean longTime, boolean center) {
        myToast(getString(resId), longTime, center);
    }

    // ---- login state and user ----

    public boolean isLogined() {
        return app.getBoolean("logined", false) && getLocalUser() != null;
    }

    public void login() {
        app.edit().putBoolean("logined", true).apply();
    }

    /** Signs out: the user, the token and the ids that belong to the account go; the settings stay. */
    public void logout() {
        app.edit().putBoolean("logined", false).remove("localUser").remove("localInvitation").apply();
        user.edit().remove("mediaIds").remove("govIds").remove("interestIds").apply();
    }

    public User getLocalUser() {
        return read("localUser", User.class);
    }

    public void setLocalUser(User u) {
        write("localUser", u);
    }

    public String getToken() {
        User u = getLocalUser();
        return u == null || u.getToken() == null ? "" : u.getToken();
    }

    public String getUserId_2() {
        User u = getLocalUser();
        return u == null || u.getUserId() == null ? "" : u.getUserId();
    }

    public String getDeviceId_2() {
        return deviceId;
    }

    public String getVideoUserId() {
        return getUserId_2();
    }

    public String getVideoToken() {
        return getToken();
    }

    /** Subscribed media accounts, followed government accounts and interests, as comma-separated ids. */
    public String getSubscribedMediaIds() {
        return user.getString("mediaIds", "");
    }

    public String getGovIds() {
        return user.getString("govIds", "");
    }

    public String getInterestIds() {
        return user.getString("interestIds", "");
    }

    // ---- cached server data ----

    public Basis getLocalBasis() {
        return read("localBasis", Basis.class);
    }

    public void setLocalBasis(Basis basis) {
        write("localBasis", basis);
    }

    /** The start poster comes with the server config. */
    public Poster getLocalPoster() {
        Basis basis = getLocalBasis();
        return basis == null ? null : basis.getPoster();
    }

    public Invitation getLocalInvitation() {
        return read("localInvitation", Invitation.class);
    }

    public void setLocalInvitation(Invitation invitation) {
        write("localInvitation", invitation);
    }

    public RecommendCategoryData getRecommendCategoryData() {
        return read("recommendCategory", RecommendCategoryData.class);
    }

    public void setLocalRecommendCategory(RecommendCategoryData data) {
        write("recommendCategory", data);
    }

    public RecomendDetailData getRecomendVideo(String key) {
        return read("recomendVideo_" + key, RecomendDetailData.class);
    }

    public void setRecomendVideo(RecomendDetailData data, String key) {
        write("recomendVideo_" + key, data);
    }

    public String getFristandPass(String key) {
        return app.getString("fristandPass_" + key, "");
    }

    public void setFristandPass(String value, String key) {
        app.edit().putString("fristandPass_" + key, value).apply();
    }

    public boolean getVoteStatus() {
        return app.getBoolean("voteStatus", false);
    }

    public void saveVoteStatus() {
        app.edit().putBoolean("voteStatus", true).apply();
    }

    // ---- settings ----

    public boolean getNightTheme() {
        return app.getBoolean("nightTheme", false);
    }

    /** As the app's settings store (tool/SharePreferences) does, the tab screen is told to restyle on its return. */
    public void setNightTheme(boolean night) {
        app.edit().putBoolean("nightTheme", night).apply();
        TabActivity.userChangeTheme = true;
    }

    /** Text zoom of the article pages, in percent. */
    public int getFontSize() {
        return app.getInt("fontSize", 100);
    }

    public void setFontSize(int size) {
        app.edit().putInt("fontSize", size).apply();
    }

    public boolean isSaveFlow() {
        return app.getBoolean("saveFlow", false);
    }

    public void setSaveFlow(boolean save) {
        app.edit().putBoolean("saveFlow", save).apply();
    }

    public boolean isChannelOffline(int columnId) {
        return app.getBoolean("offline_" + columnId, false);
    }

    public void setChannelOffline(int columnId, boolean offline) {
        app.edit().putBoolean("offline_" + columnId, offline).apply();
    }

    public boolean isFirstToTabActivity() {
        return app.getBoolean("firstToTab", false);
    }

    public void setFirstToTabActivityTrue() {
        app.edit().putBoolean("firstToTab", true).apply();
    }

    public String getVersion() {
        return version;
    }

    // ---- device ----

    public boolean isNetAvailable() {
        NetworkInfo info = network();
        return info != null && info.isConnected();
    }

    public boolean isWifi() {
        NetworkInfo info = network();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private NetworkInfo network() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** The one player the video screens share. */
    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        return mediaPlayer;
    }

    // ---- background ----

    public boolean isBackground() {
        return startedActivities <= 0;
    }

    public void saveStartTime() {
        startTime = System.currentTimeMillis();
    }

    public boolean isBackgroundTimeOut() {
        return startTime > 0 && System.currentTimeMillis() - startTime > BACKGROUND_TIMEOUT_MILLIS;
    }

    private <T> T read(String key, Class<T> type) {
        String json = app.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        if (value == null) app.edit().remove(key).apply();
        else app.edit().putString(key, gson.toJson(value)).apply();
    }
}
