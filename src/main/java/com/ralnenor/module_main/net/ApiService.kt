/*
 * Gathers the main module's server calls into one Retrofit interface, grouped by area: management
 * account, notices, focus news, follows, hot topics, live broadcasts, user actions and the message
 * board. Every method is a suspend function, so it must be called from a coroutine. Each one
 * returns the body decoded into AppResult. Paged lists come wrapped in AppListResult or
 * ResultList, and a few come back as bare lists. Reads use GET with @Query or @QueryMap
 * parameters. Writes mostly use form-encoded POST with @Field or @FieldMap, so every map entry
 * ends up in the query string or the form body exactly as the caller built it.
 */
package com.ralnenor.module_main.net

import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.ClueModel
import com.ralnenor.module_main.model.AdvertModel
import com.ralnenor.module_main.model.AppVersionModel
import com.ralnenor.module_main.model.BannerOne
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.FollowNewsModel
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HotMessageBoardModel
import com.ralnenor.module_main.model.HotReportModel
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.model.LeaderLevelModel
import com.ralnenor.module_main.model.LeaderMessageDetailModel
import com.ralnenor.module_main.model.LeaderShareModel
import com.ralnenor.module_main.model.LiveImageAndTextLiveModel
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.model.MainMessageModel
import com.ralnenor.module_main.model.McnStatusModel
import com.ralnenor.module_main.model.MessageLikeModel
import com.ralnenor.module_main.model.MessageMcnModel
import com.ralnenor.module_main.model.MessageNoticeModel
import com.ralnenor.module_main.model.NewsFeedModel
import com.ralnenor.module_main.model.PublishHotTopic
import com.ralnenor.module_main.model.ResultList
import com.ralnenor.module_main.model.TopicConversationDetailModel
import com.ralnenor.module_main.model.WatchNumAndLiveStatusEntity
import com.ralnenor.module_main.widget.linkage.LinkageEntity
import com.ralnenor.module_main.widget.linkage.SingleChoiceEntity
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Some paths start with "/" and some do not. A leading "/" resolves against the host root and
 * drops any path in the base URL; one without resolves relative to it. Changing either form can
 * change the URL actually requested.
 */
// Retrofit reads the Map<String, Any> parameters without wildcards
@JvmSuppressWildcards
interface ApiService {

    // ======================= start    管理号  =============================
    /**
     * 获取 账号信息
     */
    @GET("api/mcn/getInviteDetail")
    suspend fun getInviteDetail(): AppResult<McnStatusModel>

    /**
     * 提交审核
     * @param invite_info 待提交的数据
     */
    @FormUrlEncoded
    @POST("api/mcn/inviteCommit")
    suspend fun inviteCommit(@Field("invite_info") invite_info: String): AppResult<McnStatusModel>

    /**
     * 修改审核
     * @param invite_info 待修改的数据
     */
    @FormUrlEncoded
    @POST("api/mcn/editInvite")
    suspend fun editInvite(@Field("invite_info") invite_info: String): AppResult<McnStatusModel>

    /**
     * 获取 MCN 信息
     * @param request_type 1：接收   2：发出
     * @param type 1：MCN状态   3：删除 MCN
     */
    @GET("/api/notice/search")
    suspend fun getMessageIdentifyList(
        @Query("request_type") request_type: Int,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): AppResult<AppListResult<MessageMcnModel>>

    /**
     * 处理和机构发来的邀请
     * @param invite_info_id 被处理条目的id
     * @param status 处理结果   1：允许    2：拒绝
     */
    @FormUrlEncoded
    @POST("/api/mcn/dealInviteInfo")
    suspend fun dealInviteInfo(
        @Field("invite_info_id") invite_info_id: Int,
        @Field("status") status: Int
    ): AppResult<Any>

    // ======================= end    管理号  =============================

    /**
     * 获取 消息通知
     */
    @GET("/api/notice/getTypeNums")
    suspend fun getMainMessageData(): AppResult<MainMessageModel>

    /**
     * This endpoint is shared by four methods here, and only the declared model differs between
     * them. The caller's request_type and type choose which records come back, and that pairing
     * must match the model that this method decodes.
     */
    @GET("/api/notice/search")
    suspend fun getMessageSystemActionList(
        @Query("request_type") request_type: Int,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): AppResult<AppListResult<MessageNoticeModel>>

    /**
     * Same endpoint and parameters as above, but the records are decoded as MessageLikeModel.
     */
    @GET("/api/notice/search")
    suspend fun getMessageUserActionList(
        @Query("request_type") request_type: Int,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): AppResult<AppListResult<MessageLikeModel>>

    /**
     * Same endpoint again, but the records are decoded as FollowModel, the model the attention
     * lists also use.
     */
    @GET("/api/notice/search")
    suspend fun getNewFollowList(
        @Query("request_type") request_type: Int,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): AppResult<AppListResult<FollowModel>>

    // =======================start   焦点新闻  =======================

    /**
     * 焦点新闻
     * @return data字段下的同responses下的
     */
    @GET("/api/focusnews/search")
    suspend fun getHomeNews(
        @Query("now_id") now_id: String,
        @Query("size") size: Int
    ): AppResult<ArrayList<HomeNewsBean>>

    /**
     * Same path as getHomeNews, but it pages by the page number instead of the now_id parameter.
     */
    @GET("/api/focusnews/search")
    suspend fun getHomeNews2(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): AppResult<ArrayList<HomeNewsBean>>

    /**
     * A different path that takes only size and returns one NewsFeedModel instead of a list of
     * news items.
     */
    @GET("/api/focusnews/indexV741")
    suspend fun getHomeNewsFirst(
        @Query("size") size: Int
    ): AppResult<NewsFeedModel>

    // ===== 获取新闻详情
    /**
     * 获取新闻详情
     * @return data字段下的同responses下的
     */
    @GET("/api/news/show")
    suspend fun getNewsDetail(@Query("id") id: String): AppResult<HomeNewsBean>

    // ===== 获取新闻视频列表
    @GET("/api/news/getVideoList")
    suspend fun getVideoDetailList(
        @Query("id") id: String,
        @Query("channel") channel: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): AppResult<AppListResult<HomeNewsBean>>

    // ===== 采播通过分享回流阅读量
    /**
     * 采播通过分享回流阅读量
     * @param n_id 这个是 id
     * @return data字段下的同responses下的
     */
    @FormUrlEncoded
    @POST("/api/news/fsWatchNumByShare")
    suspend fun postShareClick(@Field("n_id") n_id: String): AppResult<Any>

    /**
     * 点击屏蔽按钮
     */
    @FormUrlEncoded
    @POST("/api/user/dislikeUserAction")
    suspend fun postDislikeAction(
        @FieldMap map: Map<String, Any>
    ): AppResult<Any>

    // =======================end   焦点新闻  =======================

    @GET("/api/attention/index")
    suspend fun getHomeFollowList(@Query("page") page: Int): AppResult<FollowNewsModel>

    /**
     * The follow and fans lists below take the same page and size pair and return FollowModel
     * pages.
     */
    @GET("/api/attention/list")
    suspend fun getFollowList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): AppResult<AppListResult<FollowModel>>

    @GET("/api/attention/fans")
    suspend fun getFansList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): AppResult<AppListResult<FollowModel>>

    /**
     * Unlike its neighbours, this list is decoded as news items (HomeNewsBean) rather than users.
     */
    @GET("/api/attention/news")
    suspend fun getFollowNewsList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): AppResult<AppListResult<HomeNewsBean>>

    /**
     * Every map entry becomes a query parameter. The map type allows no null values, and Retrofit
     * would reject one when building the request.
     */
    @GET("/api/attention/hottopics")
    suspend fun getAttentionTopicList(@QueryMap map: Map<String, Any>): AppResult<AppListResult<HotTopicModel>>

    /**
     * system_type is sent as a string query parameter, and the response is decoded as a single
     * AppVersionModel.
     */
    @GET("/api/version/show")
    suspend fun getAppVersion(@Query("system_type") system_type: String): AppResult<AppVersionModel>

    /**
     * This path sits under /creator rather than /api. The query string comes entirely from the
     * caller's map.
     */
    @GET("/creator/clue/search")
    suspend fun getClueList(@QueryMap map: Map<String, Any>): AppResult<AppListResult<ClueModel>>

    /**
     * Decodes into the same HotTopicModel pages as the attention topic list, but all the search
     * parameters come from the caller's map.
     */
    @GET("/api/search/list")
    suspend fun getSearchTopicList(@QueryMap map: Map<String, Any>): AppResult<AppListResult<HotTopicModel>>

    /**
     * page and size are sent, but the result is a bare List with no paging wrapper, so no total is
     * available from it.
     */
    @GET("/api/hottopic/search")
    suspend fun getHotTopic(
        @Query("title") title: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): AppResult<List<HotTopicModel>>

    /**
     * A form POST with the single field title, whose response is decoded as a HotTopicModel.
     */
    @FormUrlEncoded
    @POST("/api/hottopic/add")
    suspend fun addHotTopic(@Field("title") title: String): AppResult<HotTopicModel>

    /**
     * The topic id is sent in the form field ht_id, and the response body is not inspected.
     */
    @FormUrlEncoded
    @POST("/api/hottopic/addsharenum")
    suspend fun addShareHotTopicNum(@Field("ht_id") ht_id: Int): AppResult<Any>

    /**
     * The Kotlin parameter is named live_id, but the annotation sends it as the form field ht_id.
     * The annotation value, not the parameter name, sets the wire name.
     */
    @FormUrlEncoded
    @POST("/api/hottopic/attention")
    suspend fun hottopicAttention(
        @Field("ht_id") live_id: Int,
        @Field("type") type: Int
    ): AppResult<Any>

    /**
     * Takes no parameters and decodes an ArrayList of PublishHotTopic.
     */
    @GET("/api/hottopic/publishPageList")
    suspend fun getPublishHotTopic(): AppResult<ArrayList<PublishHotTopic>>

    /**
     * Kotlin callers that omit page and size send 1 and 5. For example, getTopicDetailInfo(7, 2)
     * requests id=7, tab=2, page=1 and size=5.
     */
    @GET("/api/hottopic/hotTopicDetail")
    suspend fun getTopicDetailInfo(
        @Query("id") id: Int,
        @Query("tab") tab: Int,
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 5
    ): AppResult<HotTopicModel>

    /**
     * Takes the same parameters and defaults as getTopicDetailInfo, but hits a different path and
     * decodes a TopicConversationDetailModel.
     */
    @GET("/api/hottopic/show")
    suspend fun getTopicDetailTabList(
        @Query("id") id: Int,
        @Query("tab") tab: Int,
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 5
    ): AppResult<TopicConversationDetailModel>

    /**
     * size comes before page here and in the two live lists below, the reverse of most other
     * methods. Positional callers must keep that order, or the two values swap.
     */
    @GET("/api/live/list")
    suspend fun getLiveList(
        @Query("size") size: Int,
        @Query("page") page: Int
    ): AppResult<ResultList<LiveModel>>

    /**
     * Returns the live notices as a bare list with no paging parameters.
     */
    @GET("/api/live/notice")
    suspend fun getLiveNotice(): AppResult<List<LiveModel>>

    /**
     * Paged like getLiveList, with size first, and decoded into ResultList.
     */
    @GET("/api/live/noticeList")
    suspend fun getLiveNoticeList(
        @Query("size") size: Int,
        @Query("page") page: Int
    ): AppResult<ResultList<LiveModel>>

    /**
     * The same size-first paging as getLiveList, for a different list.
     */
    @GET("/api/live/subscribeList")
    suspend fun getMySubscribeList(
        @Query("size") size: Int,
        @Query("page") page: Int
    ): AppResult<ResultList<LiveModel>>

    /**
     * This overload takes three arguments and returns the image-and-text entries of a live
     * broadcast. The one-argument overload below returns the broadcast itself. In both, videoId is
     * sent as live_id.
     */
    @GET("/api/live/imageTextList")
    suspend fun getLiveVideoDetail(
        @Query("live_id") videoId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): AppResult<ResultList<LiveImageAndTextLiveModel>>

    /**
     * Kotlin picks this overload when only the id is given.
     */
    @GET("/api/live/detail")
    suspend fun getLiveVideoDetail(@Query("live_id") videoId: Int): AppResult<LiveModel>

    /**
     * live_id is the only query parameter, and the response is decoded as a
     * WatchNumAndLiveStatusEntity.
     */
    @GET("/api/live/getWatchNum")
    suspend fun getWatchNumAndLiveStatus(@Query("live_id") videoId: Int): AppResult<WatchNumAndLiveStatusEntity>

    /**
     * A form POST of live_id and type. What each type value means is defined by the server.
     */
    @FormUrlEncoded
    @POST("/api/live/subscribe")
    suspend fun subscribe(
        @Field("live_id") live_id: Int,
        @Field("type") type: Int
    ): AppResult<Any>

    /**
     * Although it records a count, this call is a GET, so live_id and add_num travel in the URL
     * query rather than a form body.
     */
    @GET("/api/live/addHotNum")
    suspend fun uploadClickNum(
        @Query("live_id") videoId: Int,
        @Query("add_num") add_num: Int
    ): AppResult<Any>

    /**
     * Also a GET, and it carries only live_id.
     */
    @GET("/api/live/addWatchNum")
    suspend fun uploadWatchNum(@Query("live_id") videoId: Int): AppResult<Any>

    /**
     * Each map entry becomes one form field, with its value converted to a string. The map type
     * rules out null values.
     */
    @FormUrlEncoded
    @POST("/api/collection/collection")
    suspend fun postCollection(@FieldMap map: Map<String, Any>): AppResult<Any>

    /**
     * Another form POST built from a map, on the collectaction path, distinct from the collection
     * path above.
     */
    @FormUrlEncoded
    @POST("/api/collectaction/click")
    suspend fun postDetailClick(@FieldMap map: Map<String, Any>): AppResult<Any>

    /**
     * The only form POST here whose data is declared as a String, so the response body must decode
     * as text.
     */
    @FormUrlEncoded
    @POST("/api/ideafeedback/submit")
    suspend fun postFeedback(@FieldMap map: Map<String, Any>): AppResult<String>

    /**
     * This and the following map-based form POSTs send each entry as a field and ignore the
     * response data.
     */
    @FormUrlEncoded
    @POST("/api/fav/favour")
    suspend fun postLike(@FieldMap map: Map<String, Any>): AppResult<Any>

    /**
     * Same map-to-form-fields pattern, posted to the manuscript delete path.
     */
    @FormUrlEncoded
    @POST("/api/manuscript/del")
    suspend fun postManuscriptDel(@FieldMap map: Map<String, Any>): AppResult<Any>

    /**
     * Same pattern, posted to the news delete path rather than the manuscript one.
     */
    @FormUrlEncoded
    @POST("/api/news/del")
    suspend fun postNewsDel(@FieldMap map: Map<String, Any>): AppResult<Any>

    /**
     * Same pattern. The report's fields are whatever the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("/api/report/report")
    suspend fun postReport(@FieldMap map: Map<String, Any>): AppResult<Any>

    /**
     * Same pattern, posted to a path under the user section rather than news.
     */
    @FormUrlEncoded
    @POST("/api/user/updateUserNewsData")
    suspend fun postUpdateNewsStatus(@FieldMap map: Map<String, Any>): AppResult<Any>

    /**
     * classify is sent as an integer query parameter, and the response is a paged list of
     * HotReportModel.
     */
    @GET("/api/messageboardnewsclassifynews/classifyNews")
    suspend fun getHotNewsList(@Query("classify") classify: Int): AppResult<AppListResult<HotReportModel>>

    /**
     * position is a string here, and the banners come back as a bare list.
     */
    @GET("/api/messageboard/bannerList")
    suspend fun getBannerDetail(@Query("position") position: String): AppResult<List<BannerOne>>

    // ===== 取热点投票分类
    @GET("/api/messageboard/hotList")
    suspend fun getMessageBoardHotList(): AppResult<HotMessageBoardModel>

    // 取留言横向分类
    @GET("api/messageboard/getKingkongPositionList")
    suspend fun getMessageBoardRecommendTag(): AppResult<List<AdvertModel>>

    /**
     * index_page is sent as an integer, and the response is decoded as one LeaderShareModel.
     */
    @GET("/api/messageboard/getShareInfo")
    suspend fun getShareDetail(@Query("index_page") index_page: Int): AppResult<LeaderShareModel>

    // ===== 个人中心投稿页面 开始
    /**
     * 个人中心写投稿：提交留言
     */
    @FormUrlEncoded
    @POST("/api/messageboard/create")
    suspend fun uploadLeaderWriteMsgInfo(@FieldMap params: Map<String, Any>): AppResult<Any>

    /**
     * 省份和城市联动列表
     * @return 返回省份和城市联动列表
     */
    @GET("/api/messageboard/treeList")
    suspend fun getMsgBoardLeaderData(
        @Query("is_region") is_region: Int? = null
    ): AppResult<List<LeaderLevelModel>>

    /**
     * 发帖个人信息，添加留言身份
     * @return 返回发帖页面需要的标签的内容信息（学校，身份，等）标签的内容信息（学校，身份，等）
     */
    @GET("/api/messageboard/fieldList")
    suspend fun getMsgBoardAreaData(): AppResult<List<LinkageEntity>>

    /**
     * 点击添加留言身份，添加留言分类
     * @return 返回分类列表信息
     */
    @GET("/api/messageboard/classifyList")
    suspend fun getMsgBoardCategoryData(): AppResult<List<SingleChoiceEntity>>

    /**
     * 留言详情
     * @return data字段下的同responses下的
     */
    @GET("/api/messageboard/detail")
    suspend fun getMsgDetail(@Query("m_id") m_id: String): AppResult<LeaderMessageDetailModel>

    // ===== 个人中心投稿页面 结束

    // ===== 提交日志数据
    /**
     * 点击上传横向导航日志
     */
    @GET("api/messageboard/tracking")
    suspend fun postLeaderBoardLog(
        @QueryMap params: Map<String, Any>
    ): AppResult<Any>

}
