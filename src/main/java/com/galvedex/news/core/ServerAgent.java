/*
 * Wraps the app's server calls: most methods build a request address with UrlAddr, fetch the reply
 * text through HttpTookit, and hand that text to Parse, or to the push Parser, to build model
 * beans. List screens share one cache pattern backed by the SDCardFSManager given to the
 * constructor, which is the only instance state. When readFromCache is true, the stored text is
 * read back and cleaned with StringUtils.trimSpeialChar; otherwise the network is called and,
 * usually only for the first page, the reply is stored. The self-media account methods near the
 * end instead call fixed endpoints with GET or POST and read the JSON inline, catching every
 * exception so that they return empty or default objects rather than throwing.
 */
package com.galvedex.news.core;

import android.os.Build;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.GlobalConstant;
import com.galvedex.news.Preferences;
import com.galvedex.news.cache.ReleasableList;
import com.galvedex.news.cache.SDCardFSManager;
import com.galvedex.news.core.push.Parser;
import com.galvedex.news.core.push.PushBean;
import com.galvedex.news.model.AboutOrGuideBean;
import com.galvedex.news.model.AtlasBean;
import com.galvedex.news.model.AtlasListBean;
import com.galvedex.news.model.CategoryBean;
import com.galvedex.news.model.CollectBean;
import com.galvedex.news.model.ConfigBean;
import com.galvedex.news.model.DiscussBean;
import com.galvedex.news.model.FeedbackBean;
import com.galvedex.news.model.GiftListBean;
import com.galvedex.news.model.LabelType;
import com.galvedex.news.model.LiveBean;
import com.galvedex.news.model.LiveDetail;
import com.galvedex.news.model.LiveSpeak;
import com.galvedex.news.model.LiveSpeakList;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.LotteryBean;
import com.galvedex.news.model.MsgBean;
import com.galvedex.news.model.MyCommentedNewsBean;
import com.galvedex.news.model.MyHuodongBean;
import com.galvedex.news.model.NewsBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.model.OpenActivityBean;
import com.galvedex.news.model.PictureListBean;
import com.galvedex.news.model.ProjectBean;
import com.galvedex.news.model.StartPageBean;
import com.galvedex.news.model.SurveyBean;
import com.galvedex.news.model.UserBean;
import com.galvedex.news.model.VideoDetailBean;
import com.galvedex.news.model.WeiBoBean;
import com.galvedex.news.model.selfmedia.Account;
import com.galvedex.news.model.selfmedia.AccountIntro;
import com.galvedex.news.model.selfmedia.AccountType;
import com.galvedex.news.model.selfmedia.ArticleBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 网络访问代理器，所有访问服务器的操作封装至此
 * 
 */
public class ServerAgent {

	/**
	 * Disk cache for raw reply text, keyed by strings each method builds; any method that reads or
	 * writes the cache needs this to be non-null.
	 */
	private SDCardFSManager sdCardFSManager = null;
	/**
	 * Log tag used by the catch blocks that log with Log.i.
	 */
	private static final String tag = "ServerAgent";
	/**
	 * The agent does not create its own cache; callers choose which SDCardFSManager backs every
	 * getNewsCache and putNewsCache call below.
	 */
	public ServerAgent(SDCardFSManager sdCardFSManager) {
		this.sdCardFSManager = sdCardFSManager;
	}

	/**
	 * 静态获取用户关注栏目
	 */
	private String categoryJson = "{\"verification\":true,\"total\":23,\"data\":[{\"mobilecolumnid\":18,\"mobilecolumnname\":\"本地\",\"mobilecolumnimage\":\"\",\"categoryid\":10207,\"isdefault\":1},{\"mobilecolumnid\":52,\"mobilecolumnname\":\"清风中原\",\"mobilecolumnimage\":\"http://api2.newsapp.example/Picture/201409/021134343897_120x120.jpg\",\"categoryid\":10412,\"isdefault\":0},{\"mobilecolumnid\":38,\"mobilecolumnname\":\"便民\",\"mobilecolumnimage\":\"\",\"categoryid\":10408,\"isdefault\":1},{\"mobilecolumnid\":22,\"mobilecolumnname\":\"天下\",\"mobilecolumnimage\":\"\",\"categoryid\":10208,\"isdefault\":1},{\"mobilecolumnid\":37,\"mobilecolumnname\":\"星闻\",\"mobilecolumnimage\":\"\",\"categoryid\":10210,\"isdefault\":1},{\"mobilecolumnid\":50,\"mobilecolumnname\":\"健康\",\"mobilecolumnimage\":\"\",\"categoryid\":10410,\"isdefault\":1},{\"mobilecolumnid\":20,\"mobilecolumnname\":\"原创\",\"mobilecolumnimage\":\"\",\"categoryid\":10396,\"isdefault\":1},{\"mobilecolumnid\":9,\"mobilecolumnname\":\"读图\",\"mobilecolumnimage\":\"\",\"categoryid\":10157,\"isdefault\":1},{\"mobilecolumnid\":10,\"mobilecolumnname\":\"视频\",\"mobilecolumnimage\":\"\",\"categoryid\":10158,\"isdefault\":1},{\"mobilecolumnid\":39,\"mobilecolumnname\":\"百家\",\"mobilecolumnimage\":\"\",\"categoryid\":10400,\"isdefault\":0},{\"mobilecolumnid\":40,\"mobilecolumnname\":\"正能量\",\"mobilecolumnimage\":\"\",\"categoryid\":10397,\"isdefault\":0},{\"mobilecolumnid\":41,\"mobilecolumnname\":\"同城会\",\"mobilecolumnimage\":\"\",\"categoryid\":10398,\"isdefault\":1},{\"mobilecolumnid\":42,\"mobilecolumnname\":\"深一度\",\"mobilecolumnimage\":\"\",\"categoryid\":10399,\"isdefault\":1},{\"mobilecolumnid\":43,\"mobilecolumnname\":\"奇葩街\",\"mobilecolumnimage\":\"\",\"categoryid\":10401,\"isdefault\":1},{\"mobilecolumnid\":44,\"mobilecolumnname\":\"情感\",\"mobilecolumnimage\":\"\",\"categoryid\":10212,\"isdefault\":0},{\"mobilecolumnid\":26,\"mobilecolumnname\":\"旅游\",\"mobilecolumnimage\":\"\",\"categoryid\":10402,\"isdefault\":0},{\"mobilecolumnid\":45,\"mobilecolumnname\":\"美食\",\"mobilecolumnimage\":\"\",\"categoryid\":10403,\"isdefault\":0},{\"mobilecolumnid\":46,\"mobilecolumnname\":\"电影\",\"mobilecolumnimage\":\"\",\"categoryid\":10404,\"isdefault\":0},{\"mobilecolumnid\":33,\"mobilecolumnname\":\"汽车\",\"mobilecolumnimage\":\"\",\"categoryid\":10405,\"isdefault\":0},{\"mobilecolumnid\":47,\"mobilecolumnname\":\"演出\",\"mobilecolumnimage\":\"\",\"categoryid\":10406,\"isdefault\":0},{\"mobilecolumnid\":31,\"mobilecolumnname\":\"房产\",\"mobilecolumnimage\":\"\",\"categoryid\":10392,\"isdefault\":0},{\"mobilecolumnid\":48,\"mobilecolumnname\":\"团购\",\"mobilecolumnimage\":\"\",\"categoryid\":10407,\"isdefault\":0},{\"mobilecolumnid\":32,\"mobilecolumnname\":\"校园\",\"mobilecolumnimage\":\"\",\"categoryid\":10394,\"isdefault\":1}],\"error\":null}";

	/**
	 * Makes no request and ignores versionCode; it parses the embedded categoryJson with
	 * ParseNextCategory, the same parser getNewsCategory uses for versionCode 2, so both give the
	 * same kind of list.
	 */
	public ArrayList<CategoryBean> getStaticNewsCategory(int versionCode) {
		return Parse.ParseNextCategory(categoryJson);
	}

	/**
	 * 获取网络文章栏目
	 */
	public ArrayList<CategoryBean> getNewsCategory(int versionCode) {
		// versionCode picks both the endpoint and the parser: 2 uses newsNextCategory with
		// ParseNextCategory, and any other value, e.g. 3, is turned into the string "3" for
		// NewsCategory and parsed with ParseCategory.
		String url = null;
		if (versionCode == 2)
			url = UrlAddr.newsNextCategory();
		else
			url = UrlAddr.NewsCategory(versionCode + "");
		String json = HttpTookit.doGet(url, true);
		return versionCode == 2 ? Parse.ParseNextCategory(json) : Parse
				.ParseCategory(json);
	}

	/**
	 * 获取用户自定义栏目
	 * @param userid
	 * @return
	 */
	public CategoryBean getFavoriteChannel(String userid) {
		// Fetches the user's own channel setup and parses it into a single CategoryBean with
		// ParseLocalCategory, not into a list.
		String json = HttpTookit.doGet(UrlAddr.getFavoriteChannel(userid), true);
		return Parse.ParseLocalCategory(json);
	}

	/**
	 * 设置用户自定义文章栏目
	 * @param userId
	 * @param categoryId
	 * @return
	 */
	public MsgBean setFavoriteChannel(String userId, String categoryId) {
		// Sends the chosen category for the user and returns the server's status message as parsed
		// by ParseSetFavoriteChannel.
		return Parse.ParseSetFavoriteChannel(HttpTookit.doGet(UrlAddr
				.setFavoriteChannel(userId, categoryId), true));
	}
	
	/**
	 * 获取直播间直播类型
	 */
	public ArrayList<LabelType> getLiveCategory() {
		// The live-room types come from the getLiveId endpoint and are parsed into LabelType
		// entries.
		String json = HttpTookit.doGet(UrlAddr.getLiveId(), true);
		return Parse.ParseLiveId(json);
	}

	/**
	 * 获取当前正在播放的轮播图片
	 * 
	 * @param dwid
	 * @return
	 */
	public ArrayList<PictureListBean> getCarousel(String dwid,
			boolean readFromCache) {
		// id stays empty unless dwid is exactly the empty string; a null dwid does not match
		// "".equals, so id also stays "" in that case.
		String id = "";
		if ("".equals(dwid)) {
			// Example: getCarousel("", false) asks NewsPicture for dwid "" with id "102", while
			// getCarousel("7", false) passes "7" with an empty id.
			id = "102";
		}
		
		// The address is built even when readFromCache is true, although only the network branch
		// below uses it.
		String url = UrlAddr.NewsPicture(dwid, id,"");
		String result = null;
		//缓存图片
		String imgKey = "gallery_"+dwid;
		
		// The cache path never touches the network, so an empty cache makes the method return null
		// rather than fall back to a request.
		if(readFromCache) {
			result = sdCardFSManager.getNewsCache(imgKey);
			if(!StringUtils.isEmpty(result))
				result = StringUtils.trimSpeialChar(result);
		}
		else {
			// Every non-empty reply is stored under "gallery_" plus dwid, e.g. "gallery_7", so the
			// next cached read shows the latest carousel.
			result = HttpTookit.doGet(url,true);
			if(!StringUtils.isEmpty(result))
				sdCardFSManager.putNewsCache(imgKey, result);
		}
			
		// Both an empty cache and an empty network reply end in null, so callers have to handle a
		// null list.
		if (!StringUtils.isEmpty(result)) {
			return Parse.ParseNewsPicture(result);
		} else {
			return null;
		}
	}

	/**
	 * 得到新闻列表列表
	 * 
	 * @param dwid
	 * @param type
	 * @param pagesize
	 * @param lastid
	 * @param readFromCache
	 * @return
	 */
	public ReleasableList<NewsListBean> getNewsList(String dwid, String type,
			int pagesize, int lastid, boolean readFromCache) {
		// Convenience overload that passes an empty islogin to the full version.
		return getNewsList("", dwid, type, pagesize, lastid, readFromCache);
	}

	/**
	 * 获取新闻列表
	 * 
	 * @param islogin
	 * @param dwid
	 * @param type
	 * @param pagesize
	 * @param lastid
	 * @param readFromCache
	 * @return
	 */
	public ReleasableList<NewsListBean> getNewsList(String islogin,
			String dwid, String type, int pagesize, int lastid,
			boolean readFromCache) {
		// The fixed arguments "0", "2", false, false are passed unchanged to UrlAddr.NewsList;
		// only islogin, dwid, type, pagesize and lastid vary per call.
		String url = UrlAddr.NewsList(islogin, dwid, "0", "2", false, false,
				type, pagesize, lastid);
		String result = null;
		// The cache key joins dwid, type and lastid, e.g. dwid "10207", type "1", lastid 0 gives
		// "102071_0".
		String newsKey = dwid + type + "_" + lastid;
		if(readFromCache) {
			result = sdCardFSManager.getNewsCache(newsKey);
			if(!StringUtils.isEmpty(result))
				result = StringUtils.trimSpeialChar(result);
		}
		else {
			result = HttpTookit.doGet(url,true);
			// Only the first page (lastid 0) is written to the cache, so the stored copy is always
			// the top of the list.
			if(lastid == 0 && !StringUtils.isEmpty(result))
				sdCardFSManager.putNewsCache(newsKey, result);
		}
		// Returns null for an empty result from either source, otherwise the list built by
		// ParseNewsList.
		if (!StringUtils.isEmpty(result)) {
			return Parse.ParseNewsList(result);
		} else {
			return null;
		}
	}

	/**
	 * 加载更多文章
	 * 
	 * @param userId
	 * @param dwid
	 * @param dwtype
	 * @param pagesize
	 * @param lastid
	 * @param beforetime
	 * @param readFromCache
	 * @return
	 */
	public ReleasableList<NewsListBean> getNewsList2(String userId,
			String dwid, String dwtype, int pagesize, int lastid,
			boolean beforetime,boolean readFromCache) {
		// Same fixed "0", "2", false, false arguments as getNewsList, plus the beforetime flag
		// passed through to NewsList2.
		String url = UrlAddr.NewsList2(userId, dwid, "0", "2", false, false,
				dwtype, pagesize, lastid, beforetime);
		String result = null;
		// The key uses dwid, dwtype and beforetime written twice, e.g. dwid "3", dwtype "1",
		// beforetime false gives "31_falsefalse"; lastid is not part of it.
		String newsKey = dwid + dwtype + "_" + beforetime+beforetime;
		if(readFromCache) {
			result = sdCardFSManager.getNewsCache(newsKey);
			if(!StringUtils.isEmpty(result))
				result = StringUtils.trimSpeialChar(result);
		}
		else {
			result = HttpTookit.doGet(url,true);
			// As in getNewsList, only a lastid of 0 with a non-empty reply is written to the
			// cache.
			if(lastid == 0 && !StringUtils.isEmpty(result))
				sdCardFSManager.putNewsCache(newsKey, result);
		}
		if (!StringUtils.isEmpty(result)) {
			return Parse.ParseNewsList(result);
		} else {
			return null;
		}
			
	}

	/**
	 * 屏蔽该条文章
	 */
	public MsgBean dislikeNews(String newsid, String userId) {
		// Uses the one-argument doGet and returns the server's answer as parsed by
		// ParseDislikeNews.
		String json = HttpTookit.doGet(UrlAddr.dislikeNews(newsid, userId));
		return Parse.ParseDislikeNews(json);
	}

	/**
	 * 获取新闻详情
	 * 
	 * @param newsId
	 * @param userId
	 * @return
	 */
	public NewsBean getNewsDetail(String newsId, String userId) {
		// The network is tried first, and the cache serves only as a fallback when the reply is
		// empty.
		String json = HttpTookit.doGet(UrlAddr.NewsDetial(newsId, userId),true);
		// Detail cache key, e.g. newsId "88" gives "88-news.json".
		String newsKey = newsId+"-news.json";
		// An empty reply swaps in the cached copy; a non-empty one overwrites it, so the cache
		// holds the last detail that was fetched.
		if(StringUtils.isEmpty(json))
			json = sdCardFSManager.getNewsCache(newsKey);
		else
			sdCardFSManager.putNewsCache(newsKey, json);
		NewsBean newsbean = Parse.ParseNews(json);
		// Article type "9" whose connectid is not "0" triggers a second request, getVideoDetail on
		// that connectid, and its video URL is copied into the news bean before it is returned.
		if ("9".equals(newsbean.getArticletype())
				&& !"0".equals(newsbean.getConnectid())) {
			VideoDetailBean videobean = getVideoDetail(newsbean
					.getConnectid());
			newsbean.setVideoURL(videobean.getVideourl());
		}
		return newsbean;
	}

	/**
	 * 获取调查内容
	 * 
	 * @param id
	 * @return
	 */
	public ArrayList<SurveyBean> getSurveyDetail(String id) {

		// Fetches the survey by id and parses it into the list of SurveyBean items.
		return Parse.ParseSurvery(HttpTookit.doGet(UrlAddr.SurveyDetial(id)));
	}

	/**
	 * 访问服务器进行注册
	 */
	public MsgBean register(String username, String email, String mobiel,
			String passwd) {
		// Registration fields go straight into the request address; the reply is parsed as a plain
		// status message.
		String json = HttpTookit.doGet(
				UrlAddr.Register(username, email, mobiel, passwd), true);
		return Parse.ParseRegister(json);
	}

	/**
	 * 登录方法
	 * 
	 * @param userbean
	 * @return
	 */
	public LoginBean login(UserBean userbean) {
		// Only the username and password of the bean are sent; the reply is turned into a
		// LoginBean by ParseLogin.
		String url = UrlAddr.Login(userbean.getUsername(),
				userbean.getPassword());
		String json = HttpTookit.doGet(url,true);
		return Parse.ParseLogin(json);
	}

	/**
	 * 第三方登录
	 * @param app_type
	 * @param unique
	 * @param nickname
	 * @param headface
	 * @return
	 */
	public LoginBean thirdPartyLogin(String app_type,String unique,String nickname,String headface) {
		// Third-party sign-in reuses ParseLogin, so it yields the same LoginBean as the password
		// login.
		return Parse.ParseLogin(HttpTookit.doGet(UrlAddr.OtherLogin(app_type, unique,nickname,headface),true));
	}
	
	/**
	 * 修改密码
	 * 
	 * @param userId
	 * @param oldpwd
	 * @param newpwd
	 * @return
	 */
	public MsgBean changePassword(String userId, String oldpwd, String newpwd) {
		// The reply to a password change is parsed with ParseRegister, the generic status-message
		// parser many methods here share.
		String json = HttpTookit.doGet(
				UrlAddr.Modifypwd(userId, oldpwd, newpwd),true);
		MsgBean Msg = null;
		// A null reply skips parsing and returns null rather than a MsgBean.
		if (json != null)
			Msg = Parse.ParseRegister(json);
		return Msg;
	}

	/**
	 * 修改会员信息
	 * 
	 * @param mLoginBean
	 * @return 服务器返回内容
	 */
	public String updateMember(LoginBean mLoginBean) {

		// The whole LoginBean is turned into the request by UrlAddr.UpdateMember, and the raw
		// reply text is returned unparsed.
		String url = UrlAddr.UpdateMember(mLoginBean);
		return HttpTookit.doGet(url);
	}

	/**
	 * 找回密码的话检查用户为存在
	 * 
	 * @param mobile
	 * @param email
	 * @return
	 */
	public String findPassword(String mobile, String email) {
		// Returns the raw reply unparsed; the caller has to read it to know whether the user
		// exists.
		return HttpTookit.doGet(UrlAddr.findPassword(mobile, email));
	}

	/**
	 * 获取验证码
	 * 
	 * @param mobile
	 * @param email
	 * @return
	 */
	public MsgBean getVerificationCode(String mobile, String email) {
		// Reply is read by ParsePasswordCode, the same parser resetPassword uses.
		MsgBean Msg = Parse.ParsePasswordCode(HttpTookit.doGet(UrlAddr
				.getVerificationCode(mobile, email)));
		return Msg;
	}

	/**
	 * 发送验证码
	 * 
	 * @param mobile
	 * @return
	 */
	public MsgBean sendVerificationCode(String mobile) {
		// Only the mobile number is sent; the reply is read by parseVerificationCode.
		MsgBean Msg = Parse.parseVerificationCode(HttpTookit.doGet(UrlAddr
				.sendVerificationCode(mobile)));
		return Msg;
	}

	/**
	 * Overload with a single code argument; it calls a different UrlAddr.getVerificationCode
	 * overload and parses with parseVerificationCode rather than ParsePasswordCode.
	 */
	public MsgBean getVerificationCode(String code) {
		MsgBean Msg = Parse.parseVerificationCode(HttpTookit.doGet(UrlAddr
				.getVerificationCode(code)));
		return Msg;
	}

	/**
	 * 重设密码
	 * 
	 * @param code
	 * @param id
	 * @param newpwd
	 * @return
	 */

	public MsgBean resetPassword(String code, String id, String newpwd) {
		// Sends the code, the id and the new password together, parsed like
		// getVerificationCode(mobile, email).
		MsgBean Msg = Parse.ParsePasswordCode(HttpTookit.doGet(UrlAddr
				.resetPassword(code, id, newpwd)));
		return Msg;
	}

	/**
	 * 直播间，获取在线直播
	 * 
	 * @param liveid
	 *            直播id
	 * @param versioncode
	 * @param lastid
	 * @return
	 */
	public ArrayList<LiveSpeakList> liveOnlineSpeechesList(String liveid,
			String versioncode, String lastid) {
		// Page size is fixed at GlobalConstant.LIVE_PAGE_SIZE, and lastid marks where the next
		// page starts.
		return Parse.ParseLiveSpeakList(HttpTookit.doGet(UrlAddr.LiveOnlineList(
				liveid, versioncode, lastid,GlobalConstant.LIVE_PAGE_SIZE),true));
	}

	/**
	 * 更多在线直播列表
	 *
	 * @param requesttype
	 * @param versioncode
	 * @param page
	 * @return
	 */
	public ArrayList<LiveBean> liveOnlineList(String requesttype,
			String versioncode, int page) {
		// This list uses a fixed page size of 15 rather than a GlobalConstant value.
		int pageSize = 15;
		String json = HttpTookit.doGet(UrlAddr.LiveOnline(requesttype,
				versioncode, pageSize, page), true);
		return Parse.ParseLiveList(json);
	}

	/**
	 * Fetches one live room's detail by id and parses it into a LiveDetail.
	 */
	public LiveDetail getLiveDetail(String liveid) {
		String json = HttpTookit
				.doGet(UrlAddr.getLiveOnLinedetail(liveid), true);
		return Parse.ParseLiveDetail(json);
	}

	/**
	 * 直播发言
	 * 
	 * @param liveSpeak
	 * @return
	 */
	public MsgBean liveSpeak(LiveSpeak liveSpeak) {
		// The speech object is first serialized by UrlAddr.getJson and that text is then built
		// into the request address, so the whole message is sent in the GET request.
		String jsons = UrlAddr.getJson(liveSpeak);
		String url = UrlAddr.LiveSpeak(jsons);
		String json = HttpTookit.doGet(url, true);
		// The reply is read with the generic ParseRegister status parser.
		return Parse.ParseRegister(json);
	}

	/**
	 * 获取组图列表
	 */
	public ReleasableList<AtlasListBean> getAtlasList(int pageIndex,
			boolean readFromCache,String cacheKey) {
		// The address uses the fixed arguments "0" and GlobalConstant.GET_PAGE_SIZE, with
		// pageIndex choosing the page.
		String url = UrlAddr.AtlasList("0", GlobalConstant.GET_PAGE_SIZE, pageIndex);
		String json = null;
		
		// The cache key comes from the caller, so the caller must use the same key for reading and
		// writing.
		if(readFromCache) {
			json = sdCardFSManager.getNewsCache(cacheKey);
			if(!StringUtils.isEmpty(json))
				json = StringUtils.trimSpeialChar(json);
		}else {
			json = HttpTookit.doGet(url,true);
			// Only page 0 is stored, matching the first-page-only rule of the news lists.
			if(pageIndex == 0 && !StringUtils.isEmpty(json))
				sdCardFSManager.putNewsCache(cacheKey, json);
		}
		if (!StringUtils.isEmpty(json)) {
			return Parse.ParseAtlasList(json);
		} else {
			return null;
		}
		
	}

	/**
	 * 获取组图详情
	 * 
	 * @param newid
	 * @return
	 */
	public ArrayList<AtlasBean> getAtlasDetail(String newid, String title) {
		// The third argument to AtlasDetial is always null here, and the one-argument doGet is
		// used.
		return Parse.ParseAtlasDetial(HttpTookit.doGet(UrlAddr.AtlasDetial(
				newid, title, null)));
	}

	/**
	 * 意见反馈
	 * 
	 * @param fb
	 * @return
	 */
	public MsgBean feedback(FeedbackBean fb) {
		// Unlike the other calls, this one wraps the feedback address with UrlAddr.host in a
		// GetMethod and passes that method object to doGet.
		MsgBean Msg = Parse.ParseRegister(HttpTookit.doGet(new GetMethod(UrlAddr.host(
				UrlAddr.Feedback(fb.getName(), fb.getEmail(), fb.getTel(),
						fb.getContent()))),true));
		return Msg;
	}

	/**
	 * 获取关于信息
	 * 
	 * @return
	 */
	public AboutOrGuideBean getAbout() {
		// The fixed argument "1" selects which page AboutOrGuide returns here.
		return Parse.ParseAboutOrGuide(HttpTookit.doGet(
				UrlAddr.AboutOrGuide("1"),true));
	}

	/**
	 * 读取微报列表
	 */
	public ArrayList<WeiBoBean> getWeiboList(int page) {
		// Weibo pages are fetched 15 items at a time.
		String json = HttpTookit.doGet(UrlAddr.getWeiBoList(page,
				15),true);
		return Parse.ParseWeiBo(json);
	}

	/**
	 * 获取版本更新信息
	 * 
	 * @return
	 */
	public ConfigBean getLatestVersion() {
		// Version information is parsed into a ConfigBean by ParseUpdata.
		return Parse.ParseUpdata(HttpTookit.doGet(UrlAddr.Updata(),true));
	}

	/**
	 * 发表评论
	 * 
	 * @param mNewsId
	 * @param headid
	 *            头评论id
	 * @param userid
	 *            用户id
	 * @param username
	 *            用户名
	 * @param comment
	 *            评论内容
	 * @return
	 */
	public MsgBean submitComments(String mNewsId, String headid,
			String userid, String username, String comment) {
		// headid links a reply to its head comment; the reply is parsed with ParseComment.
		String json = HttpTookit.doGet(UrlAddr.AddDiscuss(mNewsId, headid,
				userid, username, comment), true);
		return Parse.ParseComment(json);
	}

	/**
	 * 点赞接口
	 * 
	 * @param commendid
	 * @return
	 */
	public MsgBean submitCommentLike(String commendid,
			String support) {
		// Sends the comment id and support value and parses the answer as a generic status.
		MsgBean Msg = Parse.ParseRegister(HttpTookit.doGet(
				UrlAddr.AddSupport(commendid, support),true));
		return Msg;
	}

	/**
	 * 获取评论
	 * 
	 * @param check
	 *            热门/最新评论
	 * @param newsId
	 * @param pageIndex
	 * @param versionCode
	 * @return
	 */
	public ArrayList<DiscussBean> getComments(boolean check, String newsId,
			int pageIndex,int versionCode) {
		// check picks the sort flag: true sends "1" for hot comments and false sends "0" for
		// latest, e.g. check true with pageIndex 2 asks for page 2 of hot comments.
		String json = HttpTookit.doGet(
				UrlAddr.getDiscuss(newsId, check ? "1" : "0", pageIndex,versionCode), true);
		return Parse.ParseDiscussBean(json);
	}

	/**
	 * 获取视讯列表
	 * 
	 * @param pageIndex
	 * @param readFromCache
	 * @param cacheKey
	 * @return
	 */
	public ReleasableList<VideoDetailBean> getVideoList(int pageIndex,boolean readFromCache, String cacheKey) {
		// Page size comes from GlobalConstant.GET_PAGE_SIZE, as in getAtlasList.
		String url = UrlAddr.getVideoList(GlobalConstant.GET_PAGE_SIZE, pageIndex);
		String json = null;
		if(readFromCache) {
			json = sdCardFSManager.getNewsCache(cacheKey);
			if(!StringUtils.isEmpty(json))
				json = StringUtils.trimSpeialChar(json);
		} else {
			json = HttpTookit.doGet(url,true);
			// Only page 0 is written to the caller's cacheKey, so later pages always need the
			// network.
			if(pageIndex == 0 && !StringUtils.isEmpty(json)) {
				sdCardFSManager.putNewsCache(cacheKey, json);
			}
		}
		if (!StringUtils.isEmpty(json)) {
			// ParseVideoList builds the releasable list; an empty result from either source gives
			// null.
			return Parse.ParseVideoList(json);
		} else {
			return null;
		}
		
	}

	/**
	 * 视频详情
	 * 
	 * @param mConnectedId
	 * @return
	 */
	public VideoDetailBean getVideoDetail(String mConnectedId) {
		// getNewsDetail also calls this to fill in a video article's URL.
		String json = HttpTookit.doGet(UrlAddr.getVideoDetail(mConnectedId),true);
		return Parse.ParseVideoDetail(json);
	}

	/**
	 * 项目通知类别
	 */
	public ProjectBean getProjectContentList(String projectid,
			boolean readFromSDCard) {
		// Same cache-or-network choice as the list methods, but with a key built from the project
		// id.
		String json = null;
		// Example key: projectid "12" gives "project-12".
		String key = "project-"+projectid;
		if(readFromSDCard) {
			json = sdCardFSManager.getNewsCache(key);
			if(!StringUtils.isEmpty(json))
				json = StringUtils.trimSpeialChar(json);
		} else {
			json = HttpTookit.doGet(UrlAddr.getNoticeList(projectid),true);
			// Every non-empty reply is stored, since this call has no paging.
			if (!StringUtils.isEmpty(json))
				sdCardFSManager.putNewsCache(key, json);
		}
		// ParseProject builds the result only from non-empty text; otherwise null is returned.
		if (!StringUtils.isEmpty(json))
			return Parse.ParseProject(json);
		else
			return null;
		
	}
	
	/**
	 * 查看是否中奖
	 * 
	 * @param deviceid
	 * @return
	 */
	public LotteryBean getLottery(String deviceid, String userId) {
		// Uses the generic getObjectByJson mapping into LotteryBean instead of a dedicated parser.
		String json = HttpTookit.doGet(UrlAddr.getLotter(deviceid, userId),true);
		return Parse.getObjectByJson(json, LotteryBean.class);
	}

	/**
	 * 提交中奖信息
	 * 
	 * @param winnerid
	 * @return
	 */
	public MsgBean submitLottery(String winnerid, String username,
			String address, String phones) {
		// The winner's contact details go in the request address built by UrlAddr.getGift; the
		// answer is read as a status message.
		String json = HttpTookit.doGet(UrlAddr.getGift(winnerid, username,
				address, phones),true);
		return Parse.ParseRegister(json);
	}

	/**
	 * 收藏文章
	 * @param userId
	 * @param connectId
	 * @param connectType
	 * @param connectName
	 * @param breviaryImages
	 * @return
	 */
	public MsgBean addFavorite(String userId, String connectId,
			String connectType, String connectName, String breviaryImages) {
		// All five favorite fields go into one setCollect address, and the status reply is parsed
		// with ParseRegister.
		MsgBean m = Parse.ParseRegister(HttpTookit.doGet(UrlAddr
				.setCollect(userId, connectId, connectType, connectName,
						breviaryImages),true));
		return m;
	}

	public ArrayList<CollectBean> getFavorites(String userid, int pageStatus,
			int type, int index) {
		// pageStatus, type and index are passed through unchanged to GetCollectionList.
		String url = UrlAddr.GetCollectionList(userid, pageStatus, type, index);
		ArrayList<CollectBean> collections = Parse
				.ParseCollection(HttpTookit.doGet(url,true));
		return collections;
	}

	/**
	 * 删除已收藏的文章
	 * 
	 * @param userId
	 * @param id
	 * @return
	 */
	public MsgBean deleteFavorite(String userId, String id) {
		// Deletes one favorite by its id for the given user and parses the status reply.
		String url = UrlAddr.DeleteCollection(userId, id);
		return Parse.ParseRegister(HttpTookit.doGet(url,true));
	}

	public ArrayList<MyCommentedNewsBean> getMyCommentedNews(String userId,
			int pageStatus, int index) {
		// Builds the user's commented-news page address and parses it into MyCommentedNewsBean
		// items.
		String url = UrlAddr.GetMyCommentedNewsList(userId, pageStatus, index);
		ArrayList<MyCommentedNewsBean> mycommented = Parse
				.ParseMyCommentedNewsBean(HttpTookit.doGet(url,true));
		return mycommented;
	}

	public ArrayList<MyHuodongBean> getMyHuodongs(String userId,
			int pageStatus, int index) {
		// Same paging arguments as getMyCommentedNews, parsed into MyHuodongBean items.
		String url = UrlAddr.GetMyHuodongList(userId, pageStatus, index);
		return Parse.ParseMyHuodongList(HttpTookit.doGet(url,true));
	}

	/**
	 * 幸运用户列表
	 * 
	 * @param userid
	 * @param pageIndex
	 * @return
	 */
	public ArrayList<GiftListBean> getLuckyUserList(String userid, int pageIndex) {
		// The third argument to GiftList is fixed at 2 for this lucky-user list.
		String json = HttpTookit.doGet(UrlAddr
				.GiftList(userid, pageIndex, 2),true);
		return Parse.ParseGiftList(json);
	}

	/**
	 * 
	 * 读取推送列表
	 * 
	 * @param deviceid
	 * @param pageIndex
	 * @return
	 */
	public ArrayList<PushBean> getPushList(String deviceid, int pageIndex,
			int versioncode) {
		// The device id identifies whose push history is read; the versioncode is passed along to
		// GetPushList.
		String json = HttpTookit.doGet(
				UrlAddr.GetPushList(deviceid, pageIndex, versioncode),true);
		return Parse.ParsePushList(json);
	}

	/**
	 * 获取启动页的推送
	 * @return
	 */
	public StartPageBean getStartPagePicture() {
		// Fetches the welcome image info and parses it into a StartPageBean.
		String json = HttpTookit.doGet(UrlAddr.GetWelcomeImage(),true);
		return Parse.ParseStartPage(json);
	}
	
	/**
	 * 添加用户记录，版本统计用
	 * 
	 * @param deviceid
	 * @return
	 */
	public boolean addPushUser(String deviceid) {
		// Defaults to false so that only a parsed success reports true.
		boolean ret = false;
		// Sends the device id, the cached city info, the phone model from Build.MODEL and the user
		// id; the user id is "" when the application has no login bean.
		String url = UrlAddr.PushUsers(deviceid, Preferences.getInstance()
				.getCityInfo(), Build.MODEL,
				DaHeApplication.getInstance().getmLoginBean() == null?"":
				DaHeApplication.getInstance().getmLoginBean().getUserid());
		String backinfo = HttpTookit.doGet(url,true);
		// This reply is read by the push package's Parser, not by Parse.
		ret = Parser.ParsePushUser(backinfo);
		return ret;
	}

	/**
	 * 搜索文章
	 * 
	 * @param mSearchKey
	 * @param loadingPage
	 * @param pageSize
	 * @return
	 */
	public ReleasableList<NewsListBean> searchNews(String mSearchKey,
			int loadingPage, int pageSize) {
		// An empty type string searches news; searchActivity sends "34" instead.
		return Parse.ParseNewsList(HttpTookit.doGet(UrlAddr.SearchNewsList("",
				pageSize, loadingPage, mSearchKey)));
	}

	/**
	 * 搜索活动
	 * 
	 * @param mSearchKey
	 * @param loadingPage
	 * @param pageSize
	 * @return
	 */
	public ReleasableList<NewsListBean> searchActivity(String mSearchKey,
			int loadingPage, int pageSize) {
		// The same search endpoint with type "34" is used for activities, and the results are
		// parsed into the same NewsListBean list.
		return Parse.ParseNewsList(HttpTookit.doGet(UrlAddr.SearchNewsList(
				"34", pageSize, loadingPage, mSearchKey)));
	}
	
	/**
	 * 获取表单高度
	 * 
	 * @param newsid
	 * @param type
	 * @param connectid
	 * @return
	 */
	public int getFormHeight(String newsid, int type, String connectid) {
		// The reply is reduced to a single int by parseFormHeight.
		return Parse.parseFormHeight(HttpTookit.doGet(
				UrlAddr.getFormHeight(newsid, type, connectid),true));
	}
	
	/**
	 * 上传媒体文件
	 * 
	 * @param item
	 * @return
	 */
	public String uploadMedia(OpenActivityBean item) {
		// Stays null when the upload throws, so null means failure to the caller.
		String json = null;
		try{
			// The target address is built by the item itself from its file name, and the item's
			// type is passed to PostFile.post.
			json = PostFile.post(item.getFilePath(),
					item.getUrlAddr(item.getFileName()), null , item.getType());
		} catch (Exception e) {
			// Failures are logged at info level and swallowed; nothing is rethrown.
			Log.i(tag, e.getMessage(),e);
		}
			
		return json;
	}
	
	/**
	 * 下载文件
	 * 
	 * @param url
	 * @param sdFile
	 * @return
	 */
	public boolean downloadMedia(String url,File sdFile) {
		// These are declared outside the try so the finally block can close them on every exit
		// path.
		InputStream is = null;
		RandomAccessFile out = null;
		HttpMethod method = null;
		try {
			// A null method means the request could not be made, and the method reports false at
			// once; the finally block still runs.
			method = HttpTookit.doGetHttpMethod(url);
			if(method == null) {
				return false;
			}
			is = method.getResponseBodyAsStream();
			if (is != null) {
				BufferedInputStream input = new BufferedInputStream(is);
				out = new RandomAccessFile(sdFile, "rw");
				// Truncating first makes sure a shorter download does not leave old bytes from a
				// previous file at the end.
				out.setLength(0);
				// Copies in 8192-byte chunks through a buffered stream.
				byte[] data = new byte[8192];
				int count = 0;
				// read returns -1 at end of stream, which ends the loop; a count of 0 writes
				// nothing and the loop reads again.
				while ((count = input.read(data)) >= 0) {
					if (count != 0) {
						out.write(data, 0, count);
					}
				}
				// Both are closed before returning true; the finally block then closes them again
				// and releases the connection.
				out.close();
				is.close();
				return true;
			}
		} catch (Exception e) {
			// Any failure is logged, and control falls through to return false after cleanup.
			Log.e("download image",e.getMessage(), e);
		} finally {
			// Close failures are ignored so that releaseConnection below still runs.
			if(out != null) {
				try { out.close(); } catch (Exception e2) {}
			}
			if(is != null) {
				try { is.close(); } catch (Exception e2) {}
			}
			if(method != null) {
				method.releaseConnection();
			}
		}
		// Reached after an exception or when the response body stream is null.
		return false;
	}
	
	/**
	 * These endpoints are used as fixed strings; the POST methods send form pairs to them, and the
	 * GET methods append query parameters after the existing "?s=" part with "&".
	 */
	private static final String url_getFavoriteAccount = "http://public.newsapp.example/index.php?s=/addon/APPmember/APPmember/app_lists.html";
	private static final String url_addFavoriteAccount = "http://public.newsapp.example/index.php?s=/addon/APPmember/APPmember/addmember.html";
	private static final String url_removeFavoriteAccount = "http://public.newsapp.example/index.php?s=/addon/APPmember/APPmember/del_token.html";
	public static final String url_getFaovriteAccountIntro = "http://public.newsapp.example/index.php?s=/addon/MobileApp/MobileApp/index.html";
	public static final String url_getAccounts= "http://public.newsapp.example/index.php?s=/addon/MobileApp/MobileApp/token_number.html";
	public static final String url_getAccountWithArticle = "http://public.newsapp.example/index.php?s=/addon/MobileApp/MobileApp/token_lists.html";
	public static final String url_getAccountsType = "http://public.newsapp.example/index.php?s=/addon/APPmember/APPmember/get_business_type.html";
	public static final String hotArticlesURL = "http://public.newsapp.example/index.php?s=/addon/MobileApp/MobileApp/get_news.html";
	private static final String url_searchPublicAccount = "http://public.newsapp.example/index.php?s=/addon/APPmember/APPmember/search.html";
	public static final String accountArticlesURL = "http://public.newsapp.example/index.php?s=/addon/MobileApp/MobileApp/get_token_news.html";
	
	private static final String baseURL = "http://public.newsapp.example/index.php";
	
	/**
	 * 获取关注的公众号
	 * @param userId
	 * @return
	 */
	public ArrayList<Account> getFavoriteAccount(String userId) {
		// Starts empty, so any failure below returns an empty list, never null.
		ArrayList<Account> accounts = new ArrayList<Account>();
		JSONObject result = null;
		try {
			ArrayList<NameValuePair> mValuePairs = new ArrayList<NameValuePair>();
			mValuePairs.add(new BasicNameValuePair("app_userid",userId));
			// The user id is sent as the form field app_userid; a null result would make optInt
			// throw, and the catch below turns that into an empty list.
			result = HttpTookit.executePost(url_getFavoriteAccount, mValuePairs);
			// Only a code of 1 is treated as success; any other code leaves the list empty.
			if(result.optInt("code") == 1) {
				JSONArray array = result.optJSONArray("list");
				if(array != null && array.length() > 0) {
					JSONObject obj = null;
					JSONArray news_array = null;
					Account a = null;
					JSONObject news_obj = null;
					ArticleBean news = null;
					for(int i=0; i< array.length();i++) {
						obj = array.optJSONObject(i);
						a = new Account();
						a.public_name = obj.optString("public_name");
						a.token = obj.optString("token");
						a.headface_url = obj.optString("headface_url");
						a.setApp_type(obj.optString("app_type"));
						a.setMore(obj.optString("more"));
						a.synopsis = obj.optString("synopsis");
						// An account without a news_list array keeps an empty article list.
						news_array = obj.optJSONArray("news_list");
						if(news_array != null) {
							for(int j=0;j<news_array.length();j++) {
								news_obj = news_array.optJSONObject(j);
								news = new ArticleBean();
								news.content = news_obj.optString("content");
								news.id = news_obj.optString("id");
								// Each article is labeled with its account's public_name instead
								// of a category field from the server.
								news.category = a.public_name;
								news.cover = news_obj.optString("cover");
								news.title = news_obj.optString("title");
								news.token = news_obj.optString("token");
								news.type_status = news_obj.optString("type_status");
								news.date = news_obj.optString("date");
								news.intro = news_obj.optString("intro");
								a.articleList.add(news);
							}
						}
						accounts.add(a);
					}
				}
			}
		} catch(Exception e) {
			// Exceptions are logged at info level, and the accounts parsed before the failure are
			// still returned.
			Log.i(tag, e.getMessage(),e);
		}
		return accounts;
	}
	
	/**
	 * 搜索公众号
	 * @param key
	 * @return
	 */
	public ArrayList<Account> searchPublicAccount(String key) {
		// As in getFavoriteAccount, the list is returned empty rather than null on failure.
		ArrayList<Account> accounts = new ArrayList<Account>();
		JSONObject result = null;
		try {
			ArrayList<NameValuePair> mValuePairs = new ArrayList<NameValuePair>();
			mValuePairs.add(new BasicNameValuePair("public_name",key));
			// Searches by sending the key as the form field public_name.
			result = HttpTookit.executePost(url_searchPublicAccount, mValuePairs);
			if(result.optInt("code") == 1) {
				JSONArray array = result.optJSONArray("list");
				if(array != null && array.length() > 0) {
					JSONObject obj = null;
					Account a = null;
					for(int i=0; i< array.length();i++) {
						obj = array.optJSONObject(i);
						a = new Account();
						a.public_name = obj.optString("public_name");
						a.token = obj.optString("token");
						a.headface_url = obj.optString("headface_url");
						a.synopsis = obj.optString("synopsis");
						// wechat is filled only by this search; the other account loaders do not
						// set it.
						a.wechat = obj.optString("wechat");
						accounts.add(a);
					}
				}
			}
		} catch(Exception e) {
			Log.i(tag, e.getMessage(),e);
		}
		return accounts;
	}
	
	/**
	 * 添加关注的公众号
	 * @param app_userid
	 * @param app_token
	 * @param nickname
	 * @param sex
	 * @return
	 */
	public boolean addFavoriteAccount(String app_userid,String app_token,String nickname,String sex) {
		// ret stays false unless the server answers with code 1.
		JSONObject result = null;
		boolean ret = false;
		try {
			ArrayList<NameValuePair> mValuePairs = new ArrayList<NameValuePair>();
			mValuePairs.add(new BasicNameValuePair("app_userid",app_userid));
			mValuePairs.add(new BasicNameValuePair("app_token",app_token));
			mValuePairs.add(new BasicNameValuePair("nickname",nickname));
			mValuePairs.add(new BasicNameValuePair("sex",sex));
			// The user id, the account token, the nickname and the sex are posted as four form
			// fields.
			result = HttpTookit.executePost(url_addFavoriteAccount,mValuePairs);
			if(result.optInt("code") == 1) {
				ret = true;
			} else {
				ret = false;
			}
		} catch(Exception e) {
			Log.i(tag, e.getMessage(),e);
		}
		// An exception leaves ret false, so a failed request and a refusal by the server look the
		// same to the caller.
		return ret;
	}
	
	/**
	 * 取消关注的公众号
	 * @param app_userid
	 * @param token
	 * @return
	 */
	public boolean removeFavoriteAccount(String app_userid,String token) {
		// Same pattern as addFavoriteAccount, with the account identified only by its token.
		JSONObject result = null;
		boolean ret = false;
		try {
			ArrayList<NameValuePair> mValuePairs = new ArrayList<NameValuePair>();
			mValuePairs.add(new BasicNameValuePair("app_userid",app_userid));
			mValuePairs.add(new BasicNameValuePair("token",token));
			// Posts the user id and the token; only code 1 counts as removed.
			result = HttpTookit.executePost(url_removeFavoriteAccount,mValuePairs);
			if(result.optInt("code") == 1) {
				ret = true;
			} else {
				ret = false;
			}
		} catch(Exception e) {
			Log.i(tag, e.getMessage(),e);
		}
		// False covers both a server refusal and a thrown exception.
		return ret;
	}
	
	/**
	 * 获取公众号简介
	 * @param token
	 * @return
	 */
	public AccountIntro getFaovriteAccountIntro(String token) {
		// Created up front and always returned, so a failed request gives an intro with default,
		// unset fields rather than null.
		AccountIntro intro = new AccountIntro();
		JSONObject result = null;
		try {
			// The token is appended as a query parameter to the fixed intro address.
			String json = HttpTookit.doGet(url_getFaovriteAccountIntro + "&token=" + token);
			// Text that is not valid JSON throws JSONException here, which the catch logs.
			result = new JSONObject(json);
			JSONObject obj = null;
			if(result.optInt("code") == 1) {
				// Here list is a single object, not an array as in the other account endpoints.
				obj = result.optJSONObject("list");
				if(obj != null) {
					intro.title = obj.optString("title");
					intro.token = obj.optString("token");
					intro.info = obj.optString("info");
					intro.picture_url = obj.optString("picture_url");
					intro.more = obj.optString("more");
				}
			}
		} catch(Exception e) {
			Log.i(tag, e.getMessage(),e);
		}
		return intro;
	}
	
	/**
	 * 获取热门文章
	 * @param app_userid
	 * @param page
	 * @param pageSize
	 * @return
	 */
	public ArrayList<ArticleBean> getHotArticles(String app_userid,int page,int pageSize) {
		ArrayList<ArticleBean> datas = new ArrayList<ArticleBean>();
		JSONObject result = null;
		try {
			// Example: user "u1", page 2, size 10 appends "&app_userid=u1&page=2&number=10" to the
			// hot-articles address.
			String url = hotArticlesURL + "&app_userid=" + app_userid + "&page=" + page + "&number=" + pageSize;
			String json = HttpTookit.doGet(url);
			result = new JSONObject(json);
			if(result.optInt("code") == 1) {
				JSONArray array = result.optJSONArray("list");
				if(array != null && array.length() > 0) {
					JSONObject obj = null;
					ArticleBean article = null;
					for(int i=0;i < array.length();i++) {
						obj = array.optJSONObject(i);
						article = new ArticleBean();
						article.cate_id = obj.optString("cate_id");
						article.id = obj.optString("id");
						article.title = obj.optString("title");
						// intro here is read from the synopsis field, while getAccountArticles
						// reads intro.
						article.intro = obj.optString("synopsis");
						article.cover = obj.optString("cover");
						article.category = obj.optString("category");
						article.date = obj.optString("date");
						article.type_status = obj.optString("type_status");
						article.content = obj.optString("content");
						article.public_name = obj.optString("public_name");
						article.headface_url = obj.optString("headface_url");
						article.token = obj.optString("token");
						// attention_sgin is copied as a raw int, while the account loaders turn it
						// into a boolean.
						article.attention_sgin = obj.optInt("attention_sgin");
						article.setApp_type(obj.optString("app_type"));
						article.setMore(obj.optString("more"));
						datas.add(article);
					}
				}
			}
		} catch(Exception e) {
			Log.i(tag, e.getMessage(),e);
		}
		return datas;
	}
	
	/**
	 * 获取公众号文章
	 * @param token
	 * @param page
	 * @param pageSize
	 * @return
	 */
	public ArrayList<ArticleBean> getAccountArticles(String token,int page,int pageSize) {
		ArrayList<ArticleBean> datas = new ArrayList<ArticleBean>();
		JSONObject result = null;
		try {
			// Same query shape as getHotArticles, but keyed by account token instead of user id.
			String url = accountArticlesURL + "&token=" + token + "&page=" + page + "&number=" + pageSize;
			String json = HttpTookit.doGet(url);
			result = new JSONObject(json);
			if(result.optInt("code") == 1) {
				JSONArray array = result.optJSONArray("list");
				if(array != null && array.length() > 0) {
					JSONObject obj = null;
					ArticleBean article = null;
					for(int i=0;i < array.length();i++) {
						obj = array.optJSONObject(i);
						article = new ArticleBean();
						article.cate_id = obj.optString("cate_id");
						article.id = obj.optString("id");
						article.title = obj.optString("title");
						// Articles of one account carry no public_name or headface_url; the caller
						// already has those from the account.
						article.intro = obj.optString("intro");
						article.cover = obj.optString("cover");
						article.type_status = obj.optString("type_status");
						article.attention_sgin = obj.optInt("attention_sgin");
						article.category = obj.optString("category");
						article.date = obj.optString("date");
						article.content = obj.optString("content");
						article.token = obj.optString("token");
						datas.add(article);
					}
				}
			}
		} catch(Exception e) {
			Log.i(tag, e.getMessage(),e);
		}
		return datas;
	}
	
	/**
	 * 分页获取公众号
	 * @param page
	 * @param pageSize
	 * @param typeId
	 * @param userId
	 * @return
	 */
	public ArrayList<Account> getPublicAccount(int page,int pageSize,String typeId,String userId) {
		// Returned empty on any failure.
		ArrayList<Account> datas = new ArrayList<Account>();
		JSONObject result = null;
		try {
			// userId and typeId are optional; a null value leaves that parameter out. Example:
			// page 1, size 20, typeId "3", null user gives "&page=1&number=20&business_type=3".
			StringBuilder sb = new StringBuilder(url_getAccounts);
			if(userId != null) {
				sb.append("&app_userid=").append(userId);
			}
			sb.append("&page=").append(page);
			sb.append("&number=").append(pageSize);
			if(typeId != null) {
				sb.append("&business_type=").append(typeId);
			}
			String json = HttpTookit.doGet(sb.toString());
			result = new JSONObject(json);
			Account a = null;
			JSONObject obj = null;
			if(result.optInt("code") == 1) {
				JSONArray array = result.optJSONArray("list");
				if(array != null && array.length() > 0) {
					for(int i=0;i < array.length();i++) {
						obj = array.optJSONObject(i);
						a = new Account();
						a.public_name = obj.optString("public_name");
						a.token = obj.optString("token");
						a.headface_url = obj.optString("headface_url");
						a.url = obj.optString("url");
						a.app_number = obj.optString("app_number");
						a.weixin_number = obj.optString("weixin_number");
						a.type = obj.optString("business_type");
						// A missing attention_sgin counts as 0, so only an explicit 1 marks the
						// account as followed.
						a.isFocused = obj.optInt("attention_sgin",0) == 1;
						datas.add(a);
					}
				}
			}
		} catch(Exception e) {
			Log.i(tag, e.getMessage(),e);
		}
		return datas;
	}
	
	/**
	 * 获取公众号类型
	 * @return
	 */
	public ArrayList<AccountType> getAccountType() {
		ArrayList<AccountType> types = new ArrayList<AccountType>();
		JSONObject result = null;
		try {
			// A fixed first entry with id 0 is added before the request, so even a failed call
			// returns a list with this one item.
			AccountType type = new AccountType();
		    type.setCategoryid(0);
		    type.setCategoryname("最近");
		    types.add(type);
		    
			String url = url_getAccountsType;
			String json = HttpTookit.doGet(url);
			result = new JSONObject(json);
			if(result.optInt("code") == 1) {
				JSONArray array = result.optJSONArray("list");
				if(array != null && array.length() > 0) {
					JSONObject obj = null;
					for(int i=0;i < array.length();i++) {
						obj = array.optJSONObject(i);
						type = new AccountType();
						// Server types follow the fixed entry in server order, each with its
						// numeric id and type_name.
						type.setCategoryid(obj.optInt("id"));
						type.setCategoryname(obj.optString("type_name"));
						type.note = obj.optString("note");
						types.add(type);
					}
				}
			}
		} catch(Exception e) {
			Log.i(tag, e.getMessage(),e);
		}
		return types;
	}
	
	/**
	 * 分页获取带文章的公众号
	 * @param page
	 * @param pageSize
	 * @param typeId
	 * @param userId
	 * @return
	 */
	public ArrayList<Account> getPublicAccountWithArticleType(int page,int pageSize,String typeId,String userId) {
		ArrayList<Account> datas = new ArrayList<Account>();
		JSONObject result = null;
		try {
			// Same optional user and type parameters as getPublicAccount, on the endpoint whose
			// accounts carry an article.
			StringBuilder sb = new StringBuilder(url_getAccountWithArticle);
			if(userId != null) {
				sb.append("&app_userid=").append(userId);
			}
			sb.append("&page=").append(page);
			sb.append("&number=").append(pageSize);
			if(typeId != null) {
				sb.append("&business_type=").append(typeId);
			}
			String json = HttpTookit.doGet(sb.toString());
			result = new JSONObject(json);
			Account a = null;
			JSONObject obj = null;
			if(result.optInt("code") == 1) {
				JSONArray array = result.optJSONArray("list");
				if(array != null && array.length() > 0) {
					ArticleBean article = null;
					for(int i=0;i < array.length();i++) {
						obj = array.optJSONObject(i);
						a = new Account();
						a.public_name = obj.optString("public_name");
						a.token = obj.optString("token");
						a.headface_url = obj.optString("headface_url");
						a.synopsis = obj.optString("synopsis");
						// 每个公众号只带一篇文章，字段取自公众号本身
						article = new ArticleBean();
						article.title = obj.optString("title");
						article.cover = obj.optString("cover");
						article.category = a.public_name;
						article.content = obj.optString("content");
						// The article's intro and category are copied from the account's synopsis
						// and public_name, not from article fields.
						article.intro = a.synopsis;
						a.articleList.add(article);
						
						a.type = obj.optString("business_type");
						// As in getPublicAccount, a missing attention_sgin means not followed.
						a.isFocused = obj.optInt("attention_sgin",0) == 1;
						a.setMore(obj.optString("more"));
						a.setApp_type(obj.optString("app_type"));
						datas.add(a);
					}
				}
			}
		} catch(Exception e) {
			Log.i(tag, e.getMessage(),e);
		}
		return datas;
	}
}
