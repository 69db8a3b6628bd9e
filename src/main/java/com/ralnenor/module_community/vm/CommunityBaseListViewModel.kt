/*
 * Holds the list paging state and the follow, like and post-count requests for the community list
 * screens, with subclasses supplying the items. Each action runs a request through
 * requestWithResult or a simpleRequestData call, and on success posts a fresh BaseItemLiveData
 * carrying the item's adapter position and new status to followEvent, followCircleEvent or
 * likeEvent. Observers of those events can then update the matching row. Follow states for a page
 * come from getUserFollows, which posts the returned list to userFollowStatus. That call is made
 * only when a user is logged in.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_community.model.BaseItemLiveData
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.net.entiy.CommunityPostCntEntity
import com.ralnenor.module_community.net.entiy.UserFollowEntity
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.lib_network.request.requestData
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_community.net.entiy.UpBodyEntity
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo

open class CommunityBaseListViewModel<BaseCommunityModel : Any>(application: Application) : BaseListViewModel<BaseCommunityModel>(application) {

    /**
     * Each of the three events starts with an empty BaseItemLiveData. Because they are updated
     * with postValue, several posts made before the main thread runs leave only the last value for
     * observers.
     */
    val followEvent = MutableLiveData<BaseItemLiveData>(BaseItemLiveData())
    val followCircleEvent = MutableLiveData(BaseItemLiveData())
    val likeEvent = MutableLiveData(BaseItemLiveData())
    /**
     * This is filled only by getUserFollows, and only after a successful request while logged in.
     */
    var userFollowStatus = MutableLiveData<List<UserFollowEntity>>()

    /**
     * This override does nothing, so calling load on this class itself requests no page.
     */
    override fun load(vararg params: Any?) {
    }

    /**
     * A new object is built for every post, so an earlier event's position and status are never
     * changed after it is posted.
     */
    private fun itemOf(position: Int, status: Boolean) = BaseItemLiveData().also { it.position = position; it.status = status }

    /** The list's refresh flag, as the subclasses name it. */
    var refresh: Boolean
        /**
         * The JVM names differ from the default ones because the property's setter would otherwise
         * take the same JVM signature as the setRefresh function below.
         */
        @JvmName("getRefreshFlag") get() = isRefresh
        @JvmName("setRefreshFlag") set(value) { isRefresh = value }

    @JvmName("changeRefresh") fun setRefresh(value: Boolean) { isRefresh = value }

    @JvmName("changePageNumber") fun setPageNumber(value: Int) { pageNumber = value }

    @JvmName("firstPageNumber") fun getDefaultPageNumber() = defaultPageNumber

    /**
     * The current page number is reset together with the default, so the next load starts from the
     * new first page.
     */
    @JvmName("changeDefaultPageNumber") fun setDefaultPageNumber(value: Int) {
        defaultPageNumber = value
        pageNumber = value
    }

    /** A page of the list arrived: shown as BaseListViewModel's loaded page (an empty one ends the list). */
    @Suppress("UNCHECKED_CAST")
    fun <T> checkList(items: List<T>?) = onLoadListSuccess(items as List<BaseCommunityModel>?)

    /**
     * This reports the current errorMessage value with no error code.
     */
    fun <T> checkFailList() = onLoadListFail(null, errorMessage.value)

    /** A request whose data goes to onSuccess and whose failure to onFail (by default the list's failure state). */
    fun <T> simpleRequestData(
        dsl: RequestAction<AppResult<T>, AppResult<T>>.() -> Unit,
        onSuccess: (T) -> Unit,
        onFail: (AppException) -> Unit = { onLoadListFail(it.errCode, it.errorMsg) },
    ) = requestWithResult(dsl, onSuccess, onFail)

    @Suppress("UNCHECKED_CAST")
    protected fun <T> requestWithResult(
        dsl: RequestAction<AppResult<T>, AppResult<T>>.() -> Unit,
        onSuccess: (T) -> Unit,
        onFail: (AppException) -> Unit,
    ) = requestData(dsl) {
        // Only SUCCESS and ERROR are acted on, and any other status is ignored. A successful
        // result's data is cast unchecked to T, so a null or mismatched payload reaches onSuccess
        // as it is.
        when (it.requestStatus) {
            RequestStatus.SUCCESS -> onSuccess(it.data as T)
            // An error status without an exception still reaches onFail, with code -100 and no
            // message.
            RequestStatus.ERROR -> onFail(it.error ?: AppException(-100, null))
            else -> {}
        }
    }

    //关注用户
    fun followUser(userId: String, position: Int, onSuccess: (() -> Unit)? = null) {
        // The callback runs only after followEvent has been posted with this position and true.
        simpleRequestData<Any>({
            api {
                communityApiService().followUser(userId)
            }
        }) { if (it.requestStatus == RequestStatus.SUCCESS) { followEvent.postValue(itemOf(position, true)); onSuccess?.invoke() } }
    }

    //取消关注用户
    fun cancelFollowUser(userId: String, position: Int, onSuccess: (() -> Unit)? = null) {
        simpleRequestData<Any>({
            api {
                communityApiService().cancelFollowUser(userId)
            }
        }) { if (it.requestStatus == RequestStatus.SUCCESS) { followEvent.postValue(itemOf(position, false)); onSuccess?.invoke() } }
    }

    //关注圈子
    fun followCircle(circleId: String, position: Int) {
        simpleRequestData<Any>({
            api {
                communityApiService().postFollowCircle(circleId)
            }
        }) { if (it.requestStatus == RequestStatus.SUCCESS) followCircleEvent.postValue(itemOf(position, true)) }
    }

    //取消关注圈子
    fun cancelFollowCircle(circleId: String, position: Int) {
        simpleRequestData<Any>({
            api {
                cancelFollowCircleRequest(circleId)
            }
        }) { if (it.requestStatus == RequestStatus.SUCCESS) followCircleEvent.postValue(itemOf(position, false)) }
    }

    //点赞帖子
    fun likePost(postId: String, position: Int) {
        simpleRequestData<Any>({
            api {
                // The post id is sent both in the path argument and inside the request body.
                communityApiService().likePost(postId, UpBodyEntity(postId))
            }
        }) { if (it.requestStatus == RequestStatus.SUCCESS) likeEvent.postValue(itemOf(position, true)) }
    }

    //取消点赞帖子
    fun cancelLikePost(postId: String, position: Int) {
        simpleRequestData<Any>({
            api {
                communityApiService().delLikePost(postId)
            }
        }) { if (it.requestStatus == RequestStatus.SUCCESS) likeEvent.postValue(itemOf(position, false)) }
    }

    //刷新帖子计数
    fun refreshPost(postId: String, onSuccess: (CommunityPostCntEntity) -> Unit) {
        simpleRequestData<CommunityPostCntEntity>({
            api {
                // When no user is logged in, the literal "undefined" is sent in place of a user
                // id.
                communityApiService().refreshPost(postId, if (isLogin()) userInfo.u_id.toString() else "undefined")
            }
        }) { if (it.requestStatus == RequestStatus.SUCCESS) it.data?.let(onSuccess) }
    }

    /**
     * 批量获取用户关注状态
     * 没有可用的用户id时不调用接口
     */
    fun getUserFollowsByListBC(asItems:List<BaseCommunityModel>) {
        // This collects the author ids as a comma-separated list. For example, posts by authors a,
        // one with no author, and b give "a,b". Items that are not CommunityPostModel are skipped,
        // and repeated ids are not removed.
        val followedIds = StringBuilder()
        asItems.forEach {
            when (it) {
                is CommunityPostModel -> {
                    it.author?.userId?.let { userId ->
                        if (followedIds.isNotEmpty()) {
                            followedIds.append(",")
                        }
                        followedIds.append(userId)
                    }
                }

                else -> {}
            }
        }
        // With no ids to send, no request is made and userFollowStatus keeps its old value.
        if (followedIds.isNotEmpty()) {
            getUserFollows(followedIds.toString())
        }
    }
    /**
     * This is the same id joining as getUserFollowsByListBC, but for a list already typed as
     * posts.
     */
    fun getUserFollowsByListCP(asItems:List<CommunityPostModel>) {
        val followedIds = StringBuilder()
        asItems.forEach {
            when (it) {
                is CommunityPostModel -> {
                    it.author?.userId?.let { userId ->
                        if (followedIds.isNotEmpty()) {
                            followedIds.append(",")
                        }
                        followedIds.append(userId)
                    }
                }

                else -> {}
            }
        }
        if (followedIds.isNotEmpty()) {
            getUserFollows(followedIds.toString())
        }
    }

    fun getUserFollows(uuids:String) {
        // A logged-out user sends no request.
        if (isLogin()) {
            simpleRequestData<List<UserFollowEntity>>({
                api { communityApiService().getUserFollows(uuids) }
            }) { if (it.requestStatus == RequestStatus.SUCCESS) it.data?.let { list -> userFollowStatus.postValue(list) } }
        }
    }
}
