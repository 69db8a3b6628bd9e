/*
 * Declares the endpoints of the question-and-answer service, which DahelifangApi.init turns into a
 * working proxy. Every call therefore goes to that host and carries its JSON and groupId headers.
 * Each method returns a cold Observable of JSONObject: nothing is sent until subscription, and
 * each new subscription sends the request again. Because every path begins with "/", Retrofit
 * keeps only the scheme, host and port of the base URL. Most endpoints post a request body object;
 * the topic endpoints send form fields or query parameters instead.
 */
package com.fenralia.app.style.dahe.net

import com.fenralia.app.style.dahe.requsetbody.ActionContentBody
import com.fenralia.app.style.dahe.requsetbody.ActionCountBody
import com.fenralia.app.style.dahe.requsetbody.AddAnswerBody
import com.fenralia.app.style.dahe.requsetbody.AddQuestionBody
import com.fenralia.app.style.dahe.requsetbody.AnswerActionBody
import com.fenralia.app.style.dahe.requsetbody.AttentionBody
import com.fenralia.app.style.dahe.requsetbody.GetQuestionByArticle
import com.fenralia.app.style.dahe.requsetbody.GetSearchQuestion
import com.fenralia.app.style.dahe.requsetbody.NotificationBody
import com.fenralia.app.style.dahe.requsetbody.NotificationListBody
import com.fenralia.app.style.dahe.requsetbody.RecommendRequestBody
import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface DaheApi {
    @POST("/qas/api/home/recommend")
    fun getRecommend(@Body param: RecommendRequestBody): Observable<JSONObject>

    /**
     * Same path as getTopic; both post each map entry as a form field, and Retrofit throws if a
     * key or value is null.
     */
    @FormUrlEncoded
    @POST("/qas/api/topic/selectTopic")
    fun getTopicByRecomment(@FieldMap map:HashMap<String, Any>): Observable<JSONObject>

    @FormUrlEncoded
    @POST("/qas/api/topic/selectTopic")// 话题列表
    fun getTopic(@FieldMap map : HashMap<String, Any>): Observable<JSONObject>

    /**
     * Map entries are appended to the URL as query parameters, and the GET has no body.
     */
    @GET("/qas/api/topic/topicAnalysis")// 话题分析
    fun getTopicAnalysis(@QueryMap map : HashMap<String, Any>):Observable<JSONObject>

    /**
     * addAnswer and updateAnswer take the same AddAnswerBody and differ only in path.
     */
    @POST("/qas/api/answer/save")
    fun addAnswer(@Body param: AddAnswerBody): Observable<JSONObject>

    @POST("/qas/api/answer/update")
    fun updateAnswer(@Body param: AddAnswerBody): Observable<JSONObject>

    /**
     * addQuestion and updateQuestion likewise share AddQuestionBody.
     */
    @POST("/qas/api/question/save")
    fun addQuestion(@Body param: AddQuestionBody): Observable<JSONObject>

    @POST("/qas/api/question/update")
    fun updateQuestion(@Body param: AddQuestionBody): Observable<JSONObject>

    @POST("/qas/api/question/getAskedByArticle")// 根据稿件显示相关的提问
    fun getAskedByArticle(@Body param: GetQuestionByArticle): Observable<JSONObject>

    @POST("/qas/api/action/attendUser")// 关注操作
    fun attendUser(@Body body : AttentionBody):Observable<JSONObject>

    @POST("/qas/api/action/deleteAttention")// 取关操作
    fun deleteAttention(@Body body : AttentionBody):Observable<JSONObject>

    @POST("/qas/api/action/answerOpt")// 答案数操作
    fun answerAction(@Body body : AnswerActionBody):Observable<JSONObject>

    @POST("/qas/api/action/getActionCount")// 获取答案数
    fun getActionCount(@Body body : ActionCountBody):Observable<JSONObject>

    @POST("/qas/api/action/getNotification")// 政务问答通知
    fun getNotification(@Body body : NotificationBody):Observable<JSONObject>

    @POST("/qas/api/action/getNotificationContent")// 政务问答通知消息列表
    fun getNotificationList(@Body body : NotificationListBody):Observable<JSONObject>

    /**
     * The body is typed Any, so the compiler accepts any object, and the registered converter
     * decides how it is serialized.
     */
    @POST("/qas/api/action/getUserList")// 我的关注 Or 我的粉丝
    fun getUserList(@Body body : Any):Observable<JSONObject>


    @POST("/qas/api/action/getActionContent")// 获取我的回答
    fun getActionContent(@Body body : ActionContentBody):Observable<JSONObject>

    /**
     * Posts a GetSearchQuestion body to the service's search path.
     */
    @POST("/qas/api/es/searchByContent")
    fun getsearchByContent(@Body param: GetSearchQuestion): Observable<JSONObject>


}
