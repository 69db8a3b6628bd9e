/*
 * Loads the options for writing a message: area and category lists are posted to LiveData, while
 * the leader tree goes back through callbacks. Each load runs the network library's
 * simpleRequestData with an api block and only acts on SUCCESS, and for the leader tree also on
 * ERROR.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.LeaderLevelModel
import com.ralnenor.module_main.net.myApiService
import com.ralnenor.module_main.widget.linkage.LinkageEntity
import com.ralnenor.module_main.widget.linkage.SingleChoiceEntity

/**
 * 写留言：领域、分类与各级领导的选项
 */
class LeaderMessageWriteVM(application: Application) : BaseViewModel(application) {

    /**
     * Set with postValue from the request callback, so it can be updated off the main thread; a
     * null payload leaves the old value in place.
     */
    val areaData = MutableLiveData<List<LinkageEntity>>()

    val categoryData = MutableLiveData<List<SingleChoiceEntity>>()

    fun loadAreaData() {
        simpleRequestData<List<LinkageEntity>>({ api { myApiService().getMsgBoardAreaData() } }) { result ->
            if (result.requestStatus == RequestStatus.SUCCESS) result.data?.let { areaData.postValue(it) }
        }
    }

    fun loadCategoryData() {
        simpleRequestData<List<SingleChoiceEntity>>({ api { myApiService().getMsgBoardCategoryData() } }) { result ->
            if (result.requestStatus == RequestStatus.SUCCESS) result.data?.let { categoryData.postValue(it) }
        }
    }

    /**
     * 领导树：1 市县、0 厅局、2 服务
     */
    fun loadLeaderTree(isRegion: Int, onSuccess: (List<LeaderLevelModel>) -> Unit, onFail: (String) -> Unit) {
        // A SUCCESS with null data still calls onSuccess with an empty list, and an ERROR with no
        // message passes an empty string; other statuses call neither callback.
        simpleRequestData<List<LeaderLevelModel>>({ api { myApiService().getMsgBoardLeaderData(isRegion) } }) { result ->
            if (result.requestStatus == RequestStatus.SUCCESS) onSuccess(result.data ?: emptyList())
            else if (result.requestStatus == RequestStatus.ERROR) onFail(result.error?.errorMsg ?: "")
        }
    }
}
