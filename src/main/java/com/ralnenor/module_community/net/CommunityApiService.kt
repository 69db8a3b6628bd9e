/*
 * Declares the Retrofit contract for the community feature: each suspend method maps to one HTTP
 * call, whose URL is built by putting @Path values into the template and adding @Query values, and
 * whose JSON reply is decoded into an AppResult wrapper. Most listing calls end with page and size
 * path segments before a .json suffix, and many also take the logged-in user id as a path segment.
 * Several string parameters default to the literal "undefined", which goes into the URL as-is when
 * a caller leaves them out. The interface keeps no state and needs no call order. A Retrofit
 * instance builds the implementation; each call suspends until the reply arrives and, by
 * Retrofit's rules for suspend methods returning a body type, throws on a non-2xx status or an I/O
 * failure.
 */
package com.ralnenor.module_community.net

import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.model.ActVoteUpModel
import com.ralnenor.module_community.model.CircleUserInfoModel
import com.ralnenor.module_community.model.CommonCircleTypeModel
import com.ralnenor.module_community.model.CommonParamModel
import com.ralnenor.module_community.model.CommonResult
import com.ralnenor.module_community.model.CommunityDetailModel
import com.ralnenor.module_community.model.CommunityListChildModel
import com.ralnenor.module_community.model.CommunityMessage
import com.ralnenor.module_community.model.CommunityMessageItem
import com.ralnenor.module_community.model.CommunityParentListModel
import com.ralnenor.module_community.model.FanModel
import com.ralnenor.module_community.model.LastestViewCircleModel
import com.ralnenor.module_community.model.PageCircleMemberEntity
import com.ralnenor.module_community.model.PostNoticeEntity
import com.ralnenor.module_community.model.PublicCircleItemModel
import com.ralnenor.module_community.model.PublicCircleModel
import com.ralnenor.module_community.model.PublicPostModel
import com.ralnenor.module_community.model.ReportModel
import com.ralnenor.module_community.model.SignUpModel
import com.ralnenor.module_community.model.TopicCollectRequest
import com.ralnenor.module_community.model.TopicCollectResponse
import com.ralnenor.module_community.model.TopicDetailModel
import com.ralnenor.module_community.model.TopicSquareModel
import com.ralnenor.module_community.model.UserInfoRegisterModel
import com.ralnenor.module_community.net.entiy.ActivityPage
import com.ralnenor.module_community.net.entiy.CircleFollowEntity
import com.ralnenor.module_community.net.entiy.CommentUpEntity
import com.ralnenor.module_community.net.entiy.CommunityCommentEntity
import com.ralnenor.module_community.net.entiy.CommunityCommentPageEntity
import com.ralnenor.module_community.net.entiy.CommunityHomeEntity
import com.ralnenor.module_community.net.entiy.CommunityHotCircleEntity
import com.ralnenor.module_community.net.entiy.CommunityHotSearchKeyEntity
import com.ralnenor.module_community.net.entiy.CommunityPostCntEntity
import com.ralnenor.module_community.net.entiy.CommunityReasonsEntity
import com.ralnenor.module_community.net.entiy.CommunitySearchCircleEntity
import com.ralnenor.module_community.net.entiy.CommunitySearchTopicEntity
import com.ralnenor.module_community.net.entiy.CommunityUserPageEntity
import com.ralnenor.module_community.net.entiy.EnrollResultEntity
import com.ralnenor.module_community.net.entiy.PostEntity
import com.ralnenor.module_community.net.entiy.PostPageEntity
import com.ralnenor.module_community.net.entiy.ReplyUpEntity
import com.ralnenor.module_community.net.entiy.UpBodyEntity
import com.ralnenor.module_community.net.entiy.UpShareEntity
import com.ralnenor.module_community.net.entiy.UserFollowEntity
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.JacketUserModel

import java.util.Objects

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunityApiService {

    /**
     * Returns one page of the home feed for loginUserId. For example, user "42", page 1 and size
     * 10 give /api/oapi/home/index/42/1/10.json. Whether pages start at 0 or 1 is left to callers
     * and the server.
     */
    @GET("/api/oapi/home/index/{loginUserId}/{page}/{size}.json")
    suspend fun getHomeData(
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<CommunityHomeEntity>

    /**
     * The template puts uuid before loginUserId, while the parameters list them the other way
     * round. Binding is by name, so the URL is right either way, but a positional caller must pass
     * the user id first.
     */
    @GET("/api/oapi/circles/{uuid}/{loginUserId}.json")
    suspend fun getCommunityDetailData(
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "uuid") uuid:String
    ):AppResult<CommunityDetailModel>

    /**
     * Paged list with no user segment, so the URL is the same for every viewer.
     */
    @GET("/api/oapi/subject-recommends/{page}/{size}.json")
    suspend fun getTopicSquareListData(
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<TopicSquareModel>

    /**
     * Single subject lookup keyed only by uuid; Retrofit URL-encodes the value before putting it
     * in the path.
     */
    @GET("/api/oapi/subjects/{uuid}.json")
    suspend fun getTopicDetail(@Path(value = "uuid") uuid:String): AppResult<TopicDetailModel>

    /**
     * loginUserId defaults to the literal "undefined", which then appears in the URL. Page and
     * size after it have no default, so a caller using that default must name them, e.g.
     * searchActivity(keyword = "run", page = 1, size = 20).
     */
    @GET("/api/oapi/activities/{keyword}/{loginUserId}/{page}/{size}.json")
    suspend fun searchActivity(
        @Path(value = "keyword") keyword:String,
        @Path(value = "loginUserId") loginUserId:String = "undefined",
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<ActivityPage>

    /**
     * Has the same URL template and result type as getCircleActivities below. A path change made
     * here does not carry over to that method.
     */
    @GET("/api/oapi/circles/{circleId}/activites/{keyword}/{loginUserId}/{page}/{size}.json")
    suspend fun getSearchCircleActivity(
        @Path(value = "circleId") circleId:String,
        @Path(value = "keyword") keyword:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<ActivityPage>

    /**
     * Returns one circle's activities filtered by keyword. An empty keyword leaves an empty path
     * segment between activites and the user id.
     */
    @GET("/api/oapi/circles/{circleId}/activites/{keyword}/{loginUserId}/{page}/{size}.json")
    suspend fun getCircleActivities(
        @Path(value = "circleId") circleId:String,
        @Path(value = "keyword") keyword:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<ActivityPage>

    /**
     * Recommended activities for one circle, paged, with no keyword segment. It returns the same
     * ActivityPage type as the keyword searches, so one page type serves both.
     */
    @GET("/api/oapi/circles/{circleId}/topic-activity-recommends/{loginUserId}/{page}/{size}.json")
    suspend fun getALLActivityListData(
        @Path(value = "circleId") circleId:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<ActivityPage>

    /**
     * Uses the same path as hotPost below. This variant requires every argument, whereas hotPost
     * defaults circleId and loginUserId to "undefined".
     */
    @GET("/api/oapi/circles/{circleId}/topic-recommends/{loginUserId}/{page}/{size}.json")
    suspend fun getCircleHotestPosts(
        @Path(value = "circleId") circleId:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<PostPageEntity>

    //圈子热门帖子
    @GET("/api/oapi/circles/{circleId}/topic-recommends/{loginUserId}/{page}/{size}.json")
    suspend fun hotPost(
        @Path(value = "circleId") circleId:String = "undefined",
        @Path(value = "loginUserId") loginUserId:String = "undefined",
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<PostPageEntity>

    /**
     * Has the same template and result as getSearchCirclePosts; only the method name differs.
     */
    @GET("/api/oapi/circles/{circleId}/topics/{keyword}/{loginUserId}/{page}/{size}.json")
    suspend fun getCircleLastestPosts(
        @Path(value = "circleId") circleId:String,
        @Path(value = "keyword") keyword:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<PostPageEntity>

    /**
     * Paged followers of a circle. searchCircleMember uses the same base with an extra keyword
     * segment before loginUserId.
     */
    @GET("/api/oapi/circle-follows/circles/{circleId}/followers/{loginUserId}/{page}/{size}.json")
    suspend fun getCircleMemberList(
        @Path(value = "circleId") circleId:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<PageCircleMemberEntity>

    /**
     * The keyword is URL-encoded into a path segment, so spaces and non-ASCII text are
     * percent-encoded rather than sent raw.
     */
    @GET("/api/oapi/circles/{circleId}/topics/{keyword}/{loginUserId}/{page}/{size}.json")
    suspend fun getSearchCirclePosts(
        @Path(value = "circleId") circleId:String,
        @Path(value = "keyword") keyword:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<PostPageEntity>

    /**
     * Works like getCircleHotestPosts but under topic-goods. Both return PostPageEntity pages, so
     * list code can share the parsing.
     */
    @GET("/api/oapi/circles/{circleId}/topic-goods/{loginUserId}/{page}/{size}.json")
    suspend fun getCircleSelectedPosts(
        @Path(value = "circleId") circleId:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<PostPageEntity>

    /**
     * Unlike the circle post lists, there is no loginUserId segment here. getSearchCircleTopic has
     * the identical template and result.
     */
    @GET("/api/oapi/circles/{circleId}/subjects/{keyword}/{page}/{size}.json")
    suspend fun getCircleTopic(
        @Path(value = "circleId") circleId:String,
        @Path(value = "keyword") keyword:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<CommunitySearchTopicEntity>

    @GET("/api/oapi/circles/{circleId}/subjects/{keyword}/{page}/{size}.json")
    suspend fun getSearchCircleTopic(
        @Path(value = "circleId") circleId:String,
        @Path(value = "keyword") keyword:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<CommunitySearchTopicEntity>

    /**
     * Unlike the .json listing URLs, this user lookup has no suffix and sits under /api/api/v1.
     * The uuid is its only input.
     */
    @GET("/api/api/v1/users/{uuid}")
    suspend fun getCircleUserDetail(
        @Path(value = "uuid") uuid:String
    ):AppResult<CircleUserInfoModel>

    /**
     * Site-wide post search, using the same segment order as getCircleLastestPosts without the
     * circle prefix.
     */
    @GET("/api/oapi/topics/{keyword}/{loginUserId}/{page}/{size}.json")
    suspend fun searchPost(
        @Path(value = "keyword") keyword:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<PostPageEntity>

    /**
     * Search terms travel as query parameters rather than path segments. For example, keyword
     * "ann", page 2 and size 20 give /api/api/v1/users?keyword=ann&page=2&size=20.
     */
    @GET("/api/api/v1/users")
    suspend fun searchUser(
        @Query(value = "keyword") keyword:String,
        @Query(value = "page") page:Int,
        @Query(value = "size") size:Int
    ):AppResult<CommunityUserPageEntity>

    /**
     * Every string defaults to "undefined", so searchCircle(page = 1, size = 10) requests
     * /api/oapi/circles/undefined/undefined/undefined/1/10.json. getChildCircle uses this same
     * template but decodes the body as CommunityListChildModel instead of
     * CommunitySearchCircleEntity.
     */
    @GET("/api/oapi/circles/{categoryId}/{keyword}/{loginUserId}/{page}/{size}.json")
    suspend fun searchCircle(
        @Path(value = "categoryId") categoryId:String = "undefined",
        @Path(value = "keyword") keyword:String = "undefined",
        @Path(value = "loginUserId") loginUserId:String = "undefined",
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<CommunitySearchCircleEntity>

    /**
     * Recommended circles for the given user, paged; the user id is required here, with no
     * default.
     */
    @GET("/api/oapi/circle-recommends/{loginUserId}/{page}/{size}.json")
    suspend fun searchHotCircle(
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<CommunityHotCircleEntity>

    /**
     * Hot posts under one subject, with both ids defaulting to "undefined". The trailing comma
     * after size is allowed by Kotlin and has no effect.
     */
    @GET("/api/oapi/subjects/{subjectId}/topic-recommends/{loginUserId}/{page}/{size}.json")
    suspend fun getHotestTopicList(
        @Path(value = "subjectId") subjectId:String = "undefined",
        @Path(value = "loginUserId") loginUserId:String = "undefined",
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int,
    ): AppResult<PostPageEntity>

    /**
     * Takes the same arguments and returns the same result as getHotestTopicList. Only the topics
     * segment replaces topic-recommends in the path.
     */
    @GET("/api/oapi/subjects/{subjectId}/topics/{loginUserId}/{page}/{size}.json")
    suspend fun getLastestTopicList(
        @Path(value = "subjectId") subjectId:String = "undefined",
        @Path(value = "loginUserId") loginUserId:String = "undefined",
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int,
    ): AppResult<PostPageEntity>

    //查询圈子搜索热词
    @GET("/api/oapi/forum-search-terms/{page}/{size}.json")
    suspend fun getHotSearchKey(
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ): AppResult<CommunityHotSearchKeyEntity>

    //社区首页点赞量
    @GET("/api/oapi/likes/users/{userId}/total-liked-count.json")
    suspend fun getTotalLiked(
        @Path(value = "userId") userId:String
    ): AppResult<Int>

    //查询用户被点赞总数
    @GET("/api/oapi/likes/users/{userId}/topic-liked-count.json")
    suspend fun getUserPostLikes(
        @Path(value = "userId") userId:Int
    ): AppResult<Int>

    //发布指定版块通知 PostNoticeEntity
    @POST("/api/api/v1/private/circles/{uuid}/notices")
    suspend fun postNotice(
        @Path(value = "uuid") uuid:String,
        @Body map: PostNoticeEntity
    ): AppResult<Any>

    //登录用户我点赞的帖子
    @GET("/api/api/v1/private/like/topics/{loginUserId}/{page}/{size}.json")
    suspend fun myLikePost(
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<PostPageEntity>

    //获取登录用户收藏的帖子列表
    @GET("/api/api/v1/private/favorite/topics/{loginUserId}/{page}/{size}.json")
    suspend fun myCollectPost(
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<PostPageEntity>

    //查询帖子详情
    @GET("/api/oapi/topics/{uuid}/{loginUserId}.json")
    suspend fun getPostDetailById(
        @Path(value = "uuid") uuid:String,
        @Path(value = "loginUserId") loginUserId:String,
    ):AppResult<PostEntity>

    //刷新帖子计数信息
    @GET("/api/oapi/topics/{uuid}/counter-info/{loginUserId}")
    suspend fun refreshPost(
        @Path(value = "uuid") postId:String,
        @Path(value = "loginUserId") loginUserId:String,
    ):AppResult<CommunityPostCntEntity>

    /**
     * loginUserId comes first and has a default, while page, size and topicId do not, so skipping
     * it forces named arguments. The template order (topicId, user, page, size) differs from the
     * parameter order, and Retrofit resolves this by name.
     */
    @GET("/api/oapi/topics/{topicId}/comments/{loginUserId}/{page}/{size}.json")
    suspend fun commentList(
        @Path(value = "loginUserId") loginUserId:String="undefined",
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int,
        @Path(value = "topicId") topicId:String,
    ):AppResult<CommunityCommentPageEntity>

    //点赞帖子
    @POST("/api/oapi/likes/topics/{topicId}")
    suspend fun likePost(
        @Path(value = "topicId") topicId:String,
        @Body entity: UpBodyEntity
    ) : AppResult<Any>

    /**
     * Removes the like added by likePost. It sends no body and no user id, so the topic id in the
     * path is the only input in the request.
     */
    @DELETE("/api/oapi/likes/topics/{topicId}/remove")
    suspend fun delLikePost(
        @Path(value = "topicId") topicId:String,
    ) : AppResult<Any>

    /**
     * 子弹评论列表
     */
    @GET("/api/oapi/topics/{topicId}/comments/{commentId}/god-replies")
    suspend fun getChildCommentList(
        @Path(value = "topicId") topicId:String,
        @Path(value = "commentId") commentId:String,
    ):AppResult<List<CommunityCommentEntity>>

    /**
     * 发送评论
     */
    @Headers("from:neusoft")
    @POST("/api/api/v1/private/topics/{topicId}/comments")
    suspend fun sendComment(
        @Path(value = "topicId") topicId:String,
        @Body map: CommentUpEntity
    ):AppResult<CommunityCommentEntity>
    /**
     * 回复评论列表
     */
    @GET("/api/oapi/topics/{topicId}/comments/{commentId}/replies/{loginUserId}/{page}/{size}.json")
    suspend fun replyList(
        @Path(value = "loginUserId") loginUserId:String = "undefined",
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int,
        @Path(value = "topicId") topicId:String,
        @Path(value = "commentId") commentId:String,
    ):AppResult<CommunityCommentPageEntity>

    /**
     * 发送新回复
     */
    @Headers("from:neusoft")
    @POST("/api/api/v1/private/topics/{topicId}/comments/{commentId}/replies")
    suspend fun sendReply(
        @Path(value = "topicId") topicId:String,
        @Path(value = "commentId") commentId:String,
        @Body map: ReplyUpEntity
    ):AppResult<CommunityCommentEntity>

    /**
     * 获取首页公告列表
     */
    @GET("/api/oapi/common-param/all.json")
    suspend fun getCommonParam(): AppResult<List<CommonParamModel>>

    /**
     * 获取私有模版类型
     */
    @GET("/api/oapi/categories.json")
    suspend fun getCircleType(): AppResult<List<CommonCircleTypeModel>>

    /**
     * 创建公共圈子
     */
    @Headers("from:neusoft")
    @POST("/api/api/v1/private/circles")
    suspend fun createCircle(@Body map: PublicCircleModel): AppResult<PublicCircleItemModel>

    /**
     * 更新公共圈子
     */
    @PUT("/api/api/v1/private/circles/{uuid}")
    suspend fun updateCircle(
        @Path(value = "uuid") uuid:String,
        @Body map: PublicCircleModel
    ): AppResult<PublicCircleItemModel>

    /**
     * 获取最近浏览的圈子
     */
    @GET("/api/api/v1/private/browse/circles/{loginUserId}/{page}/{size}.json")
    suspend fun getLastestViewCircle(
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ): AppResult<LastestViewCircleModel>

    /**
     * Lists the users that userId follows, as seen by loginUserId. getFansList gives the other
     * direction in the same FanModel shape.
     */
    @GET("/api/oapi/user-follows/{userId}/followed/{loginUserId}/{page}/{size}.json")
    suspend fun getFollowList(
        @Path(value = "userId") userId:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<FanModel>

    /**
     * Lists the followers of followId. The parameter name differs from getFollowList's userId, but
     * both fill the first segment after user-follows.
     */
    @GET("/api/oapi/user-follows/{followId}/followers/{loginUserId}/{page}/{size}.json")
    suspend fun getFansList(
        @Path(value = "followId") followId:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<FanModel>

    /**
     * 举报圈子中的帖子
     */
    @POST("/api/api/v1/private/tip-offs-topics")
    suspend fun reportPost(
        @Body model: ReportModel
    ): AppResult<Any>

    /**
     * 作者信息举报
     */
    @POST("/api/api/v1/private/tip-offs-users")
    suspend fun reportUser(
        @Body model: ReportModel
    ): AppResult<Any>

    /**
     * 登录注册用户
     */
    @POST("/api/api/v1/users/{uuid}/save")
    suspend fun registeredLoginUser(
        @Path(value = "uuid") uuid:String,
        @Body map: UserInfoRegisterModel
    ): AppResult<Any>

    /**
     * 获取圈子列表
     */
    @GET("/api/oapi/categories.json")
    suspend fun getAllCirclesCategory(): AppResult<List<CommunityParentListModel>>

    /**
     * 查询我的圈子
     */
    @GET("/api/api/v1/private/circles/mine/{status}/{displayStatus}/{loginUserId}/{page}/{size}.json")
    suspend fun getMyCommunityData(
        @Path(value = "status") status:String,
        @Path(value = "displayStatus") displayStatus:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ): AppResult<CommunityListChildModel>

    /**
     * 查询我关注的圈子
     */
    @GET("/api/api/v1/private/circles/follow/{loginUserId}/{page}/{size}.json")
    suspend fun getMyFollowCommunityData(
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ): AppResult<CommunityListChildModel>

    /**
     * 查询热门、最新话题
     */
    @GET("/api/oapi/subjects/{keyword}/{page}/{size}.json")
    suspend fun searchTopic(
        @Path(value = "keyword") keyword:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int,
    ): AppResult<CommunitySearchTopicEntity>

    /**
     * Despite its name, this is a GET: it reads a page of subjects that loginUserId has favorited
     * and changes nothing. Adding and removing a favorite go through postCollectTopic and
     * deleteCollectTopic.
     */
    @GET("/api/api/v1/private/favorite/subjects/{loginUserId}/{page}/{size}.json")
    suspend fun collectTopic(
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int,
    ): AppResult<CommunitySearchTopicEntity>

    /**
     * Station messages, paged by query parameters; no user id is sent in the URL.
     */
    @GET("/api/api/v1/push-station-infos")
    suspend fun getMessageList(
        @Query(value = "page") page:Int,
        @Query(value = "size") size:Int,
    ): AppResult<CommunityMessage>

    /**
     * Returns only the count of unread messages, as an Int inside AppResult.
     */
    @GET("/api/api/v1/push-station-infos/unread")
    suspend fun getUnReadMessageUnmber(): AppResult<Int>

    /**
     * Fetches one CommunityMessageItem rather than a page.
     */
    @GET("/api/api/v1/push-station-infos/new")
    suspend fun getUnReadMessageList(): AppResult<CommunityMessageItem>

    /**
     * A PUT with neither path values nor a body; the reply payload is decoded as a String.
     */
    @PUT("/api/api/v1/push-station-infos/read")
    suspend fun putReadMessageInfo(): AppResult<String>

    /**
     * Favorites a post, with the topic identified inside the UpBodyEntity body. delCollectPost
     * instead passes topicId as a query parameter, so the two calls carry the id in different
     * places.
     */
    @POST("/api/api/v1/private/favorite-topics")
    suspend fun collectPost(@Body map: UpBodyEntity): AppResult<CommonResult>

    @DELETE("/api/api/v1/private/favorite-topics")
    suspend fun delCollectPost(@Query(value = "topicId") topicId:String): AppResult<CommonResult>

    /**
     * The parameters declare commentId first, but the path needs topicId first. Binding by name
     * keeps the URL correct; positional callers must follow the declared order.
     */
    @DELETE("/api/api/v1/private/topics/{topicId}/comments/{commentId}")
    suspend fun delComment(
        @Path(value = "commentId") commentId:String,
        @Path(value = "topicId") topicId:String,
    ): AppResult<CommonResult>

    /**
     * Needs all three ids. The declared order (comment, reply, topic) differs from the path order
     * (topic, comment, reply).
     */
    @DELETE("/api/api/v1/private/topics/{topicId}/comments/{commentId}/replies/{replyId}")
    suspend fun delReply(
        @Path(value = "commentId") commentId:String,
        @Path(value = "replyId") replyId:String,
        @Path(value = "topicId") topicId:String,
    ): AppResult<CommonResult>
    /**
     * Likes a comment by posting an UpBodyEntity. unLikeComment removes the like with a bodyless
     * DELETE on the same id plus /remove.
     */
    @POST("/api/oapi/likes/comments/{commentId}")
    suspend fun likeComment(
        @Path(value = "commentId") commentId:String,
        @Body map: UpBodyEntity
    ): AppResult<CommonResult>

    @DELETE("/api/oapi/likes/comments/{commentId}/remove")
    suspend fun unLikeComment(
        @Path(value = "commentId") commentId:String
    ): AppResult<CommonResult>

    /**
     * Follows the same pattern as likeComment, but under replies; unlikeReply undoes it.
     */
    @POST("/api/oapi/likes/replies/{replyId}")
    suspend fun likeReply(
        @Path(value = "replyId") replyId:String,
        @Body map: UpBodyEntity
    ): AppResult<CommonResult>

    @DELETE("/api/oapi/likes/replies/{replyId}/remove")
    suspend fun unlikeReply(
        @Path(value = "replyId") replyId:String
    ): AppResult<CommonResult>
    /**
     * 取消收藏话题
     */
    @DELETE("/api/api/v1/private/favorite-subjects")
    suspend fun deleteCollectTopic(
        @Query(value = "subjectId") subjectId:String
    ): AppResult<TopicCollectResponse>
    /**
     * 收藏话题
     */
    @POST("/api/api/v1/private/favorite-subjects")
    suspend fun postCollectTopic(
        @Body param: TopicCollectRequest
    ): AppResult<TopicCollectResponse>
    /**
     * Removes an operator from a circle. Both ids go in the query string, and the path holds no
     * id.
     */
    @DELETE("/api/api/v1/private/circle-operators")
    suspend fun deleteSetManager(
        @Query("circleId") circleId: String,
        @Query("userId") userId: String,
    ): AppResult<Any>
    /**
     * Unfollow counterpart of postFollowCircle, which POSTs to the same circle-follows/{circleId}
     * path.
     */
    @DELETE("/api/api/v1/private/circle-follows/{circleId}")
    suspend fun cancelFollowCircle(
        @Path("circleId") circleId: String
    ): AppResult<Any>
    /**
     * Adds an operator with the given type. It uses the same query keys as deleteSetManager plus
     * type, sent on a POST with no body.
     */
    @POST("/api/api/v1/private/circle-operators")
    suspend fun postSetManager(
        @Query("circleId") circleId: String,
        @Query("type") type: String,
        @Query("userId") userId: String,
    ): AppResult<Any>

    @Headers("from:neusoft")
    @POST("/api/api/v1/private/user-follows/{uuid}")
    suspend fun followUser(
        @Path(value = "uuid") uuid:String
    ): AppResult<Any>
    @DELETE("/api/api/v1/private/user-follows/{uuid}")
    @Headers("from:neusoft")
    suspend fun cancelFollowUser(
        @Path(value = "uuid") uuid:String
    ): AppResult<Any>

    /**
     * 获取圈子关注状态列表
     */
    @GET("/api/api/v1/private/circle-follows/status")
    suspend fun getCircleFollows(
        @Query(value = "circleIds") circleIds: String,
    ): AppResult<List<CircleFollowEntity>>

    /**
     * All user ids travel in one query value, so the caller must join them into a single string
     * before calling.
     */
    @GET("/api/api/v1/private/user-follows/status")
    suspend fun getUserFollows(
        @Query(value = "userIds") userIds: String,
    ): AppResult<List<UserFollowEntity>>

    /**
     * 获取子圈子列表
     */
    @GET("/api/oapi/circles/{categoryId}/{keyword}/{loginUserId}/{page}/{size}.json")
    suspend fun getChildCircle(
        @Path(value = "categoryId") categoryId:String = "undefined",
        @Path(value = "keyword") keyword:String = "undefined",
        @Path(value = "loginUserId") loginUserId:String = "undefined",
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<CommunityListChildModel>
    /**
     * 置顶
     */
    @PUT("/api/api/v1/private/circles/{circleId}/topics/{uuid}/tops")
    suspend fun topPost(
        @Path(value = "circleId") circleId:String,
        @Path(value = "uuid") uuid:String,
    ): AppResult<Any>

    /**
     * 取消置顶
     */
    @DELETE("/api/api/v1/private/circles/{circleId}/topics/{uuid}/tops")
    suspend fun cancelTopPost(
        @Path(value = "circleId") circleId:String,
        @Path(value = "uuid") uuid:String,
    ): AppResult<Any>

    /**
     * 加精
     */
    @POST("/api/api/v1/private/topic-goods")
    suspend fun addGoodPost(
        @Query(value = "topicId") topicId:String,
    ): AppResult<Any>

    /**
     * 取消加精
     */
    @DELETE("/api/api/v1/private/topic-goods")
    suspend fun cancelGoodPost(
        @Query(value = "topicId") topicId:String,
    ): AppResult<Any>

    /**
     * 关注圈子
     */

    @POST("/api/api/v1/private/circle-follows/{circleId}")
    suspend fun postFollowCircle(
        @Path(value = "circleId") circleId:String,
    ): AppResult<Any>

    /**
     * Deletes a post within a circle; both the circle id and the post uuid appear in the path.
     */
    @DELETE("/api/api/v1/private/circles/{circleId}/topics/{uuid}")
    suspend fun deleteTopic(
        @Path(value = "circleId") circleId:String,
        @Path(value = "uuid") uuid:String,
    ): AppResult<Any>

    /**
     * Edits a text post. The image and video variants below take the same PublicPostModel body and
     * differ only in the media segment, so the caller must pick the method that matches the post's
     * kind.
     */
    @PUT("/api/api/v1/private/circles/{circleId}/text/topics/{uuid}")
    suspend fun updatePublicText(
        @Path(value = "circleId") circleId:String,
        @Path(value = "uuid") uuid:String,
        @Body map: PublicPostModel
    ): AppResult<Any>

    @PUT("/api/api/v1/private/circles/{circleId}/image/topics/{uuid}")
    suspend fun updatePublicImage(
        @Path(value = "circleId") circleId:String,
        @Path(value = "uuid") uuid:String,
        @Body map: PublicPostModel
    ): AppResult<Any>

    @PUT("/api/api/v1/private/circles/{circleId}/video/topics/{uuid}")
    suspend fun updatePublicVideo(
        @Path(value = "circleId") circleId:String,
        @Path(value = "uuid") uuid:String,
        @Body map: PublicPostModel
    ): AppResult<Any>

    /**
     * Creates a text post in circleId. Unlike the update calls there is no uuid, and the result is
     * decoded as Any, so no typed post comes back.
     */
    @POST("/api/api/v1/private/circles/{circleId}/text/topics")
    suspend fun createPublicText(
        @Path(value = "circleId") circleId:String,
        @Body map: PublicPostModel
    ): AppResult<Any>

    @POST("/api/api/v1/private/circles/{circleId}/image/topics")
    suspend fun createPublicImage(
        @Path(value = "circleId") circleId:String,
        @Body map: PublicPostModel
    ): AppResult<Any>

    @POST("/api/api/v1/private/circles/{circleId}/video/topics")
    suspend fun createPublicVideo(
        @Path(value = "circleId") circleId:String,
        @Body map: PublicPostModel
    ): AppResult<Any>

    /**
     * Lists report reasons for the given type string as CommunityReasonsEntity items.
     */
    @GET("/api/oapi/tip-offs-reasons/{type}.json")
    suspend fun getReasons(
        @Path(value = "type") type:String
    ): AppResult<List<CommunityReasonsEntity>>

    /**
     * Records a share of a circle. sharePost, shareSubject and shareUser send the same
     * UpShareEntity body, each with a different target segment.
     */
    @POST("/api/oapi/shares/circles/{circleId}")
    suspend fun shareCircle(
        @Path(value = "circleId") circleId:String,
        @Body map: UpShareEntity
    ): AppResult<Any>

    @POST("/api/oapi/shares/topics/{topicId}")
    suspend fun sharePost(
        @Path(value = "topicId") topicId:String,
        @Body map: UpShareEntity
    ): AppResult<Any>

    @POST("/api/oapi/shares/subjects/{subjectId}")
    suspend fun shareSubject(
        @Path(value = "subjectId") subjectId:String,
        @Body map: UpShareEntity
    ): AppResult<Any>

    @POST("/api/oapi/shares/users/{userId}")
    suspend fun shareUser(
        @Path(value = "userId") userId:String,
        @Body map: UpShareEntity
    ): AppResult<Any>

    /**
     * Fetches a JacketUserModel, a type from the main module, keyed only by uuid.
     */
    @GET("/api/oapi/user-virtuals/{uuid}")
    suspend fun getJacketUserInfo(
        @Path(value = "uuid") uuid:String,
    ):AppResult<JacketUserModel>

    /**
     * Member search within a circle: the same followers path as getCircleMemberList with an added
     * keyword segment.
     */
    @GET("/api/oapi/circle-follows/circles/{circleId}/followers/{keyword}/{loginUserId}/{page}/{size}.json")
    suspend fun searchCircleMember(
        @Path(value = "circleId") circleId:String,
        @Path(value = "keyword") keyword:String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<PageCircleMemberEntity>

    /**
     * The only call under /api/attention. target_id is an Int, and the payload nests an
     * AppListResult of FollowModel inside AppResult, so callers unwrap two layers.
     */
    @GET("/api/attention/targetfans")
    suspend fun getOtherFansList(
        @Query(value = "target_id") target_id:Int,
        @Query(value = "page") page:Int,
        @Query(value = "size") size:Int
    ):AppResult<AppListResult<FollowModel>>

    /**
     * Reads a page of activities for loginUserId. The favorite and join variants that follow take
     * the same arguments and return ActivityPage.
     */
    @GET("/api/api/v1/private/mine/activities/{loginUserId}/{page}/{size}.json")
    suspend fun getMyMineActivity(
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<ActivityPage>

    @GET("/api/api/v1/private/favorite/activities/{loginUserId}/{page}/{size}.json")
    suspend fun getMyFavoriteActivity(
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<ActivityPage>

    @GET("/api/api/v1/private/join/activities/{loginUserId}/{page}/{size}.json")
    suspend fun getMyJoinActivity(
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<ActivityPage>

    /**
     * Posts written by userId, as seen by loginUserId. getPostByMine instead reads the caller's
     * own posts, filtered by a topicStatus segment.
     */
    @GET("/api/oapi/users/{userId}/topics/{loginUserId}/{page}/{size}.json")
    suspend fun getPostByUser(
        @Path(value = "userId") userId: String,
        @Path(value = "loginUserId") loginUserId: String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ): AppResult<PostPageEntity>

    @GET("/api/api/v1/private/mine/topics/{topicStatus}/{loginUserId}/{page}/{size}.json")
    suspend fun getPostByMine(
        @Path(value = "topicStatus") topicStatus: String,
        @Path(value = "loginUserId") loginUserId:String,
        @Path(value = "page") page:Int,
        @Path(value = "size") size:Int
    ):AppResult<PostPageEntity>

    /**
     * The reply is an AppResult whose data is itself an AppResult, so a caller checks both the
     * outer and the inner wrapper.
     */
    @POST("/api/api/v1/voting/activity/voteSave")
    suspend fun saveVote(
        @Body map: ActVoteUpModel
    ):AppResult<AppResult<Any>>

    /**
     * Returns the same nested AppResult<AppResult<Any>> shape as saveVote.
     */
    @POST("/api/api/v1/enroll/extract")
    suspend fun signUp(
        @Body map: SignUpModel
    ):AppResult<AppResult<Any>>

    /**
     * Reads enrollment results for one activity, keyed by its id in the path.
     */
    @GET("/api/api/v1/enroll/enrollResultList/{activityId}")
    suspend fun getEnrollResult(
        @Path(value = "activityId") activityId:String
    ):AppResult<EnrollResultEntity>

    /**
     * A POST with no body; both ids go in the path, and the reply uses the same nested AppResult
     * shape as signUp.
     */
    @POST("/api/api/v1/enroll/enroll-cancel/{activityId}/{memberId}")
    suspend fun enrollCancel(
        @Path(value = "activityId") activityId:String,
        @Path(value = "memberId") memberId:String
    ):AppResult<AppResult<Any>>
}
