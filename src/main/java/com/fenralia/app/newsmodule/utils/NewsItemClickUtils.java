/*
 * Routes a tapped list item to the screen for its numeric news type. OpenItemNewsHandle first
 * drops taps that come within 1.5 s of the last accepted one, using the shared static
 * lastClickTime. For ArticleItem data it then records reading history through HistoryInvoker and
 * builds a separately parsed copy of the item tagged with the routing type. A switch on the type
 * fills the Intent and launches it, mostly through startActivity, which picks the
 * FragmentActivityBase launch path when the server config asks for it. After the switch, any
 * positive type adds a click statistic, unless an early return skipped it.
 */
package com.fenralia.app.newsmodule.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.Util;
import com.app.dahelifang.util.ViewManager;
import com.maywide.uap.api.PayApi;
import com.fenralia.app.admode.IAdResults;
import com.fenralia.app.assembly.util.IntentUtils;
import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.activity.FragmentActivityBase;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.ArticleItemReciver;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.ActivityDetailPage;
import com.fenralia.app.newsmodule.activity.AlbumAudioActivity;
import com.fenralia.app.newsmodule.activity.AlbumPlayActivity;
import com.fenralia.app.newsmodule.activity.AudioLiveDetailActivity;
import com.fenralia.app.newsmodule.activity.AudioVodDetailActivity;
import com.fenralia.app.newsmodule.activity.GroupPhotoNewsDetailActivity;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.fenralia.app.newsmodule.activity.PayPayPay;
import com.fenralia.app.newsmodule.activity.PhotoNewsBigStyleDetailActivity;
import com.fenralia.app.newsmodule.activity.VideoLiveDetailActivity;
import com.fenralia.app.newsmodule.activity.WebViewPageActivity;
import com.fenralia.app.newsmodule.activity.microlive.MicroLiveDetailActivity;
import com.fenralia.app.newsmodule.adaptor.movie.MovieVodDetailActivity;
import com.fenralia.app.newsmodule.drama.DramaPlayActivity;
import com.fenralia.app.newsmodule.fragment.baoliao.activity.BaoLiaoDetailActivity;
import com.fenralia.app.newsmodule.fragment.imagetext.ImageTextDetailFragment;
import com.fenralia.app.newsmodule.model.AddHistoryParamsData;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.style.ssp.activity.SspMicroLiveActivity;
import com.fenralia.app.style.ssp.activity.SspVideoVodHorizontalStyleActivity;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.StatisticUtil;
import com.fenralia.app.utils.AfpStaticsUtils;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.utils.SDKModelParse;
import com.fenralia.app.utils.SDKNewsItemJump;
import com.fenralia.app.utils.StatisticItemBuilder;
import com.dralania.activity.PoliticsItemDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * Only static members, so the debounce timestamp and the history invoker are shared by every
 * caller in the process.
 */
public final class NewsItemClickUtils {

    public static final String TAG = "NewsItemClickUtils";
    /**
     * Time in milliseconds of the last tap that was let through; only accepted taps update it, and
     * the component case resets it to 0 so that its nested call is not dropped.
     */
    protected static long lastClickTime;
    /**
     * One invoker is reused for every history upload, all of which report to historyCallback.
     */
    private static HistoryInvoker historyInvoker = new HistoryInvoker();

    /**
     * The result of a history upload is only logged as a warning; a failure is not retried and is
     * not reported to the caller.
     */
    static HistoryInvoker.AddHistoryCallback historyCallback = new HistoryInvoker.AddHistoryCallback() {

        @Override
        public void onSuccess() {
            Log.w(TAG, "添加成功");
        }

        @Override
        public void onError() {
            Log.w(TAG, "添加失败");
        }
    };

    /**
     * Uses a fresh Intent. Both overloads are static synchronized, so they lock on the class, and
     * this nested call re-enters the same lock.
     */
    public synchronized static void OpenItemNewsHandle(final Context context, final int newsType, final Parcelable itemData,
                                                       final CatalogItem catalogItem, final Object... objs) {
        OpenItemNewsHandle(context, newsType, itemData, catalogItem, new Intent(), objs);
    }

    /*
     * 所有的跳转入口
     */
    public synchronized static void OpenItemNewsHandle(final Context context, final int newsType, final Parcelable itemData,
                                                       final CatalogItem catalogItem, final Intent intent, Object... objs) {

        // Debounce example: with the last accepted tap at 10000 ms, a tap at 11200 gives 1200 <=
        // 1500 and is ignored, while one at 11501 passes. If the clock moves backwards, the
        // difference is negative, so taps are ignored until the clock passes the stored time
        // again.
        long currentTime = System.currentTimeMillis();
        Log.w(TAG, "delay :" + (currentTime - lastClickTime) + " lastClickTime:" + lastClickTime + " currentTime:" + currentTime);
        if (currentTime - lastClickTime <= 1500) {// 间隔太短
            return;
        }
        context.getResources().getString(R.string.tenantid);
        lastClickTime = currentTime;

        // articleItem1 is the caller's own object, and several cases below change it. articleItem2
        // is a separately parsed copy that is sent as the data extra in some web cases.
        ArticleItem articleItem1 = null;
        final ArticleItem articleItem2;
        // Most cases below read articleItem1 directly, so they expect itemData to be an
        // ArticleItem; for any other Parcelable both references stay null.
        if (itemData != null && itemData instanceof ArticleItem) {
            articleItem1 = (ArticleItem) itemData;

            // History is written before the switch, so logged-in users get an entry even for types
            // that open no screen.
            addHistory(context, articleItem1);

            // When raw JSON is kept on the item, the copy comes from it, and the fields that JSON
            // may lack are carried over by hand. The link flag is only cleared, never set, from
            // the original.
            String orgindata = articleItem1.orginData;
            if (!TextUtils.isEmpty(orgindata)) {
                articleItem2 = ArticleItem.parse(orgindata);
                articleItem2.setFromComponent(articleItem1.getFromComponent());
                if (!articleItem1.isLinkNews()) {
                    articleItem2.setLinkNews(false);
                }
                articleItem2.mShowSwitch = articleItem1.mShowSwitch;
            } else {
                // Without raw JSON, the item is serialized with fastjson and parsed back, so the
                // copy holds only what that serialization writes out.
                articleItem2 = ArticleItem.parse(JSONObject.toJSONString(articleItem1));
                articleItem2.mShowSwitch = articleItem1.mShowSwitch;
            }
            // Stores the routing type both in the copy's JSON object and in its field, and
            // refreshes orginData from the object. Any exception is printed and the copy is still
            // used.
            try {
                articleItem2.orginDataObject.put("type", newsType);

                articleItem2.orginData = "" + articleItem2.orginDataObject;
                articleItem2.setType(newsType);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            articleItem2 = null;
        }

        // The catalog extra goes on the shared Intent only, so the cases that build their own
        // Intent (9, 12, 13, 21, 22) do not pass it on.
        if (catalogItem != null) {
            intent.putExtra("catalog", catalogItem);
        }

        switch (newsType) {
            case 1:// 图文
                // Image-text: the body is handed over through static fields on
                // ImageTextDetailFragment rather than inside the Intent, and each tap overwrites
                // them.
                onairCollect(context, articleItem1);

                if (articleItem1.orginDataObject != null) {

                    ImageTextDetailFragment.audio_arr = articleItem1.orginDataObject.optString("audio_arr");
                    ImageTextDetailFragment.video_arr = articleItem1.orginDataObject.optString("video_arr");
                }

                // This must run before setContent(null) below clears the caller's item, or the
                // HTML would be lost.
                ImageTextDetailFragment.listHtmlData = articleItem1.getContent();

                intent.setClass(context, ImageTextDetailActivity.class);
                if (articleItem2 != null) {
                    articleItem2.setContent(null);
                    if (articleItem2.orginDataObject != null && articleItem2.orginDataObject.has("content")) {
                        articleItem2.orginDataObject.remove("content");
                    }
                    articleItem2.orginData = "" + articleItem2.orginDataObject;
                }
                intent.putExtra("type", newsType);

                // The caller's item is parceled with its content cleared, so the HTML reaches the
                // screen only through listHtmlData.
                if (itemData instanceof ArticleItem) {
                    ((ArticleItem) itemData).setContent(null);
                }


                intent.putExtra("data", itemData);

                startActivity(context, intent);

                break;

            case 2:// 图集
                onairCollect(context, articleItem1);
                // The item's big-image flag picks between the two gallery screens.
                if (articleItem1.isBigImageStyle == true) {
                    intent.setClass(context, PhotoNewsBigStyleDetailActivity.class);
                } else {
                    intent.setClass(context, GroupPhotoNewsDetailActivity.class);
                }

                intent.putExtra("type", newsType);
                intent.putExtra("data", itemData);

                // objs[0] is a start index passed through its string form; for example 3 becomes
                // "3" and then 3. A value that is not a number is printed and leaves out the
                // index, but isImgNewsJump is still set. A null first argument becomes "null" and
                // is skipped by the null check.
                if (objs.length > 0) {
                    intent.putExtra("isImgNewsJump", true);
                    String index = objs[0] + "";
                    if (objs[0] != null && !TextUtils.isEmpty(index)) {
                        try {
                            intent.putExtra("index", Integer.valueOf(index).intValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // objs[1] is cast straight to Boolean, so when a second argument is given it must
                // be a Boolean.
                if (objs.length > 1) {
                    if ((Boolean) objs[1]) {
                        intent.putExtra("hideImageTitle", true);
                    } else {
                        intent.putExtra("hideImageTitle", false);
                    }
                }

                startActivity(context, intent);

                break;
            case 3:// 视频直播
                onairCollect(context, articleItem1);
                intent.setClass(context, VideoLiveDetailActivity.class);
                intent.putExtra("type", newsType);
                intent.putExtra("data", itemData);
                startActivity(context, intent);
                break;
            case 4:
            case 8:
            case 16:
            case 1001011:
            case 1008611:
                // Web-style types. Sharing is on by default, and the objs arguments below can turn
                // it off.
                onairCollect(context, articleItem1);
                intent.putExtra("share", true);
                // Link news: the item's html URL becomes the URL on both the original and the
                // copy, and the list picture becomes the logo, before both are read again at the
                // launch below.
                if (newsType == 1008611) {
                    String linkUrl = articleItem1.getHtmlUrl();

                    if (articleItem2 != null) {
                        articleItem2.setUrl(linkUrl);
                        articleItem2.setLogo(articleItem1.getListPic());
                        articleItem2.setLinkNews(true);
                    }

                    articleItem1.setLogo(articleItem1.getListPic());
                    articleItem1.setUrl(linkUrl);

                    Object tag = articleItem1.getTag();
                    intent.setClass(context, ActivityDetailPage.class);
                    // Uses the item's tag only when it is an Integer; otherwise the tag extra is
                    // 0.
                    intent.putExtra("tag", (tag != null && tag instanceof Integer) ? ((Integer) tag) : 0);
                    intent.putExtra("collection", true);//收藏按钮显示
                    intent.putExtra("LinkType", 1008611);
                } else if (newsType == 1001011) {
                    //广传播
                    IAdResults adResults = null;
                    // Ad results are read from the item's extend field only when it implements
                    // IAdResults.
                    if (articleItem1 != null && articleItem1.getExtendField() != null && articleItem1.getExtendField() instanceof IAdResults) {
                        adResults = (IAdResults) articleItem1.getExtendField();
                    }

                    // When there are no ad results, the copy gets the title from the adtitile
                    // resource; the logo is always cleared, and click statistics are sent only
                    // when results exist.
                    if (adResults == null || adResults.getAdResults() == null || adResults.getAdResults().size() == 0) {
                        articleItem2.setTitle(context.getResources().getString(R.string.adtitile));//广传播状态文字
                    }
                    articleItem2.setLogo("");
                    if (adResults != null) {
                        AfpStaticsUtils.clickStatics(adResults.getAdResults());
                    }

                    // This newsType extra is a String, not the int used in other cases.
                    intent.putExtra("newsType", "1001011");
                    intent.setClass(context, WebViewPageActivity.class);
                    intent.putExtra("collection", false);

                } else {


                    if (ZhsdWifiUtil.isWifiItem(articleItem1.getUrl())){
                        ZhsdWifiUtil.wifiSomething(context, articleItem1.getUrl());
                        break;

                    }else if (isPayUrl(articleItem1.getUrl())){
                            openUrl(context, articleItem1.getUrl());
                            break;
                    }else {

                    intent.setClass(context, WebViewPageActivity.class);
                    if (newsType != 15)
                        intent.putExtra("collection", true);
                    // Type 8 ignores the caller's arguments and acts as tag 0, collection on,
                    // share on.
                    if (newsType == 8) {
                        objs = new Object[]{0, true, true};
                    }

                    // Argument order is tag, collection, share. A value of the wrong type is
                    // caught and printed, and that extra keeps its earlier value. Type 16 always
                    // gets tag 2.
                    if (objs != null) {
                        if (newsType == 16 || newsType == 15)
                            intent.putExtra("tag", 2);
                        else {
                            if (objs.length > 0) {
                                try {
                                    intent.putExtra("tag", ((Integer) objs[0]).intValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (objs.length > 1) {
                            if (newsType != 15)
                                try {
                                    intent.putExtra("collection", ((Boolean) objs[1]).booleanValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }

                        if (objs.length > 2) {
                            try {
                                intent.putExtra("share", ((Boolean) objs[2]).booleanValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
                }
                // The copy, when present, is the data extra. Title and URL still come from the
                // caller's item, which for 1008611 already holds the html URL.
                if (articleItem2 != null) {
                    intent.putExtra("data", articleItem2);
                }
                intent.putExtra("title", articleItem1.getTitle());
                intent.putExtra("url", articleItem1.getUrl());
                startActivity(context, intent);

                break;
            case 5:// 视频
                onairCollect(context, articleItem1);
                // Whatever video_style is, this branch picks the same horizontal VOD screen.
                if (AppFactoryGlobalConfig.getAppServerConfigInfo(context).video_style == 1) {
                    new ArrayList<>();
                    try {
                        articleItem1.orginDataObject.optJSONObject("video").optJSONObject("video_info");
                        intent.setClass(context, SspVideoVodHorizontalStyleActivity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        intent.setClass(context, SspVideoVodHorizontalStyleActivity.class);
                    }
                } else {

                    intent.setClass(context, SspVideoVodHorizontalStyleActivity.class);

                }
                intent.putExtra("type", newsType);
                intent.putExtra("data", itemData);
                startActivity(context, intent);
                break;
            case 100:
                intent.putExtra("data", itemData);
                intent.setClass(context, PayPayPay.class);
                startActivity(context, intent);
                break;
            case 911:
                intent.setClass(context, BaoLiaoDetailActivity.class);
                // Only the item id is passed; the catalog extra is also present when given.
                intent.putExtra("id", articleItem1.getId());
                startActivity(context, intent);
                break;
            case 999919: {
                // Component entries keep a ComponentItem in extendField; the cast expects that
                // type. A null component returns at once, so no click statistic is recorded.
                ComponentItem componentItem = (ComponentItem) articleItem1.extendField;
                if (componentItem == null) {
                    Log.w("APPTAG", "componentItem is null");
                    return;
                }
                // 重置点击间隔，组件跳转内部会再次调用
                lastClickTime = 0L;
                // Passes the first entry of the element array, or null when the array is missing
                // or empty.
                JSONArray element = componentItem.orginDataObject.optJSONArray("element");
                ComponentClickUtils.OpenItemComponent(context, componentItem,
                        element != null && element.length() > 0 ? element.optJSONObject(0) : null);
                break;
            }

            case 9:
            case 13:
            case 12:
                onairCollect(context, articleItem1);
                // VR types use a fresh Intent addressed by class name. It is started directly,
                // bypassing startActivity here, and only when IntentUtils.queryIntentActivities
                // returns true for it.
                Intent intentToInternal = new Intent();
                intentToInternal.setClassName(context, "com.fenralia.app.utovrplayer.Utovrplayer");
                intentToInternal.putExtra("url", articleItem1.getUrl());
                intentToInternal.putExtra("title", articleItem1.getTitle());
                intentToInternal.putExtra("id", articleItem1.getId() + "");
                if (IntentUtils.queryIntentActivities(context, intentToInternal)) {
                    context.startActivity(intentToInternal);
                }

                break;

            case 14:
                onairCollect(context, articleItem1);
                intent.setClass(context, DramaPlayActivity.class);
                intent.putExtra("data", itemData);
                // The catalog travels twice, under cdata and, when non-null, under catalog.
                intent.putExtra("cdata", catalogItem);
                // This passes the first extra argument as text, when one is given.
                intent.putExtra("json", objs != null && objs.length > 0 ? String.valueOf(objs[0]) : null);
                startActivity(context, intent);
                break;
            case 15:// 微直播
                onairCollect(context, articleItem1);
                // Both branches open the same screen.
                if (articleItem1.isSspVideoStyle()) {
                    intent.setClass(context, MicroLiveDetailActivity.class);
                } else {
                    intent.setClass(context, MicroLiveDetailActivity.class);
                }
                intent.putExtra("type", newsType);
                intent.putExtra("data", itemData);
                startActivity(context, intent);

                // When the tap comes from a micro-live screen, that screen is finished after the
                // launch, so one live screen replaces another instead of stacking. Both checked
                // classes are cast to BaseBackActivity.
                if (context instanceof SspMicroLiveActivity || context instanceof MicroLiveDetailActivity) {
                    ((BaseBackActivity) context).finish();
                }


                break;
            case 10:// 音频直播
                onairCollect(context, articleItem1);
                // objs[0], when present, is expected to be a Boolean; any other type is caught and
                // the flag stays false.
                boolean tmp = false;
                try {
                    if (objs.length > 0) {
                        tmp = (Boolean) objs[0];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean finalFromAudioWinUtils = tmp;
                // Audio live first fetches the article in the background and launches from the
                // callback. This means the launch happens after the click statistic below, and the
                // captured Intent is still being changed at that point.
                NewsDetailInvoker invoker = new NewsDetailInvoker(new DataInvokeCallBack<ArticleItemReciver>() {

                    @Override
                    public void success(ArticleItemReciver dataItem) {
                        // ChatRoomOpen is only set when the reply state is true, while the login
                        // gate below checks the chat room regardless of state.
                        if (dataItem.state) {
                            if (dataItem.chatRoom != null && dataItem.chatRoom.isOpen) {
                                intent.putExtra("ChatRoomOpen", true);
                            }
                        }
                        // An open chat room with no logged-in user brings up login instead of the
                        // screen. A failed fetch opens the screen anyway.
                        if (dataItem.chatRoom != null && dataItem.chatRoom.isOpen && !UserInfo.isLogin(context)) {//未登录
                            LoginUtils.invokeLogin(context);
                        } else {
                            intent.setClass(context, AudioLiveDetailActivity.class);
                            intent.putExtra("type", newsType);
                            intent.putExtra("data", itemData);
                            intent.putExtra("fromAudioWinUtils", finalFromAudioWinUtils);
                            startActivity(context, intent);
                        }

                    }

                    @Override
                    public void fault(Object errorCode) {
                        intent.setClass(context, AudioLiveDetailActivity.class);
                        intent.putExtra("type", newsType);
                        intent.putExtra("data", itemData);
                        intent.putExtra("fromAudioWinUtils", finalFromAudioWinUtils);
                        startActivity(context, intent);
                    }
                });

                String catid = "";
                if (catalogItem != null) catid = catalogItem.getCatid();
                UserInfo user = UserInfo.getUserInfo(context);
                // The two calls take their arguments in different orders: (id, catid, uid) when
                // logged in, (id, uid, catid) otherwise.
                if (user.isLogin()) {
                    invoker.getArticleByIdWithUid(articleItem1.getId() + "", catid, user.getUserid());
                } else {
                    invoker.getArticleById(articleItem1.getId() + "", user.getUserid(), catid);
                }
                break;
            case 11:
                onairCollect(context, articleItem1);
                // Audio VOD reads the same optional Boolean flag as audio live, but opens the
                // screen without a fetch.
                boolean fromAudioWinUtils1 = false;
                try {
                    if (objs.length > 0) {
                        fromAudioWinUtils1 = (Boolean) objs[0];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.setClass(context, AudioVodDetailActivity.class);
                intent.putExtra("type", newsType);
                intent.putExtra("data", itemData);
                intent.putExtra("fromAudioWinUtils", fromAudioWinUtils1);
                startActivity(context, intent);

                break;
            case 10010:// 专辑 视频
                onairCollect(context, articleItem1);
                intent.setClass(context, AlbumPlayActivity.class);
                intent.putExtra("data", itemData);
                startActivity(context, intent);

                break;
            case 10011:// 专辑 音频
                onairCollect(context, articleItem1);
                intent.setClass(context, AlbumAudioActivity.class);
                intent.putExtra("data", itemData);
                startActivity(context, intent);

                break;

            case 17:// 影视频
                onairCollect(context, articleItem1);
                intent.setClass(context, MovieVodDetailActivity.class);
                intent.putExtra("type", newsType);
                intent.putExtra("data", itemData);
                startActivity(context, intent);

                break;
            case 18:// sdk调用
                articleItem1.setAppCustomParams(articleItem1.getAppCustomParams());
                // SDK jumps need both the flag and the parameter string to be non-empty; otherwise
                // nothing opens, but the click statistic is still recorded.
                if (articleItem1 != null && !TextUtils.isEmpty(articleItem1.getSdkFlag()) && !TextUtils.isEmpty(articleItem1.sdkPara)) {
                    Object object = SDKModelParse.parseSDKModel(articleItem1.sdkFlag, articleItem1.sdkPara);
                    SDKNewsItemJump.jump(articleItem1.sdkFlag, context, object, articleItem1, intent);
                }
                break;
            case 19:
                intent.setClass(context, BaoLiaoDetailActivity.class);
                // Falls back to the item id when referTarget is empty, and mutates the caller's
                // item to do so.
                if (TextUtils.isEmpty(articleItem1.getReferTarget())) articleItem1.setReferTarget(articleItem1.getId() + "");
                try {
                    // Only the part before the first comma is used; for example "123,456" gives id
                    // 123. A parse failure is printed and the screen opens without an id.
                    intent.putExtra("id", Long.valueOf(articleItem1.getReferTarget().split(",")[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(context, intent);
                break;
            case 20:
                // Same id fallback as case 19, then the long form of referTarget is passed.
                if (TextUtils.isEmpty(articleItem1.getReferTarget())) articleItem1.setReferTarget(articleItem1.getId() + "");
                PoliticsItemDetailActivity.startActivity(articleItem1.getReferTargetLong(), context, false, articleItem1.getUrl(), catalogItem);
                break;
            case 21:// 问题
            case 22: {// 回答

                LogUtil.e("JumpToolActivity", "has" + ViewManager.hasActivityName("AppHome23Style"));
                // When a screen named AppHome23Style is on the ViewManager stack, the question or
                // answer opens directly on top of it.
                if (ViewManager.hasActivityName("AppHome23Style")) {
                    LogUtil.e("JumpToolActivity", "AnswerDetailActivity");
                    if (newsType == 21) {
                        QuestionDetailActivity.StartObj.startActivity(context, articleItem1.getId() + "");
                    } else {
                        AnswerDetailActivity.StartObj.startActivity(context, articleItem1.getId() + "", articleItem1.getTitle(), articleItem1.getHitCount() + "");
                    }
                } else {
                    LogUtil.e("JumpToolActivity", "home");
                    // Otherwise the home screen is restarted in a cleared task and told what to
                    // open: a question id, or an answer as the array [id, title, hit count].
                    ComponentName comp = new ComponentName(context.getPackageName(),
                            "com.fenralia.app.appfactory.activity.home.HomeActivity");
                    Intent main = new Intent(Intent.ACTION_MAIN);
                    main.setComponent(comp);

                    main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    main.putExtra("id", articleItem1.getId() + "");
                    main.putExtra("jumpType", newsType == 22 ? "answer" : "question");

                    if (newsType == 21) {
                        LogUtil.e("JumpToolActivity", "openQuestion");
                        main.putExtra("openQuestion", articleItem1.getId() + "");
                    } else {
                        LogUtil.e("JumpToolActivity", "openAnswer");

                        String s[] = {articleItem1.getId() + "", articleItem1.getTitle(), articleItem1.getHitCount() + ""};
                        main.putExtra("openAnswer", s);
                    }
                    context.startActivity(main);
                }
                break;
            }
            default:

                break;

        }

        // Runs for every positive type, including types that launched nothing and the audio live
        // case whose launch is still pending.
        if (newsType > 0) {

            StatisticUtil.addClickBuffer(context, StatisticItemBuilder.build(context, articleItem1, catalogItem));
        }

    }

    /**
     * Returns early when user-behaviour tracking is off or for link news, then builds tenant,
     * object and user fields; logged-out users get user_id "0".
     */
    private static void mediacloudappAgent(Context context, ArticleItem newarItem, int newsType) {

        if (!AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.needUserBehavior) return;

        if (1008611 == newsType) {
            return;
        }
        UserInfo userInfo = UserInfo.getUserInfo(context);
        HashMap<String, String> ma = new HashMap<String, String>();
        ma.put("tenant", context.getResources().getString(R.string.tenantid));//租户id
        ma.put("act_obj", newarItem.getId() + "");//用户行为对象 => 新闻Id

        if (UserInfo.isLogin(context)) {
            ma.put("user_id", userInfo.getUserid());
        } else {
            ma.put("user_id", "0");
        }
    }

    public static boolean isPayUrl(String str) {
        String startUrl = "kp_pay://";
        if (!TextUtils.isEmpty(str) && str.startsWith(startUrl)) {
            return true;
        }
        return false;
    }

    public static void openUrl(Context context, String url) {
        String PAY_START = "kp_pay://";
        // replace removes every occurrence of the prefix, not only the leading one.
        String url2 = url.replace(PAY_START, "");
        if (!UserInfo.isLogin(context)) {
            LoginUtils.invokeLogin(context);
        } else {
            String userId = UserInfo.getUserInfo(context).getUserid();
            String newUrl = url2 + "&userid=" + userId;
            PayApi.openUrl(context, newUrl);
        }
    }

    private static void onairCollect(Context context, ArticleItem item) {
    }

    /**
     * 历史记录
     */
    public static void addHistory(Context context, ArticleItem item) {
        // Only logged-in users, as seen by AppConfig.userInfo, get history entries.
        if (item == null) return;
        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) return;

        AddHistoryParamsData params = new AddHistoryParamsData();

        params.source = item.getType();

        // A non-empty referTarget must parse as a single long; a failure is printed and source_id
        // keeps its default. Only an empty referTarget falls back to the item id.
        if (!TextUtils.isEmpty(item.getReferTarget())) {
            try {
                params.source_id = Long.parseLong(item.getReferTarget());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            params.source_id = item.getId();
        }
        // A blank summary is replaced with one space on the caller's item itself, and that value
        // is then sent.
        if (Util.isEmp(item.getSummary())) {
            item.setSummary(" ");
        }
        // Types 9 and 233 also send the item's other field; all other types send the same fields
        // without it.
        if (item.getType() == 9 || item.getType() == 233) {
            params.summary = item.getSummary();
            params.title = item.getTitle();
            params.type = "" + item.getType();
            params.url = item.getUrl();
            params.logo = item.getLogo();
            params.source = item.getType();
            params.other = item.getOther();
            historyInvoker.addHistory(UserInfo.getUserInfo(context).getUserid(), params, historyCallback);
        } else {
            new HashMap<String, String>();
            params.summary = item.getSummary();
            params.title = item.getTitle();
            params.type = "" + item.getType();
            params.logo = item.getLogo();
            params.url = item.getUrl();
            historyInvoker.addHistory(UserInfo.getUserInfo(context).getUserid(), params, historyCallback);
        }

    }

    /**
     * When content_show_open is 1 and the context is a FragmentActivityBase, its two-argument
     * startActivity is used with false; every other context gets a plain startActivity.
     */
    public static void startActivity(Context context, Intent intent) {
        if (AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.content_show_open == 1 && context instanceof FragmentActivityBase) {
            ((FragmentActivityBase) context).startActivity(intent, false);
        } else {
            context.startActivity(intent);
        }
    }
}
