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
    /** The application, for the calls that send the signed-in user's id and token. */
    private static Context appContext;

    public static void initVariable(Context context) {
        appContext = context.getApplicationContext();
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

    /** The channels under a navigation entry, called off the main thread: the answer's text. */
    public static String getNavigateChildrenSync(String parentId, int second) throws Exception {
        return new XUtilsHTTPClient().sendSync(GET, ServerURL + "/api/navigate/children", params("parent_id", parentId, "second", second)).readString();
    }

    /** A call of the self-media (account server) pages: path and its parameters as name, value pairs. */
    public static void lanmeLor(String path, BaseDataReciverHandler handler, Object... params) {
        invoke(path.endsWith("attention") ? POST : GET, path, params(params), handler, new BaseMessageReciver());
    }

    /** A page of a channel's articles (data.meta, data.components, data.paging). */
    public static void getArticleListById(String catalogId, int page, int pageSize, String id, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/article/list", params("catid", catalogId, "page", page, "pagesize", pageSize, "id", id,
                "tenantid", TenantId), handler, reciver);
    }

    /** The same page, told to a LoadNetworkBack (the Q&A module's linked news). */
    public static void getArticleListById(String catalogId, int page, int pageSize, String id, LoadNetworkBack<?> back, BaseMessageReciver reciver) {
        getArticleListById(catalogId, page, pageSize, id, handler(back), reciver);
    }

    /** A LoadNetworkBack as a handler: one callback under the two names the callers use. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BaseDataReciverHandler handler(final LoadNetworkBack back) {
        return new BaseDataReciverHandler(null) {
            @Override
            public void Suceess(IJsonParsable reciver) {
                back.Suceess(reciver);
            }

            @Override
            public void Failure(Object reason) {
                back.Failure(reason);
            }

            @Override
            public void otherData(String str) {
                back.otherData(str);
            }
        };
    }

    /** The articles of a channel's second floor (special effect) with the keyword. */
    public static void getSpecialEffect(int rows, int page, String keyword, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/article/specialEffect", params("rows", rows, "page", page, "keyword", keyword), handler, reciver);
    }

    /** Articles whose title or text has the keyword, a page of perpage. */
    public static void searchNews(String keyword, int page, int perpage, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/search/news", params("keyword", keyword, "page", page, "pagesize", perpage), handler, reciver);
    }

    /** The search page's hot words (type 1), hot articles (2) or both (empty). */
    public static void hotSearch(String hotType, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/search/hot", params("type", hotType), handler, reciver);
    }

    /** A page of an article's comments (url: the article's id), as the user (areaCode: their id) sees them. */
    public static void getCommentList(int type, String url, int page, String areaCode, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/comment/list", params("type", type, "id", url, "page", page, "uid", areaCode), handler, reciver);
    }

    /** Replies to a comment of an article as the signed-in user. */
    public static void replyComment(int type, String commentId, String content, String articleId, String uid, String nickname,
                                    String avatar, String replyUid, String replyNickname, String replyAvatar, String anonymous,
                                    BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/comment/reply", params("type", type, "comment_id", commentId, "content", content, "id", articleId,
                "uid", uid, "nickname", nickname, "avatar", avatar, "reply_uid", replyUid, "reply_nickname", replyNickname,
                "reply_avatar", replyAvatar, "anonymous", anonymous), handler, reciver);
    }

    /** Counts a read of the article (type 1 an article page; times: reads to add, 0 for one). */
    public static void readStatistics(String articleId, int type, int times, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/article/reads", params("id", articleId, "type", type, "times", times), handler, reciver);
    }

    /** The bought content of a paid article (data.meta: content, audio_arr, video_arr) for the user. */
    public static void getPaidContent(String articleId, String goodsId, String userId, String cpsId, RequestCallBack<String> callBack) {
        new XUtilsHTTPClient().send(GET, ServerURL + "/api/pay/content", params("id", articleId, "goods_id", goodsId,
                "uid", userId, "cps_id", cpsId), callBack);
    }

    /** A live's detail (data.meta: liveType, livesType3 streams, lives feed, topics): order 0 newest first, date the page's edge. */
    public static void getMicroLiveData(boolean isRefresh, String order, String liveId, String date, RequestCallBack<String> callBack) {
        new XUtilsHTTPClient().send(GET, ServerURL + "/api/live/detail", params("id", liveId, "order", order,
                "date", date, "refresh", isRefresh ? 1 : 0), callBack);
    }

    /** Accounts recommended to follow ("guess you like"), a page of perPage, told to an xUtils callback. */
    public static void guanzhuliebiao(int page, int perPage, String userId,
                                      final org.xutils.common.Callback.CommonCallback<com.fenralia.app.newsmodule.guanzhu.GuanZhuModel> callback) {
        new XUtilsHTTPClient().send(GET, ServerURL + "/api/lanmelor/recommend", params("page", page, "pagesize", perPage, "uid", userId),
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            callback.onSuccess(new com.google.gson.Gson().fromJson(responseInfo.result, com.fenralia.app.newsmodule.guanzhu.GuanZhuModel.class));
                        } catch (RuntimeException e) {
                            callback.onError(e, true);
                        }
                        callback.onFinished();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        callback.onError(error, false);
                        callback.onFinished();
                    }
                });
    }

    /** The same accounts, the answer's text told to the callback (the Q&A module parses it itself). */
    public static void guanzhuliebiao(int page, int perPage, String userId, final XUtils3BaseCallBack<String> callback) {
        new XUtilsHTTPClient().send(GET, ServerURL + "/api/lanmelor/recommend", params("page", page, "pagesize", perPage, "uid", userId),
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        callback.onSuccess(responseInfo.result);
                        callback.onFinished();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        callback.onError(error, false);
                        callback.onFinished();
                    }
                });
    }

    /** The videos recommended beside a video (data.meta), a page of perPage. */
    public static void getSspVideos(String id, int page, int perPage, LoadNetworkBack<?> back, IJsonParsable reciver) {
        invoke(GET, "/api/article/recommendVideos", params("id", id, "page", page, "pagesize", perPage), back, reciver);
    }

    /** An article's detail, asked off the main thread: the answer's text ("" when the call fails). */
    public static String sysGetArticleByIdWithUid(String articleId, String tenantId, String userId, int withContent, int withCount) {
        try {
            return new XUtilsHTTPClient().sendSync(GET, ServerURL + "/api/article/detail", params("id", articleId,
                    "uid", userId, "tenantid", tenantId, "with_content", withContent, "with_count", withCount)).readString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the user (their account-server access token) follows the account. */
    public static void checkIsAttentioned(String spiderId, String accessToken, LoadNetworkBack<?> back, IJsonParsable reciver) {
        invoke(GET, "/api/lanmelor/isAttention", params("spider_id", spiderId, "access_token", accessToken), back, reciver);
    }

    /**
     * Comments on an article as the signed-in user (data: the comment). CommentPublishInvoker's
     * callers (the comment popup) pass, in this order, the user's picture, name, the article's id,
     * the user's id, the text and 1 for an anonymous comment.
     */
    public static void submitComment(int type, String avatar, String nickname, String itemId, String uid, String content,
                                     int anonymous, String address, String deviceId, String address2,
                                     DeviceInfo.DeviceInfo4Server device, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        com.fenralia.app.user.model.UserInfo user = com.fenralia.app.user.model.UserInfo.getUserInfo(appContext);
        invoke(POST, "/api/comment/submit", params(device(device, "type", type, "avatar", avatar, "nickname", nickname, "id", itemId,
                "uid", uid, "content", content, "anonymous", anonymous, "address", address, "location", deviceId,
                "street", address2, "token", user.getToken())), handler, reciver);
    }

    /** Comments on an article with a picture or a recording (file) as the user; the answer goes to the xUtils callback. */
    public static void submitMediaComment(String avatar, String nickname, String itemId, String uid, String content, java.io.File file,
                                          int type, String address, String deviceId, String address2,
                                          DeviceInfo.DeviceInfo4Server device, final org.xutils.common.Callback.CommonCallback<String> callback) {
        com.fenralia.app.user.model.UserInfo user = com.fenralia.app.user.model.UserInfo.getUserInfo(appContext);
        new XUtilsHTTPClient().send(POST, ServerURL + "/api/comment/submit", params(device(device, "type", type, "content", content,
                "id", itemId, "uid", uid, "token", user.getToken(), "nickname", nickname, "avatar", avatar,
                "media", file == null ? null : file.getName(), "address", address, "location", deviceId, "street", address2)),
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        callback.onSuccess(responseInfo.result);
                        callback.onFinished();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        callback.onError(error, false);
                        callback.onFinished();
                    }
                });
    }

    /** The comments of a community post (page mCommenrPage). */
    public static void getCommunityCommentList(String postId, String page, String format, String parentId,
                                               BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/comment/list", params("id", postId, "page", page, "type", "community"), handler, reciver);
    }

    /** Comments on a community post as the signed-in user. */
    public static void publishCommunityComment(String postId, String info, String body, String format, String parentId,
                                               BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        com.fenralia.app.user.model.UserInfo user = com.fenralia.app.user.model.UserInfo.getUserInfo(appContext);
        invoke(POST, "/api/comment/submit", params("id", postId, "content", body, "info", info, "type", "community",
                "reply_id", parentId, "uid", user.getUserid(), "token", user.getToken()), handler, reciver);
    }

    /** Tells the CMS an article was shared (where, by whom). */
    public static void shareStatistics(String newsId, String appResource, String shareMethod, String sourceId, String login,
                                       BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/article/share", params("id", newsId, "resource", appResource, "method", shareMethod,
                "source_id", sourceId, "login", login), handler, reciver);
    }

    /** Whether the user likes an article, asked off the main thread: the answer's text ("" when it fails). */
    public static String getArticleSupport(String articleId, String userId, int type, String tenantId) {
        try {
            return new XUtilsHTTPClient().sendSync(GET, ServerURL + "/api/article/support", params("id", articleId, "uid", userId,
                    "type", type)).readString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Whether the user likes each of several articles (ids joined by commas), asked off the main thread: the
     * answer's text ("" when it fails), whose "data" maps each id to its like state (the live-stream list's rows).
     */
    public static String getArticleSupport(String articleIds, String userId, int type, int batch, String tenantId) {
        try {
            return new XUtilsHTTPClient().sendSync(GET, ServerURL + "/api/article/supports", params("ids", articleIds, "uid", userId,
                    "type", type, "batch", batch)).readString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The playback addresses of a live stream over a time range (data: url, reviewUrl); device may be null. */
    public static void getLiveUrlPlayBackUrl(String id, String device, long startTime, long endTime,
                                             BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/live/playback", params("id", id, "device", device, "starttime", startTime, "endtime", endTime), handler, reciver);
    }

    /** An article's reads, asked off the main thread: the answer's text ("" when it fails). */
    public static String sysreadStatisticsCMS(String articleId, int type) {
        try {
            return new XUtilsHTTPClient().sendSync(GET, ServerURL + "/api/article/reads", params("id", articleId, "type", type)).readString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Gives the user the points of an action (no answer is awaited). */
    public static void addIntegral(String userId, String token, int action, String isStudy) {
        invoke(POST, "/api/user/addIntegral", params("uid", userId, "token", token, "action", action, "is_study", isStudy),
                (BaseDataReciverHandler) null, new BaseMessageReciver());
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

    public static void attention(String userId, String spiderId, LoadNetworkBack<?> back, BaseMessageReciver reciver) {
        attention(userId, spiderId, handler(back), reciver);
    }

    public static void unAttention(String userId, String spiderId, LoadNetworkBack<?> back, BaseMessageReciver reciver) {
        unAttention(userId, spiderId, handler(back), reciver);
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

    /**
     * Sets a new password for the mobile after the forgotten-password code was checked (RestPswDate: the values
     * RSA-encrypted by the caller); the same call as findpsw, with the picture code's identify and session.
     */
    public static void restpsw(String mobile, String code, String password, String area, String identify, String sessionid,
                               DeviceInfo.DeviceInfo4Server device, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/findPassword", params(device(device, "mobile", mobile, "code", code, "password", password, "area", area,
                "identify", identify, "sessionid", sessionid)), handler, reciver);
    }

    /**
     * Binds the mobile (proved by the code sent to it, both RSA-encrypted by the caller) to the account of a
     * third-party sign-in (openid, platform). A refusal reaches the handler's success too: its caller
     * (TelNumberBindActivity) reads the answer's state and shows the error's description there.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void outwardBindMobile(String mobile, String openid, String platform, String code, String referCode,
                                         final BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/outwardBindMobile", params("mobile", mobile, "openid", openid, "platform", platform, "code", code,
                "refer_code", referCode), new BaseDataReciverHandler(handler.getReference()) {
                    @Override
                    public void Failure(Object reason) {
                        if (reason instanceof BaseMessageReciver) handler.Suceess((BaseMessageReciver) reason);
                        else handler.Failure(reason);
                    }
                }, reciver);
    }

    /** Signs in with a third-party account (its openid, nickname, avatar and platform type). */
    public static void SharePop(String openId, String nickname, String avatar, String type, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/outwardLogin", params("openid", openId, "nickname", nickname, "avatar", avatar, "type", type), handler, reciver);
    }

    /** Binds a third-party account (openid, platform type) to the account of the user name. */
    public static void outwardLoginBind(String openId, String nickname, String avatar, String type, String userName,
                                        BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/outwardLoginBind", params("openid", openId, "nickname", nickname, "avatar", avatar, "type", type,
                "username", userName), handler, reciver);
    }

    /** Registers an account with a user name and password (SignUpDataInvoker). */
    public static void signUp(String username, String password, String nickname, String type, String referCode,
                              DeviceInfo.DeviceInfo4Server device, String phone, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/signUp", params(device(device, "username", username, "password", password, "nickname", nickname,
                "type", type, "refer_code", referCode, "mobile", phone)), handler, reciver);
    }

    /** A new picture code for this device (data.meta: the picture, base64 PNG), asked for after repeated wrong passwords. */
    public static void getPictureCaptcha(DeviceInfo.DeviceInfo4Server device, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/user/pictureCaptcha", params(device(device)), handler, reciver);
    }

    /** Checks the picture code typed for this device; a refusal goes to the caller's success (the screen reads its state and shows its message there). */
    public static void checkPictureCaptcha(String verify, DeviceInfo.DeviceInfo4Server device, final BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/checkPictureCaptcha", params(device(device, "verify", verify)),
                refusalToSuccess(handler), reciver);
    }

    /** The feedback types the server offers (data: [{id, name}]). */
    public static void feedback(LoadNetworkBack<?> back, BaseMessageReciver reciver) {
        invoke(GET, "/api/feedback/types", params(), back, reciver);
    }

    public static void feedback(BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/feedback/types", params(), handler, reciver);
    }

    /** Sends a feedback of a type (platform 2: Android), with the contact and, for a signed-in user, the user's id and mobile. */
    public static void addfeedbackl(String appVersion, int typeId, String content, int platform, String osVersion, String contact,
                                    String mobile, String userId, LoadNetworkBack<?> back, BaseMessageReciver reciver) {
        invoke(POST, "/api/feedback/add", params("app_version", appVersion, "type_id", typeId, "content", content, "platform", platform,
                "os_version", osVersion, "contact", contact, "mobile", mobile, "userid", userId), back, reciver);
    }

    /**
     * Enters the invitation code of the one who invited the newly registered user. A refusal reaches the handler's
     * success too (its caller reads the answer's state and shows its message there).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void invitationCode(String userId, String token, String inviteCode, final BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/invitationCode", params("userid", userId, "token", token, "invite_code", inviteCode),
                refusalToSuccess(handler), reciver);
    }

    /** Hands the server's refusal (an answer whose state is false) to the caller's success, where the screen reads its message. */
    private static BaseDataReciverHandler refusalToSuccess(final BaseDataReciverHandler handler) {
        return new BaseDataReciverHandler(handler.getReference()) {
            @Override
            public void Failure(Object reason) {
                if (reason instanceof BaseMessageReciver) handler.Suceess((BaseMessageReciver) reason);
                else handler.Failure(reason);
            }
        };
    }

    /** A page of the users the user invited. */
    public static void getInviteLog(String userId, String token, int page, int perPage, BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(GET, "/api/user/inviteLog", params("userid", userId, "token", token, "page", page, "perpage", perPage), handler, reciver);
    }

    /** Uploads the user's new avatar (a base64 JPEG); data.meta.avatarURL is where it is kept. */
    public static void uploadUserHead(String userId, String token, String version, String imageBase64,
                                      BaseDataReciverHandler handler, BaseMessageReciver reciver) {
        invoke(POST, "/api/user/uploadHead", params("uid", userId, "token", token, "version", version, "image", imageBase64), handler, reciver);
    }

    /** A page of the signed-in user's comments on articles (data.meta: content, addtime, article_id, article_title). */
    public static void getUserComments(String userId, String token, int page, LoadNetworkBack<?> back, BaseMessageReciver reciver) {
        invoke(GET, "/api/user/comments", params("uid", userId, "token", token, "page", page), back, reciver);
    }
}
