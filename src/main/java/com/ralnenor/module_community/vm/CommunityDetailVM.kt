/*
 * Backs a community detail screen: it loads the detail record for a uuid and sends follow,
 * unfollow and manager-removal requests. Each request goes through simpleRequestData, whose
 * callback branches on RequestStatus. Results reach observers only through the MutableLiveData
 * fields, which are set with postValue so callbacks can publish them from any thread. On success a
 * callback posts data or true; on error it calls onLoadError and shows a short toast. No callback
 * handles any status other than SUCCESS and ERROR.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_community.model.CommunityDetailModel
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import me.shouheng.utils.ui.ToastUtils

open class CommunityDetailVM(application: Application) : BaseViewModel(application) {

    /**
     * The first argument is the literal "undefined" when no user is logged in; otherwise it is the
     * logged-in user's u_id as text.
     */
    private suspend fun requestCommunityDetailData(uuid: String) = communityApiService().getCommunityDetailData(
        if (!isLogin()) "undefined" else userInfo.u_id.toString(),
        uuid
    )

    val communityDetailLiveData = MutableLiveData<CommunityDetailModel>()

    /**
     * Set to true only when the detail request fails; nothing here resets it to false.
     */
    var errorEvent: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set to true after a manager is removed successfully; a failed removal leaves it unchanged.
     */
    var setManager: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * 关注 or 取消关注结果
     */
    var followResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Both the success and error branches call hideLoading, so the indicator from showLoading is
     * cleared whether the detail loads or fails.
     */
    fun requestCommunityDetail(uuid: String) {
        showLoading()
        simpleRequestData<CommunityDetailModel>({
            api { requestCommunityDetailData(uuid) }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                hideLoading()
                communityDetailLiveData.postValue(it.data)
            } else if (it.requestStatus == RequestStatus.ERROR) {
                hideLoading()
                errorEvent.postValue(true)
                onLoadError(it.error?.errCode, it.error?.errorMsg)
                ToastUtils.showShort(it.error?.errorMsg)
            }
        }
    }

    /**
     * Unlike the other three requests, this one shows no loading indicator.
     */
    fun deleteSetManager(circleId: String, userId: String) {
        simpleRequestData<Any>({
            api { communityApiService().deleteSetManager(circleId, userId) }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                setManager.postValue(true)
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onLoadError(it.error?.errCode, it.error?.errorMsg)
                ToastUtils.showShort(it.error?.errorMsg)
            }
        }
    }


    /**
     * Both follow and unfollow post true to followResult, so the value does not say which action
     * succeeded; the observer must track which one it requested.
     */
    fun delCircleFollow(uuid: String) {
        showLoading()
        simpleRequestData<Any>({
            api { communityApiService().cancelFollowCircle(uuid) }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                hideLoading()
                followResult.postValue(true)
            } else if (it.requestStatus == RequestStatus.ERROR) {
                hideLoading()
                onLoadError(it.error?.errCode, it.error?.errorMsg)
                ToastUtils.showShort(it.error?.errorMsg)
            }
        }
    }

    fun postCircleFollow(uuid: String) {
        showLoading()
        simpleRequestData<Any>({
            api { communityApiService().postFollowCircle(uuid) }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                hideLoading()
                followResult.postValue(true)
            } else if (it.requestStatus == RequestStatus.ERROR) {
                hideLoading()
                onLoadError(it.error?.errCode, it.error?.errorMsg)
                ToastUtils.showShort(it.error?.errorMsg)
            }
        }

    }
}
