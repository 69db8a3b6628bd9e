/*
 * Feeds the community home screen by extending a paged list view model of BaseCommunityModel
 * items. It loads the home feed, hot search words, report reasons and common parameters, and sends
 * a user registration call. Results reach the UI through MutableLiveData fields, or through the
 * shared postReason and userReason lists and Constant. Paging state lives in the base class:
 * onRefresh and onLoadMore set refresh and pageNumber before getHomeData hands the request to
 * CommunityHomeDataRequest. getCommonParam runs its own request pipeline inline instead of using
 * simpleRequestData.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommonParamModel
import com.ralnenor.module_community.model.getUserInfoRegisterModelByUesrInfoModel
import com.ralnenor.module_community.model.postReason
import com.ralnenor.module_community.model.userReason
import com.ralnenor.module_community.net.communitySearchWordToModel
import com.ralnenor.module_community.net.entiy.CommunityHomeEntity
import com.ralnenor.module_community.net.entiy.CommunityHotSearchKeyEntity
import com.ralnenor.module_community.net.entiy.CommunityReasonsEntity
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_community.net.communityApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class CommunityViewModel(application: Application) :
    CommunityBaseListViewModel<BaseCommunityModel>(application) {

    val hotSearchEvent: MutableLiveData<List<String>> = MutableLiveData<List<String>>()
    val lineNumEvent: MutableLiveData<List<Int>> = MutableLiveData<List<Int>>()
    /**
     * Receives the full parameter list once per successful network load, before each entry is
     * stored in Constant.
     */
    val paramResult: MutableLiveData<List<CommonParamModel>> =
        MutableLiveData<List<CommonParamModel>>()


    init {
        // Pages start at 0, so onRefresh resets pageNumber to 0 and onLoadMore compares against 0.
        defaultPageNumber = 0
    }

    override fun load(vararg params: Any?) {

    }

    fun getHotSearch() {
        simpleRequestData<CommunityHotSearchKeyEntity>({
            api {
                hotSearchKeyRequest()
            }
        }) { result ->
            if (result.requestStatus == RequestStatus.SUCCESS) {
                // Posts only on SUCCESS; a success with null data posts null. postValue lets the
                // callback run off the main thread.
                hotSearchEvent.postValue(result.data?.let { communitySearchWordToModel(it) })
            }
        }
    }

    private fun getHomeData() {
        // 数据转换与列表更新在 CommunityHomeDataRequest
        val action = RequestAction<AppResult<CommunityHomeEntity>, AppResult<CommunityHomeEntity>>()
        action.api { homeDataRequest() }
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch { CommunityHomeDataRequest(action, this@CommunityViewModel).request() }
    }

    fun registeredLoginUser(userinfo: UserInfoModel?) {
        // A null user sends nothing, and the response is ignored in every case.
        if (userinfo != null) {
            var pam = getUserInfoRegisterModelByUesrInfoModel(userinfo)
            simpleRequestData<Any>({
                api {
                    communityApiService().registeredLoginUser(userinfo.u_id.toString(), pam)
                }
            }) { }
        }
    }

    /**
     * Two independent requests that may finish in either order, since each writes a different
     * shared list.
     */
    fun getReasons() {
        simpleRequestData<List<CommunityReasonsEntity>>({
            api {
                getReasonsType0()
            }
        }) { result -> result.data?.let { postReason.clear(); postReason.addAll(it) } }

        simpleRequestData<List<CommunityReasonsEntity>>({
            api {
                getReasonsType1()
            }
        }) { result -> result.data?.let { userReason.clear(); userReason.addAll(it) } }
    }

    fun getCommonParam() {
        val request = RequestAction<AppResult<List<CommonParamModel>>, AppResult<List<CommonParamModel>>>()
        request.api {
            communityApiService().getCommonParam()
        }
        val onResult: (ResultData<List<CommonParamModel>>) -> Unit = { data ->
            if (data.requestStatus == RequestStatus.SUCCESS) {
                LogUtils.d("请求成功")
                data.data?.let { params ->
                    paramResult.postValue(params)
                    for (model in params) {
                        // Saved in list order after the post, so observers of paramResult may run
                        // before every entry is in Constant.
                        Constant.saveCommonParam(model)
                    }
                }
            } else if (data.requestStatus == RequestStatus.ERROR) {
                LogUtils.d("请求失败")
            }
        }
        viewModelScope.launch {
            // A cached value, when available, is delivered instead of a network request
            val cacheResult = request.mLoadCache?.invoke()?.let { cache ->
                Transformations.map<List<CommonParamModel>, ResultData<List<CommonParamModel>>>(
                    MutableLiveData(cache.value!!.resultData)
                ) {
                    ResultData.success(it, true)
                }
            }
            // A cached value ends the coroutine here, so no start, network or complete callbacks
            // follow it.
            if (cacheResult?.value != null) {
                onResult(cacheResult.value!!)
                return@launch
            }
            // Observers see start first, then at most one success or error, then complete. An
            // empty response yields only start and complete(null).
            onResult(ResultData.start())

            // Any exception from the api call other than cancellation is converted into an
            // ApiResponse, so a failed call still gives onResult a terminal call.
            val response = try {
                ApiResponse.create(request.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            val result = when (response) {
                is ApiEmptyResponse -> null

                is ApiSuccessResponse -> {
                    // If there is no transformer, ref is null and no cache is saved. The when
                    // below then reaches else and reports AppException(-100, null).
                    val ref = request.transformer?.invoke(response.body)
                    if (ref != null) {
                        request.mSaveCache?.let { cache ->
                            withContext(Dispatchers.IO) {
                                cache.invoke(ref)
                            }
                        }
                    }
                    // Branches on code, but the else branch takes its error code from resultCode.
                    // For example, code 5 with resultCode 7 gives AppException(7, message). Codes
                    // -1 and 488888888 both become AppException(-1, message).
                    when (ref?.code) {
                        // The second argument is false here and true on the cache path above.
                        0 -> onResult(ResultData.success(ref!!.resultData, false))
                        -1, 488888888 -> onResult(
                            ResultData.error(AppException(-1, ref?.resultMessage))
                        )
                        else -> onResult(
                            ResultData.error(
                                AppException(ref?.resultCode ?: -100, ref?.resultMessage)
                            )
                        )
                    }
                    ref
                }

                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    onResult(ResultData.error(response.exception))
                    null
                }
            }
            // complete carries ref's resultData even after an error callback, and null after an
            // empty or failed call.
            onResult(ResultData.complete(result?.resultData))
        }
    }

    fun onLoadMore() {
        this.refresh = false
        // While pageNumber still equals the default, the load is treated as the first page, so
        // refresh stays true.
        if (pageNumber == defaultPageNumber) {
            refresh = true
        }
        getHomeData()
    }

    fun onRefresh() {
        this.refresh = true
        pageNumber = defaultPageNumber
        // LOADING is shown only for a null or empty list, so existing items stay visible during a
        // refresh. Assigning value requires the main thread.
        if (listData.value == null) {
            listViewStatus.value = ViewStatus.LOADING
        } else if ((listData.value?.size ?: 0) < 1) {
            listViewStatus.value = ViewStatus.LOADING
        }
        getHomeData()
    }

    /**
     * 查询草稿箱
     */
    fun showDraft(onResult: (draft: Int) -> Unit) {
        onResult.invoke(0)
    }
}
