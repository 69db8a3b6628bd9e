package com.ralnenor.module_main.net

import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.AdvertModel
import com.ralnenor.module_main.model.AppreciativeArticleModel
import com.ralnenor.module_main.model.AppreciativeIncomeModel
import com.ralnenor.module_main.model.BankCardModel
import com.ralnenor.module_main.model.CashOutBalanceTaxationModel
import com.ralnenor.module_main.model.CashOutResultModel
import com.ralnenor.module_main.model.CategoryModel
import com.ralnenor.module_main.model.ChannelInfoModel
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.CreationRightModel
import com.ralnenor.module_main.model.CreativeCenterDataModel
import com.ralnenor.module_main.model.DraftDetailModel
import com.ralnenor.module_main.model.DraftInfo
import com.ralnenor.module_main.model.DraftModel
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.HomeCardResult
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.StaggeredData
import com.ralnenor.module_main.model.TopicStaggerData
import com.ralnenor.module_main.model.HotListModel
import com.ralnenor.module_main.model.HotReportClassifyModel
import com.ralnenor.module_main.model.HotReportClassifyWithTitleModel
import com.ralnenor.module_main.model.HotReportModel
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.model.LeaderDataModel
import com.ralnenor.module_main.model.LeaderMessageModel
import com.ralnenor.module_main.model.ManuscriptDetailModel
import com.ralnenor.module_main.model.MessageNum
import com.ralnenor.module_main.model.MinePublishListResult
import com.ralnenor.module_main.model.MyAppreciativeModel
import com.ralnenor.module_main.model.MyBankInfoModel
import com.ralnenor.module_main.model.OneStepServiceHallModel
import com.ralnenor.module_main.model.OrderListModel
import com.ralnenor.module_main.model.OrderModel
import com.ralnenor.module_main.model.PreviewResult
import com.ralnenor.module_main.model.RecommendChannelAreaModel
import com.ralnenor.module_main.model.SaveDraftResultModel
import com.ralnenor.module_main.model.SearchPageModel
import com.ralnenor.module_main.model.ThemeConfigModel
import com.ralnenor.module_main.model.TopicModel
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.model.WalletBalanceModel
import com.ralnenor.module_main.model.ZhengServiceItemModel
import com.ralnenor.module_main.model.ZhengServiceModel

import java.util.ArrayList

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit contract for the news host. Every call is a suspend function, so it must be called from
 * a coroutine, and it returns the server's AppResult envelope rather than throwing on a
 * business-level error code.
 */
// Retrofit reads the Map<String, Any> parameters without wildcards
@JvmSuppressWildcards
interface NewsApiService {
    /**
     * 获取首页新闻列表数据
     * @param category ）首页tab数组下标
     * @param page 当前页码（默认 1）
     * @param size 每页数目（默认 20）
     * @param double_feed 是否双信息流（1 是，0 否）
     * @param is_refresh 是否刷新（0 否，1 是）
     * @param refresh_time 刷新时间（is_refresh为1时使用参数）
     */
    @GET("/api/news/toprecommendlist")
    suspend fun getHomeData(@QueryMap map: Map<String, Any>): AppResult<AppListResult<HomeNewsBean>>

    /** The same list read as the staggered (two-column) feed's cards. */
    @GET("/api/news/toprecommendlist")
    suspend fun getHomeStaggeredData(@QueryMap map: Map<String, Any>): AppResult<AppListResult<StaggeredData>>

    /** 周边：附近的稿件（page、size，有定位时 lon、lat） */
    @GET("/api/news/nearList")
    suspend fun getNearList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): AppResult<AppListResult<StaggeredData>>

    /**
     * 推荐页文章列表接口
     * @param page 当前页码（默认 1）
     * @param size 每页数目（默认 20）
     * @param id 文章id
     * @param type 1:全部列表，2:频道列表，3:热點推薦，4:相关文章（id 必传），5:智能推荐，6:分办,7圈子
     * @param channelId 频道id(默认全部频道)
     * @param isRefresh 是否刷新（0 否，1 是）
     * @param refreshTime 刷新时间（is_refresh为1时使用参数）
     */
    @GET("/api/news/recommendListPage")
    suspend fun getRecommendData(@QueryMap  map:Map<String, Any>): AppResult<AppListResult<HomeNewsBean>>

    /**
     * Takes the same query map and returns the same AppListResult wrapper as getRecommendData, so
     * a caller can switch between the paged list and this refresh list without changing how it
     * parses the result.
     */
    @GET("/api/news/recommendListNoPage")
    suspend fun getRecommendRefreshData(@QueryMap  map:Map<String, Any>): AppResult<AppListResult<HomeNewsBean>>

    /**
     * 获取搜索页模块
     */
    @GET("/api/search/detail")
    suspend fun getSearchDetail(): AppResult<SearchPageModel>

    /**
     * 更新我的频道列表
     */
    @FormUrlEncoded
    @POST("/api/category/update")
    suspend fun updateMyChannel(@Field("category") category: String): AppResult<Any>

    /**
     * 获取我的频道开关列表
     */
    @GET("/api/category/list")
    suspend fun getChannelList(@Query("after_edit") after_edit: Int? = null,@Query("lng")lng:String?=null,@Query("lat")lat:String?=null): AppResult<List<ChannelItem>>

    /**
     * 获取频道列表
     */
    @GET("/api/category/detail")
    suspend fun getChannelDetail(): AppResult<List<ChannelInfoModel>>

    /**
     *推荐页频道列表，进确定定位页面前调用
     */
    @GET("/api/category/getDistrictList")
    suspend fun getChannelListForRecommend():AppResult<ArrayList<RecommendChannelAreaModel>>

    /**
     * 阅读全文，点赞再看功能
     * @param n_id 新闻ID
     * @param reward 再看：1 点赞：2
     */
    @FormUrlEncoded
    @POST("/api/news/setReward")
    suspend fun setReward(@Field("n_id") n_id: Int, @Field("reward") reward: Int):AppResult<Any>


    /**
     * Returns a plain List, not the paged AppListResult wrapper, so it carries no paging
     * information.
     */
    @GET("/api/news/getRecommendTop")
    suspend fun getRecommendTopData():AppResult<List<HomeNewsBean>>

    /**
     *热门话题
     * @param page 当前页码（默认 1）
     * @param size 每页条数（默认 20）
     * @param topic 话题id（专题id）可选，不选为所有
     * @param filtrate  1.最新 2.精华
     */
    @GET("/api/topic/search")
    suspend fun getTopics(@QueryMap map:Map<String,Any>): AppResult<AppListResult<HomeNewsBean>>

    /** The same topics read as the staggered (two-column) list's topic cards. */
    @GET("/api/topic/search")
    suspend fun getTopicStaggeredList(@QueryMap map: Map<String, Any>): AppResult<AppListResult<TopicStaggerData>>


    /**
     * 搜索列表
     * @param key_word 关键字
     * @param page 当前页 默认1
     * @param size 每页条数 默认20
     * @param search_type 3文章4用户
     * @param type 文章为（文章热度 1:热度2:发布时间） 用户为（0:全部1:粉丝）
     * @param filtrate
     */
    @GET("/api/search/list")
    suspend fun getSearchList(@QueryMap map:Map<String,Any>): AppResult<AppListResult<HomeNewsBean>>

    /** The same search list read as the staggered (two-column) result's cards. */
    @GET("/api/search/list")
    suspend fun getSearchStaggeredList(@QueryMap map: Map<String, Any>): AppResult<AppListResult<StaggeredData>>

    /**
     * 搜索列表--用户集合
     * @param key_word 关键字
     * @param page 当前页 默认1
     * @param size 每页条数 默认20
     * @param search_type 3文章4用户
     * @param type 文章为（文章热度 1:热度2:发布时间） 用户为（0:全部1:粉丝）
     * @param filtrate
     */
    @GET("/api/search/list")
    suspend fun getSearchUserList(@QueryMap map:Map<String,Any>): AppResult<AppListResult<FollowModel>>

    /**
     * 个人中心
     */
    @GET("/api/user/homepage")
    suspend fun getPersonalInfo(@QueryMap map:Map<String,Any>): AppResult<UserInfoModel>


    /**
     * 个人信息设置
     * @param avatar 头像
     * @param username 昵称
     * @param signature 个性签名
     * @param address 地址
     * @param starttime 生日
     * @param height 身高
     * @param weight 体重
     * @param sex 性别（1 男 2 女）
     */
    @FormUrlEncoded
    @POST("/api/user/edit")
    suspend fun editUser(@FieldMap map:Map<String,Any>): AppResult<String>


    /**
     * 获取用户信息
     *@param test 测试参数
     */
    @FormUrlEncoded
    @POST("/api/user/info")
    suspend fun getUserInfo(@Field("test") test:String="null"): AppResult<UserInfoModel>

    /**
     * 用户仪表数据
     */
    @GET("/api/user/dashboard")
    suspend fun getUserDashboard(): AppResult<UserInfoModel>

    /**
     * 获取轮播数据
     * @param category
     */
    @GET("/api/news/getBannerList")
    suspend fun getBannerList(@Query("category") category: Int):AppResult<HomeNewsBean>

    /**
     * 首页话题排行榜
     */
    @GET("/api/news/talkinglist")
    suspend fun getTalkingList(): AppResult<List<HotListModel>>

    /**
     * 用户关注/取消关注接口
     * @param user_id 用户Id
     * @param status 操作 1 关注 2 取消关注
     * @param target_id 目标Id
     */
    @FormUrlEncoded
    @POST("/api/attention/operate")
    suspend fun attentionOperate(@FieldMap map:Map<String,Any>): AppResult<Any>

    /**
     * 设备id绑定
     */
    @FormUrlEncoded
    @POST("/api/user/syncRegistrationId")
    suspend fun setDeviceId(@FieldMap map:Map<String,Any>):AppResult<Any>

    /********************************************************个人中心相关*********************************************************/
    /********************************************************钱包***************************************************************/
    /**
     * 赞赏下单
     * @param n_id 新闻id
     * @param money 金额
     */
    @FormUrlEncoded
    @POST("api/reward/getorder")
    suspend fun getOrder(@Field("n_id") n_id: Int, @Field("money") money: Float): AppResult<OrderModel>

    /**
     * 交易记录
     * @param page 页码
     * @param size 每页条数
     */
    @GET("/api/user/myWalletTransactionRecord")
    suspend fun getOrderList(@Query("page") page: Int, @Query("size") size: Int): AppResult<AppListResult<OrderListModel>>


    /**
     * 钱包数据
     */
    @GET("/api/withdrawMoney/getWalletBalance")
    suspend fun getWalletBalance(): AppResult<WalletBalanceModel>

    /**
     * 提现-银行卡
     * @param bankcard_owner 银行卡户主
     * @param accounts_bank 开户行
     * @param bank_id 所属银行
     * @param bankcard_num 银行卡号
     */
    @FormUrlEncoded
    @POST("/api/bank/addUserBankCard")
    suspend fun addBankCard(@Field("bankcard_owner") bankcard_owner: String, @Field("accounts_bank") accounts_bank: String, @Field("bank_id") bank_id: String, @Field("bankcard_num") bankcard_num: String): AppResult<Any>

    /**
     * 提现-获取银行列表
     */
    @GET("/api/bank/bankList")
    suspend fun getBankList(): AppResult<List<BankCardModel>>

    /**
     * 提现-银行卡列表
     */
    @GET("/api/bank/getMyBankcard")
    suspend fun getMyBankList(): AppResult<List<MyBankInfoModel>>

    /**
     * 提现-获取当前提现金额额外费用
     * param withdraw_amount 提现金额
     */
    @GET("/api/withdrawMoney/additionalCosts")
    suspend fun getTaxationInfo(@Query("withdraw_amount") withdraw_amount: String): AppResult<CashOutBalanceTaxationModel>

    /**
     * 获取提现验证码
     */
    @GET("/api/withdrawMoney/captchaCode")
    suspend fun getCrashSmsCode(): AppResult<Any>


    /**
     * 判断是否可以提现
     */
    @GET("/api/withdrawMoney/canWithdraw")
    suspend fun getCashStatus(): AppResult<Any>

    /**
     * 判断是否可以提现
     */
    @GET("/api/withdrawMoney/canWithdraw")
    suspend fun getCashStatusWithAmount(@Query("amount") amount: String): AppResult<Any>

    /**
     * 金额提现
     * @param captcha 短信验证码
     * @param withdraw_amount 提现金额
     * @param user_bankcard_id 提现银行卡号唯一id
     */
    @GET("/api/withdrawMoney/create")
    suspend fun createCrash(@Query("captcha") captcha: String,
                            @Query("withdraw_amount") withdraw_amount: String,
                            @Query("user_bankcard_id") user_bankcard_id: String): AppResult<CashOutResultModel>

    /**
     * 提现列表
     */
    @GET("/api/withdrawMoney/withdrawList")
    suspend fun getCashOutList(): AppResult<List<CashOutResultModel>>

    /**
     * 删除我的银行卡
     * @param id 我的银行卡id
     */
    @GET("/api/bank/deleteMyBankcard")
    suspend fun deleteMyBank(@Query("id") id: Int): AppResult<Any>

    /********************************************************征询交互系统*********************************************************/
    /**
     * 获取一级科室信息
     */
    @GET("api/govservice/getGovService")
    suspend fun getOneStepServiceHallInfo(): AppResult<ArrayList<OneStepServiceHallModel>>

    /**
     * 获取二级科室信息
     */
    @GET("api/govservice/getZHBService")
    suspend fun getOneStepServiceSubListInfo(@Query("id") id: Int): AppResult<ArrayList<ZhengServiceItemModel>>

    /**
     * 获取政务详情列表信息
     * @param id
     */
    @GET("/api/zhb/getZHBLinkList")
    suspend fun getZhengServiceInfo(@Query("id") id: Int): AppResult<ArrayList<ZhengServiceModel>>

    /********************************************************征询交互系统*********************************************************/
    /********************************************************用户留言*********************************************************/
    /**
     * 获取用户留言列表
     * @param page
     * @param size
     */
    @GET("/api/messageboard/list")
    suspend fun getMessageList(@QueryMap map: Map<String, Any>): AppResult<AppListResult<LeaderMessageModel>>


    /**
     * 获取用户留言列表
     * @param page
     * @param size
     */
    @GET("/api/messageboard/myList")
    suspend fun getMyMessageList(@QueryMap map: Map<String, Any>): AppResult<AppListResult<LeaderMessageModel>>

    /********************************************************用户留言*********************************************************/
    /********************************************************领导留言*********************************************************/
    /**
     * 获取领导留言列表
     * @param page
     * @param size
     */
    @GET("/api/user/myNewsList")
    suspend fun getMyLeaderMessageList(@QueryMap map: Map<String, Any>): AppResult<MinePublishListResult<LeaderMessageModel>>

    /**
     * 获取领导数据列表
     */
    @GET("/api/messageboard/getTopList")
    suspend fun getLeaderData(@Query("search_type") search_type: String,
                              @Query("find_type") find_type: String,
                              @Query("type") type: String,
                              @Query("time") time: String): AppResult<AppListResult<LeaderDataModel>>

    /**
     * 获取留言新闻分类
     */
    @GET("/api/messageboardnewsclassifynews/classifys")
    suspend fun getMessageClassify(): AppResult<List<HotReportClassifyModel>>

    /**
     * 按上级分类获取留言新闻分类
     * @param father_id 上级分类id
     */
    @GET("/api/messageboardnewsclassifynews/classifysNew")
    suspend fun getMessageClassifyByParam(@Query("father_id") father_id: String): AppResult<HotReportClassifyWithTitleModel>

    /**
     * 获取分类下的留言新闻列表
     * @param page 页码
     * @param size 每页条数
     * @param classify 分类id
     */
    @GET("/api/messageboardnewsclassifynews/classifyNews")
    suspend fun getMessageClassifyNews(@Query("page") page: Int, @Query("size") size: Int, @Query("classify") classify: Int): AppResult<AppListResult<HotReportModel>>


    /********************************************************领导留言*********************************************************/

    /**
     * 编辑热点话题绑定文章值
     * @param id
     * @param manuscript_id
     */
    @FormUrlEncoded
    @POST("/api/hottopic/relationTopic")
    suspend fun bindingTalkId(@FieldMap map: Map<String, Any>): AppResult<Any>

    /********************************************************赞赏/稿件有*********************************************************/
    /**
     * 获取草稿详情
     * @param id 新闻id
     */
    @GET("/api/draft/show")
    suspend fun getDraftDetail(@Query("id") id: Int): AppResult<DraftDetailModel>

    /**
     * 获取稿件详情
     * @param cm_id 新闻id
     */
    @GET("/api/manuscript/show")
    suspend fun getManuscriptDetail(@Query("id") cm_id: Int): AppResult<ManuscriptDetailModel>

    /**
     * 获取赞赏详情
     * @param page 页面
     * @param size 数量
     */
    @GET("/api/reward/detail")
    suspend fun getAppreciativeArticleList(@Query("page") page: Int, @Query("size") size: Int): AppResult<AppListResult<AppreciativeArticleModel>>

    /**
     * 获取赞赏收益统计
     */
    @GET("/api/reward/statistics")
    suspend fun getAppreciativeIncome(): AppResult<AppreciativeIncomeModel>

    /**
     * 获取我的赞赏详情
     * @param page 页面
     * @param size 数量
     */
    @GET("/api/reward/list")
    suspend fun getMyAppreciativeList(@Query("page") page: Int, @Query("size") size: Int): AppResult<AppListResult<MyAppreciativeModel>>

    /**
     * 降噪推荐颜色
     */
    @GET("/api/theme/getConfig")
    suspend fun getThemeConfig(): AppResult<ThemeConfigModel>


    /**
     * 稿件编辑删除
     * @param id 稿件id
     */
    @FormUrlEncoded
    @POST("/api/draft/del")
    suspend fun delDraft(@FieldMap map: Map<String, Any>): AppResult<Any>


    /**
     * 稿件编辑修改草稿
     * @param id 草稿id
     * @param title 标题
     * @param image 封面
     * @param tag 标签
     * @param content 内容
     * @param topic 话题
     * @param type 推荐
     */
    @FormUrlEncoded
    @POST("/api/draft/edit")
    suspend fun editCaoGaoAsync(@FieldMap map: Map<String, Any>): AppResult<Any>


    /**
     * 稿件编辑修改稿件
     * @param id 稿件id
     * @param title 标题
     * @param image 封面
     * @param tag 标签
     * @param content 内容
     * @param topic 话题
     * @param type 推荐
     */
    @FormUrlEncoded
    @POST("/api/manuscript/editNew")
    suspend fun editGaoJianAsync(@FieldMap map: Map<String, Any>): AppResult<Any>

    /**
     * 发布稿件
     * @param title 标题
     * @param image 封面
     * @param tag 标签
     * @param type 点赞
     * @param content 内容
     * @param column 栏目id
     * @param user_id 用户id
     * @param widget 挂件
     * @param group_id 声音id
     * @param topic 热点话题id
     */
    @FormUrlEncoded
    @POST("/api/article/add")
    suspend fun publishArticle(@FieldMap map: Map<String, Any>): AppResult<String>

    /**
     * 文章预览接口
     */
    @FormUrlEncoded
    @POST("/api/article/preview")
    suspend fun previewArticle(@FieldMap map: Map<String, Any>): AppResult<PreviewResult>

    /**
     * 文章存草稿接口
     */
    @FormUrlEncoded
    @POST("/api/article/savedraft")
    suspend fun saveDraft(@FieldMap map: Map<String, Any>): AppResult<SaveDraftResultModel>

    /**
     * 获取话题信息
     * @param id 话题id
     */
    @GET("/api/topic/show")
    suspend fun getTopicInfo(@Query("id") id: Int): AppResult<TopicModel>

    /**
     * 获取我的文章列表
     * @param page 页码
     * @param size 每页尺寸
     */
    @GET("/api/user/myNewsList")
    suspend fun getMyNewsList(@QueryMap map: Map<String, Any>): AppResult<MinePublishListResult<HomeNewsBean>>

    /** The same list read as the staggered (two-column) cards. */
    @GET("/api/user/myNewsList")
    suspend fun getMyStaggeredNewsList(@QueryMap map: Map<String, Any>): AppResult<MinePublishListResult<StaggeredData>>

    /**
     * 获取个人主页文章
     * @param page 页面
     * @param size 数量
     * @param target_id 用户id
     */
    @GET("/api/user/targetnews")
    suspend fun getPersonalNewsList(@QueryMap map: Map<String, Any>): AppResult<MinePublishListResult<HomeNewsBean>>

    /**
     * 获取话题相关列表
     * @param articleId 稿件id
     */
    @GET("/api/hottopic/getTopicListByManuscriptId")
    suspend fun getTopicListByManuscriptId(@Query("global_id") articleId: String): AppResult<ArrayList<HotTopicModel>>
    /********************************************************赞赏/稿件有*********************************************************/
    /********************************************************创作中心*********************************************************/

    /**
     * 个人主页-关注粉丝数
     * @param target_id 目标id
     * @param page 页码
     * @param size 每页尺寸
     */
    @GET("/api/attention/targetfans")
    suspend fun getOtherFansList(@Query("target_id") target_id: Int, @Query("page") page: Int, @Query("size") size: Int): AppResult<AppListResult<FollowModel>>

    /**
     * 个人主页-关注列表
     * @param target_id 目标id
     * @param page 页码
     * @param size 每页尺寸
     */
    @GET("/api/attention/targetattention")
    suspend fun getOtherFollowList(@Query("target_id") target_id: Int, @Query("page") page: Int, @Query("size") size: Int): AppResult<AppListResult<FollowModel>>

    /**
     * 获取草稿箱数量
     */
    @GET("/api/user/draftNumGet")
    suspend fun getDraftNum(): AppResult<DraftInfo>

    /**
     * 草稿搜索
     * @param key_word 关键字
     * @param page 页码
     * @param size 每页尺寸
     * @param user_id 用户id
     */
    @GET("/api/draft/search")
    suspend fun searchDraftList(@QueryMap map: Map<String, Any>): AppResult<AppListResult<DraftModel>>

    /**
     * 获取消息数量
     */
    @GET("/api/notice/getNoReadNums")
    suspend fun getNoReadNums(): AppResult<MessageNum>

    /********************************************************创作中心*********************************************************/
    /********************************************************新权益*********************************************************/
    /**
     * 获取当前用户权益
     */
    @GET("/api/user/checkrights")
    suspend fun getCreationRights(): AppResult<CreationRightModel>

    /**
     * 获取创作中心数据
     */
    @GET("/api/user/creatorDataCenter")
    suspend fun getCreativeCenterData(): AppResult<CreativeCenterDataModel>

    /********************************************************新权益*********************************************************/
    /********************************************************我要推荐*********************************************************/
    /**
     * 获取频道指定频道发布
     * @param is_mp_show is_mp_show 1,可以发布 0,不可以
     * @param  is_tree 否是tree结构
     */
    @GET("/admin/category/list")
    suspend fun getCategoryInfo(@Query("is_mp_show") is_mp_show: Int, @Query("is_tree") is_tree: Int = 0): AppResult<List<CategoryModel>>


    /**********************************************************轮播************************************************************/
    /**
     * 获取指定频道抽屉挂件
     * @param category category对应的id
     */
    @GET("/api/categorywidgets/getWidgets")
    suspend fun getChannelWidget(@Query("category") category: String): AppResult<AdvertModel>

    /**********************************************************轮播************************************************************/
    /********************************************************我要推荐*********************************************************/


    /**
     * 获取广告信息
     * type 广告类型：0-banner广告; 1-开屏广告
     */
    @FormUrlEncoded
    @POST("/api/home/advert")
    suspend fun getHomeAdvert(@Field("type") type: Int,
                              @Field("width") width: Int? = null,
                              @Field("height") height: Int? = null): AppResult<AdvertModel>

    /**
     * 点击广告记录
     * id 广告id
     */
    @GET("/api/home/clickAd")
    suspend fun clickAd(@Query("id") id: Int): AppResult<Any>

    /**
     * 获取卡片盒数据
     * category 频道id
     */
    @GET("/api/news/getCardBoxNewV739")
    suspend fun getCardBox(@Query("category") category: Int = -2): AppResult<HomeCardResult>

    /**
     * 通过广告码查询卡券列表
     * page 当前页码（默认 1）
     * size 每页条数
     * ccc_id 广告码
     */
    @GET("/api/news/getCombinationCardNewsList")
    suspend fun getCombinationCardNewsList(@Query("ccc_id") cci_id: Int, @Query("page") page: Int, @Query("size") size:Int): AppResult<AppListResult<HomeNewsBean>>
}
