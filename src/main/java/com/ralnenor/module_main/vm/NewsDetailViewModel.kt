/*
 * Backs an article detail screen by wrapping backend calls and handing each reply to callbacks
 * supplied by the caller. Every call goes through simpleRequestData from BaseViewModel, which
 * takes a request block, a success block and, where given, an onError handler. Requests use either
 * the apiService field or the imported newsApiService() function. The action methods report a
 * success flag, usually the action or type they sent, and a message, so the caller can tell which
 * request the reply belongs to.
 */
package com.ralnenor.module_main.vm

import android.app.Application

import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.module_main.model.CreationRightModel
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.module_main.net.ApiService
import com.ralnenor.module_main.net.apiService as newsApiService

import java.util.ArrayList

class NewsDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This service is built when the ViewModel is created. The topic, creator-rights and follow
     * calls use newsApiService() instead.
     */
    val apiService = NewRetrofitHelper.getService(
        ApiService::class.java
    )

    fun getDetailData(
        id: String, isMine: Boolean = false,
        onSuccess: (HomeNewsBean) -> Unit,
        onError: (AppException) -> Unit
    ) {
        // Of the methods shown, only this one calls requestData() before its request.
        requestData()
        simpleRequestData({
            apiService.getNewsDetail(id)

        }, { result ->
            // A null result returns early, so neither onSuccess nor onError is called and
            // the caller gets no callback at all.
            val data = result ?: return@simpleRequestData
            // The id repair runs in three steps, and the order matters. If both ids are null or
            // not positive, both are set to 86. For example, t_uid=0 and r_u_id=null both become
            // 86. After this step at least one id is positive, so the copies below never spread a
            // missing value.
            if ((data.t_uid ?: 0) <= 0 && (data.r_u_id ?: 0) <= 0) {
                data.t_uid = 86
                data.r_u_id = 86
            }
            // If only r_u_id is missing, it takes t_uid. For example, t_uid=5 and r_u_id=0 gives
            // r_u_id=5.
            if ((data.r_u_id ?: 0) <= 0) {
                data.r_u_id = data.t_uid
            }
            // This is the mirror case: a missing t_uid takes r_u_id. For example, r_u_id=7 and
            // t_uid=null gives t_uid=7.
            if ((data.t_uid ?: 0) <= 0) {
                data.t_uid = data.r_u_id
            }
            // global_unid falls back to global_id when it is null or empty.
            if (data.global_unid.isNullOrEmpty()) {
                data.global_unid = data.global_id
            }
            onSuccess.invoke(data)
        }, onError)
    }


    fun refreshRewardInfo(
        id: String,
        onSuccess: (HomeNewsBean) -> Unit
    ) {
        simpleRequestData({
            // Same request as the detail. An empty reply skips onSuccess without
            // reporting an error.
            apiService.getNewsDetail(id)
        }, { bean ->
            if (bean == null) {
                return@simpleRequestData
            }
            onSuccess.invoke(bean)
        })
    }

    /**
     * 获取文章话题列表
     */
    fun getTopicListByManuscriptId(
        id: String,
        onSuccess: (ArrayList<HotTopicModel>) -> Unit
    ) {
        // No onError is passed, so a failed request never reaches the caller.
        simpleRequestData({ newsApiService().getTopicListByManuscriptId(id) }, {
            onSuccess.invoke(it)
        })
    }

    /**
     * 获取创作者权益
     */
    fun getRewardAuth(
        onSuccess: (CreationRightModel) -> Unit
    ) {
        // Like the topic request, this one has no error handler, so the caller hears only about
        // success.
        simpleRequestData({ newsApiService().getCreationRights() }, {
            onSuccess.invoke(it)
        })
    }

    /**
     * 设置点赞
     */
    fun postLike(
        type: Int,
        n_id: String,
        n_type: Int,
        n_title: String,
        n_cover_url: List<String>,
        action: Int,
        to_u_id: Int,
        callback: ((Boolean, Int, String?) -> Unit)
    ) {
        // The cover URLs go as one JSON string through toJsonStr, and the other fields go as they
        // are. On success, the first callback argument is always true. The message is "失败" only
        // when the reply is exactly false; a null reply counts as "成功".
        simpleRequestData({
            apiService.postLike(mutableMapOf("type" to type, "n_id" to n_id, "n_type" to n_type, "n_title" to n_title,
                "n_cover_url" to n_cover_url.toJsonStr(), "action" to action, "to_u_id" to to_u_id))
        }, { success ->
            callback.invoke(true, action, if (success != false) "成功" else "失败")
        }, onError = {
            callback.invoke(false, action, it.errorMsg ?: "失败")
        })
    }

    /**
     * 设置收藏
     */
    fun postCollection(
        n_id: String,
        n_type: Int,
        n_title: String,
        n_cover_url: List<String>,
        action: Int,
        to_u_id: Int,
        callback: ((Boolean, Int, String?) -> Unit),
    ) {
        simpleRequestData({
            // This sends the same fields as postLike except type, and it reports results the same
            // way.
            apiService.postCollection(mutableMapOf("n_id" to n_id, "n_type" to n_type, "n_title" to n_title,
                "to_u_id" to to_u_id, "n_cover_url" to n_cover_url.toJsonStr(), "action" to action))
        }, { success ->
            callback.invoke(true, action, if (success != false) "成功" else "失败")
        }, onError = {
            callback.invoke(false, action, it.errorMsg ?: "失败")
        })
    }

    /**
     * 设置关注
     */
    fun postFollow(
        target_id: Int,
        type: Int,
        callback: ((Boolean, Int, String?) -> Unit),
    ) {
        simpleRequestData({
            // The type is echoed to the callback; followOrCancel below maps follow to 1 and
            // unfollow to 2.
            newsApiService().attentionOperate(mutableMapOf("target_id" to target_id, "type" to type))
        }, { success ->
            callback.invoke(true, type, if (success != false) "成功" else "失败")
        }, onError = {
            callback.invoke(false, type, it.errorMsg ?: "失败")
        })
    }

    /**
     * 不感兴趣
     */
    fun postDisLike(
        n_id: String,
        n_type: Int,
        to_u_id: Int,
        content: String,
        callback: ((Boolean, String?) -> Unit),
    ) {
        simpleRequestData({
            apiService.postDislikeAction(mutableMapOf("n_id" to n_id, "n_type" to n_type, "to_u_id" to to_u_id, "content" to content))
        }, {
            // The flag is true whenever the request completes, even if the reply is false; only
            // the message shows that case.
            callback.invoke(true, if (it != false) "成功" else "失败")
        }, onError = {
            callback.invoke(false, it.errorMsg ?: "失败")
        })
    }

    /**
     * 删除稿件
     */
    fun postDelete(
        global_ids: String,
        callback: ((Boolean, String?) -> Unit),
    ) {
        simpleRequestData({
            // The manuscript to delete is named by global_ids.
            apiService.postNewsDel(mutableMapOf("ids" to "", "global_ids" to global_ids))
        }, {
            callback.invoke(true, if (it != false) "成功" else "失败")
        }, onError = {
            callback.invoke(false, it.errorMsg ?: "失败")
        })
    }

    /**
     * 设置我的私有
     * @param only_me_see 0公开，1私有
     */
    fun postOnlyMine(
        id: String,
        only_me_see: Int,
        callback: ((Boolean, Int, String?) -> Unit),
    ) {
        simpleRequestData({
            // only_me_see is echoed back, so the caller knows which visibility it asked for, even
            // when the request fails.
            apiService.postUpdateNewsStatus(mutableMapOf("id" to id, "only_me_see" to only_me_see))
        }, {
            callback.invoke(true, only_me_see, if (it != false) "成功" else "失败")
        }, onError = {
            callback.invoke(false, only_me_see, it.errorMsg ?: "失败")
        })

    }

    /**
     * 记录点击稿件详情
     */
    fun postDetailClick(
        n_id: String?,
        n_type: Int?,
        to_u_id: Int?,
        type: Int = 1,
    ) {
        simpleRequestData({
            // Nulls are replaced with "" or 0, so the map holds no null values. The reply is
            // ignored and no error handler is given.
            apiService.postDetailClick(mutableMapOf("n_id" to (n_id ?: ""), "n_type" to (n_type ?: 0), "to_u_id" to (to_u_id ?: 0), "type" to type))
        }, {})
    }

    /**
     * 关注或取消关注：follow 为 true 时关注（type 1），否则取消（type 2）；callback 得到请求是否成功
     */
    fun followOrCancel(follow: Boolean, target_id: Int, callback: (Boolean) -> Unit) =
        postFollow(target_id, if (follow) 1 else 2) { success, _, _ -> callback(success) }
}
