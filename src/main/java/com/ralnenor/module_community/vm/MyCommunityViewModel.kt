/*
 * Loads the user's community list and follows or unfollows circles through communityApiService,
 * publishing outcomes as LiveData for the UI to observe. Each call goes through simpleRequestData
 * with an api block, and its callback branches on requestStatus. Values are posted with postValue,
 * not set directly. The follow and unfollow calls share followResult and followError, so an
 * observer cannot tell which action produced a given value.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.model.CommunityListChildModel
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

/**
 * 我的社区列表ViewModel
 */
class MyCommunityViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Posted only when a successful response carries non-null data.
     */
    var communityListDataLD = MutableLiveData<CommunityListChildModel>()
    var followResult = MutableLiveData<Boolean>()
    var followError = MutableLiveData<String>()
    /**
     * Starts false, and this class only ever posts false to it, when a list request completes.
     */
    var showListViewLoading = MutableLiveData(false)
    /**
     * Within this class only ERROR is posted, from a failed list request.
     */
    var allCViewStatus = MutableLiveData<Constant.RefreshStatus>()

    fun requestMyCommunityData(
        status: String,
        displayStatus: String,
        page: Int,
        size: Int,
    ) {
        simpleRequestData<CommunityListChildModel>({
            api {
                communityApiService().getMyCommunityData(
                    status,
                    displayStatus,
                    // 未登录时传 "undefined" 作为用户 id
                    if (!isLogin()) {
                        "undefined"
                    } else {
                        // When logged in, the user's u_id is sent in string form in place of
                        // "undefined".
                        getUserInfo().u_id.toString()
                    },
                    page,
                    size)
            }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    LogUtils.d("请求成功")
                    // A success with null data posts nothing, but onLoadSuccess still runs.
                    it.data?.let { data -> communityListDataLD.postValue(data) }
                    onLoadSuccess()
                }

                RequestStatus.ERROR -> {
                    LogUtils.d("请求失败")
                    allCViewStatus.postValue(Constant.RefreshStatus.ERROR)
                    onLoadError(it.error?.errCode, it.error?.errorMsg)
                }
                RequestStatus.COMPLETE -> {
                    LogUtils.d("请求COMPLETE")
                    // COMPLETE is handled apart from SUCCESS and ERROR, so the loading flag is
                    // cleared here whichever of the two came before.
                    showListViewLoading.postValue(false)
                }

                else -> {}
            }
        }
    }


    /**
     * 取消关注圈子
     */
    fun delCircleFollow(
        uuid: String,
    ) {
        simpleRequestData<Any>({
            api { communityApiService().cancelFollowCircle(uuid) }
        }) {

            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // Posts the same true as postCircleFollow does.
                    followResult.postValue(true)
                }
                RequestStatus.ERROR -> {
                    // If the error or its message is null, null is posted.
                    followError.postValue(it.error?.errorMsg)
                }
                else -> {
                }
            }
        }
    }

    /**
     * 关注圈子
     */
    fun postCircleFollow(
        uuid: String,
    ) {
        simpleRequestData<Any>({
            api { communityApiService().postFollowCircle(uuid) }
        }) {

            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    followResult.postValue(true)
                }
                RequestStatus.ERROR -> {
                    followError.postValue(it.error?.errorMsg)
                }
                else -> {
                }
            }
        }
    }


}
