/*
 * Builds a behaviour-report record whose fields are all strings, filled with device, user,
 * location and time data at construction. The constants supply values for action_type and
 * content_location. The constructor leaves the item fields, such as biz_item_id, item_type,
 * item_id, action_type, scene_id and content_location, as empty strings, so the caller must set
 * them before sending. Signed-in users are keyed by token and user id; guests are keyed by an MD5
 * of the device flag and a guest_ id.
 */
package com.fenralia.app.style.dahe.requsetbody;

import android.content.Context;
import android.text.TextUtils;

import com.app.dahelifang.util.NetworkUtil;
import com.baidu.wallet.core.utils.Md5Utils;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.DeviceInfo;

public class CollectionBody {
    public static final String ACTION_TYPE_FORWARD_WX = "forward_wx";                 //微信转发
    public static final String ACTION_TYPE_FORWARD_QQ = "forward_qq";                 //qq转发
    public static final String ACTION_TYPE_FORWARD_MOMENTS = "forward_moments";       //微信朋友圈转发
    public static final String ACTION_TYPE_FORWARD_WB = "forward_mb";                 //微博转发
    public static final String ACTION_TYPE_SHARE = "share";                           //站内转发

    public static final String ACTION_TYPE_LIKE = "like";                                //点赞
    public static final String ACTION_TYPE_COLLECT = "collect";                          //收藏
    public static final String ACTION_TYPE_LOGIN = "login";                              //登录
    public static final String ACTION_TYPE_COMMENT = "comment";                       //评论
    public static final String ACTION_TYPE_VIEW = "view";                                //查看
    public static final String ACTION_TYPE_FOLLOW = "follow";                            //关注
    public static final String ACTION_TYPE_UN_FOLLOW = "unfollow";                       //取消关注
    public static final String ACTION_TYPE_DISLIKE = "dislike";                          //踩
    public static final String ACTION_TYPE_EXPOSURE = "exposure";                     //推荐曝光
    public static final String ACTION_TYPE_PLAY = "play";                             //内容播放

    public static final String ACTION_TYPE_ANSWER = "answer";                            // 回答
    public static final String ACTION_TYPE_QUESTION = "question";                        // 提问
    public static final String ACTION_TYPE_SEARCH = "search";                            // 搜索


    /* 来源 */
    public static final String CONTENT_LOCATION_CL001 = "CL001";//推荐
    public static final String CONTENT_LOCATION_CL002 = "CL002";//推荐-区
    public static final String CONTENT_LOCATION_CL003 = "CL003";//历史
    public static final String CONTENT_LOCATION_CL004 = "CL004";//收藏
    public static final String CONTENT_LOCATION_CL005 = "CL005";//搜索页
    public static final String CONTENT_LOCATION_CL006 = "CL006";//我的关注
    public static final String CONTENT_LOCATION_CL007 = "CL007";//我的收藏
    public static final String CONTENT_LOCATION_CL008 = "CL008";//发布内容
    public static final String CONTENT_LOCATION_CL009 = "CL009";//阅读内容列表
    public static final String CONTENT_LOCATION_CL0010 = "CL0010";//他处页面
    public static final String CONTENT_LOCATION_CL0011 = "CL0011";//行为推荐
    public static final String CONTENT_LOCATION_CL0012 = "CL0012";//区编辑推荐
    public static final String CONTENT_LOCATION_CL0013 = "CL0013";//hot
    public static final String CONTENT_LOCATION_CL0014 = "CL0014";//ai算法
    public static final String CONTENT_LOCATION_CL0015 = "CL0015";//推荐

    /**
     * session_id：用户登录后传入token，若未登录传入设备id的MD5；<br/>
     * 使用必填字段：<br/>
     * 【1】用户： biz_item_id、item_type、 item_id、 action_type 、action_time、 user_type、 platform、 content_location、device_id <br/>
     * 【2】游客： biz_item_id、item_type、 item_id、 action_type 、action_time 、 platform、 content_location、device_id <br/>
     */
    public String biz_item_id = "";//业务ID，保存不同应用的id,由业务侧定义，政务内容为文章id，问答为问题id
    public String item_type = "";//应用类型
    public String item_id = "";//文章 id，保存不同应用的文章id、问题id等
    public String action_type = "";//用户的行为类型
    public String action_value = "";//停留时长，视频播放时长（非必填）
    public String recommend_type = "";//推荐算法类型（非必填）
    public String session_id = ""; //用户登录后为token，游客为设备id的MD5
    public String scene_id = "";//操作发生时所在app内的哪个栏目,如搜索，收藏列表等
    public String action_time = "";//行为触发时间，格式时间戳，单位‘s’
    public String user_id = "";//user id，用户信息
    public String platform = "";//设备类型，web、android、ios
    public String content_location = "";//切片子位置，见上方来源
    public String device_id = "";//设备id
    public String city = "";//城市
    public String longitude = "";//经度
    public String latitude = "";//纬度
    public String access_way = "";//预置值为 app，具体区分网站，app等入口。
    public String recommend_position = "";//推荐位置
    public String trace_id = ""; // 推荐系统给定的的参数
    public String net_type = "";//网络类型
    public String ip = "";//用户ip
    public String login = "";//用户是否是登录状态，1已登录 0未登录


    public String channel = "";//主题
    public String app_version = "";//应用版本
    public String report_src = "";//上报来源，1表示app端

    public String device_model = ""; //手机型号
    public String module_id = ""; //操作发生时所在app内的哪个模块,如搜索，收藏列表等
    public String features = "";//列表页预留
    public String user_type = "";//用户类型
    public String county = "";//用户所在区县


    public String os = ""; //手机版本
    public String keywords = "";//搜索词，搜索情况
    public String city_code = "";//城市编码
    public String country_code = "";//国家编码
    public String county_code = "";//区编码


    public CollectionBody(Context context) {
        DeviceInfo mInfo = DeviceInfo.getDeviceInfo(context);
        access_way = "app";
        // Seconds since the epoch by integer division, e.g. 1234567890123 ms becomes "1234567890".
        action_time = String.valueOf(System.currentTimeMillis() / 1000);
        UserInfo userInfo = UserInfo.getUserInfo(context);
        // A null UserInfo, or one that is not signed in, takes the guest branch.
        if (userInfo != null && userInfo.isLogin()) {
            session_id = userInfo.getToken();
            user_id = userInfo.getUserid();
            // An empty spider_user_type becomes "1", and the catch also sets "1", so a signed-in
            // user never leaves this block with an empty type.
            try {
                user_type = userInfo.spider_user_type;
                if (TextUtils.isEmpty(user_type)) {
                    user_type = "1";
                }
            } catch (Exception e) {
                user_type = "1";
                e.printStackTrace();
            }
            login = "1";
        } else {
            // Guests get type "0", a session id that is the MD5 of the device flag, and login "0".
            user_type = "0";
            session_id = Md5Utils.toMD5(mInfo.getDeviceInfo4Server().device_flag);
            login = "0";
        }
        // This covers guests and also a signed-in user whose spider_user_type is "0". user_id is
        // replaced, e.g. device flag abc gives "guest_abc", while session_id and login keep their
        // signed-in values.
        if (TextUtils.isEmpty(user_type) || "0".equals(user_type))
            user_id = "guest_" + mInfo.getDeviceInfo4Server().device_flag;

        platform = "android";
        // device_id, the guest session hash and the guest user_id all come from the same
        // device_flag.
        device_id = mInfo.getDeviceInfo4Server().device_flag;
        // With a known address, city, county and coordinates come from the global config.
        // Otherwise fixed default city and county strings and a country code are used, and
        // longitude and latitude stay empty.
        if (AppFactoryGlobalConfig.locationAddress != null) {
            city = AppFactoryGlobalConfig.locationAddress.city;
            county = AppFactoryGlobalConfig.locationAddress.district;
            longitude = AppFactoryGlobalConfig.longitude;
            latitude = AppFactoryGlobalConfig.latitude;
        } else {
            country_code = "+86";
            city = "郑州市";
            county = "金水区";
        }

        net_type = NetworkUtil.getNetworkState(context);
        ip = Utility.getRandomIp();
        app_version = mInfo.getDeviceInfo4Server().app_version;
        report_src = "1";
        device_model = mInfo.getDeviceInfo4Server().device_model;
        // os comes from a fresh DeviceInfo lookup rather than from mInfo.
        os = DeviceInfo.getDeviceInfo(context).getOsVersion();
        // city_code is empty in both branches; county_code takes the address's cityCode when an
        // address exists, else a fixed code.
        if (AppFactoryGlobalConfig.locationAddress != null) {
            city_code = "";
            county_code = AppFactoryGlobalConfig.locationAddress.cityCode;
        } else {
            city_code = "";
            county_code = "410105";
        }
    }
}
