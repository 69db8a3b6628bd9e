/*
 * Serves as the client's data facade: most methods pass straight through to one ServerAgent, and
 * the paged list loaders add a memory-cache layer. Each loader builds a key from a prefix and a
 * page, such as "101-0", and reads the matching memory cache unless told to skip it. On a miss it
 * fetches from the server, and it stores the result only when the result is non-empty and the
 * fetch was not a cache read. offlineDownload strings these loaders together with forced fetches
 * to refill every cache, reporting progress through DownloadListener and stopping when a shared
 * flag is cleared.
 */
package com.galvedex.news.core;

import android.content.Context;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.cache.AtlasMemeryCache;
import com.galvedex.news.cache.NewsMemeryCache;
import com.galvedex.news.cache.ReleasableList;
import com.galvedex.news.cache.SDCardFSManager;
import com.galvedex.news.cache.VideoMemeryCache;
import com.galvedex.news.core.push.PushBean;
import com.galvedex.news.database.DBManager;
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
import com.galvedex.news.model.UserBean;
import com.galvedex.news.model.VideoDetailBean;
import com.galvedex.news.model.selfmedia.Account;
import com.galvedex.news.model.selfmedia.AccountIntro;
import com.galvedex.news.model.selfmedia.AccountType;
import com.galvedex.news.model.selfmedia.ArticleBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The data manager of the client
 * 
 */
public class DaheManager {
	private ServerAgent serverAgent = null;
	/**
	 * Despite its name, this holds the NewsMemeryCache used by every news-list loader here.
	 */
	private NewsMemeryCache localMediaController = null;
	private AtlasMemeryCache mAtlasMemeryCache = null;
	private VideoMemeryCache mVideoMemeryCache = null;
	private SDCardFSManager sdCardFSManager = null;
	
	/**
	 * Fixed page size sent to most paged server calls. The headline-101 loader uses 3 instead.
	 */
	private static final int pageSize = 15;

	/**
	 * The server agent is built on the SD-card manager. The caches come from getInstance, so every
	 * DaheManager shares the same VideoMemeryCache.
	 */
	public DaheManager(Context context) {
		sdCardFSManager = SDCardFSManager.getInstance(context);
		serverAgent = new ServerAgent(sdCardFSManager);
		localMediaController = NewsMemeryCache.getInstance();
		mAtlasMemeryCache = AtlasMemeryCache.getInstance();
		mVideoMemeryCache = VideoMemeryCache.getInstance();
	}

	public ServerAgent getserverAgent() {
		return serverAgent;
	}

	public SDCardFSManager getSDCardFSManager() {
		return sdCardFSManager;
	}

	public ArrayList<PictureListBean> getCarousel(String categoryId,
			boolean forceUpdate) {
		// The carousel bypasses the memory caches; forceUpdate is passed straight to the server
		// agent.
		return serverAgent.getCarousel(categoryId, forceUpdate);
	}

	public ReleasableList<NewsListBean> getHeadline101(int dataSourcePage,
			boolean forceUpdate, boolean fromCache) {
		// Page 0 gives the key "101-0". forceUpdate skips only the memory read, and the result is
		// still stored afterwards.
		String key = "101-" + dataSourcePage;
		ReleasableList<NewsListBean> dataSource = null;
		if (!forceUpdate) {
			dataSource = localMediaController.getFolderContent(key);
		}
		// An empty list is also treated as a miss here, while the other loaders test for null
		// only.
		if (dataSource == null || dataSource.isEmpty()) {
			// Requests 3 items per page rather than pageSize.
			dataSource = serverAgent.getNewsList("", "101", 3, dataSourcePage,
					fromCache);
			// Results are not stored when fromCache is set or when the list is empty.
			if (!fromCache && dataSource != null && !dataSource.isEmpty()) {
				localMediaController.putFolderContent(key, dataSource);
			}
		}
		return dataSource;
	}

	public ReleasableList<NewsListBean> getHeadline103(int dataSourcePage,
			boolean forceUpdate, boolean fromCache) {
		// Uses the same flow as getHeadline101 but with the "103-" prefix and pageSize items per
		// page.
		String key = "103-" + dataSourcePage;
		ReleasableList<NewsListBean> dataSource = null;
		if (!forceUpdate) {
			dataSource = localMediaController.getFolderContent(key);
		}
		if (dataSource == null) {
			dataSource = serverAgent.getNewsList("", "103", pageSize,
					dataSourcePage, fromCache);

			if (!fromCache && dataSource != null && dataSource.size() > 0) {
				localMediaController.putFolderContent(key, dataSource);
			}
		}
		return dataSource;
	}

	public ArrayList<CategoryBean> getNewsCategory() {
		return serverAgent.getNewsCategory(2);
	}

	public ArrayList<CategoryBean> getLocalChannelCategory() {
		return serverAgent.getNewsCategory(67);
	}

	public CategoryBean getDefaultLocalChannelCategory() {
		// Calls the server with the same argument as getLocalChannelCategory and returns the first
		// entry, or null when the list is null or empty.
		ArrayList<CategoryBean> data = serverAgent.getNewsCategory(67);
		if(null != data&&data.size()>0){
			return data.get(0);
		}
		return null;
	}
	
	public CategoryBean getFavoriteChannel(String userId) {
		return serverAgent.getFavoriteChannel(userId);
	}
	
	public MsgBean setFavoriteChannel(String userId, String categoryId) {
		return serverAgent.setFavoriteChannel(userId, categoryId);
	}
	
	public ArrayList<CategoryBean> getStaticNewsCategory() {
		return serverAgent.getStaticNewsCategory(2);
	}

	public ReleasableList<NewsListBean> getNewsList(String categoryId,
			int dataSourcePage, boolean forceUpdate, boolean fromCache) {
		// The key joins the category id and page, such as "5-2", so it can share the news cache
		// with the "101-", "103-" and "53-" keys.
		String key = categoryId + "-" + dataSourcePage;
		ReleasableList<NewsListBean> dataSource = null;
		if (!forceUpdate) {
			dataSource = localMediaController.getFolderContent(key);
		}
		if (dataSource == null) {
			dataSource = serverAgent.getNewsList(categoryId, "", pageSize,
					dataSourcePage, fromCache);
			if (!fromCache && dataSource != null && dataSource.size() > 0) {
				localMediaController.putFolderContent(key, dataSource);
			}
		}
		return dataSource;
	}

	public NewsBean getNewsDetail(String mNewsId,String userid) {
		return serverAgent.getNewsDetail(mNewsId,userid);
	}

	public ReleasableList<AtlasListBean> getAtlasList(int dataSourcePage,
			boolean forceUpdate, boolean fromCache) {
		// Atlas pages use their own cache. The key is passed to the server agent as well as to the
		// cache.
		String key = "atlas_list-" + dataSourcePage;
		ReleasableList<AtlasListBean> dataSource = null;
		if (!forceUpdate) {
			dataSource = mAtlasMemeryCache.getFolderContent(key);
		}
		if (dataSource == null) {
			dataSource = serverAgent.getAtlasList(dataSourcePage, fromCache,
					key);
			if (!fromCache && dataSource != null && dataSource.size() > 0) {
				mAtlasMemeryCache.putFolderContent(key, dataSource);
			}
		}
		return dataSource;
	}

	public ArrayList<AtlasBean> getAtlasDetail(String id,String newsid) {
		return serverAgent.getAtlasDetail(id,newsid);
	}
	
	public ReleasableList<VideoDetailBean> getVideoList(int dataSourcePage,
			boolean forceUpdate, boolean fromCache) {
		// Video pages go to VideoMemeryCache under "video_list-" keys. getFolderContent there
		// returns null for empty lists, so the null test covers both cases.
		String key = "video_list-" + dataSourcePage;
		ReleasableList<VideoDetailBean> dataSource = null;
		if (!forceUpdate) {
			dataSource = mVideoMemeryCache.getFolderContent(key);
		}
		if (dataSource == null) {
			dataSource = serverAgent.getVideoList(dataSourcePage, fromCache,
					key);
			if (!fromCache && dataSource != null && dataSource.size() > 0) {
				mVideoMemeryCache.putFolderContent(key, dataSource);
			}
		}
		return dataSource;
	}

	public VideoDetailBean getVideoDetail(String connectedid) {
		return serverAgent.getVideoDetail(connectedid);
	}

	public ProjectBean getProjectContentList(String projectId, boolean forceUpdate) {
		return serverAgent.getProjectContentList(projectId, forceUpdate);
	}
	
	public ReleasableList<NewsListBean> getRecommendList(String userid, int dataSourcePage,
			boolean forceUpdate, boolean fromCache) {
		// Shares the "53-" prefix with getRecommendList2. Only the page number, not the user id,
		// is in the key, so different users share one cached page.
		String key = "53-" + dataSourcePage;
		ReleasableList<NewsListBean> dataSource = null;
		if (!forceUpdate) {
			dataSource = localMediaController.getFolderContent(key);
		}
		if (dataSource == null) {
			dataSource = serverAgent.getNewsList(userid, "53", "0", pageSize,
					dataSourcePage, fromCache);
			if (!fromCache && dataSource != null && dataSource.size() > 0) {
				localMediaController.putFolderContent(key, dataSource);
			}
		}
		return dataSource;
	}
	
	public ReleasableList<NewsListBean> getRecommendList2(String userid, int newsid,
			boolean isRefresh, boolean forceUpdate, boolean fromCache) {
		// The id and the flag are concatenated, so newsid 120 with isRefresh true gives
		// "53-120true", which is distinct from getRecommendList's "53-0".
		String key = "53-" + newsid+isRefresh;
		ReleasableList<NewsListBean> dataSource = null;
		if (!forceUpdate) {
			dataSource = localMediaController.getFolderContent(key);
		}
		if (dataSource == null) {
			dataSource = serverAgent.getNewsList2(userid, "53", "0", pageSize,
					newsid, isRefresh, fromCache);
			if (!fromCache && dataSource != null && dataSource.size() > 0) {
				localMediaController.putFolderContent(key, dataSource);
			}
		}
		return dataSource;
	}

	public MsgBean dislikeNews(String mNewsId, String userid) {
		return serverAgent.dislikeNews(mNewsId, userid);
	}
	
	/**
	 * Value passed to getNewsCategory by getActivitySubCategory; offlineDownload passes the same
	 * number as a literal.
	 */
	public static final int activityType_all = 34;

	public ReleasableList<NewsListBean> getAcitvityList(int activityType,
			int pageNum, boolean isRefresh, boolean forceUpdate) {
		// The flags work differently here: isRefresh skips the memory read, and forceUpdate goes
		// to the server agent's last argument and also blocks storing.
		String key = activityType + "-" + pageNum;
		ReleasableList<NewsListBean> dataSource = null;
		if (!isRefresh) {
			dataSource = localMediaController.getFolderContent(key);
		}
		if (dataSource == null) {
			dataSource = serverAgent.getNewsList(activityType + "", "0",
					pageSize, pageNum, forceUpdate);
			if (!forceUpdate && dataSource != null && dataSource.size() > 0) {
				localMediaController.putFolderContent(key, dataSource);
			}
		}
		return dataSource;
	}
	
	public ArrayList<DiscussBean> getHotComments(String newsID, int mPageIndex) {
		// The leading true asks the server agent for hot comments, and getComments passes false
		// for the regular list.
		return serverAgent.getComments(true, newsID, mPageIndex, pageSize);
	}
	
	public ArrayList<DiscussBean> getComments(String newsID, int mPageIndex) {
		return serverAgent.getComments(false, newsID, mPageIndex, pageSize);
	}

	/**
	 * 发表评论
	 * 
	 * @param mNewsId
	 * @param headid
	 * @param userid
	 * @param nickname
	 * @param contents
	 * @return
	 */
	public MsgBean submitComments(String mNewsId, String headid,
			String userid, String nickname, String contents) {
		return serverAgent.submitComments(mNewsId, headid, userid, nickname,
				contents);
	}

	/**
	 * 评论顶
	 * 
	 * @param commendid
	 *            评论id
	 * @return
	 */
	public MsgBean submitCommentLike(String commendid) {
		// Always sends "1" as the second argument.
		return serverAgent.submitCommentLike(commendid, "1");
	}
	
	public ArrayList<LabelType> getLiveCategory(){
		return serverAgent.getLiveCategory();
	}
	
	public ArrayList<LiveBean> liveOnlineList(String timetype, String liveType, int mCurrentPage){
		return serverAgent.liveOnlineList(timetype, liveType, mCurrentPage);
	}
	
	public ArrayList<LiveSpeakList> liveOnlineSpeechesList(String liveid, String userType, String lastSpeakTime){
		return serverAgent.liveOnlineSpeechesList(liveid, userType, lastSpeakTime);
	}
	
	public LiveDetail getLiveDetail(String liveid){
		return serverAgent.getLiveDetail(liveid);
	}
	
	public MsgBean liveSpeak(LiveSpeak liveSpeak) {
		return serverAgent.liveSpeak(liveSpeak);
	}

	/**
	 * 注册
	 * 
	 * @param nickName
	 *            昵称
	 * @param userName
	 *            邮箱
	 * @param passWord
	 *            密码
	 * @param os
	 * @return
	 */
	public MsgBean register(String nickName, String userName, String passWord,
			String os) {
		return serverAgent.register(nickName, userName, passWord, os);
	}

	public LoginBean login(UserBean mUserBean) {
		return serverAgent.login(mUserBean);
	}

	public LoginBean thirdPartyLogin(String app, String openid, String realname,
			String icon) {
		return serverAgent.thirdPartyLogin(app, openid, realname, icon);
	}
	
	/**
	 * 修改密码
	 * 
	 * @param userid
	 *            用户id
	 * @param oldpwd
	 *            旧密码
	 * @param newpwd
	 *            新密码
	 * @return
	 */
	public MsgBean changePassword(String userid, String oldpwd, String newpwd) {
		return serverAgent.changePassword(userid, oldpwd, newpwd);
	}

	/** 更新用户资料 */
	public String updateMember(LoginBean user) {
		return serverAgent.updateMember(user);
	}

	/** 用户反馈 */
	public MsgBean feedback(FeedbackBean fb) {
		return serverAgent.feedback(fb);
	}

	/** 获取关于及导航信息 */
	public AboutOrGuideBean getAbout() {
		return serverAgent.getAbout();
	}

	/** 获取最新版本 */
	public ConfigBean getLatestVersion() {
		return serverAgent.getLatestVersion();
	}

	/** 获取推送列表 */
	public ArrayList<PushBean> getPushList(String deviceId, int mPageIndex, int mPageSize) {
		return serverAgent.getPushList(deviceId, mPageIndex, mPageSize);
	}
	
	/** 添加推送用户 */
	public boolean addPushUser(String deviceId) {
		return serverAgent.addPushUser(deviceId);
	}

	/** 获取中奖用户列表 */
	public ArrayList<GiftListBean> getLuckyUserList(String userId,
			int pageIndex) {
		return serverAgent.getLuckyUserList(userId, pageIndex);
	}
	
	/** 获取用户抽奖结果 */
	public LotteryBean getLotteryResult(String lotteryId,String userId){
		return serverAgent.getLottery(lotteryId, userId);
	}
	
	/** 上传中奖信息 */
	public MsgBean submitLottery(String lotteryId, String userId, String name, String phone){
		return serverAgent.submitLottery(lotteryId, userId, name, phone);
	}
	
	/** 获取启动页图片 */
	public StartPageBean getStartPagePicture(){
		return serverAgent.getStartPagePicture();
	}
	
	/** 获取收藏列表 */
	public ArrayList<CollectBean> getFavorites(String userId, int favType,
			int mCurrentPage) {
		// The field pageSize goes before the caller's page number in the argument order.
		return serverAgent.getFavorites(userId, favType, pageSize, mCurrentPage);
	}

	/** 添加收藏
	 * 
	 * @param userid 用户id
	 * @param connectid 收藏标记符
	 * @param connecttype 收藏对象类型
	 * @param connectname 收藏对象内容
	 * @param breviaryimges 收藏对象图片地址
	 */
	public MsgBean addFavorite(String userid, String connectid,
			String connecttype, String connectname, String breviaryimges) {
		return serverAgent.addFavorite(userid, connectid, connecttype,
				connectname, breviaryimges);
	}

	/** 删除用户收藏
	 * 
	 * @param userid userid
	 * @param id 删除ids
	 */
	public MsgBean deleteFavorite(String userId, String id) {
		return serverAgent.deleteFavorite(userId,id);
	}

	/** 我的跟帖列表 */
	public ArrayList<MyCommentedNewsBean> getMyCommentedNews(String userId, int mPageSize,
			int pageSize) {
		// The pageSize parameter shadows the field, so both values come from the caller.
		return serverAgent.getMyCommentedNews(userId, mPageSize, pageSize);
	}
	
	/** 我的活动列表 */
	public ArrayList<MyHuodongBean> getMyHuodongs(String userId, int mCurrentPage) {
		return serverAgent.getMyHuodongs(userId, pageSize, mCurrentPage);
	}
	
	/** 获取搜索新闻列表 */
	public ReleasableList<NewsListBean> searchNews(String content, int newsPageSize) {
		// Forwards the caller's newsPageSize and then the fixed pageSize of 15.
		return serverAgent.searchNews(content, newsPageSize, pageSize);
	}
	
	/** 获取搜索活动列表 */
	public ReleasableList<NewsListBean> searchActivity(String content, int newsPageSize) {
		return serverAgent.searchActivity(content, newsPageSize, pageSize);
	}
	
	/** 获取打卡活动子目录 */
	public ArrayList<CategoryBean> getActivitySubCategory() {
		// Uses activityType_all (34) as the category argument.
		return serverAgent.getNewsCategory(activityType_all);
	}
	
	/**
	 * 上传多媒体文件
	 * @param item
	 * @return
	 */
	public String uploadMedia(OpenActivityBean item){
		return serverAgent.uploadMedia(item);
	}
	
	/**
	 * 从远端下载文件
	 * @param url 下载的URL
	 * @param targetFile 保存的文件
	 * @return
	 */
	public boolean downloadMedia(String url, File targetFile){
		return serverAgent.downloadMedia(url, targetFile);
	}
	
	/**
	 * 获取编辑表单高度
	 * @param id 打卡ID
	 * @param type 表单类型
	 * @param uuid
	 * @return
	 */
	public int  getFormHeight(String id, int type, String uuid){
		return serverAgent.getFormHeight(id, type, uuid);
	}
	
	public void checkUpdate(){
		
		// The fetched text goes straight to Parse.ParseUpdata, and nothing is returned to the
		// caller.
		String strUpdata=HttpTookit.doGet(UrlAddr.Updata(),true);
		Parse.ParseUpdata(strUpdata);
		
		
	}
	
	//自媒体
		/** 获取用户关注的自媒体账号 */
		public ArrayList<Account> getFavoriteAccount(String userId) {
			return serverAgent.getFavoriteAccount(userId);
		}

		/** 检索公众号 */
		public ArrayList<Account> searchPublicAccount(String key) {
			return serverAgent.searchPublicAccount(key);
		}

		/**
		 * 关注公众号功能
		 * 
		 * @param app_userid
		 *            用户id
		 * @param token
		 *            公众号id
		 * @param usws
		 * @param sex
		 * @return
		 */
		public boolean addFavoriteAccount(String app_userid, String token,
				String usws, String sex) {
			return serverAgent.addFavoriteAccount(app_userid, token, usws, sex);
		}

		/**
		 * 取消关注的公众号
		 * 
		 * @param app_userid
		 *            用户id
		 * @param token
		 *            公众号id
		 * @return
		 */
		public boolean removeFavoriteAccount(String app_userid, String token) {
			return serverAgent.removeFavoriteAccount(app_userid, token);
		}

		/**
		 * 获取公众号信息
		 * 
		 * @param token
		 *            公众号id
		 * @return
		 */
		public AccountIntro getFaovriteAccountIntro(String token) {
			return serverAgent.getFaovriteAccountIntro(token);
		}
		
		/**
		 * 手机找回密码获取验证码
		 * @param uuid
		 * @param mobile
		 * @return
		 */
		public MsgBean getVerificationCode(String uuid, String mobile){
			return serverAgent.getVerificationCode(uuid, mobile);
		}
		/**
		 * 发送验证码
		 * @param mobile
		 * @return
		 */
		public MsgBean sendVerificationCode(String mobile){
			return serverAgent.sendVerificationCode(mobile);
		}
		
		public MsgBean getVerificationCode(String smsCode){
			return serverAgent.getVerificationCode(smsCode);
		}
		
		public MsgBean resetPassword(String smscode, String userId, String newPassword){
			return serverAgent.resetPassword(smscode, userId, newPassword);
		}
		
		public void offlineDownload(AtomicBoolean continueFlag, DownloadListener progressListener){
			// Uses the categories the user selected. When there are none, it loads up to 100 types
			// from the database and puts two CategoryBean entries at the front.
			List<CategoryBean> categories = DaHeApplication.getInstance().getSelectCategories();
			if(categories == null || categories.isEmpty()){
				categories = DBManager.getTypeList(true, 100);
				// Inserting at positions 0 and 1 changes the list returned by DBManager, which is
				// only done in the fallback case.
				categories.add(0, new CategoryBean(true, false));
				categories.add(1, new CategoryBean(false, true));
			}
			int size = categories.size();
			int i = 0;
			// One extra slot is counted for the activity download after the loop. Eight categories
			// give a count of 9.
			int count = size + 1;
			//获取新闻
			for(CategoryBean category : categories){
				// Cancellation is checked only between categories, so a fetch already running
				// finishes first.
				if(!continueFlag.get()){
					break;
				}
				// Every branch passes forceUpdate true and fromCache false, so each page skips the
				// memory read and the cache is refreshed with any non-empty server result.
				if(category.isHeadline()){//轮播图
					getCarousel("", false);
					getHeadline101(0, true, false);
					getHeadline103(0, true, false);
				}else if(category.isRecommend()){
					LoginBean user = DaHeApplication.getInstance().getmLoginBean();
					// With no logged-in user, an empty user id is sent.
					getRecommendList(user == null?"":user.getUserid(), 0, true, false);
				}else if(category.getCategoryid() == 9){
					//图集
					getAtlasList(0, true, false);
				}else if(category.getCategoryid() == 10){
					//视频
					getVideoList(0, true, false);
				}else{
					getNewsList(String.valueOf(category.getCategoryid()), 0, true, false);
				}
				++i;
				if(progressListener != null){
					// With count 9, the third category reports 3*100/9 = 33 and "3/9". count is at
					// least 1, so the division is safe.
					progressListener.progress(i * 100 / count, i+"/"+count, category.getCategoryName());
				}
			}
			// The activity step runs only if no cancel arrived during the loop.
			if(continueFlag.get()){
				//下载活动
					getAcitvityList(34, 0, true, false);
				if(progressListener != null){
					// The unary plus just yields count, so the final report reads "9/9" at 100
					// percent.
					progressListener.progress(100, +count+"/"+count, "活动");
				}
			}
		}
		
		public ArrayList<ArticleBean> getHotArticles(String account_id, int page){
			return serverAgent.getHotArticles(account_id, page, pageSize);
		}
		
		public ArrayList<ArticleBean> getAccountArticles(String account_id, int page){
			return serverAgent.getAccountArticles(account_id, page, pageSize);
		}
		
		public ArrayList<Account> getPublicAccount(int page, String classId, String userId){
			return serverAgent.getPublicAccount(page, pageSize, classId, userId);
		}
		
		public ArrayList<Account> getPublicAccountWithArticleType(int page, String classId, String userId){
			return serverAgent.getPublicAccountWithArticleType(page, pageSize, classId, userId);
		}
		
		public ArrayList<AccountType> getAccountType(){
			return serverAgent.getAccountType();
		}
}
