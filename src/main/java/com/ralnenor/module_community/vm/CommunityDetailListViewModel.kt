/*
 * Loads the paged lists of a community circle's detail screen and deletes published topics.
 * onRefresh and onLoadMore set the refresh flag and the page number. loadData then picks a getter
 * by list type. Each getter passes simpleRequestData a suspend call to communityApiService, and
 * that call reads pageNumber, pageSize and loginUserId when it runs. A successful response is
 * converted into list models and handed to onLoadListSuccess, while a failure goes to
 * onLoadListFail unless the caller supplies its own handler. Post lists also request the authors'
 * follow state when the first page arrives.
 */
package com.ralnenor.module_community.vm

import android.app.Application

import androidx.databinding.ObservableList

import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_community.net.communityDetailActCovert
import com.ralnenor.module_community.net.communitySearchTopicToModel
import com.ralnenor.module_community.net.entiy.PostPageEntity
import com.ralnenor.module_community.net.postListCovert
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.fragment.CommunityDetailListFragment
import com.ralnenor.module_community.model.BaseCommunityModel

/**
 * Paging starts at page 0 with 20 items per page, and the init block sets page 0 again on the base
 * class.
 */
@ListViewModelConfiguration(defaultPageNumber = 0, defaultPageSize = 20)
class CommunityDetailListViewModel(application: Application) :
    CommunityBaseListViewModel<BaseCommunityModel>(application) {

    override fun load(vararg params: Any?) {
        TODO("Not yet implemented")
    }

    init {
        // showPosts compares pageNumber with this default to detect the first page, and onRefresh
        // resets pageNumber to it.
        setDefaultPageNumber(0)
    }

    /**
     * Reorders the arguments for requestWithResult as dsl, onSuccess, onFail. A getter that passes
     * no onFail has its failures reported to the list through onLoadListFail, using the
     * exception's errCode and errorMsg.
     */
    @JvmName("simpleRequestDataThen")
    private fun <T> simpleRequestData(
        onSuccess: (T) -> Unit,
        onFail: (AppException) -> Unit = { onLoadListFail(it.errCode, it.errorMsg) },
        dsl: RequestAction<AppResult<T>, AppResult<T>>.() -> Unit,
    ) = requestWithResult(dsl, onSuccess, onFail)

    /**
     * Re-evaluated on every access, so each request sends the current login state. When nobody is
     * logged in, the literal string "undefined" is sent as the user id.
     */
    private val loginUserId get() = if (isLogin()) userInfo.u_id.toString() else "undefined"

    /** A page of posts into the list; the authors' follow state is asked for with the first page. */
    private fun showPosts(page: PostPageEntity) {
        // The page's content is converted before anything else, so the follow lookup and the list
        // update both receive the same converted models.
        val posts = postListCovert(page.content)
        // The follow state is requested only on the first page. With the default of 0, loading
        // page 0 calls getUserFollowsByListCP, and page 1 adds its posts without that call.
        if (pageNumber == defaultPageNumber) getUserFollowsByListCP(posts)
        onLoadListSuccess(posts)
    }

    /**
     * Each of these request builders reads pageNumber and pageSize at the moment the api block
     * runs, not when the public getter was called.
     */
    private suspend fun circleLastestPostsRequests(circleId: String) =
        communityApiService().getCircleLastestPosts(circleId, "undefined", loginUserId, pageNumber, pageSize)

    private suspend fun circleHotestPostsRequests(circleId: String) =
        communityApiService().getCircleHotestPosts(circleId, loginUserId, pageNumber, pageSize)

    private suspend fun circleSelectedPostsRequests(circleId: String) =
        communityApiService().getCircleSelectedPosts(circleId, loginUserId, pageNumber, pageSize)

    private suspend fun circleActivitiesRequests(circleId: String) =
        communityApiService().getCircleActivities(circleId, "undefined", loginUserId, pageNumber, pageSize)

    /**
     * The topic requests send no login user id. The plain topic request sends "undefined" in the
     * position where the activity request sends the key.
     */
    private suspend fun circleTopicRequests(circleId: String) =
        communityApiService().getCircleTopic(circleId, "undefined", pageNumber, pageSize)

    private suspend fun searchCircleActivityRequests(circleId: String, key: String) =
        communityApiService().getSearchCircleActivity(circleId, key, loginUserId, pageNumber, pageSize)

    private suspend fun searchCirclePostsRequests(circleId: String, key: String) =
        communityApiService().getSearchCirclePosts(circleId, key, loginUserId, pageNumber, pageSize)

    private suspend fun searchCircleTopicRequests(circleId: String, key: String) =
        communityApiService().getSearchCircleTopic(circleId, key, pageNumber, pageSize)

    /**
     * Deleting takes no paging values and does not touch the list's state itself.
     */
    private suspend fun deleteTopicRequests(circleId: String, uuid: String) =
        communityApiService().deleteTopic(circleId, uuid)

    private suspend fun postByUserRequests(userId: String) =
        communityApiService().getPostByUser(userId, loginUserId, pageNumber, pageSize)

    /**
     * 最新
     */
    fun getCircleLastestPosts(circleId: String) {
        simpleRequestData(
            onSuccess = { showPosts(it) },
        ) {
            api { circleLastestPostsRequests(circleId) }
        }
    }

    /**
     * 最热
     */
    fun getCircleHotestPosts(circleId: String) {
        simpleRequestData(
            onSuccess = { showPosts(it) },
        ) {
            api { circleHotestPostsRequests(circleId) }
        }
    }

    /**
     * 精选
     */
    fun getCircleSelectedPosts(circleId: String) {
        simpleRequestData(
            onSuccess = { showPosts(it) },
        ) {
            api { circleSelectedPostsRequests(circleId) }
        }
    }

    /**
     * 活动话题:集合
     */
    fun getCircleActivities(circleId: String) {
        simpleRequestData(
            onSuccess = { onLoadListSuccess(communityDetailActCovert(it)) },
        ) {
            api { circleActivitiesRequests(circleId) }
        }
    }

    /**
     * 话题
     */
    fun getCircleTopic(circleId: String) {
        simpleRequestData(
            onSuccess = { onLoadListSuccess(communitySearchTopicToModel("", it).data) },
        ) {
            api { circleTopicRequests(circleId) }
        }
    }

    /**
     * 搜索-活动话题
     */
    private fun getSearchCircleActivity(circleId: String, key: String) {
        simpleRequestData(
            onSuccess = { onLoadListSuccess(communityDetailActCovert(it)) },
        ) {
            api { searchCircleActivityRequests(circleId, key) }
        }
    }

    /**
     * 搜索-帖子
     */
    private fun getSearchCirclePosts(circleId: String, key: String) {
        simpleRequestData(
            onSuccess = { showPosts(it) },
        ) {
            api { searchCirclePostsRequests(circleId, key) }
        }
    }


    /**
     * 搜索-话题
     */
    private fun getSearchCircleTopic(circleId: String, key: String) {
        simpleRequestData(
            onSuccess = { onLoadListSuccess(communitySearchTopicToModel(key, it).data) },
        ) {
            api { searchCircleTopicRequests(circleId, key) }
        }
    }

    /**
     * 删除发布的帖子-活动、话题
     */
    fun deleteTopic(
        circleId: String,
        uuid: String,
        onSuccess: () -> Unit,
        onFail: (AppException) -> Unit,
    ) {
        // The result type is Any because the callback ignores the response body. The caller's
        // handlers replace the list defaults, so a failed delete is not shown as a list load
        // failure.
        simpleRequestData<Any>(
            onSuccess = {
                onSuccess()
            },
            onFail = {
                onFail(it)
            },
        ) {
            api { deleteTopicRequests(circleId, uuid) }
        }
    }

    /**
     * 获取自己发布的帖子
     */
    private fun getPostByUser(userId: String) {
        simpleRequestData(
            onSuccess = { showPosts(it) },
        ) {
            api { postByUserRequests(userId) }
        }
    }

    /**
     * 列表刷新-listType:1.最后2.最热3.精选
     */
    fun onRefresh(
        listType: CommunityDetailListFragment.CommunityDetailListType,
        circleId: String = "",
        key: String = "",
        userId: String,
    ) {
        // A refresh always starts again from the default page, which is 0 under this
        // configuration.
        refresh = true
        pageNumber = getDefaultPageNumber()
        // The loading status is set only when there is nothing to show. For example, a null list
        // or an empty ObservableList switches to LOADING, while a list holding 5 items keeps its
        // current status and stays visible during the reload.
        if (listData.value != null && ((listData.value as? ObservableList<*>)?.size ?: 0) < 1) {
            //无数据的情况
            listViewStatus.value = ViewStatus.LOADING
        } else if (listData.value == null) {
            listViewStatus.value = ViewStatus.LOADING
        }
        loadData(listType, circleId, key, userId)
    }

    /**
     * 列表加载更多-listType:1.最后2.最热3.精选
     */

    fun onLoadMore(
        listType: CommunityDetailListFragment.CommunityDetailListType,
        circleId: String = "",
        key: String = "",
        userId: String,
    ) {
        // 每次都重置
        refresh = false
        // 页码为0时按刷新处理
        if (pageNumber == 0) {
            // At page 0 nothing has been loaded past the first page yet, so the load is treated as
            // a refresh. The result then starts the list over instead of appending to it.
            refresh = true
        }
        // pageNumber is not changed here. The request uses whatever value the base class holds at
        // that moment.
        loadData(listType, circleId, key, userId)

    }

    /**
     * 真正的加载数据
     */
    fun loadData(
        listType: CommunityDetailListFragment.CommunityDetailListType,
        circleId: String,
        key: String = "",
        userId: String,
    ) {
        // circleId is used by every type except GET_POST_BY_ME, which uses userId. key is passed
        // only to the three search types.
        when (listType) {
            //最后
            CommunityDetailListFragment.CommunityDetailListType.LASTEST -> getCircleLastestPosts(
                circleId)
            //最热
            CommunityDetailListFragment.CommunityDetailListType.HOTEST -> getCircleHotestPosts(
                circleId)
            //精选
            CommunityDetailListFragment.CommunityDetailListType.SELECTED -> getCircleSelectedPosts(
                circleId)
            //活动话题:集合
            CommunityDetailListFragment.CommunityDetailListType.ACTIVITY -> getCircleActivities(
                circleId)
            //话题
            CommunityDetailListFragment.CommunityDetailListType.TOPIC -> getCircleTopic(
                circleId)
            //搜索-帖子
            CommunityDetailListFragment.CommunityDetailListType.SEARCH_POSTS -> getSearchCirclePosts(
                circleId,
                key)
            //搜索-活动话题
            CommunityDetailListFragment.CommunityDetailListType.SEARCH_ACTIVITY -> getSearchCircleActivity(
                circleId,
                key)
            //搜索-话题
            CommunityDetailListFragment.CommunityDetailListType.SEARCH_TOPIC -> getSearchCircleTopic(
                circleId,
                key)
            // The list of the given user's own posts goes through showPosts as well, so its first
            // page also requests the follow state.
            CommunityDetailListFragment.CommunityDetailListType.GET_POST_BY_ME -> getPostByUser(
                userId)
            else -> {

            }
        }
    }

}
