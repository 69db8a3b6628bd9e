/*
 * Fetches several blocks of data through suspend API calls launched in viewModelScope and hands
 * each unwrapped payload to a callback supplied by the caller. Each public loader builds a
 * RequestAction, stores an api lambda on it and then launches a coroutine. The share, banner,
 * recommend-tag and news loaders go through the shared deliver helper. getLeaderBoardHomeData
 * follows its own longer path, with a cache lookup, a transformer, cache saving and result-code
 * mapping. Outcomes are published in observableResult under paired keys, one marking that a
 * request settled and the other whether it succeeded. Failure messages are shown as toasts.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.databinding.ObservableArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.net.myApiService
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.AdvertModel
import com.ralnenor.module_main.model.BannerOne
import com.ralnenor.module_main.model.HotMessageBoardModel
import com.ralnenor.module_main.model.HotReportModel
import com.ralnenor.module_main.model.LeaderShareModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

/**
 * All work runs in viewModelScope and leaves the main dispatcher only for the cache save, so the
 * callbacks and the observableResult writes happen on the main thread.
 */
class LeaderBoardVM(application: Application) : UserInfoViewModel(application) {

    /**
     * Keys are the LEADER_BOARD_RESULT_* constants. A key has no entry until its request first
     * settles, and each set notifies data-binding observers.
     */
    val observableResult = ObservableArrayMap<Int, Boolean>()       //标记result 错误或者成功

    // 分享的数据
    fun loadShareData(type:Int,onSuccess: ((data: LeaderShareModel) -> Unit)) {
        // api only stores the lambda; the network call happens later, when deliver invokes it
        // inside the coroutine.
        val action = RequestAction<AppResult<LeaderShareModel>, AppResult<LeaderShareModel>>()
        action.api { shareDataApi(type) }
        viewModelScope.launch {
            // Inside apply, this is the action. deliver is given null keys here, so share requests
            // never touch observableResult.
            action.apply { shareDataRequest(this,onSuccess) }
        }
    }

    // 获取banner
    fun loadBannerData(type: String, onSuccess: ((data: List<BannerOne>) -> Unit)) {
        val action = RequestAction<AppResult<List<BannerOne>>, AppResult<List<BannerOne>>>()
        action.api { bannerApi(type) }
        viewModelScope.launch {
            // The request itself runs as an extension on the action, so this@LeaderBoardVM is
            // needed to name the view model.
            action.apply { bannerRequest(this@LeaderBoardVM, onSuccess) }
        }
    }

    // 首页热门留言、要事速览初始化
    fun getLeaderBoardHomeData(onSuccess: ((data: HotMessageBoardModel) -> Unit)) {
        val action = RequestAction<AppResult<HotMessageBoardModel>, AppResult<HotMessageBoardModel>>()
        // The bound reference to homeDataApi serves as the api lambda, which the run block below
        // reads back as api.
        action.api(::homeDataApi)
        viewModelScope.launch {
            // run exposes the action's mLoadCache, api, transformer and mSaveCache. This loader
            // reads all of them, unlike the loaders built on deliver.
            action.run {
                // a cached result, when present, is delivered instead of a network request
                mLoadCache?.invoke()?.let { resultLiveData ->
                    Transformations.map(MutableLiveData(resultLiveData.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                }?.let { cacheResult ->
                    if (cacheResult.value != null) {
                        cacheResult.value!!.apply {
                            if (requestStatus == RequestStatus.SUCCESS) {
                                onSuccess.invoke(data!!)

                                observableResult.set(LEADER_BOARD_RESULT_HOME,true)
                                observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,true)

                            }
                            if(requestStatus == RequestStatus.ERROR){
                                error?.errorMsg?.let { toast(it) }
                                observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                                observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,false)
                            }
                        }
                        return@launch
                    }
                }

                // The SUCCESS and ERROR branches below act only if start() produces one of those
                // statuses.
                ResultData.start<HotMessageBoardModel>().apply {
                    if (requestStatus == RequestStatus.SUCCESS) {
                        onSuccess.invoke(data!!)
                        observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                        observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,true)
                    }
                    if(requestStatus == RequestStatus.ERROR){
                        error?.errorMsg?.let { toast(it) }
                        observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                        observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,false)
                    }
                }

                // appResult is assigned only on the success path. For empty and error responses it
                // stays null, so the completion step further down gets null data.
                var appResult: AppResult<HotMessageBoardModel>? = null
                // Exceptions thrown by the API call other than cancellation, including a missing
                // api lambda, are turned into an error response so the coroutine does not fail.
                val response = try {
                    ApiResponse.create(api?.invoke())
                } catch (ex: Throwable) {
                    if (ex is CancellationException) throw ex
                    ApiResponse.create(ExceptionHandle.handleException(ex))
                }

                when (response) {
                    is ApiSuccessResponse -> {

                        // A missing transformer or a null transform result gives null here;
                        // nothing is then cached, and code mapping falls to the else branch.
                        val realData: AppResult<HotMessageBoardModel>? =
                            transformer?.invoke(response.body)

                        if (realData != null) {
                            mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) {
                                    saveCache.invoke(realData)
                                }
                            }
                        }

                        appResult = realData

                        // Result codes map as follows: 0 counts as success, -1 and 488888888 both
                        // become an AppException with code -1, and any other code, including a
                        // null appResult, becomes an error.
                        when (appResult?.code) {
                            0 -> {
                                ResultData.success(appResult?.resultData, false).apply {
                                    if (requestStatus == RequestStatus.SUCCESS) {
                                        onSuccess.invoke(data!!)

                                        observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                                        observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,true)

                                    }
                                    if(requestStatus == RequestStatus.ERROR){
                                        error?.errorMsg?.let { toast(it) }
                                        observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                                        observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,false)
                                    }
                                }
                            }

                            -1, 488888888 -> {

                                ResultData.error<HotMessageBoardModel>(
                                    AppException(
                                        -1,
                                        appResult?.resultMessage
                                    )
                                ).apply {

                                    if (requestStatus == RequestStatus.SUCCESS) {
                                        onSuccess.invoke(data!!)

                                        observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                                        observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,true)

                                    }
                                    if(requestStatus == RequestStatus.ERROR){
                                        error?.errorMsg?.let { toast(it) }
                                        observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                                        observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,false)
                                    }

                                }
                            }

                            else -> {
                                // The error code comes from resultCode, not from the code tested
                                // above. Example: a null appResult gives code -100 with a null
                                // message.
                                val errorCode = appResult?.resultCode ?: -100

                                val errorMessage = appResult?.resultMessage

                                ResultData.error<HotMessageBoardModel>(
                                    AppException(
                                        errorCode,
                                        errorMessage
                                    )
                                ).apply {
                                    if (requestStatus == RequestStatus.SUCCESS) {
                                        onSuccess.invoke(data!!)

                                        observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                                        observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,true)

                                    }
                                    if(requestStatus == RequestStatus.ERROR){
                                        error?.errorMsg?.let { toast(it) }
                                        observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                                        observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,false)
                                    }

                                }
                            }
                        }
                    }
                    is ApiEmptyResponse -> {
                    }
                    is ApiErrorResponse -> {

                        L.e("出错数据", response.toString())

                        // The exception built by ApiResponse.create is passed on unchanged, so its
                        // errorMsg is what the toast shows.
                        ResultData.error<HotMessageBoardModel>(response.exception).apply {
                            if (requestStatus == RequestStatus.SUCCESS) {
                                onSuccess.invoke(data!!)

                                observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                                observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,true)

                            }
                            if(requestStatus == RequestStatus.ERROR){
                                error?.errorMsg?.let { toast(it) }
                                observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                                observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,false)
                            }
                        }
                    }
                }

                // This completion step runs after every response kind, including after the early
                // branches above have already set the flags.
                ResultData.complete(appResult?.resultData).apply {

                    if (requestStatus == RequestStatus.SUCCESS) {
                        onSuccess.invoke(data!!)

                        observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                        observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,true)

                    }
                    if(requestStatus == RequestStatus.ERROR){
                        error?.errorMsg?.let { toast(it) }
                        observableResult.set(LEADER_BOARD_RESULT_HOME, true)
                        observableResult.set(LEADER_BOARD_RESULT_HOME_SUCCESS,false)
                    }
                }


            }
        }
    }

    // 获取楼详情的推荐标签
    fun getMessageBoardRecommendTag(onSuccess: ((data: List<AdvertModel>) -> Unit)) {
        val action = RequestAction<AppResult<List<AdvertModel>>, AppResult<List<AdvertModel>>>()
        action.api(::recommendTagsApi)
        viewModelScope.launch {
            action.apply { recommendTagsRequest(this@LeaderBoardVM, onSuccess) }
        }
    }

    // 获取要是速览数据
    fun getLeaderBoardHomeNewsData(onSuccess: ((data: List<HotReportModel>)-> Unit)){
        // The response wraps a paged list, and homeNewsRequest unwraps it before calling the
        // callback.
        val action = RequestAction<AppResult<AppListResult<HotReportModel>>, AppResult<AppListResult<HotReportModel>>>()
        action.api(::homeNewsApi)
        viewModelScope.launch {
            action.apply { homeNewsRequest(this@LeaderBoardVM, onSuccess) }
        }
    }


    private suspend fun shareDataApi(type: Int) = myApiService().getShareDetail(type)

    private suspend fun bannerApi(type: String) = myApiService().getBannerDetail(type)

    private suspend fun homeDataApi() = myApiService().getMessageBoardHotList()

    private suspend fun recommendTagsApi() = myApiService().getMessageBoardRecommendTag()

    /**
     * The argument 1 is passed to getHotNewsList on every call; this loader has no way to choose
     * another value.
     */
    private suspend fun homeNewsApi() = myApiService().getHotNewsList(1)

    private suspend fun shareDataRequest(
        action: RequestAction<AppResult<LeaderShareModel>, AppResult<LeaderShareModel>>,
        onSuccess: (LeaderShareModel) -> Unit
    ) = action.deliver(null, null, onSuccess)

    /**
     * Sets the banner pair of keys, 1 for settled and 4 for succeeded, when the request ends.
     */
    private suspend fun RequestAction<AppResult<List<BannerOne>>, AppResult<List<BannerOne>>>.bannerRequest(
        vm: LeaderBoardVM, onSuccess: (List<BannerOne>) -> Unit
    ) = deliver(LEADER_BOARD_RESULT_BANNER, LEADER_BOARD_RESULT_BANNER_SUCCESS, onSuccess)

    private suspend fun RequestAction<AppResult<List<AdvertModel>>, AppResult<List<AdvertModel>>>.recommendTagsRequest(
        vm: LeaderBoardVM, onSuccess: (List<AdvertModel>) -> Unit
    ) = deliver(LEADER_BOARD_RESULT_RECOMMEND, LEADER_BOARD_RESULT_RECOMMEND_SUCCESS, onSuccess)

    private suspend fun RequestAction<AppResult<AppListResult<HotReportModel>>, AppResult<AppListResult<HotReportModel>>>.homeNewsRequest(
        vm: LeaderBoardVM, onSuccess: (List<HotReportModel>) -> Unit
    ) = deliver(LEADER_BOARD_RESULT_REPORT, LEADER_BOARD_RESULT_REPORT_SUCCESS) { page ->
        val list = page.returnData ?: arrayListOf()
        // Each item is passed through checkLeaderBoardNewsImageType before the list reaches the
        // caller.
        list.forEach { checkLeaderBoardNewsImageType(it) }
        onSuccess(list)
    }

    /**
     * Runs the action's call: a success reaches onSuccess, a failure shows its message; the flag
     * [done] is set when the request settles and [success] records whether it succeeded.
     */
    private suspend fun <T> RequestAction<AppResult<T>, AppResult<T>>.deliver(done: Int?, success: Int?, onSuccess: (T) -> Unit) {
        val result = try {
            // A null api lambda makes result null. The request then counts as failed but shows no
            // toast.
            api?.invoke()
        } catch (e: Throwable) {
            // Cancellation is rethrown so that clearing the view model stops the coroutine without
            // a toast and without setting any flags.
            if (e is CancellationException) throw e
            ExceptionHandle.handleException(e).errorMsg?.let { toast(it) }
            null
        }
        // Only results that pass isResultSuccess reach onSuccess. Other non-null results show
        // their resultMessage, when they have one.
        if (result != null && result.isResultSuccess()) {
            onSuccess(result.resultData)
        } else if (result != null) {
            result.resultMessage?.let { toast(it) }
        }
        // The flags are set after the callback has run, so observers reacting to them see its
        // effects.
        done?.let { observableResult[it] = true }
        // A failed or thrown call records false. Example: a banner error sets observableResult[1]
        // to true and observableResult[4] to false.
        success?.let { observableResult[it] = result?.isResultSuccess() == true }
    }
}

/**
 * All the constants below share one map, so their values must stay distinct. Each area gets a
 * settled key and a matching success key.
 */
const val LEADER_BOARD_RESULT_BANNER = 1
const val LEADER_BOARD_RESULT_HOME = 2
const val LEADER_BOARD_RESULT_REPORT = 3
const val LEADER_BOARD_RESULT_BANNER_SUCCESS = 4
const val LEADER_BOARD_RESULT_HOME_SUCCESS = 5
const val LEADER_BOARD_RESULT_REPORT_SUCCESS = 6
const val LEADER_BOARD_RESULT_RECOMMEND = 7
const val LEADER_BOARD_RESULT_RECOMMEND_SUCCESS = 8
