/*
 * Holds the search page's recommendation and topic LiveData. loadSearchRecommend fetches
 * recommendations for the typed text in a coroutine and posts them to searchRecommendLiveData.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.module_community.model.CommunityPageModel
import com.ralnenor.module_main.model.BaiduRecResult
import com.ralnenor.module_main.net.searchRecService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * 说明: 搜索页面-关联话题
 */
class SearchTopicViewModel(application: Application) : BaseViewModel(application) {

    //搜索推荐
    var searchRecommendLiveData = MutableLiveData<BaiduRecResult>()

    //搜索
    val resultTopicEvent = MutableLiveData<CommunityPageModel>()

    fun requestSearchTopicData() {

    }

    /**
     * 搜索推荐
     * @param content String
     */
    fun loadSearchRecommend(content: String) {
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val baiduRec = searchRecService()
                val data = baiduRec.getBaiduRecommend(content)
                // postValue hands the result to observers on the main thread.
                searchRecommendLiveData.postValue(data)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it is not swallowed by the catch-all below. Any
                // other failure is only printed, and the LiveData keeps its previous value.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
