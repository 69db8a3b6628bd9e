/*
 * Drives the author home page's post lists: a status string passed to onRefresh or onLoadMore
 * picks which request fills the shared list. loadData sends each result to onLoadListSuccess on
 * success or onLoadError on failure. The paging state (pageNumber, pageSize and refresh) is shared
 * with the base list view model. onRefresh resets pageNumber before loading, and onLoadMore loads
 * whatever page is current. deleteTopic is separate: it reports through its own callbacks and
 * leaves the list untouched.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_community.fragment.ArticleFragment
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityAuthorModel
import com.ralnenor.module_community.model.emptyPost
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.entiy.PostPageEntity
import com.ralnenor.module_community.net.postListCovert
import com.ralnenor.module_community.Constant

/**
 * @Description 作者主页VM
 */
class ProduceCenterViewModel(application: Application) :
        CommunityBaseListViewModel<BaseCommunityModel>(application) {
    /**
     * Starts as a placeholder author model. It is a var, so callers can replace it.
     */
    var author: CommunityAuthorModel = CommunityAuthorModel("示例作者")

    init {
        // Paging starts at page 0, so onRefresh resets to 0 and the first request asks for page 0.
        defaultPageNumber = 0
    }

    /**
     * The order here matches getProduceFragment, so title i labels fragment i.
     */
    val titles: List<String> = listOf("资讯", "帖子", "赞过", "收藏")

    /**
     * Each call builds four new fragment instances in the same order as titles.
     */
    fun getProduceFragment(showPost: Boolean = false): List<Fragment> {
        return listOf(
                ArticleFragment(Constant.ProduceType.ARTICLE),
                ArticleFragment(Constant.ProduceType.POST),
                ArticleFragment(Constant.ProduceType.LIKED),
                ArticleFragment(Constant.ProduceType.COLLECTED)
        )
    }

    override fun load(vararg params: Any?) {

    }

    fun onLoadMore(topicStatus: String) {
        // If pageNumber is still at its default, no page has loaded yet, so a load-more is treated
        // as a refresh.
        refresh = false
        if (pageNumber == defaultPageNumber) {
            refresh = true
        }
        loadData(topicStatus)
    }

    fun onRefresh(topicStatus: String, size: Int = pageSize) {
        refresh = true
        pageNumber = defaultPageNumber
        // LOADING is set only while the list is null or empty, so items already shown stay visible
        // during a refresh.
        if (listData.value == null || (listData.value?.size ?: 0) < 1) {
            listViewStatus.value = ViewStatus.LOADING
        }
        loadData(topicStatus, size)
    }

    fun loadData(topicStatus: String, size: Int = pageSize) {
        // For "liked", "collect" and "collectTopic", the size argument is ignored:
        // onRefresh("liked", 50) still requests pageSize items. Any other string goes to
        // getPostByMine as the status filter.
        when (topicStatus) {
            "liked" -> {
                likePost()
            }
            "collect" -> {
                collectPost()
            }
            "collectTopic" -> {
                collectTopic()
            }
            else -> {
                simpleRequestData<PostPageEntity>({
                    api { communityApiService().getPostByMine(topicStatus, userInfo.u_id.toString(), pageNumber, size) }
                }) {
                    // A SUCCESS with null data changes nothing. Statuses other than SUCCESS and
                    // ERROR are ignored.
                    if (it.requestStatus == RequestStatus.SUCCESS) {
                        if (it.data != null) {
                            onLoadListSuccess(postListCovert(it.data!!.content))
                        }
                    } else if (it.requestStatus == RequestStatus.ERROR) {
                        onLoadError(it.error?.errCode, it.error?.errorMsg)
                    }
                }
            }
        }
    }

    fun likePost() {
        simpleRequestData<PostPageEntity>({
            // Reads pageNumber as it stands, so onRefresh or onLoadMore must set it first.
            api { communityApiService().myLikePost(userInfo.u_id.toString(), pageNumber, pageSize) }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                if (it.data != null) {
                    onLoadListSuccess(postListCovert(it.data!!.content))
                }
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onLoadError(it.error?.errCode, it.error?.errorMsg)
            }
        }
    }

    fun collectPost() {
        simpleRequestData<PostPageEntity>({
            // Paged the same way as likePost, from the current pageNumber and pageSize.
            api { communityApiService().myCollectPost(userInfo.u_id.toString(), pageNumber, pageSize) }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                if (it.data != null) {
                    onLoadListSuccess(postListCovert(it.data!!.content))
                }
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onLoadError(it.error?.errCode, it.error?.errorMsg)
            }
        }
    }

    fun collectTopic() {
        // Sends no request and reports emptyPost as a successful load.
        onLoadListSuccess(emptyPost)
    }

    /**
     * 删除话题
     * @param circleId String
     * @param uuid String
     * @param onSuccess Function0<Unit>
     */
    fun deleteTopic(circleId: String, uuid: String, onSuccess: () -> Unit, onFail: (e: AppException) -> Unit) {
        simpleRequestData<Any>({
            api { communityApiService().deleteTopic(circleId, uuid) }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                onSuccess()
            } else if (it.requestStatus == RequestStatus.ERROR) {
                // On ERROR with a null error, neither callback runs.
                it.error?.let(onFail)
            }
        }
    }
}
