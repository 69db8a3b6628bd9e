/*
 * Loads circle categories, searches circles within a category, and follows or unfollows circles.
 * Every outcome goes out through the LiveData fields that the UI observes. Each method starts a
 * requestData call whose callback switches on the request status. On success it writes a data
 * field, and on error it writes an error field or shows a toast. For the category list, the
 * COMPLETE status clears the loading flag.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.requestData
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.model.CommunityListChildModel
import com.ralnenor.module_community.model.CommunityParentListModel
import com.ralnenor.module_community.model.FollowStatus
import com.ralnenor.module_community.net.entiy.CircleFollowEntity
import com.ralnenor.module_main.manager.isLogin

class AllCommunityViewModel(application: Application) : BaseViewModel(application) {
    var allCircleListLD = MutableLiveData<MutableList<CommunityParentListModel>>()
    var communityChildListLiveData = MutableLiveData<CommunityListChildModel>()
    var followResult = MutableLiveData<FollowStatus>()
    var followError = MutableLiveData<String>()
    var showListViewLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var allCViewStatus: MutableLiveData<Constant.RefreshStatus> = MutableLiveData()
    var circleFollowStatus: MutableLiveData<List<CircleFollowEntity>?> = MutableLiveData()


    /**
     * addMyCircle puts "我加入的" (MY_FOLLOE_CIRCLE, the circles the user joined) before the categories.
     */
    fun getParentCircleListData(addMyCircle: Boolean = false) {
        // Set before the request so the list spinner shows; only the COMPLETE status clears it,
        // not SUCCESS or ERROR.
        showListViewLoading.value = true
        requestData<List<CommunityParentListModel>, List<CommunityParentListModel>>({
            api { communityApiService().getAllCirclesCategory() }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // A null payload becomes an empty list, so observers still get a value and
                    // onLoadSuccess still runs.
                    val list = it.data.orEmpty().toMutableList()
                    // Index 0 places the joined-circles entry ahead of every server category.
                    if (addMyCircle) list.add(0, CommunityParentListModel(MyFollowCommunityViewModel.MyFollowCommunity.MY_FOLLOE_CIRCLE, "我加入的", "", false))
                    allCircleListLD.value = list
                    onLoadSuccess()
                }
                RequestStatus.ERROR -> {
                    // Only the error path sets allCViewStatus; success leaves its last value in
                    // place.
                    allCViewStatus.value = Constant.RefreshStatus.ERROR
                    onLoadError(it.error?.errCode, it.error?.errorMsg)
                }
                RequestStatus.COMPLETE -> showListViewLoading.value = false
                else -> {}
            }
        }
    }

    fun searchCircle(categoryId: String, keyword: String, pageNumber: Int, pageSize: Int) {
        // A logged-out user is sent as the literal "undefined" instead of an id.
        val loginUserId = if (isLogin()) userInfo.u_id.toString() else "undefined"
        requestData<CommunityListChildModel, CommunityListChildModel>({
            // An empty keyword is also replaced by "undefined", so an empty keyword is never sent.
            api { communityApiService().getChildCircle(categoryId, keyword.ifEmpty { "undefined" }, loginUserId, pageNumber, pageSize) }
        }) {
            when (it.requestStatus) {
                // A null page on success is ignored, so the previous page stays in the LiveData.
                RequestStatus.SUCCESS -> it.data?.let { page -> communityChildListLiveData.value = page }
                RequestStatus.ERROR -> ToastUtils.showShort(it.error?.errorMsg)
                else -> {}
            }
        }
    }

    //查询圈子关注状态（仅登录时）
    fun getCircleFollows(uuids: String) {
        // When logged out, no request is made and circleFollowStatus keeps its old value.
        if (isLogin()) {
            requestData<List<CircleFollowEntity>, List<CircleFollowEntity>>({
                api { communityApiService().getCircleFollows(uuids) }
            }) {
                // Errors are ignored here; a null list on success is stored as is, which the
                // nullable type allows.
                if (it.requestStatus == RequestStatus.SUCCESS) circleFollowStatus.value = it.data
            }
        }
    }

    //删除关注的圈子
    fun delCircleFollow(uuid: String) = follow(uuid, false)

    //关注圈子
    fun postCircleFollow(uuid: String) = follow(uuid, true)

    // Follow and unfollow report through followResult (the circle and its new state) or followError.
    private fun follow(uuid: String, join: Boolean) {
        requestData<Any, Any>({
            api { if (join) communityApiService().postFollowCircle(uuid) else communityApiService().cancelFollowCircle(uuid) }
        }) {
            when (it.requestStatus) {
                // The reported state is the requested one; for example, postCircleFollow("a")
                // yields FollowStatus("a", true).
                RequestStatus.SUCCESS -> followResult.value = FollowStatus(uuid, join)
                RequestStatus.ERROR -> followError.value = it.error?.errorMsg
                else -> {}
            }
        }
    }
}
