/*
 * Exposes native app features to JavaScript running in a WebBrowser page. Each
 * @JavascriptInterface method either returns a JSON string at once or reports back later by
 * running a JavaScript callback in the page, such as qrcodeCallBack or locationCallBack. Location,
 * device data and login state are read from static fields in AppFactoryGlobalConfig,
 * DataInvokeUtil and UserInfo, and getLocation may update them. Methods that touch views post to
 * the browser or use runOnUiThread, because WebView bridge calls arrive on a background thread.
 * The QR flow needs the browser to forward activity results to onActivityResult.
 */
package com.fenralia.app.newsmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.util.Util;
import com.fenralia.app.assembly.util.StringSort;
import com.fenralia.app.model.eventbus.event.LoginEvent;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.nav2.ToolBarIconUtilsKt;
import com.fenralia.app.newsmodule.activity.NavigateActivity;
import com.fenralia.app.newsmodule.activity.WebViewPageActivity;
import com.fenralia.app.reslib.R;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.sdk.model.sdk_activity.SDKUserTransfer;
import com.fenralia.app.splayer.live.sdk.FenraLiaLiveModule;
import com.fenralia.app.user.broad.LoginBroadcast;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.user.utils.NetWorkUtil;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.util.HomePageEntrance;
import com.fenralia.app.utils.ViewUtils;
import com.fenralia.app.utils.WebUrlContractParam;
import com.fenralia.app.utils.WebViewUtils;
import com.fenralia.app.view.WebBrowser;
import com.fenralia.app.view.WebBrowserCookie;
import com.fenralia.location.AppLocationUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MJavaScriptInterface implements WebBrowser.IActivityOnResult4Js {
    /**
     * Request code that qrcode() starts the scanner with and onActivityResult() matches, so both
     * must keep the same value.
     */
    final int Qrcode = 20;
    Context mContext;

    WebBrowser webBrowser;

    public MJavaScriptInterface(Context context, WebBrowser webBrowser) {
        this.mContext = context;
        this.webBrowser = webBrowser;
    }

    /**
     * 刷新H5页面
     */
    @JavascriptInterface
    public void refreshHTML(String type) {
        // Only "current" reloads this page; any other value posts a LoginEvent so its subscribers
        // refresh. A null type throws NullPointerException from the string switch.
        switch (type) {
            case "current":
                webBrowser.reload();
                break;
            default:
                EventBus.getDefault().post(new LoginEvent());
                break;
        }
    }

    /**
     * 关闭当前界面
     */
    @JavascriptInterface
    public void morefunObjcClosePage() {
        // Does nothing unless the context is a WebViewPageActivity; backClicked is posted so it
        // runs on the browser's thread.
        if (mContext instanceof WebViewPageActivity) {
            final WebViewPageActivity activity = (WebViewPageActivity) mContext;
            webBrowser.post(new Runnable() {
                @Override
                public void run() {
                    activity.backClicked();
                }
            });
        }
    }


    /**
     * Signs a flat JSON object. Every top-level value is copied as a string in key order, mfSign
     * is dropped so an already signed payload signs the same, the rest is joined by StringSort in
     * sorted key order, "&" plus the configured secret is appended, and the MD5 is upper-cased.
     * Any parse or hash failure returns "".
     */
    @JavascriptInterface
    public String mfsign(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> it = jsonObject.keys();
            Map<String, Object> map = new LinkedHashMap<>();
            String key = null;
            while (it.hasNext()) {
                key = it.next();
                // optString turns numbers and nested objects into text, so the signature covers
                // their string form.
                map.put(key, jsonObject.optString(key));
            }

            if (map.containsKey("mfSign")) {
                map.remove("mfSign");
            }

            String sign = StringSort.getMapSortKeyAndValue(map);
            sign = sign + "&" + AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.morefun_secret;
            return StringSort.MD5Convert(sign).toUpperCase();

        } catch (Exception e) {
        }

        return "";
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        JSONObject json = new JSONObject();

        try {
            // Fields are written in the same layout as in morefunObjcGetUserInfo; both must change
            // together for pages that read either.
            DeviceInfo.DeviceInfo4Server deviceInfo = DeviceInfo.getDeviceInfo(mContext).getDeviceInfo4Server();
            JSONObject deviceInfoJson = new JSONObject();
            deviceInfoJson.put("deviceModel", "android");
            deviceInfoJson.put("deviceType", deviceInfo.device_model);
            deviceInfoJson.put("deviceVersion", deviceInfo.system_version);
            deviceInfoJson.put("deviceId", deviceInfo.device_flag);
            deviceInfoJson.put("ipAddress", DataInvokeUtil.NetIPforWeb);
            deviceInfoJson.put("network", DeviceInfo.getDeviceInfo(mContext).netProtocol);
            deviceInfoJson.put("networkType", NetWorkUtil.getProvider(mContext));
            json.put("deviceInfo", deviceInfoJson);

        } catch (Exception e) {
            // On failure the keys already added stay, so the page may get "{}" or a partial
            // deviceInfo.
            e.printStackTrace();
        }

        return json + "";
    }

    @JavascriptInterface
    public String morefunObjcGetUserInfo(boolean needLogin) {
        return morefunObjcGetUserInfo(needLogin, false);
    }

    /**
     * @return h5 如果不需要登录，参数传false (面板用)
     */
    @JavascriptInterface
    public String morefunObjcGetUserInfo(boolean needLogin, boolean reload) {
        boolean isLogin = UserInfo.isLogin(mContext);
        DeviceInfo info = DeviceInfo.getDeviceInfo(mContext);
        DeviceInfo.DeviceInfo4Server deviceInfo = info.getDeviceInfo4Server();


        try {
            JSONObject json = new JSONObject();
            JSONObject deviceInfoJson = new JSONObject();
            deviceInfoJson.put("deviceModel", "android");
            deviceInfoJson.put("deviceType", deviceInfo.device_model);
            deviceInfoJson.put("deviceVersion", deviceInfo.system_version);
            deviceInfoJson.put("deviceId", deviceInfo.device_flag);
            deviceInfoJson.put("ipAddress", DataInvokeUtil.NetIPforWeb);
            deviceInfoJson.put("network", DeviceInfo.getDeviceInfo(mContext).netProtocol);
            deviceInfoJson.put("networkType", NetWorkUtil.getProvider(mContext));

            json.put("deviceInfo", deviceInfoJson);
            JSONObject locationJson = new JSONObject();
            locationJson.put("latitude", AppFactoryGlobalConfig.latitude);
            locationJson.put("longtitude", AppFactoryGlobalConfig.longitude);
            // Falls back to the resource notice text when no address is known, so locationName is
            // never absent.
            if (AppFactoryGlobalConfig.locationAddress != null && !TextUtils.isEmpty(AppFactoryGlobalConfig.locationAddress.address)) {
                locationJson.put("locationName", AppFactoryGlobalConfig.locationAddress.address);
            } else {
                locationJson.put("locationName", mContext.getString(R.string.web_location_notice));
            }


            json.put("userLocation", locationJson);

            json.put("tenantID", mContext.getString(R.string.tenantid));

            if (isLogin) {
                JSONObject object = getUserInfo(mContext);
                json.put("userInfo", object);
            } else {
                if (needLogin) {

                    webBrowser.post(new Runnable() {
                        @Override
                        public void run() {
                            String c = webBrowser.getUrl();
                            String noLogin = mContext.getResources().getString(R.string.noLogin);
                            String refreshCurrentPage = mContext.getResources().getString(R.string.refreshCurrentPage);
                            String pageUrl = "";
                            // Strips the query to get the base, e.g. "page?a=1" gives "page",
                            // while getUrlParms keeps a=1 so the rebuilt URL carries the old
                            // params plus the flags.
                            if (!TextUtils.isEmpty(c) && c.contains("?")) {
                                pageUrl = c.substring(0, c.indexOf("?"));
                            } else if (TextUtils.isEmpty(c)) {
                                pageUrl = "";
                            } else {
                                pageUrl = c;
                            }

                            Map<String, Object> params = WebViewUtils.getUrlParms(c, 0);
                            // Query parameter names come from string resources, so the page must
                            // read the same names.
                            params.put(noLogin, "true");
                            if (reload) {
                                params.put(refreshCurrentPage, "true");
                            }
                            String formatUrl = pageUrl + "?" + WebUrlContractParam.parseMap2HTTPParam(params);
                            // Sent through the client's shouldOverrideUrlLoading rather than
                            // loadUrl, so the app's own URL routing decides how the login page
                            // opens.
                            webBrowser.getWebBrowserClient().shouldOverrideUrlLoading(webBrowser, formatUrl);

                        }
                    });


                }
            }

            return json.toString();
        } catch (Exception e) {
        }

        return "";
    }

    /**
     * Same as calling with needLogin false: no redirect when logged out.
     */
    @JavascriptInterface
    public String morefunObjcGetUserInfo() {
        return morefunObjcGetUserInfo(false);
    }

    /**
     * A JSONException from serialising the user is thrown back to the JavaScript caller.
     */
    @JavascriptInterface
    public String getUserInfo() throws JSONException {
        JSONObject object2 = getUserInfo(this.mContext);
        return object2 + "";
    }

    /**
     * Serialises UserInfo with fastjson and reparses it into org.json, so it can be nested in the
     * org.json objects built here.
     */
    protected JSONObject getUserInfo(Context context) throws JSONException {
        String infoData = JSON.toJSONString(UserInfo.getUserInfo(context));
        return new JSONObject(infoData);
    }

    /**
     * Wraps the four strings in an ArticleItem with an empty CatalogItem and shows the share grid
     * over the host activity's decor view. It is posted because it creates views.
     */
    @JavascriptInterface
    public void share(final String title, final String summary, final String logo, final String url) {
        this.webBrowser.post(new Runnable() {
            public void run() {
                ArticleItem articleItem = new ArticleItem();
                articleItem.setTitle(title);
                articleItem.setSummary(summary);
                articleItem.setLogo(logo);
                articleItem.setUrl(url);
                CatalogItem catalogItem = new CatalogItem();
                ShareGridPopUtils.show(mContext, articleItem, catalogItem, false, false, ViewUtils.searchTintContextHostActivity(mContext).getWindow().getDecorView());
            }
        });
    }

    /**
     * Starts the scanner activity by class name from the host activity. The result arrives only
     * through onActivityResult with request code Qrcode.
     */
    @JavascriptInterface
    public void qrcode() {
        this.webBrowser.post(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                intent.setClassName(mContext, "com.fenralia.app.cloud.qrcodescan.MipcaActivityCapture");
                ViewUtils.searchTintContextHostActivity(mContext).startActivityForResult(intent, Qrcode);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Ignores cancelled results, other request codes and null intents. JSONObject.quote makes
        // the scanned text a valid JavaScript string literal for qrcodeCallBack.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == Qrcode) && (intent != null)) {
            final String data = intent.getStringExtra("android.intent.action.ATTACH_DATA");
            this.webBrowser.evaluateJavascript("qrcodeCallBack(" + JSONObject.quote(data) + ")", null);
        }
    }

    /**
     * Opens NavigateActivity with a query-only Uri: id, showSecond as "true" or "false", and the
     * title under both title and navname. This is not posted, so it starts from the bridge thread.
     */
    @JavascriptInterface
    public void openNavigate(String title, String id, boolean showSecond) {
        Intent it = new Intent();
        Uri.Builder mUri = new Uri.Builder();
        mUri.appendQueryParameter("id", id);
        mUri.appendQueryParameter("showSecond", showSecond + "");
        mUri.appendQueryParameter("title", title);
        mUri.appendQueryParameter("navname", title);
        it.setData(mUri.build());
        it.setClass(mContext, NavigateActivity.class);
        ViewUtils.searchTintContextHostActivity(mContext).startActivity(it);
    }

    @JavascriptInterface
    public void getLocation() {
        // Uses the cached location only when latitude, longitude and the address object are all
        // set; otherwise it starts a new request. The cast needs mContext to be a LifecycleOwner.
        if (!TextUtils.isEmpty(AppFactoryGlobalConfig.latitude) && !TextUtils.isEmpty(AppFactoryGlobalConfig.longitude) && AppFactoryGlobalConfig.locationAddress != null) {
            callResultLocation();
        } else {
            final AppLocationUtils AppLocationUtils = new AppLocationUtils(mContext);
            AppLocationUtils.start((androidx.lifecycle.LifecycleOwner) mContext, new AppLocationUtils.AppLocationListener() {
                @Override
                public void getLocationSuccess(AppLocationUtils.LocationModel locationModel) {
                    // The locator is disposed on both success and failure, so each getLocation
                    // call makes one request. Results are dropped if the browser is no longer
                    // shown.
                    AppLocationUtils.dispose();
                    if (webBrowser.isShown() == false)
                        return;
                    // Stores the fix globally, so later getLocation and morefunObjcGetUserInfo
                    // calls reuse it without a new request.
                    AppFactoryGlobalConfig.locationAddress = locationModel.address;
                    AppFactoryGlobalConfig.latitude = locationModel.latitude;
                    AppFactoryGlobalConfig.longitude = locationModel.longitude;

                    callResultLocation();
                }

                @Override
                public void getLocationFailed() {
                    AppLocationUtils.dispose();
                    if (webBrowser.isShown() == false)
                        return;
                    webBrowser.post(new Runnable() {
                        @Override
                        public void run() {
                            // Failure is reported as an empty string argument, unlike success,
                            // which passes a JSON text.
                            webBrowser.loadUrl("javascript:locationCallBack('')");
                        }
                    });
                }
            });

        }
    }

    /**
     * Builds {"userLocation":{...}} with the same fields and fallback as morefunObjcGetUserInfo,
     * and passes its text in single quotes to locationCallBack through loadUrl.
     */
    protected void callResultLocation() {
        this.webBrowser.post(new Runnable() {
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    JSONObject locationJson = new JSONObject();
                    locationJson.put("latitude", AppFactoryGlobalConfig.latitude);
                    locationJson.put("longtitude", AppFactoryGlobalConfig.longitude);
                    if (AppFactoryGlobalConfig.locationAddress != null && !TextUtils.isEmpty(AppFactoryGlobalConfig.locationAddress.address)) {
                        locationJson.put("locationName", AppFactoryGlobalConfig.locationAddress.address);
                    } else {
                        locationJson.put("locationName", mContext.getString(R.string.web_location_notice));
                    }
                    json.put("userLocation", locationJson);
                    webBrowser.loadUrl("javascript:locationCallBack('" + json.toString() + "')");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs the logout steps in order on the browser's thread. The live module gets the current
     * user before UserInfo.loginOut runs, and only then are cookies, toolbar and SDK state
     * cleared. An empty user is broadcast, LoginEvent is posted, and the home activity is started
     * with FLAG_ACTIVITY_CLEAR_TOP.
     */
    @JavascriptInterface
    public void loginOut() {
        this.webBrowser.post(new Runnable() {
            public void run() {

                FenraLiaLiveModule.loginOutReLogin(UserInfo.getUserInfo(mContext), false);
                UserInfo.loginOut(mContext);
                WebBrowserCookie.clearCookie(mContext);
                ToolBarIconUtilsKt.noLoginUI();
                SDKUserTransfer.mofunLoginOut();
                LoginBroadcast.sendLoginStatusBorad(new UserInfo(), mContext, true);
                EventBus.getDefault().post(new LoginEvent());
                Intent targetIntent = HomePageEntrance.getHomeActivity(mContext);
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ViewUtils.searchTintContextHostActivity(mContext).startActivity(targetIntent);
            }
        });
    }

    /**
     * Returns args to whoever started the host activity as a RESULT_OK extra, under the same key
     * onActivityResult reads, then finishes it. A null args becomes the text "null".
     */
    @JavascriptInterface
    public void h5AuthAppfactory(final String args) {
        Log.w("APPTAG", "" + args);
        this.webBrowser.post(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("android.intent.action.ATTACH_DATA", args + "");
                try {
                    Activity activity = ViewUtils.searchTintContextHostActivity(webBrowser.getContext());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Merges each top-level key into the browser's shared header map as a string, overwriting
     * existing keys. Invalid JSON is logged and leaves the map unchanged; clearHeader empties it.
     */
    @JavascriptInterface
    public void addRequestHeader(String jsonS) {

        try {
            JSONObject jsonObject = new JSONObject(jsonS);
            Iterator<String> it = jsonObject.keys();
            String key = null;
            while (it.hasNext()) {
                key = it.next();
                webBrowser.header.put(key, jsonObject.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Gson target for h5OpenNativeWenDa; type and answerId are parsed, but only questionId is used
     * here.
     */
    public static class QandAJson {
        private String type;


        private String questionId;
        private String answerId;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }
    }

    @JavascriptInterface
    public void h5OpenNativeWenDa(String s) {
        try {
            QandAJson json = Util.getGson().fromJson(s, QandAJson.class);
            // Opens the question screen only for a non-empty questionId; bad JSON is logged and
            // ignored.
            if (json != null && !Util.isEmp(json.getQuestionId())) {
                QuestionDetailActivity.StartObj.startActivity(mContext, json.getQuestionId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void clearHeader() {
        webBrowser.header.clear();

    }

    @JavascriptInterface
    public void stopAppMediaPlay() {

        // Posts H5CallStopNativeMedia; stopping playback is left to the event's subscribers.
        EventBus.getDefault().post(new H5CallStopNativeMedia());
    }

    @JavascriptInterface
    public void showMoreIcon() {
        // Acts only when the host activity is a WebViewPageActivity; the icon change runs on its
        // UI thread.
        Activity activity = ViewUtils.searchTintContextHostActivity(mContext);

        if (activity != null && activity instanceof WebViewPageActivity) {
            activity.runOnUiThread(() -> {
                ((WebViewPageActivity) activity).showMoreIcon();
            });
        }

    }

    @JavascriptInterface
    public void hideMoreIcon() {
        // Same host check and thread hop as showMoreIcon.
        Activity activity = ViewUtils.searchTintContextHostActivity(mContext);

        if (activity != null && activity instanceof WebViewPageActivity) {
            activity.runOnUiThread(() -> {
                ((WebViewPageActivity) activity).hideMoreIcon();
            });
        }
    }

    /**
     * Field-less event class posted by stopAppMediaPlay.
     */
    public static class H5CallStopNativeMedia {

    }
}
