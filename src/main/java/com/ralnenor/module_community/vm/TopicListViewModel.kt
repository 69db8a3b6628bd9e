/*
 * Loads pages of community topic posts for one subject, either newest or hottest, and feeds them
 * into the list machinery inherited from CommunityBaseListViewModel. onRefresh and onLoadMore set
 * the shared refresh, pageNumber and loading-status state, then loadData picks one of two private
 * fetchers by list type. Each fetcher wraps a communityApiService call in a RequestAction and
 * launches a coroutine in viewModelScope. The coroutine checks a cache, runs the request, turns
 * the response or failure into a ResultData and routes it by requestStatus. Posts go through
 * postListCovert to onLoadListSuccess, errors go to onLoadError, and on page 0 the posts also go
 * to getUserFollowsByListCP.
 */
package com.ralnenor.module_community.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.ralnenor.lib_base.viewmodel.ViewStatus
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
import com.ralnenor.module_community.fragment.TopicListFragment
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.net.entiy.PostPageEntity
import com.ralnenor.module_community.net.postListCovert
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * Paging state (pageNumber, pageSize, defaultPageNumber, refresh), listData and listViewStatus are
 * inherited, and every method here reads or writes them, so callers must set the page state before
 * loadData runs.
 */
class TopicListViewModel(application : Application) : CommunityBaseListViewModel<BaseCommunityModel>(application) {
    init {
        // Page numbering starts at zero here. The pageNumber==0 checks in both fetchers use it to
        // detect the first page, and onRefresh resets pageNumber to this value.
        defaultPageNumber=0
    }
    /**
     * Fetches the newest topics for subjectId. The user argument is the literal "undefined" when
     * nobody is logged in, otherwise the logged-in user's u_id as a string. Nothing is returned;
     * results reach the list only through onLoadListSuccess and onLoadError from inside the
     * launched coroutine.
     */
    private fun getLastestTopicList(subjectId: String){
        val action= RequestAction<AppResult<PostPageEntity>, AppResult<PostPageEntity>>()
        // The lambda is only stored here and runs later at action.api?.invoke() inside the
        // coroutine. pageNumber and pageSize are therefore read when the request is actually made,
        // not when this line runs.
        action.api { communityApiService().getLastestTopicList(
            subjectId, if (!isLogin()) "undefined" else getUserInfo().u_id.toString() ,
            pageNumber,
            pageSize
        ) }
        // The steps run in a fixed order: cache check, start state, network call, optional cache
        // save, dispatch by response code, then a completion step. A usable cache value returns
        // early and skips everything after it.
        viewModelScope.launch {
            // 添加缓存后每次先从缓存中获取数据
            val cache =
                action.mLoadCache?.invoke() as LiveData<AppResult<PostPageEntity>?>?
            if (cache != null) {
                // The cached resultData is wrapped as a ResultData.success whose second argument
                // is true, unlike the false used for the network result below.
                val cacheLD = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                // Only when this mapped value is non-null is the cached page dispatched. The
                // return@launch that follows then prevents any network request for this call.
                if (cacheLD.value != null ){
                    when(cacheLD.value!!.requestStatus){
                        RequestStatus.SUCCESS->{
                            //有数据
                            if (cacheLD.value!!.data!=null){
                                if (pageNumber==0){
                                    // Follow data is requested only for the first page, so a
                                    // load-more does not repeat it. The same converted list is
                                    // then passed to onLoadListSuccess.
                                    getUserFollowsByListCP(postListCovert(cacheLD.value!!.data!!.content))
                                }
                                onLoadListSuccess(postListCovert(cacheLD.value!!.data!!.content))
                            }
                        }
                        RequestStatus.ERROR->{
                            // The error code and message are both nullable here and are passed to
                            // onLoadError as they are.
                            onLoadError(cacheLD.value!!.error?.errCode,cacheLD.value!!.error?.errorMsg)
                        }
                else -> {}
            }
                    return@launch
                }
            }
            // 无缓存
            when(ResultData.start<PostPageEntity>().requestStatus){
                // The start state is routed like any other result. Only SUCCESS with non-null data
                // delivers a list, and any other status falls through to the empty else branch.
                RequestStatus.SUCCESS->{
                    //有数据
                    val start = ResultData.start<PostPageEntity>()
                    if (start.data!=null){
                        if (pageNumber==0){
                            getUserFollowsByListCP(postListCovert(start.data!!.content))
                        }
                        onLoadListSuccess(postListCovert(start.data!!.content))
                    }
                }
                RequestStatus.ERROR->{
                    onLoadError(ResultData.start<PostPageEntity>().error?.errCode,ResultData.start<PostPageEntity>().error?.errorMsg)
                }
                else -> {}
}
            // 调用接口
            val newResult = try {
                // Any throwable from the API call, other than cancellation of this coroutine, is
                // turned into a response here instead of propagating.
                ApiResponse.create(action.api?.invoke())
            } catch (e: Throwable) {
                // Rethrowing cancellation lets the coroutine stop when viewModelScope is
                // cancelled, instead of that stop being reported to the list as a load error.
                if (e is CancellationException) throw e
                // Any other throwable is converted by ExceptionHandle.handleException and wrapped
                // with ApiResponse.create. The failure is then handled by the when below rather
                // than escaping the launch.
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            // result stays null for error and empty responses. The completion step below then
            // receives null resultData, and an ApiEmptyResponse dispatches nothing before that
            // step.
            var result : AppResult<PostPageEntity>?=null
            // 根据接口情况不通状态的处理
            when (newResult) {
                is ApiSuccessResponse -> {
                    // result is null when no transformer is set on the action, since only api is
                    // assigned in this method. A null result then lands in the else branch of the
                    // code check.
                    result = action.transformer?.invoke(newResult.body)
                    result?.let {
                        // Saving happens only when both result and a save hook are non-null.
                        // withContext suspends on the IO dispatcher until the write finishes, so
                        // dispatching the list waits for the save.
                        action.mSaveCache?.let {
                            withContext(Dispatchers.IO) {
                                it.invoke(result)
                            }
                        }
                    }
                    // Code 0 is treated as data. Codes -1 and 488888888 both become errCode -1
                    // carrying the server's resultMessage. Any other code keeps resultCode, or
                    // -100 when that is null; for example, a null result gives a null code, lands
                    // in else, and reports errCode -100 with a null message.
                    when(result?.code){
                        0->{
                            //有数据
                            val rData = ResultData.success(result.resultData, false)
                            // This result is built with false as the second argument, the opposite
                            // of the cached result built with true.
                            when(rData.requestStatus){
                                RequestStatus.SUCCESS->{
                                    if (rData.data!=null){
                                        if (pageNumber==0){
                                            getUserFollowsByListCP(postListCovert(rData.data!!.content))
                                        }
                                        onLoadListSuccess(postListCovert(rData.data!!.content))
                                    }
                                }
                                RequestStatus.ERROR->{
                                    onLoadError(rData.error?.errCode,rData.error?.errorMsg)
                                }
                else -> {}
            }

                        }
                        -1,488888888->{
                            // The reported code is fixed at -1 no matter which of the two matched
                            // codes arrived, so onLoadError cannot tell them apart.
                            val rData = ResultData.error<PostPageEntity>(
                                AppException(
                                    errCode = -1,
                                    errorMsg = result?.resultMessage
                                )
                            )
                            when(rData.requestStatus){
                                RequestStatus.SUCCESS->{
                                    if (rData.data!=null){
                                        if (pageNumber==0){
                                            getUserFollowsByListCP(postListCovert(rData.data!!.content))
                                        }
                                        onLoadListSuccess(postListCovert(rData.data!!.content))
                                    }
                                }
                                RequestStatus.ERROR->{
                                    onLoadError(rData.error?.errCode,rData.error?.errorMsg)
                                }
                else -> {}
            }
                        }
                        else->{
                            // resultCode here is a different field from the code used in the when
                            // above. The two can differ, and only resultCode reaches onLoadError.
                            val rData = ResultData.error<PostPageEntity>(
                                AppException(
                                    errCode = result?.resultCode ?: -100,
                                    errorMsg = result?.resultMessage
                                )
                            )
                            when(rData.requestStatus){
                                RequestStatus.SUCCESS->{
                                    if (rData.data!=null){
                                        if (pageNumber==0){
                                            getUserFollowsByListCP(postListCovert(rData.data!!.content))
                                        }
                                        onLoadListSuccess(postListCovert(rData.data!!.content))
                                    }
                                }
                                RequestStatus.ERROR->{
                                    onLoadError(rData.error?.errCode,rData.error?.errorMsg)
                                }
                else -> {}
            }
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // The whole error response is logged before its exception is handed on.
                    L.e("出错数据", newResult.toString())
                    // The exception carried by the error response becomes the error ResultData.
                    // Its errCode and errorMsg reach onLoadError through the ERROR branch below.
                    val rData = ResultData.error<PostPageEntity>(newResult.exception)
                    when(rData.requestStatus){
                        RequestStatus.SUCCESS->{
                            if (rData.data!=null){
                                if (pageNumber==0){
                                    getUserFollowsByListCP(postListCovert(rData.data!!.content))
                                }
                                onLoadListSuccess(postListCovert(rData.data!!.content))
                            }
                        }
                        RequestStatus.ERROR->{
                            onLoadError(rData.error?.errCode,rData.error?.errorMsg)
                        }
                else -> {}
            }
                }
                is ApiEmptyResponse -> {

                }
            }
            //数据加载完成
            when(ResultData.complete<PostPageEntity>(result?.resultData).requestStatus){
                // The completion state is built from result?.resultData and routed like every
                // earlier state. When it reports SUCCESS with data, the page goes to
                // onLoadListSuccess again and, on page 0, to getUserFollowsByListCP again.
                RequestStatus.SUCCESS->{
                    val rData = ResultData.complete<PostPageEntity>(result?.resultData)
                    if (rData.data!=null){

                        if (pageNumber==0){
                            getUserFollowsByListCP(postListCovert(rData.data!!.content))
                        }
                        onLoadListSuccess(postListCovert(rData.data!!.content))
                    }
                }
                RequestStatus.ERROR->{
                    // Each argument builds its own ResultData.complete from the same resultData,
                    // so the code and the message come from two separate objects.
                    onLoadError(ResultData.complete<PostPageEntity>(result?.resultData).error?.errCode,ResultData.complete<PostPageEntity>(result?.resultData).error?.errorMsg)
                }
                else -> {}
}
        }

    }

    /**
     * Follows the same cache, start, request, save, dispatch and completion sequence as the
     * newest-topics fetcher, but calls getHotestTopicList on the service. The user argument is
     * again "undefined" when logged out.
     */
    private fun getHotestTopicList(subjectId :String){
        val action= RequestAction<AppResult<PostPageEntity>, AppResult<PostPageEntity>>()
        action.api { communityApiService().getHotestTopicList(
            subjectId, if (!isLogin()) "undefined" else getUserInfo().u_id.toString() ,
            pageNumber,
            pageSize
        )}
        // An early return@launch on a usable cache value skips the request here as well, so
        // pageNumber never changes how a cache hit is handled.
        viewModelScope.launch {
            // 添加缓存后每次先从缓存中获取数据
            val cache =
                action.mLoadCache?.invoke() as LiveData<AppResult<PostPageEntity>?>?
            if (cache != null) {
                val cacheLD = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheLD.value != null ){
                    when(cacheLD.value!!.requestStatus){
                        RequestStatus.SUCCESS->{
                            //有数据
                            if (cacheLD.value!!.data!=null){
                                // The posts are converted once into a local list, and the same
                                // instance goes to both getUserFollowsByListCP and
                                // onLoadListSuccess.
                                val list = postListCovert(cacheLD.value!!.data!!.content)
                                if (pageNumber==0){
                                    getUserFollowsByListCP(list)
                                }
                                onLoadListSuccess(list)
                            }
                        }
                        RequestStatus.ERROR->{
                            onLoadError(cacheLD.value!!.error?.errCode,cacheLD.value!!.error?.errorMsg)
                        }
                else -> {}
            }
                    return@launch
                }
            }
            // 无缓存
            when(ResultData.start<PostPageEntity>().requestStatus){
                RequestStatus.SUCCESS->{
                    //有数据
                    val start = ResultData.start<PostPageEntity>()
                    if (start.data!=null){
                        val list = postListCovert(start.data!!.content)
                        if (pageNumber==0){
                            getUserFollowsByListCP(list)
                        }
                        onLoadListSuccess(list)
                    }
                }
                RequestStatus.ERROR->{
                    onLoadError(ResultData.start<PostPageEntity>().error?.errCode,ResultData.start<PostPageEntity>().error?.errorMsg)
                }
                else -> {}
}
            // 调用接口
            val newResult = try {
                // The stored api lambda runs here, so pageNumber and pageSize take the values they
                // hold at this moment.
                ApiResponse.create(action.api?.invoke())
            } catch (e: Throwable) {
                // Cancellation is rethrown so a cleared view model stops quietly instead of
                // reporting an error.
                if (e is CancellationException) throw e
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            var result : AppResult<PostPageEntity>?=null
            // 根据接口情况不通状态的处理
            when (newResult) {
                is ApiSuccessResponse -> {
                    // With no transformer, result is null. The code check then falls to else and
                    // reports errCode -100.
                    result = action.transformer?.invoke(newResult.body)
                    result?.let {
                        action.mSaveCache?.let {
                            withContext(Dispatchers.IO) {
                                it.invoke(result)
                            }
                        }
                    }
                    // Codes are routed exactly as in the newest-topics fetcher. 0 is data; -1 and
                    // 488888888 become errCode -1; others use resultCode, or -100 when it is null.
                    when(result?.code){
                        0->{
                            //有数据
                            val rData = ResultData.success(result.resultData, false)
                            when(rData.requestStatus){
                                RequestStatus.SUCCESS->{
                                    if (rData.data!=null){
                                        val list = postListCovert(rData.data!!.content)
                                        if (pageNumber==0){
                                            getUserFollowsByListCP(list)
                                        }
                                        onLoadListSuccess(list)
                                    }
                                }
                                RequestStatus.ERROR->{
                                    onLoadError(rData.error?.errCode,rData.error?.errorMsg)
                                }
                else -> {}
            }

                        }
                        -1,488888888->{
                            val rData = ResultData.error<PostPageEntity>(
                                AppException(
                                    errCode = -1,
                                    errorMsg = result?.resultMessage
                                )
                            )
                            when(rData.requestStatus){
                                RequestStatus.SUCCESS->{
                                    if (rData.data!=null){
                                        val list = postListCovert(rData.data!!.content)
                                        if (pageNumber==0){
                                            getUserFollowsByListCP(list)
                                        }
                                        onLoadListSuccess(list)
                                    }
                                }
                                RequestStatus.ERROR->{
                                    onLoadError(rData.error?.errCode,rData.error?.errorMsg)
                                }
                else -> {}
            }
                        }
                        else->{
                            val rData = ResultData.error<PostPageEntity>(
                                AppException(
                                    errCode = result?.resultCode ?: -100,
                                    errorMsg = result?.resultMessage
                                )
                            )
                            when(rData.requestStatus){
                                RequestStatus.SUCCESS->{
                                    if (rData.data!=null){
                                        val list = postListCovert(rData.data!!.content)
                                        if (pageNumber==0){
                                            getUserFollowsByListCP(list)
                                        }
                                        onLoadListSuccess(list)
                                    }
                                }
                                RequestStatus.ERROR->{
                                    onLoadError(rData.error?.errCode,rData.error?.errorMsg)
                                }
                else -> {}
            }
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // The error response is logged before its exception is turned into an error
                    // ResultData.
                    L.e("出错数据", newResult.toString())
                    val rData = ResultData.error<PostPageEntity>(newResult.exception)
                    when(rData.requestStatus){
                        RequestStatus.SUCCESS->{
                            if (rData.data!=null){
                                val list = postListCovert(rData.data!!.content)
                                if (pageNumber==0){
                                    getUserFollowsByListCP(list)
                                }
                                onLoadListSuccess(list)
                            }
                        }
                        RequestStatus.ERROR->{
                            onLoadError(rData.error?.errCode,rData.error?.errorMsg)
                        }
                else -> {}
            }
                }
                is ApiEmptyResponse -> {

                }
            }
            //数据加载完成
            when(ResultData.complete<PostPageEntity>(result?.resultData).requestStatus){
                // This completion step can deliver the same page a second time after the code-0
                // branch has already delivered it.
                RequestStatus.SUCCESS->{
                    val rData = ResultData.complete<PostPageEntity>(result?.resultData)
                    if (rData.data!=null){
                        val list = postListCovert(rData.data!!.content)
                        if (pageNumber==0){
                            getUserFollowsByListCP(list)
                        }
                        onLoadListSuccess(list)
                    }
                }
                RequestStatus.ERROR->{
                    onLoadError(ResultData.complete<PostPageEntity>(result?.resultData).error?.errCode,ResultData.complete<PostPageEntity>(result?.resultData).error?.errorMsg)
                }
                else -> {}
}
        }
    }

    /**
     * The body is empty, so any caller of load fetches nothing. Topic pages load only through
     * onRefresh, onLoadMore and loadData.
     */
    override fun load(vararg params: Any?) {
        // TODO: 标签列表加载
        
    }

    /**
     * 上拉加载更多
     */
    fun onLoadMore(topicListType :TopicListFragment.TopicListType,uuid : String){
        // refresh is false unless the current page is 0, so a load-more issued on the first page
        // is treated as a refresh. This method does not change pageNumber; it loads whatever page
        // is currently set.
        refresh=false
        if (pageNumber==0){
            refresh=true
        }
        loadData(topicListType,uuid)
    }

    /**
     * 刷新列表
     */
    fun onRefresh(topicListType :TopicListFragment.TopicListType,uuid : String){
        // Refresh always goes back to defaultPageNumber, which is 0, so the fetch that follows
        // also requests follow data.
        refresh=true
        pageNumber=defaultPageNumber
        // LOADING is shown only when the list is null or empty. For example, with 3 items the
        // status is left alone and the existing rows stay visible while the refresh runs.
        if (listData.value !=null){
            val size = listData.value?.size ?: 0
            if (size<1){
                listViewStatus.value=ViewStatus.LOADING
            }
        }else{
            listViewStatus.value=ViewStatus.LOADING
        }
        loadData(topicListType,uuid)
    }

    /**
     * Only LASTEST selects the newest-topics fetcher; any other TopicListType goes to the hottest
     * one. uuid is passed on as the subjectId.
     */
    fun loadData(topicListType :TopicListFragment.TopicListType,uuid : String){
        if (topicListType==TopicListFragment.TopicListType.LASTEST){
            getLastestTopicList(uuid)
        }else{
            getHotestTopicList(uuid)
        }
    }
}
