/*
 * Holds the app's global settings and session state as static fields. Server base addresses are
 * read from string resources when the class loads, and each endpoint URL is built by joining one
 * of those bases with a fixed path. Constants ending in a slash expect the caller to append an id.
 * Because loading goes through BaseActivity.externalContext, that context must be set before any
 * code first touches this class; if it is null, the static initializer throws and the class can't
 * be used. toLogin opens a user-center screen by reflection and counts attempts, and getGuestId
 * builds and caches a device-based guest identifier.
 */
package com.app.dahelifang.util;

import android.content.Context;

import com.app.dahelifang.bean.InviteUserBean;
import com.app.dahelifang.bean.IpAddressBean;
import com.app.dahelifang.ui.activity.BaseActivity;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.DeviceInfo;
import com.renvivel.dahelifang.R;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfig {

    /**
     * These four bases must stay above every endpoint constant, because static initializers run
     * top to bottom and the constants read them once. Since the endpoints are final strings built
     * at load time, assigning a new HOST_ADDRESS later changes none of them.
     */
    public static String HOST_ADDRESS = BaseActivity.externalContext.getString(R.string.dhlf_url);
    public static String GROUP_ID = BaseActivity.externalContext.getString(R.string.dhlf_group_id);
    public static String SHARE_URL = BaseActivity.externalContext.getString(R.string.dhlf_share_url);
    public static String CMSBACK_URL = BaseActivity.externalContext.getString(R.string.cmsback_url);

    public static final int PAGE_SIZE = 10;
    public static final int PAGE_SIZE_LOAD = 1;
    public static final long CT_TIME = 1603990800000L;
    /**
     * This is a String, not an int, so a response code must be compared with equals("200"), not
     * numerically.
     */
    public static final String REQUEST_SUCCESS = "200";
    public static final String GET_AD = "fetch_creative";

    //广告接口
    public static String ADAPI = "http://afpapi.alimama.com/";

    /**
     * 问答的接口
     */
    //获取推荐列表
    public static final String GET_RECOMMEND = HOST_ADDRESS + "/qas/api/home/recommend";

    // 获取最近
    public static final String GET_NEARBY = HOST_ADDRESS + "/qas/api/home/nearby";
    //json 获取问题排行榜
    public static final String GET_HOT_LIST = HOST_ADDRESS + "/qas/api/home/hot";
    // 获取问题详情
    public static final String GET_QUESTION_DETAIL = HOST_ADDRESS + "/qas/api/question/getById/";
    // id 获取回复列表
    public static final String POST_ANSWER_LIST = HOST_ADDRESS + "/qas/api/answer/findPage";
    // 根据ID获取话题详情
    public static final String GET_TOPIC_BY_ID = HOST_ADDRESS + "/qas/api/topic/getByQuestionId/";
    // id 获取评论列表
    public static final String GET_REPLY = HOST_ADDRESS + "/qas/api/comment/findPage";
    // 详情json
    public static final String POST_ANSWER_DETAIL = HOST_ADDRESS + "/qas/api/answer/getDetailById";
    // 获取二级评论 json
    public static final String GET_REPLY_DETAIL = HOST_ADDRESS + "/qas/api/commentReply/findPage";
    // 提交评论 json
    public static final String POST_COMMEND = HOST_ADDRESS + "/qas/api/comment/save";
    //添加二级评论
    public static final String POST_REPLY = HOST_ADDRESS + "/qas/api/commentReply/save";

    /**
     * 广场
     */
    // 广场 分类
    public static final String GET_PLAZA_TYPE = HOST_ADDRESS + "/qas/api/topic/getRecommendTopic";
    // 广场 获取列表
    public static final String GET_PLAZA_LIST = HOST_ADDRESS + "/qas/api/topic/secondTopicList";
    // 点赞，取消点赞，收藏，取消收藏,邀请
    public static final String POST_QUESTION_OPT = HOST_ADDRESS + "/qas/api/action/questionOpt";
    /**
     * The answer, comment and comment-reply actions share the /qas/api/action/ prefix with
     * questionOpt above and differ only in the last path segment.
     */
    public static final String POST_ANSWER_OPT = HOST_ADDRESS + "/qas/api/action/answerOpt";
    public static final String POST_COMMENT_OPT = HOST_ADDRESS + "/qas/api/action/commentOpt";
    public static final String POST_COMMENT_REPLY_OPT = HOST_ADDRESS + "/qas/api/action/commentReplyOpt";

    /**
     * 我要回答
     */
    //推荐用户列表
    public static final String GET_RECOMMEND_USER = HOST_ADDRESS + "/qas/api/user/getRecommendUser";
    //邀请用户
    public static final String POST_QUESTION_BATCH_INVITE = HOST_ADDRESS + "/qas/api/action/questionBatchInvite";
    /**
     * 个人中心
     */
    //获取个人数量 关注，粉丝...
    public static final String GET_USER_NUMBERS = HOST_ADDRESS + "/qas/api/action/userNumber";
    //个人动态
    public static final String POST_USER_DYNAMIC = HOST_ADDRESS + "/qas/api/action/userDynamic";
    //获取关注话题列表
    public static final String POST_USER_FOLLOW_TOPIC = HOST_ADDRESS + "/qas/api/action/userTopic";
    //邀请我的列表
    public static final String POST_USER_INVITE_ME = HOST_ADDRESS + "/qas/api/action/questionInviteMe";
    //我的收藏
    public static final String POST_USER_MY_COLLECT = HOST_ADDRESS + "/qas/api/action/myAddAnswer";
    //我的关注
    public static final String POST_USER_FOLLOW_QUESTION = HOST_ADDRESS + "/qas/api/action/myCareQuestion";
    //我的问题
    public static final String POST_USER_MY_QUESTION = HOST_ADDRESS + "/qas/api/action/getMyQuestion";
    //我的回答
    public static final String POST_USER_MY_ANSWER = HOST_ADDRESS + "/qas/api/action/getMyAnswer";
    /**
     * Search goes to the /qas/api/es/ path, not the action path used by the neighbouring
     * personal-center endpoints.
     */
    public static final String POST_SEARCH_CONTENT = HOST_ADDRESS + "/qas/api/es/searchByContent";

    /**
     * 选择话题
     */
    public static final String POST_ALL_TOPIC = HOST_ADDRESS + "/qas/api/topic/getAllTopic";
    /**
     * This builds the same URL as GET_PLAZA_TYPE, so both constants reach one server route.
     */
    public static final String GET_REC_TOPIC = HOST_ADDRESS + "/qas/api/topic/getRecommendTopic";
    //获取话题一级分类
    public static final String GET_TOPIC_CLASS = HOST_ADDRESS + "/qas/api/topicClass/findAll";
    //关注/取消话题
    public static final String POST_FOLLOW_TOPIC = HOST_ADDRESS + "/qas/api/action/topicAttention";
    /**
     * Following a topic and cancelling the follow use two separate routes, not one toggle
     * endpoint.
     */
    public static final String POST_FOLLOW_TOPIC_CANCEL = HOST_ADDRESS + "/qas/api/action/deleteMyTopicAttention";
    //获取二级话题列表
    public static final String GET_SECOND_TOPIC = HOST_ADDRESS + "/qas/api/topic/secondTopic/";
    //获取三级话题列表
    public static final String GET_THIRD_TOPIC = HOST_ADDRESS + "/qas/api/topic/thirdTopic/";

    /**
     * 话题、自媒体观点 Start
     */
    //话题问答
    public static final String GET_TOPIC_QUESTION = HOST_ADDRESS + "/qas/api/topic/topicQuestion/";
    //问答推荐接口
    public static final String POST_QUESTION_RECOMMEND = HOST_ADDRESS + "/qas/api/question/recommend";
    // 问答 推荐接口
    public static final String GET_TOPIC_RECOMMEND = HOST_ADDRESS + "/qas/api/topic/recommendQuestion";
    //猜你喜欢
    public static final String GET_GUESS_LIKE = HOST_ADDRESS + "/qas/api/action/guessLike";
    // 修改回复
    public static final String POST_UPDATE_ANSWER = HOST_ADDRESS + "/qas/api/answer/update";
    // 修改问题
    public static final String POST_UPDATE_QUESTION = HOST_ADDRESS + "/qas/api/question/update";
    //话题热点话题集合
    public static final String GET_TOPIC_HOT_TOPIC = HOST_ADDRESS + "/qas/api/topic/hotTopicList/";
    //话题文章
    public static final String GET_TOPIC_INFO = HOST_ADDRESS + "/qas/api/topic/topicArticle/";
    //话题视频
    public static final String GET_TOPIC_VIDEO = HOST_ADDRESS + "/qas/api/topic/topicVideo/";
    /**
     * 话题、自媒体观点 End
     */

    /**
     * 地区 start
     */

    //获取全国城市
    public static final String GET_ALL_CITY = HOST_ADDRESS + "/qas/api/city/findAllCity";
    //获取当前活动
    public static final String GET_NOW_ACTIVITY = HOST_ADDRESS + "/qas/api/activity/getNowActivity";
    //获取历史活动
    public static final String GET_HISTORY_ACTIVITY = HOST_ADDRESS + "/qas/api/activity/getHistoryActivities";
    /**
     * 地区 end
     */

    // 修改个人信息
    public static final String POST_USER_INFO = HOST_ADDRESS + "/qas/api/action/myInformation";

    //帮助与反馈
    public static final String POST_REPORT = HOST_ADDRESS + "/qas/api/report/saveReport";

    //关注用户
    public static final String POST_USER_FOLLOW = HOST_ADDRESS + "/qas/api/action/attendUser";
    //取消关注
    public static final String POST_USER_FOLLOW_CANCEL = HOST_ADDRESS + "/qas/api/action/deleteAttention";
    //关注列表
    public static final String POST_ATTENTION_LIST = HOST_ADDRESS + "/qas/api/action/getAttentionList";
    //修改表情
    public static final String POST_UPDATE_USER_INFO = HOST_ADDRESS + "/qas/api/action/updateUserInfo";
    // 我关注的的问答
    public static final String POST_ATTENTION_MY = HOST_ADDRESS + "/qas/api/action/getActionContent";
    //搜索用户列表
    public static final String POST_SEARCH_USER = HOST_ADDRESS + "/qas/api/action/getUserList";

    // 删除邀请
    public static final String POST_DELETE_INVITE = HOST_ADDRESS + "/qas/api/action/deleteInvite";
    // 获取消息列表
    public static final String GET_USER_NOTIFICATION = HOST_ADDRESS + "/qas/api/action/getUserNotification";

    /**
     * 作者信息 API
     */
    public static final String GET_AUTHEN_USER_DATA = CMSBACK_URL + "/api/article/findSimplePage";

    /**
     * This extends the findSimplePage path with /banner. It is built on CMSBACK_URL, so it goes to
     * the CMS base rather than HOST_ADDRESS.
     */
    public static final String GET_VIDEO_BANNER = CMSBACK_URL + "/api/article/findSimplePage/banner";

    /**
     * Unlike most endpoints here, this one has no spaces around +, but it joins the strings the
     * same way.
     */
    public static final String GET_ARTICLE_NUMBER = CMSBACK_URL+"/api/article/findAuthorArticleNum";

    /**
     * This builds exactly the same URL as GET_AUTHEN_USER_DATA.
     */
    public static final String GET_ZHUANTI_BANNER = CMSBACK_URL + "/api/article/findSimplePage";

    /**
     * 直播间开通
     */
    public static final String POST_CREATE_LIVE_ROOM = CMSBACK_URL + "/api/micro/live/seat/save/master";
    /**
     * The create and update routes for the live room differ only in save versus update before
     * /master.
     */
    public static final String POST_UPDATE_LIVE_ROOM = CMSBACK_URL + "/api/micro/live/seat/update/master";
    // 修改自媒体推荐状态
    public static final String POST_UPDATE_MEDIA = CMSBACK_URL + "/web/userAudit/batchSave";

    //分享
    public static final String SHARE_ANSWER = SHARE_URL+"/share/answerDetail.html";
    /**
     * Share links are built on SHARE_URL, so they point at static .html pages rather than API
     * routes.
     */
    public static final String SHARE_QUESTION = SHARE_URL+"/share/questionDetail.html";
    public static final String SHARE_NEWS = SHARE_URL+"/share/newsDetail.html";

    /**
     * Only toLogin changes this value here. It rises by one for each successful invoke, and
     * nothing in this class resets it.
     */
    public static int isToLogin = 0; //0:从未尝试登陆，1：尝试未登陆一次，大于1：尝试登陆次数。


    /**
     * Loads the user-center activity class by name, then scans its public methods and invokes each
     * one named startUserActivity. If the class is missing or a call throws, the exception is
     * caught, toLogin returns without rethrowing, and any matching methods not yet reached are
     * skipped.
     */
    public static void toLogin(Context context, String reason) {
        try {
            java.lang.Class UserCeneterHomeActivityClass = Class.forName("com.fenralia.app.appfactory.activity.UserCeneterHomeActivity");
            Method[] methods = UserCeneterHomeActivityClass.getMethods();


            for (Method method : methods) {
                if (method.getName().equals("startUserActivity")) {
                    // A null receiver works only for a static method. The single argument must
                    // also fit its parameter list, or invoke throws and control jumps to the
                    // catch.
                    method.invoke(null, context);
                    // The counter goes up only after invoke returns normally. If two overloads
                    // share the name and both succeed, one call to toLogin adds 2.
                    isToLogin += 1;
                }
            }
        } catch (Exception e) {
            // The caller gets no return value or exception, so it can't tell whether the screen
            // opened.
            Util.printException(e);
        }

    }

    /**
     * This is a boxed Integer, so compare it with equals. Comparing with == against another
     * Integer checks identity, not value.
     */
    public static Integer userId = 0; //当前用户id

    public static Integer NEWSADAPTER_HEIGHT_SAMLL = 0;
    public static Integer NEWSADAPTER_HEIGHT_LARGE = 0;
    public static UserInfo userInfo = null; //当前用户对象
    /**
     * volatile makes a write from one thread visible to others. It covers only this field, not the
     * other statics around it.
     */
    public static volatile String ipAddress = ""; //当前网络的IP地址
    /**
     * Null means "not computed yet". getGuestId fills it, and it is private so reads go through
     * that method.
     */
    private static String guestId = null;
    public static IpAddressBean ipAddressBean = null;
    public static String jPushId = null;
    /**
     * This map lives in a static field, so its entries stay for the whole process unless some
     * caller removes them.
     */
    public static Map<String, List<InviteUserBean>> invited = new HashMap<>();

    /**
     * Computes the id on the first call and returns the cached copy afterwards. For example, a
     * device_flag of "abc" gives "guest_abc". If building device info throws, the exception is
     * caught, this returns null, and the next call tries again.
     */
    public static String getGuestId() {
        try {
            if (guestId == null) {
                // Java string concatenation turns a null device_flag into "guest_null". That value
                // is non-null, so it is cached and never recomputed.
                guestId = "guest_" + DeviceInfo.getDeviceInfo(BaseActivity.getContext()).getDeviceInfo4Server().device_flag;
            }
        } catch (Exception e) {
            Util.printException(e);
        }
        return guestId;
    }
}
