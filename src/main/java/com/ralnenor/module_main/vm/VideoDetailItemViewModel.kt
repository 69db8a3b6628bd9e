/*
 * Wraps the backend calls for one video-detail item: a topic lookup, like or dislike, follow, and
 * a click report. Each method hands a request block to simpleRequestData and reacts to the
 * RequestStatus values its result handler receives. Results go back through a callback the caller
 * supplies, and no state is kept between calls apart from the shared service.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.net.ApiService
import com.ralnenor.module_main.net.apiService

class VideoDetailItemViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Built once when the ViewModel is constructed; postLike and postDetailClick go through this
     * instance, while the other two methods call apiService() instead.
     */
    val apiService: ApiService = NewRetrofitHelper.getService(ApiService::class.java)


    /**
     * 根据稿件id获取话题列表
     */
    fun getTopicListByManuscriptId(id: String, onSuccess: (ArrayList<HotTopicModel>) -> Unit) {
        simpleRequestData<ArrayList<HotTopicModel>>({
            api { apiService().getTopicListByManuscriptId(id) }
        }) {
            when (it.requestStatus) {
                // Only a success with non-null data reaches onSuccess; errors and a null body are
                // dropped, so the caller hears nothing in those cases.
                RequestStatus.SUCCESS -> it.data?.let(onSuccess)
                else -> {}
            }
        }
    }








    /**
     * 喜欢、不喜欢
     */
    fun postLike(
        type: Int, n_id: String, n_type: Int, n_title: String, n_cover_url: MutableList<String>,
        action: Int, to_u_id: Int, callback: (Boolean, Int, String?) -> Unit
    ) {
        simpleRequestData<Any>({
            api {
                apiService.postLike(
                    mutableMapOf(
                        "type" to type,
                        "n_id" to n_id,
                        "n_type" to n_type,
                        "n_title" to n_title,
                        "n_cover_url" to n_cover_url.toJsonStr(),
                        "action" to action,
                        "to_u_id" to to_u_id
                    )
                )
            }
        }) {
            when (it.requestStatus) {
                RequestStatus.START -> {
                }
                RequestStatus.COMPLETE -> {
                }
                RequestStatus.SUCCESS -> {
                    //result中有值，但我们不处理
                    callback.invoke(true, action, null)
                }
                RequestStatus.ERROR -> {
                    // The callback echoes action back so the caller can tell which toggle
                    // finished; on failure the message comes from it.error and may be null.
                    callback.invoke(false, action, it.error?.errorMsg)
                }
            }
        }
    }

    fun postFollow(target_id: Int, type: Int, callback: (Boolean, Int, String?) -> Unit) {
        simpleRequestData<Any>({
            api {
                apiService().attentionOperate(
                    mutableMapOf(
                        "target_id" to target_id,
                        "type" to type
                    )
                )
            }
        }) {
            when (it.requestStatus) {
                RequestStatus.START -> {
                }
                RequestStatus.COMPLETE -> {
                }
                RequestStatus.SUCCESS -> {
                    //result中有值，但我们不处理
                    callback.invoke(true, type, null)
                }
                RequestStatus.ERROR -> {
                    // Same contract as postLike, with type echoed in place of action.
                    callback.invoke(false, type, it.error?.errorMsg)
                }
            }
        }
    }

    /**
     * Fire-and-forget click report: the empty handler ignores every status, so callers never see
     * success or failure.
     */
    fun postDetailClick(
        n_id: String, n_type: Int, to_u_id: Int
    ) {
        simpleRequestData<Any>({
            api {
                apiService.postDetailClick(
                    mutableMapOf(
                        "n_id" to n_id,
                        "n_type" to n_type,
                        "to_u_id" to to_u_id
                    )
                )
            }
        }) {
        }
    }
}
