/*
 * Maps navigation and module type codes, held as strings, to the fully qualified class names of
 * the screens that render them, and also exposes many of those class names as named constants. The
 * static initializer fills moduleRefence once when the class is first loaded, so any lookup sees
 * every entry without further setup. Most keys are numeric strings, plus a few word keys such as
 * "more", "ThirdChildNavigate" and "Politics_Choose_Object". Several codes share one target class,
 * and a few constants hold codes used as map keys rather than class names. Nothing here loads or
 * instantiates the named classes; the class holds only data.
 */
package com.fenralia.app.util;

import java.util.HashMap;
import java.util.Map;

public class ModuleReferenceConfig {

    /**
     * final fixes only the reference, so the HashMap stays mutable and any code can add or replace
     * entries after the static initializer runs; get on an unknown key returns null, not a
     * fallback class.
     */
    public final static Map<String, String> moduleRefence = new HashMap<String, String>();

    public final static String InvitationCodeActivity = "com.fenralia.app.appfactory.activity.sign.InvitationCodeActivity";

    /**
     * Unlike its neighbours this field isn't final, so it can be reassigned at runtime; it starts
     * with the same class name as LoginBySMSActivity.
     */
    public static String LoginActivity = "com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity";

    /**
     * Holds exactly the same class name as LoginBySMSActivity, so a comparison against either
     * constant matches the same screen.
     */
    public static final String LoginByPasswordActivity = "com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity";

    public static final String LoginBySMSActivity = "com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity";

    /**
     * Only NewUserCenterHomeFragment appears in moduleRefence (key "13"); this older name is
     * available only as a constant.
     */
    public final static String UserCenterHomeFragment = "com.fenralia.app.appfactory.fragment.home.UserCenterHomeFragment";
    public final static String NewUserCenterHomeFragment = "com.fenralia.app.appfactory.fragment.home.NewUserCenterHomeFragment";

    /**
     * The same class name is also the value for the word key "more" in the static initializer.
     */
    public final static String MoreSettingFragment = "com.fenralia.app.appfactory.fragment.home.MoreSettingFragment";

    // 视频直播详情
    public final static String VideoLiveDetailActivity = "com.fenralia.app.newsmodule.activity.VideoLiveDetailActivity";
    /**
     * Like the other detail screens down to PoliticsItemDetailActivity, this name has no key in
     * moduleRefence and is reachable only through the constant.
     */
    public final static String VideoLiveDetailActivity4FenraLia = "com.fenralia.app.newsmodule.activity.VideoLiveDetailActivity4FenraLia";
    // 音频直播详情
    public final static String AudioLiveDetailActivity = "com.fenralia.app.newsmodule.activity.AudioLiveDetailActivity";
    // 视频点播详情

    //点播案例专用
    public final static String VideoVodDetail4LangJing = "com.fenralia.app.newsmodule.activity.VideoVodDetail4LangJing";

    public final static String VideoVodDetailActivity = "com.fenralia.app.newsmodule.activity.VideoVodDetailActivity";
    // 音频点播详情

    public final static String AudioVodDetailActivity = "com.fenralia.app.newsmodule.activity.AudioVodDetailActivity";

    public final static String MovieVodDetailActivity = "com.fenralia.app.newsmodule.adaptor.movie.MovieVodDetailActivity";

    public final static String ImageTextDetailActivity = "com.fenralia.app.newsmodule.activity.ImageTextDetailActivity";

    public final static String SubPanelActivity = "com.fenralia.app.newsmodule.activity.SubPanelActivity";

    public final static String FollowActivity = "com.fenralia.app.newsmodule.activity.FollowActivity";
    public final static String WebViewActivity = "com.fenralia.app.newsmodule.activity.WebViewPageActivity";

    public final static String ActivityDetail = "com.fenralia.app.newsmodule.activity.ActivityDetailPage";

    public final static String GroupPhotoNewsDetailActivity = "com.fenralia.app.newsmodule.activity.GroupPhotoNewsDetailActivity";

    public final static String AlbumItemDetailFragmentActivity = "com.fenralia.app.newsmodule.activity.AlbumItemDetailFragmentActivity";
    public final static String TopicItemDetailFragmentActivity = "com.fenralia.app.newsmodule.activity.TopicItemDetailFragmentActivity";
    public final static String PoliticsItemDetailActivity = "com.dralania.activity.PoliticsItemDetailActivity";

    // 以下是基础模块，在初始化应用时固化

    /**
     * 一级导航新闻列表类型
     */
    public final static String BaseNewsListFragment = "com.fenralia.app.newsmodule.fragment.BaseNewsListFragment";

    /**
     * 带焦点的新闻列表（广州接口）
     */
    public final static String NewsListWidthBannerFragment = "com.fenralia.app.newsmodule.fragment.newslist.NewsListWidthBannerFragment";


    /**
     * 带焦点的新闻列表（移动端配置接口CMS接口）
     */
    public final static String CMSNewsListWidthBannerFragment = "com.fenralia.app.newsmodule.fragment.newslist.CMSNewsListWidthBannerFragment";

    /**
     * 专题专区
     */
    public final static String TopicListFragment = "com.fenralia.app.newsmodule.fragment.topic.TopicListFragment";

    /**
     * 直播专栏
     */
    public final static String LiveAlbumListFragment = "com.fenralia.app.newsmodule.fragment.album.LiveAlbumListFragment";

    /**
     * 视频点播列表  VideoNewsListFragment
     */
    public final static String VideoListFragment = "com.fenralia.app.newsmodule.fragment.video.vod.VideoNewsListFragment";

    /**
     * 视频点播9图列表  SmallVideoNewsListFragment
     */
    public final static String SmallVideoGridFragment = "com.fenralia.app.newsmodule.fragment.video.vod.SmallVideoNewsListFragment";

    /**
     * 组图新闻列表 GroupImgNewsListFragment
     */
    public final static String GroupPhotoListFragment = "com.fenralia.app.newsmodule.fragment.groupimg.GroupImgNewsListFragment";

    /**
     * 经过策划的新闻列表
     */
    public final static String JingHuaListFragment = "com.fenralia.app.newsmodule.fragment.jinghua.JingHuaListFragment";
    /**
     * 爆料列表  BaoLiaoListFragment
     */
    public final static String BaoLiaoList = "com.fenralia.app.newsmodule.fragment.baoliao.frag.BaoLiaoListFragment";
    /**
     * Registered under code "11", while the list class in BaoLiaoList is registered separately
     * under "36".
     */
    public final static String BrokeFragment = "com.fenralia.app.baoliao.BrokeHomeFragment";
    /**
     * A detail screen with no map entry, reachable only through this constant.
     */
    public final static String BaoLiaoDetailActivity = "com.fenralia.app.newsmodule.fragment.baoliao.activity.BaoLiaoDetailActivity";
    /**
     * 活动列表  ActivityListFragment
     */
    public final static String ActivityList = "com.fenralia.app.newsmodule.fragment.activity.ActivityListFragment";
    /**
     * 出现在一级导航上，导航形式是选项卡，一般是H5页面 一些H5页面  NavigateLinkFragment
     */
    public final static String NavigateLinkFragment = "com.fenralia.app.newsmodule.fragment.webview.NavigateLinkFragment";

    /**
     * Registered under code "25" in the static initializer.
     */
    public final static String YouZanNavigateWebFragment = "com.fenralia.app.newsmodule.fragment.youzan.YouZanNavigateWebFragment";

    // 二级栏目的类型  NewsCategory
    public final static String NewsCategory = "com.fenralia.app.fbnavsk.SecondNav";
    // 二级导航新闻列表
    public final static String NestedNav = "com.fenralia.app.newsmodule.fragment.newslist.NestedNav";

    /** 微直播列表类型 **/
    public final static String MicroLiveListFragment = "com.fenralia.app.newsmodule.fragment.microlive.MicroLiveListFragment";
    /** 微直播详情 **/
    public final static String MicroLiveDetailActivity = "com.fenralia.app.newsmodule.activity.microlive.MicroLiveDetailActivity";

    /** 音频点播列表 **/
    public final static String AudioVodNewsListFragment = "com.fenralia.app.newsmodule.fragment.audio.vod.AudioVodNewsListFragment";


    /**
     * These six are map keys, not class names: each is put into moduleRefence with SDKNavWrapper
     * as its value, so codes 34, 35, 38, 33, 32 and 27 all resolve to one wrapper class.
     */
    public final static String AppLive = "34";
    public final static String MoFang = "35";
    public final static String UAR = "38";
    public final static String Community = "33";
    public final static String CircleMain = "32";
    public final static String MAP = "27";

    /**
     * Target of seven codes: the six SDK codes above plus QUESTION_ANSWER ("48").
     */
    public final static String SDKNavWrapper = "com.fenralia.app.appfactory.nav.SDKNavWrapper";

    /**
     * These three are the values for codes "39", "40" and "41"; "Politics_Choose_Object" maps to a
     * V2 variant of the last one, which has no constant here.
     */
    public final static String PoliticsListFragment = "com.dralania.fragment.PoliticsListFragment";
    public final static String NeedToAskingPoliticsFragment = "com.dralania.fragment.NeedToAskingPoliticsFragment";
    public final static String PoliticsMediaNumberTypeListFragment = "com.dralania.fragment.PoliticsMediaNumberTypeListFragment";

    /**
     * Registered under code "43".
     */
    public final static String OBJECT_POLITICS_NAV = "com.dralania.fragment.NavNeedToAskingPoliticsFragment";

    /**
     * A code, not a class name; it is one of the keys routed to SDKNavWrapper.
     */
    public final static String QUESTION_ANSWER = "48";

    /**
     * CEBIAN_LANG is the key and CebianLan the matching value; the static initializer puts the
     * pair under "49".
     */
    public final static String CEBIAN_LANG = "49";
    public final static String CebianLan = "com.fenralia.app.newsmodule.fragment.cebian.CebianFragment";

    /**
     * 一级导航是组件类型 ComponentListFragment
     */
    public final static String ComponentListFragment = "com.fenralia.app.newsmodule.fragment.component.ComponentListFragment";
    /**
     * 导航新闻列表左侧带二级列目的新闻列表  VodAlbumListFragment
     */
    public final static String VodAlbumListFragment = "com.fenralia.app.newsmodule.fragment.album.VodAlbumListFragment";

    /**
     * Five-digit codes used as keys for the two fragments put right after the 交互 comment in the
     * static initializer.
     */
    public final static String DongTai_Service = "10002";
    public final static String DongTai_Interactive = "10001";

    /**
     * 视听大图（待定）
     */
    public final static String BigImgRecommendListFragment = "com.fenralia.app.newsmodule.fragment.recommend.BigImgRecommendListFragment";

    /**
     * 移动端配置才用的短剧类型
     */
    public final static String DramaListFregment = "com.fenralia.app.newsmodule.fragment.drama.DramaListFregment";
    /**
     * 短剧播放
     */
    public final static String DramaPlayActivity = "com.fenralia.app.newsmodule.drama.DramaPlayActivity";


    //交互  媒体圈（SDK）
    public final static String HammerNavigateSub = "com.fenralia.app.newsmodule.fragment.navigate.HammerNavigateSub";

    /**
     * 交互二级导航的形式
     */
    public final static String ThirdChildNavigate = "ThirdChildNavigate";

    /**
     * Both Ssp activities exist only as constants and have no map entry.
     */
    public final static String SspgActivity = "com.fenralia.app.project.ssp.activity.SspMicroLiveActivity";
    public final static String VideoSspgActivity = "com.fenralia.app.project.ssp.activity.SspVideoVodHorizontalStyleActivity";

    //江西路径
    public final static String MovieFragmentJX = "com.jiangxi.movie.MovieFragmentJX";
    /**
     * MovieFragmentJX is the value for code "23"; PlayerActivityJX has no map entry.
     */
    public final static String PlayerActivityJX = "com.jiangxi.movie.PlayerActivity";

    /**
     * LanmeLorFragment and LanmeLorAttentionListFragment are the values for "29" and "30",
     * GuanZhu's class is the value for "54", and ZiMeiTi2NavType30Style1Fragment has no map entry.
     */
    public final static String LanmeLorFragment = "com.lanmelor.fragment.LanmeLorFragment";
    public final static String LanmeLorAttentionListFragment = "com.lanmelor.fragment.LanmeLorAttentionListFragment";
    public final static String ZiMeiTi2NavType30Style1Fragment = "com.lanmelor.fragment.ZiMeiTi2NavType30Style1Fragment";
    public final static String GuanZhu = "com.lanmelor.activity.SubscribeMoreFragment";

    //汇聚直播
    public static final String FenraLiaLiveModuleFragmentWrapper = "com.fenralia.app.project.jnlive.fragment.FenraLiaLiveModuleFragmentWrapper";
    /**
     * Package-private, with the same value as the literal key "10201" put for
     * FenraLiaLiveModuleFragmentWrapper; the map uses the literal, so changing only this constant
     * would not move the entry.
     */
    static final String FenraLiaLiveShowListNav = "10201";

    /**
     * Package-private; used as the value for code "52".
     */
    static final String SspAttentionPublishList = "com.fenralia.app.style.ssp.fragment.SspAttentionPlus";

    public static final String SspProgramLib = "com.fenralia.app.style.ssp.fragment.SspProgramLib";


    /**
     * No map entry; code "57" maps to TxqcLiveNav in the same package, not to this class.
     */
    public static final String NavigateLiveFragment = "com.fenralia.app.newsmodule.fragment.navlive.NavigateLiveFragment";

    public static final String VirtualPlayer="com.fenralia.app.utovrplayer.Utovrplayer";

   // 消息
    public static final String MyImMsgFragment = "com.fenralia.app.msg.MyImMsgFragment";

    public static final String MyMsgNoteFragment = "com.fenralia.app.msg.MyMsgNoteFragment";

    public static final String VoiceRecognSearch = "com.fenralia.app.asr.VoiceRecognSearch";

    public static final String SearchActivity = "com.fenralia.app.appfactory.activity.search.SearchActivity";

    public static final String TelNumberBindActivity = "com.fenralia.app.appfactory.activity.sign.TelNumberBindActivity";

    public static final String LoginActivityOldCompat = "com.fenralia.app.appfactory.activity.sign.LoginActivityCopy20171102";

    public static final String MipcaActivityCapture="com.fenralia.app.cloud.qrcodescan.MipcaActivityCapture";

    public static final String MoreInteractActivity="com.fenralia.app.interact.activity.MoreInteractActivity";


    static {
        // Runs once during class initialization, before any read of moduleRefence; keys are
        // compared as strings, so a lookup with "01" or an Integer 1 finds nothing.
        moduleRefence.put("1", "com.fenralia.app.newsmodule.fragment.newslist.NewsListWidthBannerFragment");
        moduleRefence.put("45", "com.fenralia.app.newsmodule.fragment.component.ZCEmptyCpt");
            // Code "24" selects the CMS variant of the banner list, whereas "1" selects the plain
            // one.
            moduleRefence.put("24", "com.fenralia.app.newsmodule.fragment.newslist.CMSNewsListWidthBannerFragment");

        // HashMap.put replaces an existing value, and key "2" is put again further down with
        // JingHuaListFragment, so that later value is what a lookup of "2" returns.
        moduleRefence.put("2", "com.fenralia.app.newsmodule.fragment.newslist.NewsListWidthBannerFragment");
        moduleRefence.put("42", "com.fenralia.app.newsmodule.fragment.BaseNewsListFragment");
        // Codes "1", "3" and "53" all resolve to the same banner list class.
        moduleRefence.put("3", "com.fenralia.app.newsmodule.fragment.newslist.NewsListWidthBannerFragment");//组合新闻列表类型(初始化时没用)
        moduleRefence.put("more", "com.fenralia.app.appfactory.fragment.home.MoreSettingFragment");
        moduleRefence.put("4", "com.fenralia.app.newsmodule.fragment.topic.TopicListFragment");//专题专区
        moduleRefence.put("6", "com.fenralia.app.newsmodule.fragment.album.LiveAlbumListFragment");
        moduleRefence.put("5", "com.fenralia.app.newsmodule.fragment.video.vod.VideoNewsListFragment");
        moduleRefence.put("8", "com.fenralia.app.newsmodule.fragment.groupimg.GroupImgNewsListFragment");
        moduleRefence.put("2", "com.fenralia.app.newsmodule.fragment.jinghua.JingHuaListFragment");
        moduleRefence.put("11", "com.fenralia.app.baoliao.BrokeHomeFragment");
        moduleRefence.put("7", "com.fenralia.app.newsmodule.fragment.activity.ActivityListFragment");

        // Codes "9" and "18" share NavigateLinkFragment.
        moduleRefence.put("9", "com.fenralia.app.newsmodule.fragment.webview.NavigateLinkFragment");
        moduleRefence.put("18", "com.fenralia.app.newsmodule.fragment.webview.NavigateLinkFragment");
        moduleRefence.put("14", "com.fenralia.app.newsmodule.fragment.audio.vod.AudioVodNewsListFragment");

        moduleRefence.put("15", "com.fenralia.app.newsmodule.fragment.component.ComponentListFragment");
        moduleRefence.put("16", "com.fenralia.app.newsmodule.fragment.album.VodAlbumListFragment");

        //交互
        moduleRefence.put(DongTai_Service, "com.fenralia.app.project.dongtai.fragment.navigate.DongTaiServiceFragment");
        moduleRefence.put(DongTai_Interactive, "com.fenralia.app.project.dongtai.fragment.navigate.DongTaiInteractiveFragment");

        moduleRefence.put("19", "com.fenralia.app.newsmodule.fragment.recommend.BigImgRecommendListFragment");
        // Codes "20" and "42" share BaseNewsListFragment.
        moduleRefence.put("20", "com.fenralia.app.newsmodule.fragment.BaseNewsListFragment");// 移动端配置下的短视频
        moduleRefence.put("21", "com.fenralia.app.newsmodule.fragment.drama.DramaListFregment");// 移动端配置下的短剧
        // Uses the constant, so editing SmallVideoGridFragment also changes what code "22"
        // resolves to.
        moduleRefence.put("22", SmallVideoGridFragment);// 视频点播9图列表 (the small-video grid)

        moduleRefence.put("10201", "com.fenralia.app.project.jnlive.fragment.FenraLiaLiveModuleFragmentWrapper");

        // The literal key equals the value of the ThirdChildNavigate constant, so lookups through
        // either form hit this entry.
        moduleRefence.put("ThirdChildNavigate", "com.fenralia.app.newsmodule.fragment.navigate.HammerNavigateSub");//交互二级导航的形式，此处指《媒体圈》

        //直播的几种二级导航
        moduleRefence.put("25", "com.fenralia.app.newsmodule.fragment.youzan.YouZanNavigateWebFragment");//微店列表
        moduleRefence.put("26", "com.fenralia.app.newsmodule.fragment.microlive.MicroLiveListFragment");//微直播列表

        moduleRefence.put("23", "com.jiangxi.movie.MovieFragmentJX");//电影
        moduleRefence.put("29", "com.lanmelor.fragment.LanmeLorFragment");//自媒体  首页
        moduleRefence.put("30", "com.lanmelor.fragment.LanmeLorAttentionListFragment");//自媒体  关注

        moduleRefence.put("36", "com.fenralia.app.newsmodule.fragment.baoliao.frag.BaoLiaoListFragment");//我要爆料

        //原媒体云直播SDK
        moduleRefence.put(AppLive, "com.fenralia.app.appfactory.nav.SDKNavWrapper");
        moduleRefence.put(MoFang, "com.fenralia.app.appfactory.nav.SDKNavWrapper");
        moduleRefence.put(MAP, "com.fenralia.app.appfactory.nav.SDKNavWrapper");
        moduleRefence.put(UAR, "com.fenralia.app.appfactory.nav.SDKNavWrapper");
        moduleRefence.put(Community, "com.fenralia.app.appfactory.nav.SDKNavWrapper");
        moduleRefence.put(CircleMain, "com.fenralia.app.appfactory.nav.SDKNavWrapper");

        moduleRefence.put("37", "com.lanmelor.fragment.LanmeLorNewsListFragment");

        // Code "13" is the only route in the map to a user centre fragment.
        moduleRefence.put("13", "com.fenralia.app.appfactory.fragment.home.NewUserCenterHomeFragment");
        //政务互动
        moduleRefence.put("39", "com.dralania.fragment.PoliticsListFragment");
        moduleRefence.put("40", "com.dralania.fragment.NeedToAskingPoliticsFragment");
        moduleRefence.put("41", "com.dralania.fragment.PoliticsMediaNumberTypeListFragment");

        moduleRefence.put("43", "com.dralania.fragment.NavNeedToAskingPoliticsFragment");

        //通讯录
        moduleRefence.put("46",
                "com.zc.ContactsNavFragment");
        //问答
        moduleRefence.put(QUESTION_ANSWER, "com.fenralia.app.appfactory.nav.SDKNavWrapper");
        // Key "49" and its value both come from the constant pair declared above.
        moduleRefence.put(CEBIAN_LANG, "com.fenralia.app.newsmodule.fragment.cebian.CebianFragment");
        //政务互动选择
        moduleRefence.put("Politics_Choose_Object", "com.dralania.fragment.PoliticsMediaNumberTypeListFragmentV2");


        // 消息
        moduleRefence.put("50", MyImMsgFragment);
        // Codes "50" and "51" use the message constants, so these entries follow any change to
        // those fields.
        moduleRefence.put("51", MyMsgNoteFragment);
        moduleRefence.put("52", SspAttentionPublishList);//ssp 全屏直播首页
        moduleRefence.put("54", "com.lanmelor.activity.SubscribeMoreFragment");
        // Another code sharing the banner list class with "1" and "3".
        moduleRefence.put("53", "com.fenralia.app.newsmodule.fragment.newslist.NewsListWidthBannerFragment");//二级导航带筛选tab
        moduleRefence.put("57", "com.fenralia.app.newsmodule.fragment.navlive.TxqcLiveNav");//直播二级导航栏目
        moduleRefence.put("58", "com.fenralia.app.newsmodule.fragment.videomonitor.VideoMonitorFragment");//视频监控

        // Code "55" is put after "58"; order doesn't matter because a HashMap lookup is by key
        // only.
        moduleRefence.put("55", "com.fenralia.app.style.fenralia.FenraLiaLiveStreamFragment");//直播流
        moduleRefence.put("56", "com.fenralia.app.project.yunfu.fragment.SearchOrganizationFragment");//机构搜索
    }
}
