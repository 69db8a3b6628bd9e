package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.utils.SingleLiveData
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_community.model.CommunityMessage
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_community.model.CommunityMessageItem
import com.ralnenor.module_main.net.myApiService

class CommunityMessageVM(application: Application) :
    BaseListViewModel<CommunityMessageItem>(application) {

    var dataList: MutableLiveData<Int> = SingleLiveData()
    var unMessageNew: MutableLiveData<CommunityMessageItem> = SingleLiveData()

    override fun tryToRefresh(vararg params: Any?) {
        // Paging restarts at 0, so the first request after a refresh fetches page 0 and the
        // success branch then advances to 1.
        defaultPageNumber = 0
        super.tryToRefresh(*params)
    }

    override fun load(vararg params: Any?) {
        //触发请求
        simpleRequestData<CommunityMessage>({
            api { communityApiService().getMessageList(pageNumber, pageSize) }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // The page only advances on success, so a failed load retries the same page on
                    // the next call.
                    onLoadListSuccess(it.data?.content)
                    // Observers get the count of items returned, with a null body counting as 0,
                    // not the items themselves.
                    dataList.value = it.data?.content?.size ?: 0
                }
                RequestStatus.ERROR -> {
                    onLoadListFail(it.error?.errCode, it.error?.errorMsg)
                    // An error is reported as 0 items, the same as an empty page.
                    dataList.value = 0
                }
                else -> {
                }
            }
        }
    }

    fun putReadMessageInfo() {
        //触发请求
        simpleRequestData<String>({
            api { communityApiService().putReadMessageInfo() }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // After marking all as read, 0 is pushed through dataList so observers treat
                    // it like an empty result.
                    dataList.value = 0
                }
                RequestStatus.ERROR -> {
                }
                else -> {
                }
            }
        }
    }

    fun getUnReadMessageList() {
        //触发请求
        simpleRequestData<CommunityMessageItem>({
            api { communityApiService().getUnReadMessageList() }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    unMessageNew.value = it.data
                }
                RequestStatus.ERROR -> {
                }
                else -> {
                }
            }
        }
    }

    /**
     * 同意或者拒绝邀请
     */
    fun dealInviteInfo(id: Int, status: Int, onSuccess: () -> Unit, onFail: (msg: String) -> Unit) {
        //触发请求
        simpleRequestData<Any>({
            api { myApiService().dealInviteInfo(id, status) }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                onSuccess()
            } else if (it.requestStatus == RequestStatus.ERROR) {
                // Falls back to a fixed message when the error carries no text; other statuses
                // call neither callback.
                onFail(it.error?.errorMsg ?: "请求失败")
            }
        }
    }
}
