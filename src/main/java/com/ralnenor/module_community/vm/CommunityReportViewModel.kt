/*
 * Builds the list of report reasons for a picker and sends reports on posts or users to the
 * community API. initReasonData fills reasonList from postReason or userReason. report and
 * reportUser each pack the id, title and chosen reason into a ReportModel and send it through
 * simpleRequestData. On success they show a toast and post true to resultEvent; on error they show
 * the returned error message.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.request.simpleRequestData

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_common.model.SelectStrModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_community.model.ReportModel
import com.ralnenor.module_community.model.postReason
import com.ralnenor.module_community.model.userReason
import com.ralnenor.module_community.net.communityApiService

class CommunityReportViewModel(application: Application): BaseViewModel(application) {
    //内容原因
    var reasonList: MutableList<SelectStrModel> = ArrayList()
    /**
     * Starts false and is only ever set to true, so an observer seeing true knows a report went
     * through.
     */
    var resultEvent = MutableLiveData(false)

    // type 0: post reasons, type 1: user reasons
    fun initReasonData(type: Int){
        // Any type other than 0 or 1 leaves the list untouched; entries are appended, so a second
        // call adds the same reasons again.
        when(type){
            0->{
                postReason.forEach { reportReasonEntity ->
                    val selectStrModel = SelectStrModel(reportReasonEntity.content)
                    reasonList.add(selectStrModel)
                }
            }
            1->{
                userReason.forEach { reportReasonEntity ->
                    val selectStrModel = SelectStrModel(reportReasonEntity.content)
                    reasonList.add(selectStrModel)
                }
            }
        }
    }

    /**
     * 举报文章
     */
    fun report(id: String, title: String, reason: String) {
        val reportModel = ReportModel()
        // The selected reason text travels in contentType, while itemTitle and itemId identify
        // what is being reported.
        reportModel.contentType = reason
        reportModel.itemTitle = title
        reportModel.itemId = id
        // Statuses other than SUCCESS and ERROR fall through with no toast and no event.
        simpleRequestData<Any>({
            api { communityApiService().reportPost(reportModel) }
        }) { resultData ->
            if (resultData.requestStatus == RequestStatus.SUCCESS) {
                ToastUtils.showLong("举报成功")
                resultEvent.postValue(true)
            } else if (resultData.requestStatus == RequestStatus.ERROR) {
                ToastUtils.showLong(resultData.error?.errorMsg)
            }
        }
    }

    /**
     * 举报用户
     */
    fun reportUser(id: String, title: String, reason: String) {
        val reportModel = ReportModel()
        reportModel.contentType = reason
        reportModel.itemTitle = title
        reportModel.itemId = id
        // Same request shape as report, but sent to the reportUser endpoint.
        simpleRequestData<Any>({
            api { communityApiService().reportUser(reportModel) }
        }) { resultData ->
            if (resultData.requestStatus == RequestStatus.SUCCESS) {
                ToastUtils.showLong("举报成功")
                resultEvent.postValue(true)
            } else if (resultData.requestStatus == RequestStatus.ERROR) {
                ToastUtils.showLong(resultData.error?.errorMsg)
            }
        }
    }
}
