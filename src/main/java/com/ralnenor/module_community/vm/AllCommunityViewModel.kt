package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.model.CommunityListChildModel
import com.ralnenor.module_community.model.CommunityParentListModel
import com.ralnenor.module_community.model.FollowStatus
import com.ralnenor.module_community.net.entiy.CircleFollowEntity
import com.ralnenor.module_main.manager.isLogin
import kotlinx.coroutines.launch

/**
 * Each request hands this view model to a separate request block, which posts results into the
 * LiveData fields below.
 */
class AllCommunityViewModel(application: Application) : BaseViewModel(application) {
    var allCircleListLD = MutableLiveData<MutableList<CommunityParentListModel>>()
    var communityChildListLiveData = MutableLiveData<CommunityListChildModel>()
    var followResult = MutableLiveData<FollowStatus>()
    var followError = MutableLiveData<String>()
    var showListViewLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var allCViewStatus: MutableLiveData<Constant.RefreshStatus> = MutableLiveData()
    var circleFollowStatus: MutableLiveData<List<CircleFollowEntity>?> = MutableLiveData()


    /**
     * addMyCircle is passed through to ParentCircleListDataRequest as _addMyCircle; the default
     * false leaves the fetched list unchanged by that flag.
     */
    fun getParentCircleListData(addMyCircle: Boolean = false) {
        val action = RequestAction<Any>().apply {
            api(ParentCircleListDataApi())
        }
        viewModelScope.launch(block = ParentCircleListDataRequest(action, vm = this, _addMyCircle = addMyCircle))
    }

    /**
     * pageNumber and pageSize go to the API unchanged, with no range check here.
     */
    fun searchCircle(categoryId: String, keyword: String, pageNumber: Int, pageSize: Int) {
        val action = RequestAction<Any>().apply {
            api(
                SearchCircleApi(
                    categoryId = categoryId,
                    keyword = keyword,
                    pageNumber = pageNumber,
                    pageSize = pageSize
                )
            )
        }
        viewModelScope.launch(block = SearchCircleRequest(action, vm = this))
    }

    //查询圈子关注状态（仅登录时）
    fun getCircleFollows(uuids: String) {
        // Logged out, no request starts, so circleFollowStatus keeps its previous value rather
        // than being cleared.
        if (isLogin()) {
            val action = RequestAction<Any>().apply {
                api(
                    CircleFollowsApi(
                        uuids = uuids
                    )
                )
            }
            viewModelScope.launch(block = CircleFollowsRequest(action, vm = this))
        }
    }

    //删除关注的圈子
    fun delCircleFollow(uuid: String) {
        val action = RequestAction<Any>().apply {
            api(
                DelCircleFollowApi(
                    uuid = uuid
                )
            )
        }
        // The uuid is also given to the request block so its result can be matched to the circle
        // that was unfollowed.
        viewModelScope.launch(block = DelCircleFollowRequest(action, vm = this, uuid))
    }

    //关注圈子
    fun postCircleFollow(uuid: String) {
        val action = RequestAction<Any>().apply {
            api(
                PostCircleFollowApi(
                    uuid = uuid
                )
            )
        }
        // Follow mirrors delCircleFollow; results go through followResult or followError.
        viewModelScope.launch(block = PostCircleFollowRequest(action, vm = this, uuid = uuid))
    }


}
