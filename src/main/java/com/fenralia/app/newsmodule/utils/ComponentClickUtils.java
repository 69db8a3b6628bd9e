/*
 * Turns a tapped component into a navigation action. OpenItemComponent drops taps that come within
 * a second of the last accepted one, then lets an app-launch item of type 6 take over. After that
 * it branches on the optional other JSON. When other carries a navigate object, or other is absent
 * and the component's own data has one, parseNavigate builds a Navigate and openNavigate packs it
 * into a query-only Uri for NavigateActivity. Otherwise other is parsed as an ArticleItem whose
 * type picks an SDK screen, a mini program, a login-gated personal page or the generic news
 * handler. handleTableComponentClick instead sends navigate data as a local broadcast.
 */
package com.fenralia.app.newsmodule.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenralia.app.assembly.util.IntentUtils;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.NavigateActivity;
import com.fenralia.app.newsmodule.fragment.baoliao.activity.MyBaoLiaoListActivity;
import com.fenralia.app.reslib.enums.AfpAdCatalog;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.Navigate;
import com.fenralia.app.reslib.enums.NavigateTableStyle;
import com.fenralia.app.reslib.enums.StyleOther;
import com.fenralia.app.share.SocialShareControl;
import com.fenralia.app.style.ssp.activity.SspAttentionMoreActivity;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.utils.SDKNewsItemJump;
import com.dralania.activity.NeedToAskingPoliticsActivity;
import com.dralania.activity.PoliticsListActivity;
import com.dralania.controller.MyPoliticsListController;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanmelor.activity.MySubscribeActivity;
import com.lanmelor.details.MediaAuthorDetailActivity;

import org.json.JSONObject;

public class ComponentClickUtils {
    public static final String TAG = "ComponentClickUtils";
    /**
     * Shared by every caller in the process; holds the time in ms of the last tap that passed the
     * debounce, and only accepted taps update it.
     */
    protected static long lastClickTime = 0;
    /**
     * Type codes compared against ArticleItem.getType() in OpenItemComponent to pick a
     * personal-center destination.
     */
    static final int TYPE_MY_BAOLIAO = 103;//  我的爆料
    static final int MEDIA_NUMBER_DETAIL = 104;
    static final int MEDIA_NUMBER_ASKING = 105;
    static final int MyPolitics = 106;//我的问政
    static final int MySubscribe = 101;//我的订阅
    static final int AllSubscribe = 102;//全部订阅
    static final int STUDY_POINT = 109;// 员工学习
    static final int STUDY_EXCEL = 110; //员工学习
    static final int SuQiu = 111;//我的诉求
    static final int XinFang = 112;//我的信访
    static final int MY_MAIL_SHUJI = 113; //我的书记信箱
    static final int MY_MAIL_ZHUANYUAN=114;//我的驻站信箱

    /**
     * 隐藏起来的componentList 中 对应的个人中心里的入口数据
     **/
    public static void OpenItemComponent(Context context, ComponentItem temp, JSONObject other) {
        // Debounce example: a tap at 5000 ms is accepted, one at 5800 returns early without moving
        // lastClickTime, and one at 6100 is accepted because 1100 > 1000.
        long l = System.currentTimeMillis();
        if ((l - lastClickTime) <= 1000) return;
        lastClickTime = l;
        // Runs before anything else, so an item of type 6 always launches or downloads another app
        // and ends the tap here; for a null or non-app other it returns false and the flow
        // continues.
        if (handleJumpToOtherApplication(context, other)) {
            return;
        }
        // True only when the component's raw data has other_field.show_second equal to 1; it
        // decides below whether sname or name becomes the page title.
        boolean clicked_is_second = (temp.orginDataObject != null) && temp.orginDataObject.has("other_field") &&
                temp.orginDataObject.optJSONObject("other_field").optInt("show_second", 0) == 1;

        // Defaults are taken from the component. The navigate branch overwrites id, type, style
        // and name, while the article branch reads pageItem only to give its catid to the asking
        // page.
        CatalogItem pageItem = new CatalogItem();
        pageItem.setCatid(temp.getNavigate_id() + "");
        pageItem.setCatalog_type(temp.getCategory() + "");
        pageItem.setCatalogStyle(temp.getStyle());
        pageItem.setStyleOther(temp.getStyle_other());

        String title = clicked_is_second ? temp.sname : temp.name;
        pageItem.setCatname(title);
        String catid = clicked_is_second ? temp.name : temp.sname;


        if (other != null && !TextUtils.isEmpty(other.toString())) {
            //8大板块下的其它组件，共有数据携带
            if (other.has("navigate")) {
                // Within this branch the navigate object replaces the component's own catalog
                // data, and other's title becomes the NavigateActivity title.
                JSONObject navigate = other.optJSONObject("navigate");
                pageItem.setCatid(navigate.optString("id"));
                String category = navigate.optString("category");
                // Category "31" ends the tap with nothing opened; "44" opens the voice helper by
                // class name, passing the component logo, and only when an activity resolves for
                // it.
                if ("31".equals(category)) {
                    return;
                } else if ("44".equals(category)) {//语音助手
                    Intent intent = new Intent();
                    intent.setClassName(context, "com.fenralia.app.asr.VoiceHelper");
                    intent.putExtra(Intent.ACTION_ATTACH_DATA, temp.getLogo());
                    if (IntentUtils.queryIntentActivities(context, intent)) context.startActivity(intent);
                    return;
                }

                pageItem.setCatalog_type(category);
                pageItem.setCatalogStyle(navigate.optInt("style", 0));
                try {
                    pageItem.setStyleOther(com.alibaba.fastjson.JSONObject.parseObject(navigate.optJSONObject("style_other") + "", StyleOther.class));
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

                // other's show_second overrides the component flag only when the key is present;
                // otherwise the value from other_field stands.
                if (other.has("show_second")) {
                    clicked_is_second = other.optInt("show_second", 0) == 1;
                }
                String str = clicked_is_second ? navigate.optString("sname", "") : navigate.optString("name", "");
                pageItem.setCatname(str);
                try {
                    AfpAdCatalog afpAdCatalog = new AfpAdCatalog();
                    // When navigate has no ad object, optJSONObject returns null and this call
                    // throws; the catch leaves pageItem without an ad catalog, and navigation
                    // still goes ahead.
                    int id = navigate.optJSONObject("ad").optInt("position_id", 0);
                    afpAdCatalog.setPosition_id(id);
                    pageItem.setAfpAdCatalog(afpAdCatalog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                openNavigate(parseNavigate(navigate), context, pageItem, clicked_is_second,
                        other.optString("title", ""));
                return;
            }
            String title1 = other.optString("title", "");
            // Catalog handed to the article handlers, named by the component's sname and keyed by
            // its navigate id; the politics branches also set its politics type.
            CatalogItem listCatalok = new CatalogItem();
            listCatalok.setCatname(temp.getSname());
            listCatalok.setCatid(temp.getNavigate_id() + "");
            listCatalok.setStyleOther(temp.getStyle_other());

            String catalogId = null;
            try {
                // optString yields "" for a missing key, so an absent catalogId counts as empty in
                // the type 4 check below.
                catalogId = other.optString("catalogId");
            } catch (Exception e) {
            }

            ArticleItem articleItem = ArticleItem.parse(other);

            articleItem.setFromComponent(1);

            // These SDK checks run before the type dispatch, so a matching other opens the SDK
            // screen whatever its article type; the two evaluation screens are started by class
            // name only if they resolve.
            if (SDKNewsItemJump.isMoreFunSDK(other)) {
                SDKNewsItemJump.jumpMoFunSDK(context, SDKNewsItemJump.parseMorefunUrl(other));
                return;
            }
            if (SDKNewsItemJump.isCnWordActivity(other)) {
                Intent intent = new Intent();
                intent.setClassName(context, "com.yxw.cn_eval.CnWordActivity");
                if (IntentUtils.queryIntentActivities(context, intent)) context.startActivity(intent);
                return;
            }
            if (SDKNewsItemJump.isCnSentActivity(other)) {
                Intent intent = new Intent();
                intent.setClassName(context, "com.yxw.cn_eval.CnSentActivity");
                if (IntentUtils.queryIntentActivities(context, intent)) context.startActivity(intent);
                return;
            }

            // Share defaults to on: is_share missing or 1 gives hasShare true, and any other
            // value, e.g. 0, gives false. tag defaults to 2 and is read from other only for types
            // 4 and 108.
            int tag = 2;
            int is_share = other.optInt("is_share", 1);
            boolean hasShare = false;
            if (is_share == 1) {
                hasShare = true;
            }
            // Type 108 is rewritten to 4 before the hand-off, so the handler only sees 4; without
            // a catalogId the item is not treated as linked news.
            if (articleItem.getType() == 4 || articleItem.getType() == 108) {
                tag = other.optInt("tag", tag);
                articleItem.setType(4);
                if (TextUtils.isEmpty(catalogId))
                    articleItem.setLinkNews(false);
                NewsItemClickUtils.OpenItemNewsHandle(context, articleItem.getType(), articleItem, listCatalok, tag, true, hasShare);
                return;
            } else if (articleItem.getType() == 107) {
                // Type 107 opens a WeChat mini program with the id and path carried by the
                // article.
                openWxSmallApp(context, articleItem.getSmall_procedures_id(), articleItem.getSmall_procedures_path());
                return;
            }
            // isToDetail limits this switch to 101, 102 and 103, so each reaches a case that sets
            // a target; a logged-out user gets the login screen instead.
            if (isToDetail(articleItem)) {
                if (UserInfo.isLogin(context)) {
                    Intent intent = new Intent();
                    intent.putExtra("title", title1);
                    switch (articleItem.getType()) {
                        case MySubscribe://我的订阅 101
                            intent.setClass(context, MySubscribeActivity.class);
                            break;
                        case AllSubscribe://全部订阅 102
                            intent.setClass(context, SspAttentionMoreActivity.class);
                            break;
                        case TYPE_MY_BAOLIAO://我的爆料 103
                            intent.setClass(context, MyBaoLiaoListActivity.class);
                            break;
                        default:
                            break;
                    }
                    context.startActivity(intent);
                } else {
                    LoginUtils.invokeLogin(context);
                }

            } else if (isMediaDetailAbout(articleItem)) {
                Intent intent = new Intent();
                intent.putExtra("title", title1);
                switch (articleItem.getType()) {
                    case MEDIA_NUMBER_DETAIL:// 媒体号详情 104
                        try {
                            // Opens the media author page for other's userId; a failure is caught
                            // and the tap does nothing more.
                            MediaAuthorDetailActivity.start(context, other.optString("userId"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case MEDIA_NUMBER_ASKING:// 媒体号问政 105
                        if (UserInfo.isLogin(context)) {
                            NeedToAskingPoliticsActivity.startActivity(context, articleItem.getTitle(), pageItem.getCatid(), pageItem.getCatid(),
                                    pageItem);

                        } else {
                            LoginUtils.invokeLogin(context);
                        }
                        break;
                    default:
                        break;
                }

            } else if (articleItem.getType() == MyPolitics || articleItem.getType() == SuQiu || articleItem.getType() == XinFang) {
                if (UserInfo.getUserInfo(context).isLogin()) {
                    if (articleItem.getType() == MyPolitics) { // 我的问政
                        listCatalok.setPolitics_type(1);
                        listCatalok.setPolitics_identification("问政");
                    } else if (articleItem.getType() == SuQiu) { // 我的诉求
                        listCatalok.setPolitics_type(2);
                        listCatalok.setPolitics_identification("诉求");
                    } else if (articleItem.getType() == XinFang) { // 我的信访
                        listCatalok.setPolitics_type(3);
                        listCatalok.setPolitics_identification("信访");
                    }
                    PoliticsListActivity.startActivity(context, title1, null, null, true, new MyPoliticsListController(), listCatalok);
                } else {
                    LoginUtils.invokeLogin(context);
                }
            } else if (articleItem.getType() == STUDY_POINT) {
                if (UserInfo.getUserInfo(context).isLogin()) {
                    Intent intent = new Intent();
                    intent.setClassName(context, "com.fenralia.app.project.yunfu.StudyScoreActivity");
                    if (IntentUtils.queryIntentActivities(context, intent)) context.startActivity(intent);
                } else {
                    LoginUtils.invokeLogin(context);
                }
            } else if (articleItem.getType() == STUDY_EXCEL) {
                if (UserInfo.getUserInfo(context).isLogin()) {
                    Intent intent = new Intent();
                    intent.setClassName(context, "com.fenralia.app.project.yunfu.YftRankActivity");
                    if (IntentUtils.queryIntentActivities(context, intent)) context.startActivity(intent);
                } else {
                    LoginUtils.invokeLogin(context);
                }
        } else if (articleItem.getType() == MY_MAIL_SHUJI) {//我的书记信箱
            // Mailbox types 113 and 114 use a fresh CatalogItem with politics type 4 or 5 and the
            // same label, so listCatalok's name and id are not passed on.
            CatalogItem catalogItem = new CatalogItem();
                catalogItem.setPolitics_type(4);
                catalogItem.setPolitics_identification("信件");
                if(UserInfo.getUserInfo(context).isLogin()){
                    PoliticsListActivity.startActivity(context, title1, null, null, true, new MyPoliticsListController(), catalogItem);
                }else{
                    LoginUtils.invokeLogin(context);
                }
        } else if (articleItem.getType() == MY_MAIL_ZHUANYUAN) {//我的驻站记者信箱
            CatalogItem catalogItem = new CatalogItem();
                catalogItem.setPolitics_type(5);
                catalogItem.setPolitics_identification("信件");
                if(UserInfo.getUserInfo(context).isLogin()){
                    PoliticsListActivity.startActivity(context, title1, null, null, true, new MyPoliticsListController(), catalogItem);
                }else{
                    LoginUtils.invokeLogin(context);
                }
        }else if (articleItem.getType() == MEDIA_NUMBER_ASKING) {
                    if (UserInfo.isLogin(context)) {
                        // The asking page gets pageItem's catid, which here is still the
                        // component's navigate id, as both id arguments.
                        NeedToAskingPoliticsActivity.startActivity(context, articleItem.getTitle(), pageItem.getCatid(), pageItem.getCatid(),
                                pageItem);

                    } else {
                        LoginUtils.invokeLogin(context);
                    }
                } else {
                    // Fallback for all other types: big image style is on only when the server
                    // config's content_list_images equals "4", and then the generic news handler
                    // opens the item with listCatalok.
                    articleItem.isBigImageStyle = AppFactoryGlobalConfig.getAppServerConfigInfo(context).getContent_list_images().equals("4");
                    NewsItemClickUtils.OpenItemNewsHandle(context, articleItem.getType(), articleItem, listCatalok);
                }
        } else {//8大板块传递 Component 数据
            // Without other, the navigate data comes from the component itself; without it nothing opens.
            JSONObject navigate = temp.orginDataObject != null ? temp.orginDataObject.optJSONObject("navigate") : null;
            // Here the title comes from the component itself, and clicked_is_second keeps the
            // value read from other_field.
            if (navigate != null) {
                try {
                    pageItem.setCatalog_type(navigate.optString("category"));
                    pageItem.setCatalogStyle(navigate.optInt("style", 0));
                    pageItem.setStyleOther(com.alibaba.fastjson.JSONObject.parseObject(navigate.optJSONObject("style_other") + "", StyleOther.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                openNavigate(parseNavigate(navigate), context, pageItem, clicked_is_second, temp.getTitle());
            }
        }
    }

    /**
     * Copies the fields NavigateActivity needs from a navigate JSON. id goes into both id and
     * catid, and a missing name or sname becomes "". The second-level tab, ad and style blocks are
     * parsed with fastjson, each in its own try, so a failed block leaves only that field unset.
     */
    public static Navigate parseNavigate(JSONObject topn) {
        Navigate navigate = new Navigate();
        navigate.name = topn.optString("name", "");
        navigate.sname = topn.optString("sname", "");
        navigate.id = topn.optString("id");
        navigate.category = topn.optString("category");
        navigate.catid = topn.optString("id");
        navigate.setIs_second_navigate(topn.optInt("is_second_navigate"));
        try {
            navigate.setSecond_navigate(com.alibaba.fastjson.JSONObject.parseObject(topn.optJSONObject("second_navigate") + "", NavigateTableStyle.class));
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            navigate.afpAdCatalog = com.alibaba.fastjson.JSONObject.parseObject(topn.optJSONObject("ad") + "", AfpAdCatalog.class);
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            navigate.styleOther = com.alibaba.fastjson.JSONObject.parseObject(topn.optJSONObject("style_other") + "", StyleOther.class);
        } catch (Exception e) {
            e.getMessage();
        }
        return navigate;
    }

    /**
     * True for the three login-gated list types 101, 102 and 103.
     */
    private static boolean isToDetail(ArticleItem articleItem) {
        return articleItem.getType() == MySubscribe || articleItem.getType() == AllSubscribe || articleItem.getType() == TYPE_MY_BAOLIAO;
    }

    /**
     * True only for 104, the media author page.
     */
    private static boolean isMediaDetailAbout(ArticleItem articleItem) {//媒体号相关
        return articleItem.getType() == MEDIA_NUMBER_DETAIL;
    }


    /**
     * Passes everything through a query-only Uri, so NavigateActivity reads id, showSecond ("true"
     * or "false"), title, navname and type as query parameters; e.g. id 12 with a second-level tap
     * gives id=12&showSecond=true.
     */
    protected static void openNavigate(Navigate navigate, Context context, CatalogItem pageItem, boolean clicked_is_second, String title) {
        Intent intent = new Intent();
        intent.setClass(context, NavigateActivity.class);
        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("id", navigate.id);
        builder.appendQueryParameter("showSecond", "" + clicked_is_second);
        builder.appendQueryParameter("title", title);
        builder.appendQueryParameter("navname", navigate.name);
        builder.appendQueryParameter("type", navigate.category);
        intent.setData(builder.build());
        context.startActivity(intent);
    }

    /**
     * Instead of opening a screen, sends the tab component's navigate data as a local broadcast
     * whose action is subActionKey, so only receivers registered in this process for that action
     * get it. With org null or lacking navigate it does nothing.
     */
    public static void handleTableComponentClick(Context context, ComponentItem fragmentItem, JSONObject org, String subActionKey, boolean isHandTrigger) {
        CatalogItem pageItem = new CatalogItem();
        JSONObject navigate = null;
        if (org != null) {
            navigate = org.optJSONObject("navigate");
        }

        if (navigate == null) return;
        pageItem.setCatid(navigate.optString("id"));
        pageItem.setCatalog_type(navigate.optString("category"));
        pageItem.setCatalogStyle(navigate.optInt("style", 0));
        pageItem.setCatname(navigate.optString("name", ""));
        Intent intent = new Intent();
        intent.putExtra("isHandTrigger", isHandTrigger);
        intent.setAction(subActionKey);
        // The CatalogItem travels under the "data" extra and carries the id, category, style and
        // name read above.
        intent.putExtra("data", pageItem);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 解析应用跳转
     */
    public static boolean handleJumpToOtherApplication(Context context, JSONObject object) {

        try {
            // Only type 6 is handled. android_scheme is used as a package name, and if that
            // package has no launch intent the download URL is opened with ACTION_VIEW instead;
            // true is returned either way.
            ArticleItem app = ArticleItem.parse(object);
            if (app != null && app.getType() == 6) {
                String android_scheme = app.getAndroid_scheme();
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(android_scheme);
                if (intent == null) {
                    Intent intent1 = new Intent();
                    //         注意下载链接地址,否则会出现意外的情况!
                    intent1.setData(Uri.parse(app.getAndroid_download()));
                    intent1.setAction(Intent.ACTION_VIEW);
                    context.startActivity(intent1);
                } else {
                    context.startActivity(intent);
                }
                return true;
            }
        } catch (Exception e) {
            // Any exception, from parsing or from starting an activity, is caught and reported as
            // not handled, so OpenItemComponent continues with its own flow.
            e.printStackTrace();
        }

        return false;
    }

    public static void openWxSmallApp(Context context, String id, String path) {
        // Without WeChat installed only a toast appears and no request is sent.
        boolean wXinInstall = SocialShareControl.isWeiXinInstall(context);
        if (!wXinInstall) {
            ToastUtil.showCustomView(context, "请安装微信");
            return;
        }
        // The API is created with the WeChat app id from resources; path is set on the request
        // only when it is non-empty.
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getResources().getString(R.string.share_platform_weixinid));
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;  // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        }
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

}
