/*
 * Builds the list of report reasons and submits a report on a news item or a work, telling the
 * caller the outcome through a callback. requestReport fills a RequestAction with a block that
 * posts the form map, then runs it in viewModelScope: check the cache, call the api, transform the
 * body, save the cache, map the result code, then finish. Each stage becomes a ResultData handed
 * to dispatch, which shows or hides loading or calls the callback. reasonList is filled only by
 * initReasonData.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_common.model.SelectStrModel
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.net.ApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 *
 * @Description:     新闻&作品 举报
 */
class ReportViewModel(application: Application) : BaseViewModel(application) {

    /**
     * initReasonData appends to this list and never clears it, so calling it twice leaves sixteen
     * entries.
     */
    var reasonList: MutableList<SelectStrModel> = mutableListOf()

    var apiService = NewRetrofitHelper.getService(ApiService::class.java)

    fun initReasonData() {
        // The order of these strings is the order of the entries added to reasonList.
        val list = mutableListOf<String>(
            "内容质量差",
            "旧闻重复",
            "内容不实",
            "标题夸张",
            "文不对题",
            "广告软文",
            "低俗色情",
            "抄袭侵权",
        )

        for (text in list) {
            val model = SelectStrModel(
                value = text
            )
            reasonList.add(model)
        }
    }


    /**
     * START shows loading and COMPLETE hides it without calling back. SUCCESS calls back with true
     * and an empty message. ERROR calls back with false and the error message, or an empty string
     * when there is none. Any other status is ignored.
     */
    private fun <T> dispatch(
        data: ResultData<T>,
        callBack: (success: Boolean, msg: String) -> Unit
    ) {
        when (data.requestStatus) {
            RequestStatus.START -> showLoading()
            RequestStatus.COMPLETE -> hideLoading()
            RequestStatus.SUCCESS -> {
                callBack.invoke(true, "")
            }
            RequestStatus.ERROR -> {
                callBack.invoke(false, data.error?.errorMsg ?: "")
            }
            else -> {
            }
        }
    }

    fun requestReport(
        n_id: String,
        n_type: Int,
        n_title: String,
        n_cover_url: MutableList<String>,
        to_u_id: Int,
        r_reason: Int,
        article_url: String,
        complainant: String,
        complainant_cellphone: String,
        complainant_content: String,
        complainant_resources: String,
        callBack: (success: Boolean, msg: String) -> Unit
    ) {
        // Only the api block is set here; the cache and transformer hooks read below are whatever
        // this new action already holds.
        val action = RequestAction<AppResult<Any>, AppResult<Any>>()
        action.api {
            // "type" is always sent as 1, and the cover URL list is sent as one JSON string.
            val map: MutableMap<String, Any> = mutableMapOf(
                "type" to 1,
                "n_id" to n_id,
                "n_type" to n_type,
                "n_title" to n_title,
                "n_cover_url" to n_cover_url.toJsonStr(),
                "to_u_id" to to_u_id,
                "r_reason" to r_reason,
                "article_url" to article_url,
                "complainant" to complainant,
                "complainant_cellphone" to complainant_cellphone,
                "complainant_content" to complainant_content,
                "complainant_resources" to complainant_resources,
            )
            apiService.postReport(
                map = map
            )
        }
        viewModelScope.launch {
            // A cached result, if present, is delivered instead of a request
            val cacheData = action.mLoadCache?.invoke()
            if (cacheData != null) {
                // The cached LiveData must already hold a value, or the non-null assertion throws.
                val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    // A cached result is dispatched as a success and the coroutine returns, so
                    // START and COMPLETE are never dispatched and loading is never shown.
                    dispatch(cacheResult.value!!, callBack)
                    return@launch
                }
            }
            // Loading is shown before the network call; the COMPLETE at the end hides it again.
            dispatch(ResultData.start<Any>(), callBack)
            // Any throwable from the api block other than cancellation is turned into an error
            // response rather than ending the coroutine; a missing api gives an empty response.
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            val result = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    // With no transformer the result is null, so the when below falls to the else
                    // branch and reports code -100 with a null message.
                    val result = action.transformer?.invoke(response.body)
                    if (result != null) {
                        action.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) {
                                saveCache.invoke(result)
                            }
                        }
                    }
                    // Code 0 is a success. Codes -1 and 488888888 both become an error with code
                    // -1. Any other code keeps its resultCode, or -100 when that is null.
                    when (result?.code) {
                        // result is non-null here, because a null result has a null code and
                        // cannot match 0.
                        0 -> dispatch(ResultData.success(result!!.resultData, false), callBack)
                        -1, 488888888 -> dispatch(
                            ResultData.error<Any>(AppException(-1, result?.resultMessage)),
                            callBack
                        )
                        else -> dispatch(
                            ResultData.error<Any>(AppException(result?.resultCode ?: -100, result?.resultMessage)),
                            callBack
                        )
                    }
                    result
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    // The exception built from the thrown error or failed response goes to the
                    // callback as a failure.
                    dispatch(ResultData.error<Any>(response.exception), callBack)
                    null
                }
            }
            // COMPLETE is dispatched on every non-cached path. An empty response therefore only
            // shows and hides loading, and the callback is never called.
            dispatch(ResultData.complete(result?.resultData), callBack)
        }
    }

}
