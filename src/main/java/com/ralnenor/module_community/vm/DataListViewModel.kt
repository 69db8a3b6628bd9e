/*
 * Loads paged community lists, either the posts of a given user or the collected topics of the
 * signed-in user, and hands the results to the base list view model. Both onRefresh and onLoadMore
 * pick one of two private request functions from a list-type constant. Each request maps its
 * response to models and calls onLoadListSuccess or onLoadError. userId must be set before the
 * user-post list is loaded.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.emptyPost
import com.ralnenor.module_community.net.communitySearchTopicToModel
import com.ralnenor.module_community.net.entiy.CommunitySearchTopicEntity
import com.ralnenor.module_community.net.entiy.PostPageEntity
import com.ralnenor.module_community.net.postListCovert
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_community.Constant

class DataListViewModel(application: Application) :
        CommunityBaseListViewModel<BaseCommunityModel>(application) {

    /**
     * Read only by the user-post list. It stays empty until a caller assigns it.
     */
    var userId: String = ""

    init {
        // Page numbering starts at zero for this list, so a refresh resets pageNumber to 0.
        defaultPageNumber = 0
    }

    override fun load(vararg params: Any?) {

    }

    /**
     * 刷新
     * listType: 4112 用户帖子列表, 4113 收藏话题列表
     */
    fun onRefresh(listType: Int) {
        refresh = true
        pageNumber = defaultPageNumber
        // The loading state appears only when no list exists yet or the list is empty, so
        // refreshing a filled list keeps its items on screen.
        if (listData.value != null) {
            if ((listData.value ?: mutableListOf<BaseCommunityModel>()).size < 1) {
                listViewStatus.value = ViewStatus.LOADING
            }
        } else {
            listViewStatus.value = ViewStatus.LOADING
        }
        // A list type other than these two starts no request.
        when (listType) {
            Constant.ListDataType.POST_BY_USER -> postListByUser(userId)
            Constant.ListDataType.COLLECT_TOPIC -> collectTopic()
        }
    }

    /**
     * 加载更多
     */
    fun onLoadMore(listType: Int) {
        refresh = false
        // While pageNumber is still at its first page, a load-more is flagged as a refresh.
        if (pageNumber == defaultPageNumber) {
            refresh = true
        }
        when (listType) {
            Constant.ListDataType.POST_BY_USER -> postListByUser(userId)
            Constant.ListDataType.COLLECT_TOPIC -> collectTopic()
        }
    }

    /**
     * 调用收藏话题列表接口
     */
    private fun collectTopic() {
        simpleRequestData<CommunitySearchTopicEntity>({
            api {
                // This uses the signed-in user's id, not the userId field.
                communityApiService().collectTopic(userInfo.u_id.toString(), pageNumber, pageSize)
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                if (it.data != null) {
                    onLoadListSuccess(communitySearchTopicToModel("", it.data!!).data)
                } else {
                    // A successful response with no body still completes the load, using
                    // emptyPost.
                    onLoadListSuccess(emptyPost)
                }
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onLoadError(it.error?.errCode, it.error?.errorMsg)
            }
        }
    }

    /**
     * 根据用户id查询帖子
     */
    private fun postListByUser(userId: String) {
        simpleRequestData<PostPageEntity>({
            api {
                communityApiService().getPostByUser(
                        userId,
                        if (isLogin) userInfo.u_id.toString() else "undefined",
                        pageNumber, pageSize
                )
            }
        }) {
            // Only SUCCESS and ERROR are handled. Any other status leaves the list unchanged.
            if (it.requestStatus == RequestStatus.SUCCESS) {
                if (it.data != null) {
                    onLoadListSuccess(postListCovert(it.data!!.content))
                } else {
                    onLoadListSuccess(emptyPost)
                }
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onLoadError(it.error?.errCode, it.error?.errorMsg)
            }
        }
    }
}
