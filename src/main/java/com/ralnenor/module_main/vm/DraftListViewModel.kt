/*
 * Backs a draft list screen: it loads pages of drafts through the base list view model, deletes
 * one draft, and fetches a draft's detail or its topic list. Each request builds a RequestAction
 * holding a suspend call and runs it in viewModelScope, so the work stops when the view model is
 * cleared. The load, detail and topic requests share runCall, which sends thrown errors and
 * non-success results down one error path. The delete runs its own staged path and reports through
 * delResultLiveData instead of callbacks.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppListResult
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.DraftDetailModel
import com.ralnenor.module_main.model.DraftModel
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * List state and the onLoadListSuccess and onLoadError handlers come from BaseListViewModel; this
 * class supplies the page request, the item typing and the extra requests.
 */
class DraftListViewModel(application: Application) :
    BaseListViewModel<DraftModel>(application) {

    /**
     * Delete outcome: the first value is the list position with an empty message on success, or -1
     * with the error message, which may be null, on failure; observers tell the two cases apart by
     * the -1.
     */
    val delResultLiveData = MutableLiveData<Pair<Int,String?>>()


    /**
     * The params are ignored; the page fetched is whatever pageNumber and pageSize hold when the
     * call runs inside the coroutine.
     */
    override fun load(vararg params: Any?) {
        val action = RequestAction<AppResult<AppListResult<DraftModel>>, AppResult<AppListResult<DraftModel>>>()
        action.api(loadApi())
        viewModelScope.launch {
            loadRequest(action,this@DraftListViewModel)
        }
    }

    /**
     * Position is used only to report back through delResultLiveData, while id and globalId select
     * the draft on the server. Each stage below posts only when its ResultData is in SUCCESS or
     * ERROR state, so START and COMPLETE stages post nothing.
     */
    fun deleteDraft(position: Int,id:Int,globalId:String?) {
        val action = RequestAction<AppResult<Any>, AppResult<Any>>()
        action.api {
            apiService().delDraft(mutableMapOf("ids" to id,"global_ids" to  globalId.toString()))
        }
        viewModelScope.launch {
            // When the action has a cache loader and its mapped value is present, that value's
            // state decides the post and the coroutine returns without calling the server.
            val cache = action.mLoadCache?.invoke()
            if (cache != null) {
                val resultData =
                    Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                        return@map ResultData.success(
                            it,
                            true
                        )
                    }
                resultData.value?.let {
                    when (it.requestStatus) {
                        RequestStatus.START -> {
                        }
                        RequestStatus.SUCCESS -> {
                            delResultLiveData.postValue(Pair(position,""))
                        }
                        RequestStatus.ERROR -> {
                            delResultLiveData.postValue(Pair(-1,it.error?.errorMsg))
                        }
                        RequestStatus.COMPLETE -> {
                        }
                    }
                    return@launch
                }
            }
            val startValue = ResultData.start<Any>()
            startValue.let {
                when (it.requestStatus) {
                    RequestStatus.START -> {
                    }
                    RequestStatus.SUCCESS -> {
                        delResultLiveData.postValue(Pair(position,""))
                    }
                    RequestStatus.ERROR -> {
                        delResultLiveData.postValue(Pair(-1,it.error?.errorMsg))
                    }
                    RequestStatus.COMPLETE -> {
                    }
                }
            }
            // Any exception other than cancellation thrown by the API call is converted into an
            // error response instead of escaping the coroutine, so the observer still receives a
            // -1 result.
            val apiResponse = try {
                ApiResponse.create(action.api?.invoke())
            } catch (t: CancellationException) {
                throw t
            } catch (t: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(t))
            }
            // completeT carries the transformed body into the final complete stage; it stays null
            // for empty and error responses.
            val completeT: AppResult<Any>?
            when (apiResponse) {
                is ApiEmptyResponse -> {
                    completeT = null
                }
                is ApiSuccessResponse -> {
                    // With no transformer set, completeT is null, its code is null, and the else
                    // branch below yields an error with code -100 and no message.
                    completeT = action.transformer?.invoke(apiResponse.body)
                    // A cache saver, when set, stores the transformed result on the IO dispatcher
                    // before the outcome is posted.
                    val saveCache = action.mSaveCache
                    if (completeT != null && saveCache != null) {
                        withContext(Dispatchers.IO) {
                            saveCache(completeT)
                        }
                    }
                    // Code 0 is a success; codes -1 and 488888888 become an error with code -1;
                    // any other code becomes an error carrying resultCode, or -100 when that is
                    // null. For example, a body with code 5 gives AppException(5, its message) and
                    // then a post of -1 with the error message, so the numeric code never reaches
                    // delResultLiveData.
                    val saveValue =
                        when (completeT?.code) {
                            0 -> {
                                ResultData.success(
                                    completeT!!.resultData,
                                    false
                                )
                            }
                            -1, 488888888 -> {
                                ResultData.error<Any>(
                                    AppException(
                                        -1,
                                        completeT?.resultMessage
                                    )
                                )
                            }
                            else -> {
                                ResultData.error<Any>(
                                    AppException(
                                        completeT?.resultCode ?: -100,
                                        completeT?.resultMessage
                                    )
                                )
                            }
                        }
                    saveValue.let {
                        when (it.requestStatus) {
                            RequestStatus.START -> {
                            }
                            RequestStatus.SUCCESS -> {
                                delResultLiveData.postValue(Pair(position,""))
                            }
                            RequestStatus.ERROR -> {
                                delResultLiveData.postValue(Pair(-1,it.error?.errorMsg))
                            }
                            RequestStatus.COMPLETE -> {
                            }
                        }
                    }
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", apiResponse.toString())
                    // An error response, including one built above from a thrown exception, ends
                    // as a -1 post with the exception's message.
                    val findValue = ResultData.error<Any>(apiResponse.exception)
                    findValue.let {
                        when (it.requestStatus) {
                            RequestStatus.START -> {
                            }
                            RequestStatus.SUCCESS -> {
                                delResultLiveData.postValue(Pair(position,""))
                            }
                            RequestStatus.ERROR -> {
                                delResultLiveData.postValue(Pair(-1,it.error?.errorMsg))
                            }
                            RequestStatus.COMPLETE -> {
                            }
                        }
                    }
                    completeT = null
                }
            }
            // Runs after every response kind, including an empty response, whose own branch posts
            // nothing at all.
            val completeValue = ResultData.complete(completeT?.resultData)
            completeValue.let {
                when (it.requestStatus) {
                    RequestStatus.START -> {
                    }
                    RequestStatus.SUCCESS -> {
                        delResultLiveData.postValue(Pair(position,""))
                    }
                    RequestStatus.ERROR -> {
                        delResultLiveData.postValue(Pair(-1,it.error?.errorMsg))
                    }
                    RequestStatus.COMPLETE -> {
                    }
                }
            }

        }
    }

    /**
     * cm_id selects the draft; onError gets the error message, or an empty string when it is null,
     * so callers never receive null.
     */
    fun getDraftDetail(
        cm_id: Int,
        onSuccess: (DraftDetailModel) -> Unit,
        onError: (String) -> Unit
    ) {
        val action = RequestAction<AppResult<DraftDetailModel>, AppResult<DraftDetailModel>>()
        action.api(getDraftDetailApi(cm_id))
        viewModelScope.launch {
            getDraftDetailRequest(action, onSuccess, onError)
        }
    }

    /**
     * Failures are dropped: onSuccess runs only for a successful result, and nothing is called
     * otherwise.
     */
    fun getTopicListByManuscriptId(id:String,onSuccess: (ArrayList<HotTopicModel>) -> Unit) {
        val action = RequestAction<AppResult<ArrayList<HotTopicModel>>, AppResult<ArrayList<HotTopicModel>>>()
        action.api(getTopicListApi(id))
        viewModelScope.launch {
            getTopicListRequest(action,onSuccess)
        }
    }


    // The calls and the request runs of the loaders above.
    private fun loadApi(): suspend () -> AppResult<AppListResult<DraftModel>> =
        { apiService().searchDraftList(mutableMapOf("page" to pageNumber, "size" to pageSize)) }

    private fun getDraftDetailApi(cmId: Int): suspend () -> AppResult<DraftDetailModel> = { apiService().getDraftDetail(cmId) }

    private fun getTopicListApi(id: String): suspend () -> AppResult<ArrayList<HotTopicModel>> =
        { apiService().getTopicListByManuscriptId(id) }

    /** Runs the action's call: the data of a success goes to onSuccess, a failure's message to onError. */
    private suspend fun <T> RequestAction<AppResult<T>, AppResult<T>>.runCall(onSuccess: (T) -> Unit, onError: (AppException) -> Unit) {
        // Cancellation is rethrown so viewModelScope can cancel the coroutine; any other throwable
        // is converted by ExceptionHandle, passed to onError, and the method returns before
        // onSuccess can run.
        val result = try {
            api?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(ExceptionHandle.handleException(e)); return
        }
        // With no api set on the action, result is null and onError receives AppException(-100,
        // null); a result whose isResultSuccess is false passes its own code and message instead.
        if (result != null && result.isResultSuccess()) onSuccess(result.resultData)
        else onError(AppException(result?.resultCode ?: -100, result?.resultMessage))
    }

    /** A page of drafts: each gets its display type, then the list takes them. */
    private suspend fun loadRequest(action: RequestAction<AppResult<AppListResult<DraftModel>>, AppResult<AppListResult<DraftModel>>>, vm: DraftListViewModel) =
        action.runCall({ page ->
            page.returnData.forEach { item -> item.app_news_type = getModelImageType(item.nd_type?.toString(), item.n_cover_show_type) }
            // On failure the base class's onLoadError gets the AppException's code and message,
            // such as -100 when the server result carried no code.
            vm.onLoadListSuccess(page.returnData)
        }) { vm.onLoadError(it.errCode, it.errorMsg) }

    /**
     * Adapts the shared runCall to a string callback by passing only the error message, with null
     * replaced by an empty string.
     */
    private suspend fun getDraftDetailRequest(action: RequestAction<AppResult<DraftDetailModel>, AppResult<DraftDetailModel>>,
                                              onSuccess: (DraftDetailModel) -> Unit, onError: (String) -> Unit) =
        action.runCall(onSuccess) { onError(it.errorMsg ?: "") }

    private suspend fun getTopicListRequest(action: RequestAction<AppResult<ArrayList<HotTopicModel>>, AppResult<ArrayList<HotTopicModel>>>,
                                            onSuccess: (ArrayList<HotTopicModel>) -> Unit) = action.runCall(onSuccess) {}
}
