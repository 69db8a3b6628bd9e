package com.ralnenor.lib_common.service

import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.lib_network.base.AppResult
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 网络请求处理
 */
// Retrofit reads the Map<String, Any> parameters without wildcards
@JvmSuppressWildcards
interface CommonApiService {

    /**
     * 获取回播评论列表
     */
    @FormUrlEncoded
    @POST("/api/comment/index")
    suspend fun getCommentListPlayback(@FieldMap params: MutableMap<String, Any?>): AppResult<ArrayList<CommentModel>>

    /**
     * 获取视频详情评论列表
     */
    @FormUrlEncoded
    @POST("/api/comment/indexNew")
    suspend fun getCommentList(@FieldMap params: MutableMap<String, Any?>): AppResult<MutableList<CommentModel>>


    /**
     * 获取直播评论列表
     */
    @FormUrlEncoded
    @POST("/api/comment/liveList")
    suspend fun getCommentListForLive(@FieldMap params: MutableMap<String, Any?>): AppResult<ArrayList<CommentModel>>

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("/api/comment/comment")
    suspend fun postComment(@FieldMap params: MutableMap<String, Any?>): AppResult<CommentModel>

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("/api/fav/favour")
    suspend fun postLike(@FieldMap params: MutableMap<String, Any?>): AppResult<Any>

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("/api/comment/del")
    suspend fun postDeleteComment(@FieldMap params: MutableMap<String, Any?>): AppResult<Any>

    /**
     * 投诉
     */
    @FormUrlEncoded
    @POST("/api/report/report")
    suspend fun postReport(@FieldMap params: MutableMap<String, Any?>): AppResult<Any>

}
