/*
 * Holds the app's shared constants: server endpoint URLs, a request signature, key names for local
 * storage, input length limits, status and request codes, and config type numbers. Every member is
 * static, so callers read them without an instance. Each endpoint joins one base address to a
 * feature path, so moving the server means editing only the host and port. Static fields
 * initialize in the order they appear, which is why key must come before SIGN.
 */
package cn.priromex.view.video.constant;

import cn.priromex.view.video.tools.MD5;

public class DHConstants {
    public static final String SERVER_HOST = "https://live.news-portal.example";
    public static final String SERVER_HTTP_PORT = "443";
    /**
     * SERVER_HOST, SERVER_HTTP_PORT and this value are all compile-time constants, so SERVER and
     * every URL built from it get copied into the classes that use them; changing the host needs a
     * rebuild of those classes, not just this one.
     */
    public static final String SERVER = SERVER_HOST + ":" + SERVER_HTTP_PORT;
    /**
     * Not final, so SIGN below is worked out at class load rather than by the compiler. If SIGN
     * were declared above this line, md5 would be called while key is still null. Assigning key
     * later would not change SIGN, which is computed only once.
     */
    private static String key = "YOUR_REST_KEY";
    /**
     * Holds MD5.md5 of key, computed once when the class first loads and then reused for every
     * request that reads it.
     */
    public static final String SIGN = MD5.md5(key);
    /**
     * A fixed literal that is unrelated to key or SIGN, so it is inlined into callers like the URL
     * constants.
     */
    public final static String LIKE = "love_msg_637586292ebf2c5fabab863734fc6a12";


    /**
     * The start-page address and the start-page data have two separate endpoints. A screen must
     * pick the one whose response it can parse.
     */
    public final static String URL_STARTPAGE = SERVER + "/newslive_ssm/appconfiguart/getstartpageaddress.do";
    public final static String URL_NEW_STARTPAGE = SERVER + "/newslive_ssm/appconfiguart/getstartpage.do";

    //选举列表====
    public final static String URL_ELECT_SUBSCRIBE = SERVER + "/newslive_ssm/appsubscription/getrecommsub.do";
    public final static String URL_ELECT_SUBSCRIBE_TYPE = SERVER + "/newslive_ssm/appsubscription/getsubchannel.do";

    //    配置信息==（视频地址之类）
    public final static String URL_CONFIGUARTION = SERVER + "/newslive_ssm/appconfiguart/getaddress.do";

    public final static String URL_LIVE_SHUFFLING = SERVER + "/newslive_ssm/appbsimgs/byshowingrequest.do";

    //用户登录注册忘记密码
    public final static String URL_USER_REGISTERED = SERVER + "/newslive_ssm/appuser/register.do";
    public final static String URL_VISITOR_REGISTERED = SERVER + "/newslive_ssm/appuser/.do";
    public final static String URL_USER_LANDING = SERVER + "/newslive_ssm/appuser/login.do";
    public final static String URL_THIRD_LANDING = SERVER + "/newslive_ssm/appuser/thirdlogin.do";
    public final static String URL_USER_GETVALIDATION = SERVER + "/newslive_ssm/appuser/verificationPhone.do";
    public final static String URL_USER_FORGOT = SERVER + "/newslive_ssm/appuser/retrievePassword.do";
    public final static String URL_USER_FORGETGETVALIDATION = SERVER + "/newslive_ssm/appuser/retrievePhone.do";
    /**
     * URLs that end in '?' expect a query string such as "a=1&b=2" to be appended directly. The
     * URLs that end in ".do" or a bare path stop there, so adding parameters to them needs their
     * own separator.
     */
    public final static String URL_USER_DIAMONDSNUM = SERVER + "/newslive_ssm/appuser/getuser?";
    public final static String URL_REPLACEUSERDATA = SERVER + "/newslive_ssm/appuser/updatetwo?";

    //首页直播拿到数据后app端判断用并跳转页面
    public final static String URL_LIVESTUDIO_PLAYER = SERVER + "/newslive_ssm/approom/gestudioidtoinfo";
    public final static String URL_LIVEROOMAD = SERVER + "/newslive_ssm/appliveroomad/showad";
    public final static String URL_DISCUSSION_LIST = SERVER + "/newslive_ssm/appcomments/getcomments.do";

    //热门视频
    public final static String URL_SHORTVIDEO = SERVER + "/newslive_ssm/appshortvideo/shortvideodata?";
    //全搜索
    public final static String URL_SEARCHVIDEO = SERVER + "/newslive_ssm/appsearch/searchlist?";
    public final static String URL_SEARCHHOTWORDS = SERVER + "/newslive_ssm/appsearch/gethotkeyword?";
    //短视频（个人）
    public final static String URL_SHORTVIDEODATA = SERVER + "/newslive_ssm/appshortvideo/userfollowandfabulous?";


    //短视频（推荐列表）
    public final static String URL_HOMEPAGERCOMMED = SERVER + "/newslive_ssm/appshortvideo/recommenddata?";
    //短视频（关注中列表）
    public final static String URL_HOMEPAGERCOMMED_NEXTPAGE = SERVER + "/newslive_ssm/appshortvideo/subscriptiondata?";

    //短视频（评论）
    public final static String URL_GETSHORTVIDEO_COMMENTLIST = SERVER + "/newslive_ssm/appshortvideo/listcomments?";

    //短视频（点赞与关注）
    public final static String URL_SHORTVIDEO_THUMBUP = SERVER + "/newslive_ssm/appshortvideo/thumbupaction?";
    public final static String URL_SHORTVIDEO_FOLLOWAUTHOR = SERVER + "/newslive_ssm/appnewuser/followaction?";
    //短视频（点赞评论）
    public final static String URL_SHORTVIDEO_THUMBUP_COMMENT = SERVER + "/newslive_ssm/appshortvideo/thumbupactioncomments?";

    //短视频发布视频
    public final static String URL_ADD_SHORTVIDEOBROWSE = SERVER + "/newslive_ssm/appshortvideocb/editdata?";
    public final static String UPLOAD_VIDEO_TODAHE = SERVER + "/newslive_ssm/appshortvideocb/addshortvideo?";
    public final static String GET_ADDRESS_SIG = SERVER + "/newslive_ssm/appshortvideocb/getsignature?";

    //评论短视频
    public final static String URL_SENDCOMMENT_SHORTVIDEO = SERVER + "/newslive_ssm/appshortvideo/addnewscomments?";

    //直播第一页
    public final static String URL_HP_LIVE = SERVER + "/newslive_ssm/appshortvideo/liveroomhomedata?";

    //个人主页
    public final static String URL_AUTHOR_HOMEPAGE = SERVER + "/newslive_ssm/appuser/getuserdata?";


    /**
     * Points at an H5 page instead of a data endpoint, like URL_LIVE and URL_MYLIVE below.
     */
    public final static String URL_USER_AGREEMENT = SERVER + "/newslive_ssm/h5/ua";

    //用户申请直播业务流程
    //查是否是直播用户
    public final static String URL_APPLYLIVER_VALIDATION = SERVER + "/newslive_ssm/appuser/applyphone.do";
    //申请成为直播用户
    public final static String URL_APPLY_LIVE = SERVER + "/newslive_ssm/appuser/apply.do";
    //查查询直播用户申请进度
    public final static String URL_APPLY_LIVE_PROGRESS = SERVER + "/newslive_ssm/appuser/getStatus.do";
    //用户修改密码
    public final static String URL_CHANGEPWD = SERVER + "/newslive_ssm/appuser/changepwd.do";
    //直播主播进入组装房间信息详情之类的
    public final static String URL_START_LIVE = SERVER + "/newslive_ssm/approom/addRoom.do";
    //H5拿到数据
    public final static String URL_LIVE = SERVER + "/newslive_ssm/h5/list";
    public final static String URL_MYLIVE = SERVER + "/newslive_ssm/h5/mylivelist";
    //如果是主播进入的，去获取房间编号
    public final static String URL_MAKE_LIVE = SERVER + "/newslive_ssm/approom/getmakelive.do";//获取房间详情
    //根据用户ID查我的直播列表
    public final static String URL_LOOK_MYLIVE = SERVER + "/newslive_ssm/approom/getmylive.do";//获取房间列表
    //删除我的直播列表直播间
    public final static String URL_DELETE_MYLIVE = SERVER + "/newslive_ssm/approom/deleteliveroom.do";//删除房间信息
    //用户上传头像
    public final static String URL_HEAD = SERVER + "/newslive_ssm/appuser/updatehead.do";

    //预约直播间列表
    public final static String URL_SUBSCRIBE_LIST = SERVER + "/newslive_ssm/approom/getreservestudio.do";
    public final static String URL_SUBSCRIBE_SEARCH = SERVER + "/newslive_ssm/appsubscription/getkwtosub.do";//预约按关键词搜索
    //预约选频道
    public final static String URL_CHOOSE_TYPE = SERVER + "/newslive_ssm/appchannel/list.do";
    //预约主播申请
    public final static String URL_APPLY_SUBSCRIBE = SERVER + "/newslive_ssm/appsubscription/applysub.do";
    //预告直播间数目
    public final static String URL_YYNUMBER = SERVER + "/newslive_ssm/apprecommend/getforeshowstudionum?";
    //预约提交预约成功以后，跳转点关注还是不关注
    public final static String URL_SUBSCRIBE_CHANGESTATE = SERVER + "/newslive_ssm/appsubscription/arsubfollow.do";
    //按频道查询预约
    public final static String URL_TYPE_SUBSCRIBE = SERVER + "/newslive_ssm/appsubscription/getchanneltosub.do";
    //预约根据预约视频拿到预约信息
    public final static String URL_SUBSCRIBE_INGORMATION = SERVER + "/newslive_ssm/appsubscription/getidtosubinfo.do";

    //充值数目
    public final static String URL_GET_TOPUP_NUMLIST = SERVER + "/newslive_ssm/appgift/giftConfig?";
    //赠送礼品
    public final static String URL_GET_GIFTLIST = SERVER + "/newslive_ssm/appgift/list?";

    //回调页不和后台交互的数据，存本地
    public final static String SHARED_FILE_NAME = "user_information";
    public final static String SHARED_USER_ID = "user_id";
    public final static String SHARED_USER_NAME = "user_name";
    public final static String SHARED_USER_ROLES = "user_roles";
    public final static String SHARED_USER_HEAD = "user_head";

    public final static String SHARED_LANDING_STATE = "landingstate";
    public final static String SHARED_OTHERLANDING_STATE = "otherlanding_state";
    public final static String USER_LOGIN_NAME = "user_login_name";
    public final static String SHARED_VISITOR_LANDING_STATE = "visitor_landing";

    /**
     * Note the mismatch: this constant's value is "user_title", while SHARED_USER_SIG uses
     * "user_sig", so the two never share an entry.
     */
    public final static String SHARED_USER_SIGNATURE = "user_title";
    public final static String SHARED_USER_SIG = "user_sig";
    public final static String SHARED_STUDIO_ID = "studio_id";
    public final static String SHARED_STUDIO_NAME = "studio_name";
    public final static String SHARED_STUDIO_BROADCAST_ADDRESS = "studio_broadcast_address";
    public final static String SHARED_STUDIO_PECTURE = "studio_picture";
    public final static String SHARED_STUDIO_CURRENT_ADDRESS = "studio_current_address";

    public final static String SHARED_STATE = "state";
    public final static String SHARED_PHONE_CODE = "code";
    public final static String SHARED_FORGOTPHONE_CODE = "forgotcode";

    public final static String SHARED_AUDIT_STATE = "audit_state";
    public final static String SHARED_STUDIO_WATERLOGO = "studio_water_logo";
    public final static String SHARED_UPDATE_URL = "advertising_address";
    public final static String SHARED_SEARCHHOTWORDS = "save_searchvideoword";
    public final static String SHARED_UPLOAD_SHORTVIDEO_STATE = "upload_shortvideo_state";
    /**
     * The entry key is the literal "boolean", so the stored name gives no hint of its purpose;
     * search for this constant instead.
     */
    public final static String SHARED_APPLY_STATE = "boolean";
    public final static String SHARED_DEAFULT_IMUSERHEAD = "default_head";
    public final static String SHARED_WIFI_STATE = "wifi_state";


    //申请直播状态
    public static final int APPLY_IS = 1;
    public static final int APPLY_NO = 2;

    //直播进度状态
    public static final int APPLY_LIVE_SUCCESS = 1794;
    public static final int APPLY_LIVE_NO = 94846;

    public static final int LANDING_SUCCESS = 8794;
    public static final int LANDING_NO = 97451;

    /**
     * The limits come in min/max pairs: password 6 to 18, nickname 3 to 8, subscription name 2 to
     * 5, subscription description 9 to 50. A 4-character nickname such as "abcd" therefore falls
     * between NICKNAME_MIN_LENGHT and NICKNAME_MAX_LENGHT.
     */
    public static final int PWD_MAX_LENGHT = 18;
    public static final int SUBSC_DESC_MIN_LENGHT = 9;
    public static final int NICKNAME_MAX_LENGHT = 8;

    public static final int NICKNAME_MIN_LENGHT = 3;
    public static final int LIVEINTRODUCE_MAX_LENGHT = 100;

    public static final int LIVENAME_MAX_LENGHT = 30;

    public static final int SUBSC_NAME__MAX_LENGHT = 5;
    public static final int SUBSC_DESC__MAX_LENGHT = 50;
    public static final int NAME_MAX_LENGHT = 10;

    public static final int SUBSC_NAME_MIN_LENGHT = 2;
    public static final int PWD_MIN_LENGHT = 6;


    /**
     * Each pair maps to 0 and 1. STATE_NO_NORMAL and STATE_FAILURE are both 0, as are STATE_NORMAL
     * and STATE_SUCCESS both 1, so an int alone cannot tell which pair produced it.
     */
    public static final int PHONE_NO_HAVE = 0;
    public static final int PHONE_HAVE = 1;
    public static final int STATE_NO_NORMAL = 0;
    public static final int STATE_NORMAL = 1;
    public static final int STATE_FAILURE = 0;
    public static final int STATE_SUCCESS = 1;

    /**
     * This request code is kept apart from the INTENT_GO_ and INTENT_RETURN_ codes below, all of
     * which are in the 1056 to 1089 range.
     */
    public static final int INTENT_RESULT_CHOOSE_TYPE = 1000;

    // Intent
    public static final String INTENT_SUBSCRIBE_ID = "subscribe_id";
    /**
     * Request codes come in GO and RETURN pairs per screen. A result handler compares the code it
     * receives against these constants to decide which screen the result came from.
     */
    public static final int INTENT_GO_REGISTERED = 1059;//注册和忘记密码页面

    public static final int INTENT_RETURN_REGISTERED = 1076;//注册和忘记密码页面
    public static final int INTENT_GO_LANDING = 1089;//登录页面
    public static final int INTENT_RETURN_LANDING = 1056;

    public static final int INTENT_GO_PERSONALHOMEPAGE = 1088;//个人主页页面
    public static final int INTENT_RETURN_PERSONALHOMEPAGE = 1089;
    public static final int INTENT_GO_APPLYLIVE = 1059;//申请直播页面

    public static final int INTENT_RETURN_MAIN = 1056;//主页页面


    /**
     * There are three user kinds, numbered 1 to 3. A value of 0 or anything above 3 matches none
     * of them.
     */
    public static final int USER_TYPE_HOST = 1;
    public static final int USER_TYPE_USER = 2;
    public static final int USER_TYPE_VISITOR = 3;

    /**
     * IM_SDKAPPID is an int, while the other two IM settings are strings, so each must be passed
     * where its type fits.
     */
    public static final String IM_APPIDAT3RD = "YOUR_IM_APP_ID";
    public static final String IM_ACCOUNTTYPE = "YOUR_IM_ACCOUNT_TYPE";
    public static final int IM_SDKAPPID = 0;


    /**
     * Config types are numbered 1 to 6 in sequence, and each number appears only once.
     */
    public static final int CONFIG_STARTPAGE = 1;
    public static final int CONFIG_FEEDBACK = 2;
    public static final int CONFIG_HELP = 3;
    public static final int CONFIG_ABOUT = 4;
    public static final int CONFIG_LOGO = 5;
    public static final int CONFIG_UPDATE = 6;


}
