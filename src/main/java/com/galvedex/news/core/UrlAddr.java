/*
 * Builds request addresses for a signed HTTP API that takes its arguments as a query string. Most
 * public builders pick an API method name and pass alternating name/value pairs to GetParams,
 * which turns them into a URL-encoded JSON object. GetUrl then appends an MD5 signature computed
 * over KeyStr, both field words, the method name and that encoded text. LiveSpeak and ConfirmPush
 * DES-encrypt the encoded parameters before signing. A few builders return plain page addresses
 * with no signature, and host can move any address to another server. Builders keep no state, and
 * most turn any exception into a logged null return, so callers must check for null.
 */
package com.galvedex.news.core;

import com.galvedex.news.model.LoginBean;
import com.galvedex.news.tool.DES;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.MD5;
import com.easaa.myjson.Gson;

import java.net.URLEncoder;

import org.json.JSONObject;

public class UrlAddr {
	/**
	 * Log tag for the failure messages below; LiveOnline and formatUrl log under their own tags
	 * instead.
	 */
	private static final String Tag = "UrlAddr";
	/**
	 * The next three prefixes are joined in this order to form the query. Each after the first
	 * starts with '&', so no separator is added between them.
	 */
	private static final String mMethed = "Method=";
	private static final String mParams = "&Params=";
	private static final String mSign = "&Sign=";
	/**
	 * The bare words that go into the signed string; they carry no '=' or '&', unlike the query
	 * prefixes above.
	 */
	private static final String mMD5Methed = "Method";
	private static final String mMD5Params = "Params";
	/**
	 * Used as the salt on both ends of every signed string and as the DES key in LiveSpeak and
	 * ConfirmPush. Changing it changes every signature and ciphertext this class produces.
	 */
	protected static final String KeyStr = "SIGN_KEY";

	/**
	 * Reads nv as name, value, name, value. An odd count makes nv[i + 1] throw
	 * ArrayIndexOutOfBoundsException, which each builder catches and reports as null. Names are
	 * stringified, but values keep their type, so an int becomes a JSON number and a String
	 * becomes a JSON string.
	 */
	private static String GetParams(Object... nv) throws Exception {
		JSONObject obj = new JSONObject();
		for (int i = 0; i < nv.length; i += 2) {
			// accumulate turns a repeated name into a JSON array of its values instead of
			// overwriting it. A null value leaves the name out, as JSONObject.put does with null.
			obj.accumulate(nv[i].toString(), nv[i + 1]);
		}
		String r = obj.toString();
		Log.e(Tag, "====================== Params ======================");
		// The signature is computed over this encoded text, not over the raw JSON, so both ends
		// must hash the same form. For example, {"a":"a"} becomes %7B%22a%22%3A%22a%22%7D.
		return URLEncoder.encode(r, "utf-8");
	}

	// 签名为 KeyStr + "Method" + 方法名 + "Params" + 参数 + KeyStr 的 MD5
	private static String GetUrl(String Method, String Params) throws Exception {
		// For getLiveId this hashes KeyStr + "Method" + "get.live.category" + "Params" +
		// "%7B%22a%22%3A%22a%22%7D" + KeyStr. Any change to the order or the words gives a
		// different digest.
		String Sign = MD5
				.getMd5Value(KeyStr + mMD5Methed + Method + mMD5Params + Params
						+ KeyStr);
		// Params is already URL-encoded and goes in unchanged. Method is inserted raw, which works
		// for the dotted names used here. The result looks like
		// ApiServer?Method=get.live.category&Params=%7B...%7D&Sign=<digest>.
		String r = ApiServer + "?" + mMethed + Method + mParams + Params + mSign
				+ Sign;
		return r;
	}

	/**
	 * The address as the network is asked for it: its host replaced by the server that the
	 * setting galvedex.server (a system property such as http://127.0.0.1:8080) names, where set.
	 */
	public static String host(String url) {
		// With the property unset, the address comes back unchanged. No builder in this class
		// calls host.
		String server = System.getProperty("galvedex.server");
		return server == null ? url : url.replaceFirst("^http://[^/]+", server);
	}

	// 当前服务器地址
	public static final String ServerAdd = "http://api.portal.example";
	/**
	 * Every signed address built in this class starts with this endpoint, followed by '?'.
	 */
	public static final String ApiServer = "http://api.portal.example/api/portal";
	/**
	 * Ends in "app_userid=", so a user id appended by the caller completes the query.
	 */
	public static final String shopURL="http://public.portal.example/index.php?s=/addon/IntegralShop/IntegralShop/index.html&app_userid=";
	/**
	 * The trailing '/' lets LiveSurvey and LiveSignUp append a page name directly.
	 */
	public static final String wapServer = "http://m.portal.example/";
	public static final String webServer = "http://api.portal.example";

	// 获取新闻栏目
	public static String NewsCategory(String coulmntype) {
		// Like most builders below, a failure in GetParams or MD5 is logged and the method falls
		// through to return null rather than throwing.
		try {
			String Method = "get.news.category";
			String Params = GetParams("mobilecoulmntype", coulmntype);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "新闻栏目地址获取失败", e);
		}
		return null;
	}

	// set.favorite.channel
	public static String setFavoriteChannel(String userid, String pParams) {
		try {
			String Method = "set.favorite.channel";
			String Params = GetParams("userid", userid, "channelid", pParams);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "set.favorite.channel失败", e);
		}
		return null;
	}

	// get.favorite.channel
	public static String getFavoriteChannel(String userid) {
		try {
			String Method = "get.favorite.channel";
			String Params = GetParams("userid", userid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "get.favorite.channel失败", e);
		}
		return null;
	}

	// 获取下级新闻栏目地址
	public static String newsNextCategory() {
		try {
			String Method = "get.nextcolumn.list";
			// The column id is fixed at "2", so this always asks for the same column's sub-list.
			String Params = GetParams("mobilecolumnid", "2");
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "新闻栏目地址获取失败", e);
		}
		return null;
	}

	// 直播栏目获取
	public static String getLiveId() {
		try {
			String Method = "get.live.category";
			// Sends the fixed pair a=a instead of an empty object, so the signed text is
			// %7B%22a%22%3A%22a%22%7D.
			String Params = GetParams("a", "a");
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "直播栏目获取失败", e);
		}
		return null;
	}

	// 得到新闻栏目的图片滚动新闻列表
	public static String NewsPicture(String coulmntype, String place,
			String topnum) {
		try {
			String Method = "get.news.picture";
			// gallery is always the string "2" here.
			String Params = GetParams("coulmntype", coulmntype, "gallery", "2",
					"place", place);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "图片滚动新闻列表地址获取失败", e);
		}
		return null;
	}

	// 直播栏目的图片滚动新闻列表
	public static String LivePicture(String livetypeid) {
		try {
			String Method = "get.live.picture";
			String Params = GetParams("livetypeid", livetypeid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "直播图片滚动新闻列表地址获取失败", e);
		}
		return null;
	}

	// 获取新闻列表地址
	public static String NewsList(String userid, String coulmntype,
			String articletype, String gallery, boolean istop,
			boolean iscommend, String place, int pageSize, int pageIndex) {
		try {
			String Method = "get.news.list";
			// Booleans become the strings "1" and "0", while pageSize and pageIndex stay JSON
			// numbers. For example, istop=true, iscommend=false, pageSize=20, pageIndex=1 gives
			// "istop":"1","iscommend":"0","pageSize":20,"pageIndex":1.
			String Params = GetParams("coulmntype", coulmntype, "articletype",
					articletype, "gallery", gallery, "istop", (istop ? "1"
							: "0"), "iscommend", (iscommend ? "1" : "0"),
					"place", place, "pageSize", pageSize, "pageIndex",
					pageIndex, "userid", userid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "新闻列表地址获取失败", e);
		}
		return null;
	}

	// 以新闻ID为界获取新闻列表：刷新时作为 minid，否则作为 maxid
	public static String NewsList2(String userid, String coulmntype,
			String articletype, String gallery, boolean istop,
			boolean iscommend, String place, int pageSize, int topnum,
			boolean isRefresh) {

		try {
			// Exactly one of minid and maxid carries topnum and the other stays 0. For example, a
			// refresh with topnum 1234 sends minid 1234 and maxid 0, and a non-refresh sends minid
			// 0 and maxid 1234. No pageIndex is sent, so the boundary id takes the place of
			// paging.
			int maxid = 0;
			int minid = 0;
			if (isRefresh) {
				minid = topnum;
			} else {
				maxid = topnum;
			}
			String Method = "get.news.list";
			String Params = GetParams("coulmntype", coulmntype, "articletype",
					articletype, "gallery", gallery, "istop", (istop ? "1"
							: "0"), "iscommend", (iscommend ? "1" : "0"),
					"place", place, "pageSize", pageSize, "userid", userid,
					"minid", minid, "maxid", maxid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "新闻列表地址获取失败", e);
		}
		return null;

	}

	public static String SearchNewsList(String coulmntype, int pageSize,
			int pageIndex, String searchKey) {
		try {
			String Method = "get.news.list";
			// Every filter except the column and the search text is fixed. articletype is sent as
			// an empty string rather than left out.
			String Params = GetParams("coulmntype", coulmntype, "articletype",
					"", "gallery", "2", "istop", "0", "iscommend", "0",
					"place", "0", "pageSize", pageSize, "pageIndex", pageIndex,
					"searchkey", searchKey);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "新闻列表地址获取失败", e);
		}
		return null;
	}

	// 获取新闻详情地址 < !-- 新闻ID --> < !-- 用户ID -->
	public static String NewsDetial(String newsid, String userid) {
		try {
			String Method = "get.news.detial";
			String Params;
			// userid is sent only when it is non-null, so anonymous requests carry newsid alone.
			if (userid != null) {
				Params = GetParams("newsid", newsid, "userid", userid);
			} else {
				Params = GetParams("newsid", newsid);
			}
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "新闻详细地址获取失败", e);
		}
		return null;
	}

	// 视频详情地址
	public static String VideoDetial(String connectId, String userid) {
		try {
			// Uses the same API method and keys as NewsDetial, with connectId sent as newsid. For
			// the same arguments it yields the same address as NewsDetial.
			String Method = "get.news.detial";
			String Params;
			if (userid != null) {
				Params = GetParams("newsid", connectId, "userid", userid);
			} else {
				Params = GetParams("newsid", connectId);
			}
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "新闻视频地址获取失败", e);
		}
		return null;
	}

	// 直播调查页地址
	public static String LiveSurvey(String connectId, String userid) {
		try {
			// Builds an unsigned page address on wapServer, not an API call. Method holds the page
			// name with its '?', and connectid follows it directly.
			String Method = "new_survey.aspx?";
			StringBuilder sBuilder = new StringBuilder();
			// connectId and userid are appended without URL encoding. A null connectId is appended
			// by StringBuilder as the text "null".
			sBuilder.append(wapServer).append(Method).append("connectid=")
					.append(connectId);
			if (userid != null) {
				sBuilder.append("&userid=").append(userid);
			}
			return sBuilder.toString();
		} catch (Exception e) {
			Log.e(Tag, "新闻直播详情获取失败", e);
		}
		return null;
	}

	// 直播报名页地址
	public static String LiveSignUp(String connectId, String userid) {
		try {
			// Same construction as LiveSurvey, pointing at the sign-up page instead.
			String Method = "new_signUp.aspx?";
			StringBuilder sBuilder = new StringBuilder();
			sBuilder.append(wapServer).append(Method).append("connectid=")
					.append(connectId);
			if (userid != null) {
				sBuilder.append("&userid=").append(userid);
			}
			return sBuilder.toString();
		} catch (Exception e) {
			Log.e(Tag, "新闻直播详情获取失败", e);
		}
		return null;
	}

	// 不感兴趣新闻地址
	public static String dislikeNews(String newsid, String userid) {
		try {
			String Method = "set.news.dislike";
			String Params;
			// Sends userid only when it is present, the same way NewsDetial does.
			if (userid != null) {
				Params = GetParams("newsid", newsid, "userid", userid);
			} else {
				Params = GetParams("newsid", newsid);
			}
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "新闻详细地址获取失败", e);
		}
		return null;
	}

	// 调查详情地址 < !-- 调查ID -->
	public static String SurveyDetial(String themeid) {
		try {
			String Method = "get.survey.detial";
			String Params = GetParams("themeid", themeid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "调查详情地址获取失败", e);
		}
		return null;
	}

	// 调查提交
	public static String SurveySet(String questionid, String answerid) {
		try {
			String Method = "set.survey.detial";
			// This overload and the three-argument SurveySet call the same API method with
			// different key sets. Which keys arrive decides what the server receives.
			String Params = GetParams("questionid", questionid, "answerid",
					answerid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "提交调查信息地址获取失败", e);
		}
		return null;
	}

	// 调查提交
	public static String SurveySet(String pThemeid, String pPlname, String pData) {
		try {
			String Method = "set.survey.detial";
			String Params = GetParams("themeid", pThemeid, "plname", pPlname,
					"data", pData);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "提交调查信息地址获取失败", e);
		}
		return null;
	}

	// 注册地址
	public static String Register(String nickname, String username,
			String password, String version) {
		try {
			String Method = "set.member.register";
			// The password goes into the JSON as given and is carried inside the signed query
			// string.
			String Params = GetParams("nickname", nickname, "username",
					username, "password", password, "version", version);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "注册地址获取失败", e);
		}
		return null;
	}

	// 登录地址 < !--邮箱/手机号 -->< !--密码 -->
	public static String Login(String username, String password) {
		try {
			String Method = "set.member.login";
			String Params = GetParams("username", username, "password",
					password);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "登录地址获取失败", e);
		}
		return null;
	}

	// 修改密码 < !--用户ID -->< !--原始密码 -->< !--修改后密码 -->
	public static String Modifypwd(String userid, String oldpwd, String newpwd) {
		try {
			String Method = "update.member.modifypwd";
			String Params = GetParams("userid", userid, "oldpwd", oldpwd,
					"newpwd", newpwd);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "修改密码地址获取失败", e);
		}
		return null;
	}

	// 修改用户信息
	public static String UpdateMember(LoginBean user) {
		try {
			String Method = "update.member.information";
			// A null user throws NullPointerException at the first field access; the catch below
			// turns that into null. The nickname key is filled from the field Locke, not from a
			// field named nickname.
			String Params = GetParams("userid", user.userid, "headimage",
					user.headimage, "nickname", user.Locke, "realname",
					user.realname, "usersex", user.usersex, "userbirthday",
					user.userbirthday, "userage", user.userage, "usercity",
					user.usercity, "useraddress", user.useraddress,
					"usermobile", user.usermobile);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "修改用户信息地址获取失败", e);
		}
		return null;
	}

	// 找回密码 < !-- 手机号 --> < !-- 邮箱 -->
	public static String findPassword(String mobile, String email) {
		try {
			String Method = "util.reset.password";
			// Sends the same two keys as getVerificationCode(mobile, email), but to a different
			// API method.
			String Params = GetParams("mobile", mobile, "email", email);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "修改密码地址获取失败", e);
		}
		return null;
	}

	// 获取验证码 < !-- 手机号 --> < !-- 邮箱 -->
	public static String getVerificationCode(String mobile, String email) {
		try {
			String Method = "get.util.reset.password";
			String Params = GetParams("mobile", mobile, "email", email);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "验证码获取失败", e);
		}
		return null;
	}

	// 发送短信验证码 < !-- 手机号 -->
	public static String sendVerificationCode(String mobile) {
		try {
			String Method = "set.util.sms.validation";
			// The mobile number goes under the key mobilePhoneNumber, not mobile.
			String Params = GetParams("mobilePhoneNumber", mobile);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "验证码获取失败", e);
		}
		return null;
	}

	// 验证短信验证码 < !-- 验证码 -->
	public static String getVerificationCode(String smsCode) {
		try {
			String Method = "get.util.sms.validation";
			// Overloads the two-argument getVerificationCode but calls a different API method,
			// get.util.sms.validation. The argument count alone picks the endpoint.
			String Params = GetParams("smsCode", smsCode);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "验证码获取失败", e);
		}
		return null;
	}

	// 重置密码
	public static String resetPassword(String smscode, String userId,
			String newPassword) {
		try {
			String Method = "set.util.reset.password";
			String Params = GetParams("smscode", smscode, "userid", userId,
					"newpwd", newPassword);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "重置密码失败", e);
		}
		return null;
	}

	// 用户报名字段地址 < !-- 活动ID -->
	public static String MemberApply(String activeid) {
		try {
			String Method = "get.member.apply";
			String Params = GetParams("activeid", activeid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "用户报名字段地址获取失败", e);
		}
		return null;
	}

	// 用户报名地址
	public static String MembrerSet(String userName, String userIp,
			String applyId, String applydata) {
		try {
			String Method = "set.member.apply";
			String Params = GetParams("userName", userName, "userIp", userIp,
					"applyId", applyId, "applydata", applydata);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "用户报名地址获取失败", e);
		}
		return null;
	}

	// 获取主播信息接口地址
	public static String LiveMember(String mastersguestid, String mgrole) {
		try {
			String Method = "get.live.mastersguest";
			String Params = GetParams("mastersguestid", mastersguestid,
					"mgrole", mgrole);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取主播地址失败", e);
		}
		return null;
	}

	// 获取直播发言列表地址
	public static String LiveOnlineList(String liveid, String usertype,
			String lastspeaktime, int pageSize) {
		try {
			String Method = "get.live.speak";
			// usertype goes under the key "type", and orderby is always "1". pageSize is a JSON
			// number.
			String Params = GetParams("liveid", liveid, "type", usertype,
					"lastspeaktime", lastspeaktime, "pageSize", pageSize,
					"orderby", "1");
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "直播发言列表地址获取失败", e);
		}
		return null;
	}

	// 获取直播列表地址
	public static String LiveOnline(String timetype, String livetype,
			int pageSize, int pageIndex) {
		try {
			String Method = "get.live.online";
			String Params = GetParams("livetype", livetype, "timetype",
					timetype, "pageSize", pageSize, "pageIndex", pageIndex);

			// The finished address is logged at info level before it is returned, with a tag that
			// differs from Tag.
			String Url = GetUrl(Method, Params);
			Log.i("Marlow", "URL - LiveOnline: " + Url);
			return Url;
		} catch (Exception e) {
			Log.e(Tag, "直播列表地址获取失败", e);
		}
		return null;
	}

	// 直播发言提交地址，参数经 DES 加密
	public static String LiveSpeak(String json) {
		try {
			String Method = "set.live.speak";
			// Takes a JSON string that is already built, URL-encodes it, and DES-encrypts the
			// encoded text with KeyStr. The signature then covers the ciphertext, so the server
			// must verify before it decrypts.
			return GetUrl(Method,
					DES.Encrypt(URLEncoder.encode(json, "utf-8"), KeyStr));
		} catch (Exception e) {
			Log.e(Tag, "直播列表地址获取失败", e);
		}
		return null;
	}

	// 图集列表地址 < !-- 图集专辑ID -->
	public static String AtlasList(String FodderAlbumid, int pageSize,
			int pageIndex) {
		try {
			String Method = "get.atlas.list";
			String Params = GetParams("FodderAlbumid", FodderAlbumid,
					"pageSize", pageSize, "pageIndex", pageIndex);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "图集列表地址获取失败", e);
		}
		return null;
	}

	// 图集详情地址 < !-- 图集专辑ID --> < !-- 图集ID --> < !-- 用户ID -->
	public static String AtlasDetial(String albumid, String newsid,
			String userid) {
		try {
			String Method = "get.atlas.detial";
			String Params;
			// The null check is the reverse of NewsDetial's, but the effect is the same: userid is
			// added only when present.
			if (userid == null) {
				Params = GetParams("albumid", albumid, "newsid", newsid);
			} else {
				Params = GetParams("albumid", albumid, "newsid", newsid,
						"userid", userid);
			}
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "图集详情地址获取失败", e);
		}
		return null;
	}

	// 意见反馈地址 < !-- 用户昵称 -- > < !-- 联系电话 -- > < !-- 联系方式 -- > < !-- 意见内容 -- >
	public static String Feedback(String username, String userphone,
			String userqq, String userfeedback) {
		try {
			String Method = "set.dahe.feedback";
			String Params = GetParams("username", username, "userphone",
					userphone, "userqq", userqq, "userfeedback", userfeedback);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "意见反馈地址获取失败", e);
		}
		return null;
	}

	// 关于或指南文章地址
	public static String AboutOrGuide(String aboutorguidetype) {
		try {
			String Method = "get.dahe.aboutorguide";
			String Params = GetParams("aboutorguidetype", aboutorguidetype);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "文章地址获取失败", e);
		}
		return null;
	}

	// 获取天气地址
	public static String Weather(String cityid) {
		// Unsigned and outside any try block, so it never returns null. cityid is inserted raw,
		// and a null becomes the text "null" in the path.
		return "http://m.weather.com.cn/data/" + cityid + ".html";
	}

	// 获取用户信息接口地址 <!-- 用户ID -->
	public static String getUserInfo(String userId) {
		// Url is never assigned, so a failure returns null here without logging.
		String Url = null;
		try {
			String Method = "get.member.information";
			String Params = GetParams("userid", userId);
			return GetUrl(Method, Params);
		} catch (Exception e) {
		}
		return Url;
	}

	public static String getUserInfo(String userId, String friendid) {
		String Url = null;
		try {
			String Method = "get.member.information";
			// friendid is sent under the key otherid.
			String Params = GetParams("userid", userId, "otherid", friendid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
		}
		return Url;
	}

	// 获取爆料列表
	public static String StagList(String sourcetype, int pageSize, int pageIndex) {

		try {
			String Method = "get.source.list";
			// The page numbers are turned into strings before packing, so they arrive as "20" and
			// "1" rather than 20 and 1 as in most list builders.
			String Params = GetParams("sourcetype", sourcetype, "pageSize",
					pageSize + "", "pageIndex", pageIndex + "");
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "爆料列表接口获取失败", e);
		}
		return null;
	}

	public static String getStagDetail(String sourceid, String userid) {
		try {
			String Method = "get.source.detial";
			String Params;
			// Sends userid only when it is non-null.
			if (userid == null) {
				Params = GetParams("sourceid", sourceid);
			} else {
				Params = GetParams("sourceid", sourceid, "userid", userid);
			}
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "爆料列表接口获取失败", e);
		}
		return null;
	}

	// 微博列表接口 参数：PageIndex页索引、PageSize每页显示
	public static String getWeiBoList(int pageIndex, int pageSize) {
		try {
			String Method = "get.weibo.list";
			String Params = GetParams("pageIndex", pageIndex, "pageSize",
					pageSize);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "微博接口获取失败", e);
		}
		return null;
	}

	// 爆料接口 username:昵称，phone：电话号码，provideway：提供方式，title：标题，details：详情，
	// images：图片，videos：视频，audios：音频
	public static String Stag(String username, String phone, String provideway,
			String title, String details, String image, String audio,
			String video) {
		try {
			String Method = "set.source.add";
			// The keys are written in a different order from the parameters: images takes image,
			// videos takes video and audios takes audio. Callers must pass arguments in the
			// signature's order, which is audio before video.
			String Params = GetParams("username", username, "phone", phone,
					"provideway", provideway, "title", title, "details",
					details, "images", image, "videos", video, "audios", audio);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "爆料列表接口获取失败", e);
		}
		return null;
	}

	// 更新接口
	public static String Updata() {
		try {
			String Method = "get.mobile.version";
			// mobiletype is always "1".
			String Params = GetParams("mobiletype", "1");
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "更新接口获取失败", e);
		}
		return null;
	}

	// 添加评论接口
	public static String AddDiscuss(String newsid, String headid, String userid,
			String username, String comment) {
		try {
			String Method = "set.discuss.list";
			// All five values are sent as given, and a null one is left out by GetParams.
			String Params = GetParams("newsid", newsid, "headid", headid,
					"userid", userid, "username", username, "comment", comment);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "添加评论接口获取失败", e);
		}
		return null;
	}

	// 添加点赞接口 <!-- 评论id --><!-- 标记 -->
	public static String AddSupport(String commendid, String flag) {
		try {
			String Method = "set.discuss.top";
			// The key is spelled commendid, and it carries the id of the comment being supported.
			String Params = GetParams("commendid", commendid, "flag", flag);

			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "添加点赞接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.discuss.list 获取评论 <!-- 新闻id --> <!-- 是否热门 -->
	 * 
	 * @param newsID
	 * @return String
	 */
	public static String getDiscuss(String newsID, String ishot,
			int pageIndex, int pageSize) {
		try {
			String Method = "get.discuss.list";
			// ishot is passed through as a string, and the page numbers are JSON numbers.
			String Params = GetParams("newsid", newsID, "ishot", ishot,
					"pageIndex", pageIndex, "pageSize", pageSize);

			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取评论接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.live.detial 得到直播详情 <!-- id-->
	 * 
	 * @param liveid
	 * @return String
	 */
	public static String getLiveOnLinedetail(String liveid) {
		try {
			String Method = "get.live.detial";
			// Only the live id is sent; no user id is included.
			String Params = GetParams("liveid", liveid);

			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取评论接口获取失败", e);
		}
		return null;
	}

	/**
	 * set.user.photo 提交图片
	 * 
	 * @return String
	 */
	public static String getPostUserPhoto() {
		try {
			String Method = "set.user.photo";
			// Both values are fixed, so the address is the same on every call and carries no
			// per-user data.
			String Params = GetParams("buffer", "ok", "picturename", "123.jpg");
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取提交图像接口获取失败", e);
		}
		return null;
	}

	/**
	 * set.picture.add 提交图片
	 * 
	 * @param picturename
	 * @return String
	 */
	public static String getPostImage(String picturename) {
		try {
			String Method = "set.picture.add";
			// Only the file name is signed here.
			String Params = GetParams("picturename", picturename);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取提交图片接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.video.list 获取栏目视频列表 pageIndex：页码 pageSize：每页显示条数
	 * 
	 * @return String
	 */
	public static String getVideoList(int pageSize, int pageIndex) {
		try {
			String Method = "get.video.list";
			// String.valueOf makes both page values JSON strings, as in StagList.
			String Params = GetParams("pageSize", String.valueOf(pageSize),
					"pageIndex", String.valueOf(pageIndex));
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取栏目视频列表接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.video.detial 获取视频详情 videoid：视频ID
	 * 
	 * @return String
	 */
	public static String getVideoDetail(String videoId) {
		try {
			String Method = "get.video.detial";
			// Only the video id is sent.
			String Params = GetParams("videoid", videoId);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取视频详情接口获取失败", e);
		}
		return null;
	}

	/**
	 * set.audio.add 提交音频 audioname：音频名称
	 * 
	 * @return String
	 */
	public static String getPostreCoder(String audioname) {
		try {
			String Method = "set.audio.add";
			// Only the audio name is sent.
			String Params = GetParams("audioname", audioname);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取提交音频接口获取失败", e);
		}
		return null;
	}

	/**
	 * set.video.add 提交视频 videoname：视频名称
	 * 
	 * @return String
	 */
	public static String getPostVideo(String videoname) {
		try {
			String Method = "set.video.add";
			// Only the video name is sent.
			String Params = GetParams("videoname", videoname);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取提交视频接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.timenews.list 获取早晚报列表 type：类型 pageIndex：页码
	 * pageSize：每页条数
	 * 
	 * @return String
	 */
	public static String getMorningNightPaper(String type, int pagesize,
			int pageindex) {
		try {
			String Method = "get.timenews.list";
			// Keys are camelCase and the page values are numbers. Note that pageindex is packed
			// before pagesize, the reverse of the parameter order.
			String Params = GetParams("type", type, "pageIndex", pageindex,
					"pageSize", pagesize);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取早晚报列表接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.timenews.detial 获取早晚报详细列表 timenewsid:列表ID
	 * 
	 * @return String
	 */
	public static String getMorningNightList(String timenewsid) {
		try {
			String Method = "get.timenews.detial";
			// timenewsid is the only key sent.
			String Params = GetParams("timenewsid", timenewsid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取早晚报详细列表接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.project.detial 获取专题详细列表 列表ID
	 * 
	 * @return String
	 */
	public static String getNoticeList(String timenewsid) {
		try {
			String Method = "get.project.detial";
			// The argument named timenewsid is sent under the key projectid.
			String Params = GetParams("projectid", timenewsid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取专题详细列表接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.draw.lucky 抽奖
	 * 
	 */
	public static String getLotter(String UUID, String userid) {
		try {
			String Method = "get.draw.lucky";
			// Only userid goes into the request.
			String Params = GetParams("userid", userid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取抽奖接口获取失败", e);
		}
		return null;
	}

	/**
	 * set.draw.addinfo 提交奖品信息
	 * 
	 */
	public static String getGift(String winnumber, String userid,
			String username, String userphone) {
		try {
			String Method = "set.draw.addinfo";
			// useraddress is always sent as an empty string.
			String Params = GetParams("winnumber", winnumber, "userid", userid,
					"username", username, "userphone", userphone, "useraddress",
					"");
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取抽奖接口获取失败", e);
		}
		return null;
	}

	/**
	 * set.clue.discuss 爆料评论接口
	 */
	public static String addBaoliaoDiscuss(String sourceid, String userid,
			String username, String disscusscontent) {
		try {
			String Method = "set.clue.discuss";
			String Params = GetParams("sourceid", sourceid, "userid", userid,
					"username", username, "disscusscontent", disscusscontent);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "报料评论接口获取失败", e);
		}
		return null;
	}

	/**
	 * set.member.collection 添加收藏接口
	 */
	public static String setCollect(String userid, String connectid,
			String connecttype, String connectname, String breviaryimges) {
		try {
			String Method = "set.member.collection";
			// setCollect and setShare hit the same API method and differ by the numeric type
			// value, 2 here and 1 in setShare. connecttype is a String here, so it arrives as a
			// JSON string.
			String Params = GetParams("userid", userid, "connectid", connectid,
					"connectname", connectname, "connecttype", connecttype,
					"breviaryimges", breviaryimges, "type", 2);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "添加收藏接口失败", e);
		}
		return null;
	}

	/**
	 * set.member.collection 添加分享记录接口
	 */
	public static String setShare(String userid, String connectid,
			int connecttype, String connectname, String breviaryimges) {
		try {
			String Method = "set.member.collection";
			// connecttype is an int here, so unlike setCollect it arrives as a JSON number.
			String Params = GetParams("userid", userid, "connectid", connectid,
					"connectname", connectname, "connecttype", connecttype,
					"breviaryimges", breviaryimges, "type", 1);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "添加收藏接口失败", e);
		}
		return null;
	}

	/**
	 * set.member.otherlogin 第三方登录接口
	 */
	public static String OtherLogin(String app, String openid,
			String realname, String icon) {
		try {
			String Method = "set.member.otherlogin";
			// realname and icon are passed through unchanged alongside the provider name and
			// openid.
			String Params = GetParams("app", app, "openid", openid, "realname",
					realname, "icon", icon);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "报料评论接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.member.collection 收藏列表接口
	 */
	public static String GetCollectionList(String userid, int collectiontype,
			int pagesize, int pageindex) {
		try {
			String Method = "get.member.collection";
			// The keys pagesize and pageindex are lowercase. JSON keys are case-sensitive, so they
			// must match what this API method expects rather than the camelCase used by
			// get.news.list.
			String Params = GetParams("userid", userid, "pagesize", pagesize,
					"pageindex", pageindex, "collectiontype", collectiontype);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "收藏列表接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.member.comment.news 我的评论
	 */
	public static String GetMyCommentedNewsList(String userid, int pagesize,
			int pageindex) {
		try {
			String Method = "get.member.comment.news";
			// Same lowercase paging keys as GetCollectionList.
			String Params = GetParams("userid", userid, "pagesize", pagesize,
					"pageindex", pageindex);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "收藏列表接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.member.participate 我参与的活动
	 */
	public static String GetMyHuodongList(String userid, int pagesize,
			int pageindex) {
		try {
			String Method = "get.member.participate";
			// Same lowercase paging keys as GetCollectionList.
			String Params = GetParams("userid", userid, "pagesize", pagesize,
					"pageindex", pageindex);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "活动列表接口获取失败", e);
		}
		return null;
	}

	/**
	 * update.member.collection 删除收藏列表
	 */
	public static String DeleteCollection(String userid, String collectionid) {
		try {
			String Method = "update.member.collection";
			// userid is sent along with collectionid.
			String Params = GetParams("userid", userid, "collectionid",
					collectionid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "删除收藏接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.draw.userlist 获取中奖名单
	 * 
	 * @return String
	 */
	public static String GiftList(String userid, int pageindex, int pagesize) {
		try {
			String Method = "get.draw.userlist";
			// userid is sent under the key uid.
			String Params = GetParams("uid", userid, "pageindex", pageindex,
					"pagesize", pagesize);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "取中奖接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.member.friend 获取好友列表
	 * 
	 * @return String
	 */
	public static String MemberFriend(String userid, int pageindex,
			int pagesize, int usertype) {
		try {
			String Method = "get.member.friend";
			// usertype is sent as a JSON number.
			String Params = GetParams("userid", userid, "pageindex", pageindex,
					"pagesize", pagesize, "usertype", usertype);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取用户好友接口获取失败", e);
		}
		return null;
	}

	/**
	 * set.member.friend 获取添加用户好友接口
	 * 
	 * @return String
	 */
	public static String AddMemberFriend(String userid, String friendid) {
		try {
			String Method = "set.member.friend";
			// The same pair of keys goes to set.member.friend here and to update.member.friend in
			// DeleteMemberFriend; only the method name differs.
			String Params = GetParams("userid", userid, "friendid", friendid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取添加用户好友接口获取失败", e);
		}
		return null;
	}

	/**
	 * update.member.friend 获取删除用户好友接口
	 * 
	 * @return String
	 */
	public static String DeleteMemberFriend(String userid, String friendid) {
		try {
			String Method = "update.member.friend";
			String Params = GetParams("userid", userid, "friendid", friendid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取删除用户好友接口获取失败", e);
		}
		return null;
	}

	/**
	 * set.member.chat 发言
	 * 
	 * @return String
	 */
	public static String Chat(String userid, String friendid, String speakcontent) {
		try {
			String Method = "set.member.chat";
			// speakcontent is packed as given, and its URL encoding happens in GetParams.
			String Params = GetParams("userid", userid, "friendid", friendid,
					"speakcontent", speakcontent);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "发言接口获取失败", e);
		}
		return null;
	}

	/**
	 * get.member.chat 获取聊天内容
	 * 
	 * @return String
	 */
	public static String ChatList(String userid, String friendid,
			String speaktime, int pageSize) {
		try {
			String Method = "get.member.chat";
			// speaktime is a string, and pageSize is a number.
			String Params = GetParams("userid", userid, "friendid", friendid,
					"speaktime", speaktime, "pageSize", pageSize);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取聊天内容接口获取失败", e);
		}
		return null;
	}

	// 获取推荐下拉新闻列表
	public static String getDown(String coulmntype, String articletype,
			String gallery, boolean istop, boolean iscommend, String place,
			int pageSize, int pageIndex) {
		try {
			String Method = "get.news.down";
			// Same key set as NewsList without userid, sent to get.news.down.
			String Params = GetParams("coulmntype", coulmntype, "articletype",
					articletype, "gallery", gallery, "istop", (istop ? "1"
							: "0"), "iscommend", (iscommend ? "1" : "0"),
					"place", place, "pageSize", pageSize, "pageIndex",
					pageIndex);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "新闻列表地址获取失败", e);
		}
		return null;
	}

	// 获取好友申请状态地址
	public static String AddFriendState(String userid, int type,
			int pageindex, int pagesize) {
		try {
			String Method = "get.member.validation";
			// The keys mix cases: pageindex is lowercase but pageSize is camelCase.
			String Params = GetParams("userid", userid, "type", type,
					"pageindex", pageindex, "pageSize", pagesize);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "获取好友请求验证接口获取失败", e);
		}
		return null;
	}

	// 回复好友申请状态地址
	public static String ReplyFriendState(String userid, String friendid,
			int addtype) {
		try {
			String Method = "set.member.validation";
			// addtype is sent as a JSON number.
			String Params = GetParams("userid", userid, "friendid", friendid,
					"addtype", addtype);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "设置好友请求验证接口获取失败", e);
		}
		return null;
	}

	// 取推送列表 参数：sn：设备号
	public static String GetPushList(String sn, int pageindex, int pagesize) {
		try {
			String Method = "get.mobile.pushmsg";
			// The device number goes under sn, with camelCase paging keys.
			String Params = GetParams("sn", sn, "pageIndex", pageindex,
					"pageSize", pagesize);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "取推送接口获取失败", e);
		}
		return null;
	}

	// 取高度
	public static String getFormHeight(String newsid, int type, String connectid) {
		try {
			String Method = "get.form.height";
			// type is a JSON number, and newsid and connectid are strings.
			String Params = GetParams("type", type, "newsid", newsid,
					"connectid", connectid);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "取推送接口获取失败", e);
		}
		return null;
	}

	// 获取欢迎首页图片接口
	public static String GetWelcomeImage() {
		try {
			String Method = "get.start.page";
			// gallery is the number 2 here, while the news builders send the string "2".
			String Params = GetParams("gallery", 2);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "启动页图片接口获取失败", e);
		}
		return null;
	}

	// 取报料评论接口
	public static String getBaoliaoList(String sourceid, int pageindex,
			int pageSize) {
		try {
			String Method = "get.source.reply";
			// Paging keys are camelCase here, unlike the member list builders.
			String Params = GetParams("sourceid", sourceid, "pageIndex",
					pageindex, "pageSize", pageSize);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "取报料评论接口获取失败", e);
		}
		return null;
	}

	// 添加报料评论接口
	public static String setBaolistDiscuss(String sourceid, String userid,
			String username, String comment) {
		try {
			String Method = "set.source.reply";
			// The same four keys as a news comment, under sourceid instead of newsid.
			String Params = GetParams("sourceid", sourceid, "userid", userid,
					"username", username, "comment", comment);
			return GetUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "添加报料评论接口获取失败", e);
		}
		return null;
	}

	/**
	 * Serializes any object with the imported Gson class. The result is neither URL-encoded nor
	 * signed, unlike GetParams output.
	 */
	public static String getJson(Object data) {
		Gson gson = new Gson();
		return gson.toJson(data);
	}

	/**
	 * PUSH信息的JSON
	 */
	public static String PushMsgs(String imei, int num) {
		try {
			// Returns only the URL-encoded JSON parameter text, with no method or signature. For
			// example, num 5 gives {"sn":...,"type":"0","num":"5"} encoded, with num as a string.
			return GetParams("sn", imei, "type", "0", "num", num + "");
		} catch (Exception e) {
			Log.e(Tag, "PUSH信息的JSON获取失败", e);
		}
		return null;
	}

	/**
	 * 确认PUSH地址
	 */
	public static String ConfirmPush(String... ids) {
		try {
			String Method = "set.mobile.pushmsg";
			// Joins the ids with commas, adding a comma only once something has been collected.
			// For example, ("7", "9", "12") gives "7,9,12", and no ids gives "". Because the check
			// tests the running text, a leading empty id adds nothing and the next id still gets
			// no comma.
			String ids_str = "";
			for (int i = 0; i < ids.length; i++) {
				ids_str = ids_str
						+ (ids_str.equals("") ? "" : ",")
						+ ids[i];
			}
			// The ids are packed and URL-encoded first, then DES-encrypted with KeyStr. formatUrl
			// signs the ciphertext, the same order LiveSpeak uses.
			String Params = DES.Encrypt(GetParams("id", ids_str), KeyStr);
			return formatUrl(Method, Params);
		} catch (Exception e) {
			Log.e(Tag, "确认PUSH信息地址获取失败", e);
		}
		return null;
	}

	/**
	 * Builds the same address as GetUrl, from literal field words, for parameter text the caller
	 * has already prepared. A failure inside is printed, not thrown, and leaves url null.
	 */
	public static String formatUrl(String pMethod, String pParams) {
		String url = null;
		try {
			String singn = MD5.getMd5Value(KeyStr + "Method" + pMethod
					+ "Params" + pParams + KeyStr);
			url = ApiServer + "?Method=" + pMethod + "&Params=" + pParams
					+ "&Sign=" + singn;

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Logs every result, including a null one.
		Log.i("titou_push_url", "this url " + url);
		return url;
	}

	/**
	 * 添加PUSH用户地址
	 * 
	 * @param pushSn
	 *            推送SN
	 * @param mUid
	 */
	public static String PushUsers(String pushSn, String panlogAreaid,
			String versionCode, String mUid) {
		String Method = "set.mobile.pushuser";
		try {
			// versionCode is sent under model and panlogAreaid under city, and type is always "1".
			String Params = GetParams("sn", pushSn, "city", panlogAreaid,
					"model", versionCode, "type", "1", "uid", mUid);
			// Repeats GetUrl's signing and joining inline, so the address it yields matches
			// GetUrl(Method, Params).
			String Sign = MD5.getMd5Value(KeyStr + "Method" + Method
					+ "Params" + Params + KeyStr);
			return ApiServer + "?" + mMethed + Method + mParams + Params + mSign
					+ Sign;
		} catch (Exception e) {
			Log.e(Tag, "添加PUSH用户地址获取失败", e);
		}
		return null;
	}
}
