package com.fenralia.app.user.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user, kept as the "meta" object of the login answer in the preferences file "userinfo".
 * No user id means nobody is signed in.
 */
public class UserInfo implements IUserInfo {
    private static final String SP = "userinfo";
    private static final String KEY = "user";

    /** Turns the stored (encrypted) mobile number into the real one; set by the application. */
    public interface GetMobileDecrypt {
        String getRealyMobile(String mobile);
    }

    public static GetMobileDecrypt getMobileDecrypt;

    /** "" for a signed-out user, as for a stored user without an id (callers such as Component33DataHandle test it for emptiness). */
    public String userid = "";
    public String username;
    public String nickname;
    public String avatar;
    public String token;
    public String cmsAccessToken;
    public String mobile;
    public String realName;
    public String access_token;
    public int sex;
    public String birthday;
    public String platform;
    public String spider_userid;
    public String spider_user_type = "0";
    public String user_chat_id;
    /** The user's points, as the points call gives them. */
    public String total_point;
    public String rongyun_token;
    public String youzan_token;
    public boolean isRegiste;
    public String originData;
    /** The user's tag (the server's grouping of the user), as the login answer gives it. */
    public String tag;

    public static UserInfo getUserInfo(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP, Context.MODE_PRIVATE);
        UserInfo info = new UserInfo();
        String json = sp.getString(KEY, null);
        if (json != null) {
            try {
                info.fill(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    public static boolean isLogin(Context context) {
        return getUserInfo(context).isLogin();
    }

    public static void saveUserInfo(JSONObject user, Context context) {
        if (user != null) saveUserInfo(user.toString(), context);
    }

    public static void saveUserInfo(String json, Context context) {
        context.getApplicationContext().getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putString(KEY, json).apply();
    }

    public static void loginOut(Context context) {
        context.getApplicationContext().getSharedPreferences(SP, Context.MODE_PRIVATE).edit().remove(KEY).apply();
    }

    /** Copies the chat token of the login answer's data into the user object that is stored. */
    public static void putRongYunToken(JSONObject data, JSONObject user) {
        copy(data, user, "rongyun_token");
    }

    /** Copies the shop token of the login answer's data into the user object that is stored. */
    public static void putYouZanToken(JSONObject data, JSONObject user) {
        copy(data, user, "youzan_token");
    }

    private static void copy(JSONObject data, JSONObject user, String key) {
        if (data == null || user == null || !data.has(key)) return;
        try {
            user.put(key, data.opt(key));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fill(JSONObject o) {
        originData = o.toString();
        userid = opt(o, "userid");
        username = opt(o, "username");
        nickname = opt(o, "nickname");
        avatar = opt(o, "avatar");
        token = opt(o, "token");
        cmsAccessToken = opt(o, "cmsAccessToken");
        access_token = opt(o, "access_token");
        mobile = opt(o, "mobile");
        realName = opt(o, "realName");
        sex = o.optInt("sex");
        birthday = opt(o, "birthday");
        platform = opt(o, "platform");
        spider_userid = opt(o, "spider_userid");
        String type = opt(o, "spider_user_type");
        spider_user_type = TextUtils.isEmpty(type) ? "0" : type;
        user_chat_id = opt(o, "user_chat_id");
        total_point = opt(o, "total_point");
        rongyun_token = opt(o, "rongyun_token");
        youzan_token = opt(o, "youzan_token");
        isRegiste = o.optBoolean("isRegiste");
        tag = opt(o, "tag");
    }

    private static String opt(JSONObject o, String key) {
        return o.isNull(key) ? "" : o.optString(key);
    }

    /** The user of a JSON answer, as stored. */
    public Object jsonToOBj(String json) {
        UserInfo info = new UserInfo();
        try {
            JSONObject o = new JSONObject(json);
            JSONObject data = o.optJSONObject("data");
            info.fill(data != null ? data : o);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    private JSONObject toJson() {
        JSONObject o;
        try {
            o = TextUtils.isEmpty(originData) ? new JSONObject() : new JSONObject(originData);
            o.put("userid", userid).put("username", username).put("nickname", nickname).put("avatar", avatar)
                    .put("token", token).put("cmsAccessToken", cmsAccessToken).put("mobile", mobile)
                    .put("realName", realName).put("sex", sex).put("birthday", birthday).put("platform", platform)
                    .put("spider_userid", spider_userid).put("spider_user_type", spider_user_type)
                    .put("user_chat_id", user_chat_id).put("isRegiste", isRegiste);
        } catch (JSONException e) {
            o = new JSONObject();
        }
        return o;
    }

    public void saveUserInfo(Context context) {
        saveUserInfo(toJson(), context);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(userid);
    }

    public boolean isRegiste() {
        return isRegiste;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public String getCmsAccessToken() {
        return cmsAccessToken;
    }

    public void setCmsAccessToken(String cmsAccessToken) {
        this.cmsAccessToken = cmsAccessToken;
    }

    /** The mobile number, decrypted when the application handed in its decrypter. */
    /** The account server's access token (what the spider auth gave). */
    public String getAccess_token() {
        return access_token;
    }

    public String getMobile() {
        if (getMobileDecrypt != null && !TextUtils.isEmpty(mobile)) {
            String real = getMobileDecrypt.getRealyMobile(mobile);
            if (!TextUtils.isEmpty(real)) return real;
        }
        return mobile;
    }

    public String getPlatform() {
        return platform;
    }

    public String getOriginData() {
        return originData;
    }

    public String getUser_chat_id() {
        return user_chat_id;
    }

    public String getSpider_userid() {
        return spider_userid;
    }

    public String getTag() {
        return tag;
    }

    public String getSpider_user_type() {
        return spider_user_type;
    }
}
