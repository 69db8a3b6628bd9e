package com.fenralia.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.fenralia.app.assembly.interfaces.IJsonParsable;
import com.fenralia.app.assembly.interfaces.LoadNetworkBack;
import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.user.utils.DeviceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

import cn.priromex.R;

/**
 * The calls of the CMS (the app-factory content server at ServerURL, the setting cmsback_url). Every call is
 * signed by XUtilsHTTPClient; its JSON answer is read into the model the caller hands in, and the model goes to
 * the caller's handler on the main thread: success when the answer's state is true, fault otherwise.
 */
public class DataInvokeUtil {
    public static String ServerURL = "";
    public static String ADAPI = "";
    public static String BMS_ADHOPST = "";
    public static String TenantId = "";
    public static String Cms_App_Id = "";
    public static String VALUE_App_Id = "";
    public static String APP_VERSION_CODE = "";
    public static String API_LANGUAGE = "zh";
    public static String HTTPInterfaceVersion = "3";
    public static String Sign = "";
    public static String NetIPforWeb = "";
    public static boolean IsBirdLanguage;
    public static boolean OpenAfpAdv;

    /** Reads the settings the calls need. */
    public static void initVariable(Context context) {
        ServerURL = context.getString(R.string.cmsback_url);
        lanmeLorApi = null;
        ADAPI = ServerURL + "/";
        TenantId = context.getString(R.string.tenantid);
        Cms_App_Id = context.getString(R.string.cms_app_id);
        VALUE_App_Id = context.getPackageName();
        Sign = context.getString(R.string.cms_sign_key);
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            APP_VERSION_CODE = String.valueOf(pi.versionName);
        } catch (Exception e) {
            APP_VERSION_CODE = "";
        }
    }

    private static XUtilsRequestParams params(Object... kv) {
        XUtilsRequestParams p = new XUtilsRequestParams();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) p.addQueryStringParameter(String.valueOf(kv[i]), String.valueOf(kv[i + 1]));
        }
        return p;
    }

    /** Adds the device fields the account calls send. */
    private static Object[] device(DeviceInfo.DeviceInfo4Server d, Object... kv) {
        Object[] all = new Object[kv.length + 6];
        System.arraycopy(kv, 0, all, 0, kv.length);
        all[kv.length] = "device_flag";
        all[kv.length + 1] = d == null ? null : d.device_flag;
        all[kv.length + 2] = "device_model";
        all[kv.length + 3] = d == null ? null : d.device_model;
        all[kv.length + 4] = "system_version";
        all[kv.length + 5] = d == null ? null : d.system_version;
        return all;
    }

    /** Sends the call and hands the answer, read into reciver, to the handler. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void invoke(HttpRequest.HttpMethod method, String path, XUtilsRequestParams params,
                               final BaseDataReciverHandler handler, final IJsonParsable reciver) {
        new XUtilsHTTPClient().send(method, ServerURL + path, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    reciver.readFromJson(new JSONObject(responseInfo.result));
                } catch (Exception e) {
                    if (handler != null) handler.otherData(responseInfo.result);
                    return;
                }
                if (handler == null) return;
                if (reciver instanceof BaseMessageReciver && !((BaseMessageReciver) reciver).state) handler.Failure(reciver);
                else handler.Suceess(reciver);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (handler != null) handler.Failure(msg);
            }
        });
    }

    /** Sends the call and hands the answer, read into reciver, to the callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void invoke(HttpRequest.HttpMethod method, String path, XUtilsRequestParams params,
                               final LoadNetworkBack back, final IJsonParsable reciver) {
        new XUtilsHTTPClient().send(method, ServerURL + path, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (back == null) return;
                back.otherData(responseInfo.result);
                try {
                    reciver.readFromJson(new JSONObject(responseInfo.result));
                } catch (Exception e) {
                    back.Failure(e.getMessage());
                    return;
                }
                if (reciver instanceof BaseMessageReciver && !((BaseMessageReciver) reciver).state) back.Failure(reciver);
                else back.Suceess(reciver);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (back != null) back.Failure(msg);
            }
        });
    }

    private static final HttpRequest.HttpMethod GET = HttpRequest.HttpMethod.GET;
    private static final HttpRequest.HttpMethod POST = HttpRequest.HttpMethod.POST;

    private static LanmeLorApi lanmeLorApi;

    /** The Retrofit calls of the CMS, on ServerURL (made on first use). */
    public static synchronized LanmeLorApi getLanmeLorApi() {
        if (lanmeLorApi == null) {
            lanmeLorApi = new retrofit2.Retrofit.Builder()
                    .baseUrl(ServerURL + "/")
                    .addConverterFactory(new com.fenralia.app.user.net.JSONObjectConvertFactory())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                    .build()
                    .create(LanmeLorApi.class);
        }
        return lanmeLorApi;
    }

    /** The app's statement (data.statement, HTML). */
    public static void getDeclared(LoadNetworkBack<?> back, BaseMessageReciver reciver) {
        invoke(GET, "/api/app/declared", params(), back, reciver);
    }

    /** The user's points of a kind (1 normal, 2 study, 3 all): data.total_point. */
    public static void member_integral(String token, String userId, int type, LoadNetworkBack<?> back, BaseMessageReciver reciver) {
        invoke(GET, "/api/user/integral", params("token", token, "userid", userId, "type", type), back, reciver);
    }

    /** Records an IM sign-in or sign-out (path) of the user. */
    public static void imLog(String path, String mobile, String userId, String chatId, LoadNetworkBack<?> back, BaseMessageReciver reciver) {
        invoke(POST, path, params("mobile", mobile, "userid", userId, "user_chat_id", chatId), back, reciver);
    }

    public static void getOtherConfig(LoadNetworkBack<?> back, BaseMessageReciver reciver) {
        invoke(GET, "/api/app/otherConfig", params(), back, reciver);
    }

    public static void getNavigateChildren(String parentId, int second, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/navigate/children", params("parent_id", parentId, "second", second), handler, reciver);
    }

    public static void getArticleById(String articleId, String interactUserId, String tenantId, int withContent, int withCount,
                                      BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/article/detail", params("id", articleId, "uid", interactUserId, "tenantid", tenantId,
                "with_content", withContent, "with_count", withCount), handler, reciver);
    }

    public static void getArticleByIdWithUid(String articleId, String interactUserId, String tenantId, int withContent, int withCount,
                                             BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        getArticleById(articleId, interactUserId, tenantId, withContent, withCount, handler, reciver);
    }

    public static void articlepointslike(long articleId, String userId, int type, BaseDataReciverHandler handler, IJsonParsable reciver) {
        invoke(POST, "/api/article/like", params("id", articleId, "uid", userId, "type", type), handler, reciver);
    }

    public static void cancelArticlepointslike(long articleId, String userId, int type, BaseDataReciverHandler handler, IJsonParsable reciver) {
        invoke(POST, "/api/article/unlike", params("id", articleId, "uid", userId, "type", type), handler, reciver);
    }

    /**
     * Which of the account server's publishers (spiderIds, comma-separated) the user follows: the answer's
     * data.meta maps each id to 1 (followed) or 0; called off the main thread, it gives the answer's text
     * ("" when the call fails).
     */
    public static String judgeSpiderAttention(String accessToken, String userId, String spiderIds, String tenantId) {
        try {
            return new XUtilsHTTPClient().sendSync(GET, ServerURL + "/api/spider/judgeAttention", params("access_token", accessToken,
                    "uid", userId, "spider_ids", spiderIds, "tenantid", tenantId == null ? TenantId : tenantId)).readString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Follows an account of the account server (a "spider" publisher). */
    public static void attention(String userId, String spiderId, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/spider/attention", params("uid", userId, "spider_id", spiderId), handler, reciver);
    }

    public static void unAttention(String userId, String spiderId, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/spider/unattention", params("uid", userId, "spider_id", spiderId), handler, reciver);
    }

    /** Trades the signed-in user's token for an access token of the account server. */
    public static void spiderAuth(String token, String userId, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/spider/auth", params("token", token, "uid", userId), handler, reciver);
    }

    public static void getMobileCaptcha(String mobile, String token, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/mobileCaptcha", params("mobile", mobile, "token", token), handler, reciver);
    }

    /** Checks the code sent to the mobile (it stays valid for the call that uses it). */
    public static void checkMobileCaptcha(String mobile, String type, String code, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/checkCaptcha", params("mobile", mobile, "type", type, "code", code), handler, reciver);
    }

    /** Signs in with the mobile and password (both RSA-encrypted by the caller with rsa_public_key). */
    public static void signIn(String user, String pwd, String area, String version, String identify, String sessionid,
                              DeviceInfo.DeviceInfo4Server device, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/signIn", params(device(device, "username", user, "password", pwd, "area", area, "version", version,
                "identify", identify, "sessionid", sessionid)), handler, reciver);
    }

    public static void loginBySmsVerificationCode(DeviceInfo.DeviceInfo4Server device, String phone, String code, String area,
                                                  BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/loginBySms", params(device(device, "mobile", phone, "code", code, "area", area)), handler, reciver);
    }

    public static void loginByToken(DeviceInfo.DeviceInfo4Server device, String userid, String token,
                                    BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/loginByToken", params(device(device, "uid", userid, "token", token)), handler, reciver);
    }

    /** Changes the signed-in user's nickname. */
    public static void modifynickname(String userId, String token, String nickname, String area, DeviceInfo.DeviceInfo4Server device,
                                      BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/modifyNickname", params(device(device, "uid", userId, "token", token, "nickname", nickname, "area", area)), handler, reciver);
    }

    /** Moves the signed-in user to a new mobile number, proved by the code sent to it. */
    public static void modifyphone(String userId, String token, String mobile, String newMobile, String code,
                                   DeviceInfo.DeviceInfo4Server device, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/modifyMobile", params(device(device, "uid", userId, "token", token, "mobile", mobile,
                "new_mobile", newMobile, "code", code)), handler, reciver);
    }

    /** Changes the nickname and avatar of the user the session key signs in. */
    public static void userInfo(String sessionKey, String nickname, String avatar, String userId,
                                BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/modifyInfo", params("token", sessionKey, "nickname", nickname, "avatar", avatar, "uid", userId), handler, reciver);
    }

    public static void refreshLoginInfo(String userId, String token, String area, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/info", params("uid", userId, "token", token, "area", area), handler, reciver);
    }

    /** Binds (type 0) or unbinds (type 1) the signed-in user and this device's push registration id. */
    public static void bindOrUnBindJpush(int type, Context context, LoadNetworkBack<?> back) {
        com.fenralia.app.user.model.UserInfo user = com.fenralia.app.user.model.UserInfo.getUserInfo(context);
        invoke(POST, "/api/user/bindJpush", params("uid", user.getUserid(), "token", user.getToken(), "type", String.valueOf(type),
                "registration_id", cn.jpush.android.api.JPushInterface.getRegistrationID(context)), back, new BaseMessageReciver());
    }

    /** A page of the accounts the user may subscribe to after sign-in (catids: the channels to take them from, or all). */
    public static void getSubFindPage(String userId, String token, int page, String catids, BaseDataReciverHandler handler, IJsonParsable reciver) {
        invoke(GET, "/api/user/subFindPage", params("uid", userId, "token", token, "page", page, "catids", catids), handler, reciver);
    }

    /** Sets a new password for the mobile, proved by the code sent to it (the values RSA-encrypted by the caller). */
    public static void findpsw(String mobile, String code, String password, String area, DeviceInfo.DeviceInfo4Server device,
                               BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/findPassword", params(device(device, "mobile", mobile, "code", code, "password", password, "area", area)), handler, reciver);
    }

    /** A new picture code for this device (data.meta: the picture, base64 PNG), asked for after repeated wrong passwords. */
    public static void getPictureCaptcha(DeviceInfo.DeviceInfo4Server device, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/user/pictureCaptcha", params(device(device)), handler, reciver);
    }

    /** Checks the picture code typed for this device. */
    public static void checkPictureCaptcha(String verify, DeviceInfo.DeviceInfo4Server device, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/checkPictureCaptcha", params(device(device, "verify", verify)), handler, reciver);
    }
}
