/*
 * Backs a topic detail screen: it loads one topic by uuid and adds the topic to, or removes it
 * from, the user's collection. Each call goes through simpleRequestData with an api block and a
 * callback that branches on the request status. Successes are posted to LiveData fields for the
 * screen to observe, and errors go to BaseViewModel's onLoadError. The one exception is a
 * topic-detail error code above 99999999, which shows a toast and sets errorLiveData instead.
 * postValue lets the callbacks run on any thread.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.request.simpleRequestData

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_community.model.TopicCollectRequest
import com.ralnenor.module_community.model.TopicCollectResponse
import com.ralnenor.module_community.model.TopicDetailModel
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_community.net.communityApiService
import me.shouheng.utils.ui.ToastUtils

class TopicDetailViewModel(application: Application) : BaseViewModel(application) {
    var topicDetailLiveData: MutableLiveData<TopicDetailModel> = MutableLiveData()
    /**
     * Shared by postCollectTopic and deleteCollectTopic, so whichever of the two finishes last
     * sets the value.
     */
    var result: MutableLiveData<TopicCollectResponse> = MutableLiveData()
    /**
     * Only getTopicDetailData sets this, and only to true, for error codes above 99999999; nothing
     * here resets it to false.
     */
    var errorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Builds a new two-item list on every call, with ids 0 and 1 in that order.
     */
    fun getTopicDetailChannelData(): ArrayList<ChannelItem> {
        val channel1 = ChannelItem(0, "最新")
        val channel2 = ChannelItem(1, "最热")
        val resource: ArrayList<ChannelItem> = ArrayList()
        resource.add(channel1)
        resource.add(channel2)
        return resource
    }
    //话题详情
    fun getTopicDetailData(uuid: String) {
        simpleRequestData<TopicDetailModel>({
            api { communityApiService().getTopicDetail(uuid) }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // A success with null data posts nothing, but onLoadSuccess still runs.
                it.data?.let { data -> topicDetailLiveData.postValue(data) }
                onLoadSuccess()
            } else if (it.requestStatus == RequestStatus.ERROR) {
                // Error codes above 99999999 are shown as a toast and flagged on errorLiveData
                if (it.error?.errCode!! > 99999999) {
                    ToastUtils.showShort(it.error?.errorMsg)
                    errorLiveData.postValue(true)
                } else onLoadError(it.error?.errCode, it.error?.errorMsg)
            }
        }
    }

    //收藏话题
    fun postCollectTopic(uuid: String) {
        val param = TopicCollectRequest(uuid)
        simpleRequestData<TopicCollectResponse>({
            api { communityApiService().postCollectTopic(param) }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // Unlike the detail call, data is posted here even when it is null.
                result.postValue(it.data)
                onLoadSuccess()
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onLoadError(it.error?.errCode, it.error?.errorMsg)
            }
        }
    }

    //取消收藏话题
    fun deleteCollectTopic(uuid: String) {
        // Passes the uuid as it is, while collecting wraps it in a TopicCollectRequest.
        simpleRequestData<TopicCollectResponse>({
            api { communityApiService().deleteCollectTopic(uuid) }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                result.postValue(it.data)
                onLoadSuccess()
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onLoadError(it.error?.errCode, it.error?.errorMsg)
            }
        }
    }

}
