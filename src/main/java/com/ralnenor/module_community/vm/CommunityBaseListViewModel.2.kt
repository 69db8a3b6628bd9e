package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_community.model.BaseItemLiveData
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.net.entiy.CommunityPostCntEntity
import com.ralnenor.module_community.net.entiy.UserFollowEntity
import com.ralnenor.module_main.manager.isLogin

open class CommunityBaseListViewModel<BaseCommunityModel : Any>(application: Application) : BaseListViewModel<BaseCommunityModel>(application) {

    /**
     * Each event holds a non-null BaseItemLiveData from the start, so observers always receive a
     * value.
     */
    val followEvent = MutableLiveData<BaseItemLiveData>(BaseItemLiveData())
    val followCircleEvent = MutableLiveData(BaseItemLiveData())
    val likeEvent = MutableLiveData(BaseItemLiveData())
    var userFollowStatus = MutableLiveData<List<UserFollowEntity>>()

    /**
     * Subclasses override this; the base class loads nothing.
     */
    override fun load(vararg params: Any) {
    }

    //关注用户
    fun followUser(userId: String, position: Int, onSuccess: (() -> Unit)? = null) {
        simpleRequestData<Any> {
            api {
                followUserRequest(followedId = userId)
            }
            // The item position goes to the success block so the change can be tied back to that
            // list item.
            success(followUserBlock(position, onSuccess))
        }
    }

    //取消关注用户
    fun cancelFollowUser(userId: String, position: Int, onSuccess: (() -> Unit)? = null) {
        simpleRequestData<Any> {
            api {
                cancelFollowUserRequest(followedId = userId)
            }
            success(cancelFollowUserBlock(onSuccess, position))
        }
    }

    //关注圈子
    fun followCircle(circleId: String, position: Int) {
        simpleRequestData<Any> {
            api {
                followCircleRequest(followedId = circleId)
            }
            success(followCircleBlock(position))
        }
    }

    //取消关注圈子
    fun cancelFollowCircle(circleId: String, position: Int) {
        simpleRequestData<Any> {
            api {
                cancelFollowCircleRequest(followedId = circleId)
            }
            success(cancelFollowCircleBlock(position))
        }
    }

    //点赞帖子
    fun likePost(postId: String, position: Int) {
        simpleRequestData<Any> {
            api {
                likePostRequest(postId = postId)
            }
            success(likePostBlock(position))
        }
    }

    //取消点赞帖子
    fun cancelLikePost(postId: String, position: Int) {
        simpleRequestData<Any> {
            api {
                cancelLikePostRequest(postId = postId)
            }
            success(cancelLikePostBlock(position))
        }
    }

    //刷新帖子计数
    fun refreshPost(postId: String, onSuccess: (CommunityPostCntEntity) -> Unit) {
        simpleRequestData<Any> {
            api {
                refreshPostRequest(postId = postId)
            }
            success(refreshPostBlock(onSuccess))
        }
    }

    /**
     * 批量获取用户关注状态
     * 没有可用的用户id时不调用接口
     */
    fun getUserFollowsByListBC(asItems:List<BaseCommunityModel>) {
        // Collects author user ids into one comma-separated string, e.g. authors "a", "b" give
        // "a,b"; items without an author or userId add nothing.
        val followedIds = StringBuilder()
        asItems.forEach {
            // The list may hold other model types; only CommunityPostModel items carry an author
            // id, the rest are skipped.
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
        // With no ids collected the request is skipped, so an empty id string is never sent.
        if (followedIds.isNotEmpty()) {
            getUserFollows(followedIds.toString())
        }
    }
    /**
     * Same id joining as getUserFollowsByListBC, for a list already typed as CommunityPostModel.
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
        // Follow status is only queried while logged in; otherwise nothing is requested and
        // userFollowStatus keeps its value.
        if (isLogin()) {
            simpleRequestData<Any> {
                api { getUserFollowsRequest(followedIds = uuids) }
                success(getUserFollowsBlock())
            }
        }
    }
}
