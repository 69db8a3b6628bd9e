/*
 * Builds a login-event record of string fields from the current user, device and location. Both
 * constructors follow the same steps: one reads the stored UserInfo from the context, the other
 * takes a UserInfo from the caller. Signed-in users keep their id and type; anyone else gets type
 * 0 and a guest_ id built from the device flag. action_type and duration are left empty for the
 * caller to fill.
 */
package com.fenralia.app.style.dahe.requsetbody;

import android.content.Context;
import android.text.TextUtils;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.DeviceInfo;

public class UserLoginBody {
    /*
    【1】用户： user_id、 action_time、 user_type、 device_id、 action_type <br/>
    【2】游客： user_id、 action_time、 user_type、 device_id、 action_type <br/>
     */

    public String user_id = "";//用户id
    public String user_type = "";//用户类型
    public String action_time = "";//行为触发时间，格式时间戳，单位‘s’
    public String action_type = ""; //用户行为类型
    public String duration = "";//停留时长
    public String city = "";//城市
    public String county = "";//用户所在区县
    public String ip = "";//用户ip
    public String access_way = "";//预置值为 app，具体区分网站，app等入口。
    public String device_model = ""; //手机型号
    public String device_id = "";//设备id
    public String os = ""; //操作系统
    public String longitude = "";//经度
    public String latitude = "";//纬度
    public String country = "";//国家
    public String city_code = "";//城市编码
    public String platform = "";//设备类型，web、android、ios
    public String county_code = "";//区编码

    /**
     * Reads the user through UserInfo.getUserInfo(context); a null result or a signed-out user
     * takes the guest path.
     */
    public UserLoginBody(Context context) {
        DeviceInfo mInfo = DeviceInfo.getDeviceInfo(context);
        action_time = String.valueOf(System.currentTimeMillis() / 1000);
        UserInfo userInfo = UserInfo.getUserInfo(context);
        if (userInfo != null && userInfo.isLogin()) {
            user_id = userInfo.getUserid();
            // Unlike CollectionBody, no session token or login flag is set here; an empty
            // spider_user_type falls back to "1".
            user_type = userInfo.spider_user_type;
            if (TextUtils.isEmpty(user_type)) {
                user_type = "1";
            }
        } else {
            user_type = "0";
        }
        // Guests, and any user whose type is "0", get user_id "guest_" plus the device flag, e.g.
        // flag abc gives "guest_abc".
        if (TextUtils.isEmpty(user_type) || "0".equals(user_type))
            user_id = "guest_" + mInfo.getDeviceInfo4Server().device_flag;

        device_id = mInfo.getDeviceInfo4Server().device_flag;
        // Without an address, the fixed default city and county are used and the coordinates stay
        // empty.
        if (AppFactoryGlobalConfig.locationAddress != null) {
            city = AppFactoryGlobalConfig.locationAddress.city;
            county = AppFactoryGlobalConfig.locationAddress.district;
            longitude = AppFactoryGlobalConfig.longitude;
            latitude = AppFactoryGlobalConfig.latitude;
        } else {
            city = "郑州市";
            county = "金水区";
        }

        ip = Utility.getRandomIp();
        device_model = mInfo.getDeviceInfo4Server().device_model;
        os = DeviceInfo.getDeviceInfo(context).getOsVersion();
        // city_code is always empty; county_code is the address's cityCode, or a fixed code when
        // there is no address.
        if (AppFactoryGlobalConfig.locationAddress != null) {
            city_code = "";
            county_code = AppFactoryGlobalConfig.locationAddress.cityCode;
        } else {
            city_code = "";
            county_code = "410105";
        }
        platform = "android";
        access_way = "app";
    }

    /**
     * Gives the same result as the context constructor, but the user comes from the argument,
     * which may be null.
     */
    public UserLoginBody(Context context, UserInfo userInfo) {
        DeviceInfo mInfo = DeviceInfo.getDeviceInfo(context);
        action_time = String.valueOf(System.currentTimeMillis() / 1000);
        if (userInfo != null && userInfo.isLogin()) {
            user_id = userInfo.getUserid();
            user_type = userInfo.spider_user_type;
            if (TextUtils.isEmpty(user_type)) {
                user_type = "1";
            }
        } else {
            user_type = "0";
        }
        if (TextUtils.isEmpty(user_type) || "0".equals(user_type))
            user_id = "guest_" + mInfo.getDeviceInfo4Server().device_flag;

        device_id = mInfo.getDeviceInfo4Server().device_flag;
        // When locationAddress is null, the first read throws before any field is set, and the
        // catch applies the default city and county, matching the null check in the other
        // constructor.
        try {
            city = AppFactoryGlobalConfig.locationAddress.city;
            county = AppFactoryGlobalConfig.locationAddress.district;
            longitude = AppFactoryGlobalConfig.longitude;
            latitude = AppFactoryGlobalConfig.latitude;
        } catch (Exception e) {
            city = "郑州市";
            county = "金水区";
        }

        ip = Utility.getRandomIp();
        device_model = mInfo.getDeviceInfo4Server().device_model;
        os = DeviceInfo.getDeviceInfo(context).getOsVersion();
        if (AppFactoryGlobalConfig.locationAddress != null) {
            city_code = "";
            county_code = AppFactoryGlobalConfig.locationAddress.cityCode;
        } else {
            city_code = "";
            county_code = "410105";
        }
        platform = "android";
        access_way = "app";
    }
}
