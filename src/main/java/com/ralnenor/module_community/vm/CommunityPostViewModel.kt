/*
 * Loads one community post and runs the follow, collect, like, vote, sign-cancel and enroll-result
 * actions tied to it, publishing each outcome through LiveData or ObservableField fields for the
 * screen. Every call goes through simpleRequestData, which passes successful data to a callback
 * and, on error, shows a toast and sets errorEvent. loadPost stores the fetched post in postModel.
 * The like and collect callbacks then change that same object in place, so loadPost should run
 * before them. The sign, vote and result calls read actModel.
 */
package com.ralnenor.module_community.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.requestData
import com.ralnenor.module_community.model.ActResultKey
import com.ralnenor.module_community.model.ActSignResultModel
import com.ralnenor.module_community.model.ActVoteItemModel
import com.ralnenor.module_community.model.ActVoteItemUpModel
import com.ralnenor.module_community.model.ActVoteUpModel
import com.ralnenor.module_community.model.ActivityStatus
import com.ralnenor.module_community.model.ActivityType
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.model.VoteType
import com.ralnenor.module_community.view.comment.CommunityCommentModel

/**
 * 社区 帖子
 */
class CommunityPostViewModel(application: Application) : BaseViewModel(application) {
    //帖子数据
    var dataEvent = MutableLiveData<Unit>()
    /**
     * Starts as an empty model. loadPost sets it to postModel's object. Later in-place field
     * changes to postModel do not go through set, so they do not notify observers of this field.
     */
    var obPostModel = ObservableField(CommunityPostModel())
    var postModel = CommunityPostModel()
    /**
     * Vote payloads take their activity id from this model's uuid, and enroll results take their
     * title from its summary. Its isParticipant flag is updated after sign and vote calls.
     */
    var actModel = CommunityActivityModel(
        ActivityType.SIGN,
        ActivityStatus.AFTER,
        ""
    )
    //是否显示活动
    var showSign = ObservableField(false)
    var showVote = ObservableField(false)
    //报名活动状态
    var signStatusEvent = MutableLiveData(false)
    //投票活动状态
    var voteStatusEvent = MutableLiveData(false)

    //收藏
    var collectEvent = MutableLiveData(false)

    //关注
    var followEvent = MutableLiveData(false)

    //点赞
    var likeEvent = MutableLiveData(false)
    //报名结果
    var enrollResultEvent = MutableLiveData<List<ActSignResultModel>>()
    //报错
    var errorEvent = MutableLiveData<Boolean>()

    var childComment = MutableLiveData<List<CommunityCommentModel>>()

    /** A request whose data, on success, goes to onSuccess; a failure shows its message and posts errorEvent. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> simpleRequestData(dsl: RequestAction<AppResult<T>, AppResult<T>>.() -> Unit, onSuccess: (T) -> Unit) =
        requestData(dsl) {
            // Statuses other than SUCCESS and ERROR, such as an in-flight state, are ignored here.
            when (it.requestStatus) {
                // The cast is unchecked because T is erased at runtime, so a null data value
                // reaches onSuccess unchanged; the list and sign callbacks guard with ?.let.
                RequestStatus.SUCCESS -> onSuccess(it.data as T)
                RequestStatus.ERROR -> {
                    ToastUtils.showShort(it.error?.errorMsg)
                    errorEvent.value = true
                }
                else -> {}
            }
        }

    fun loadPost() {
        requestData()
        simpleRequestData<List<CommunityPostModel>>({
            api { LoadPostApi!!(this@CommunityPostViewModel) }
        }) {
            // A null or empty list keeps the previous postModel. That model is still republished,
            // and dataEvent still fires.
            it?.let {
                if (it.isNotEmpty())
                    postModel = it[0]
            }
            obPostModel.set(postModel)
            dataEvent.value = Unit
            onLoadSuccess()
        }
    }

    fun cancelSign() {
        simpleRequestData<Boolean>({
            api { CancelSignApi!!(this@CommunityPostViewModel) }
        }) {
            it?.let {
                // A false result leaves isParticipant unchanged, but signStatusEvent still
                // receives false.
                if (it)
                    actModel.isParticipant = false
                signStatusEvent.value = it
            }
        }
    }

    fun saveVote(result: List<ActVoteItemModel>) {
        var updateModel = ActVoteUpModel()
        updateModel.activityid = actModel.uuid
        // Only selected items are sent. With three options and one selected, votingObject gets a
        // single entry.
        for (item in result) {
            if (item.isSelect) {
                val upModel = ActVoteItemUpModel()
                upModel.activityId = actModel.uuid
                upModel.initCount = item.initCount
                // This is the count after this vote: initCount 4 is sent as voteCount 5.
                upModel.voteCount = item.initCount + 1
                upModel.name = item.context
                upModel.number = item.index
                // TEXT options are sent as "0"; every other vote type is sent as "1".
                upModel.type = if (item.voteType == VoteType.TEXT) "0" else "1"
                upModel.uuid = item.uuid
                updateModel.votingObject.add(upModel)
            }
        }
        simpleRequestData<Boolean>({
            api { SaveVoteApi!!(updateModel) }
        }) {
            it?.let {
                // isParticipant mirrors the server result, so a false result clears it.
                actModel.isParticipant = it
                voteStatusEvent.value = it
            }
        }
    }

    //关注用户
    fun followUser() {
        simpleRequestData<Boolean>({
            api { FollowUserApi!!(this@CommunityPostViewModel) }
        }) {
            followEvent.value = it
        }
    }

    //取消关注用户
    fun cancelFollowUser() {
        simpleRequestData<Boolean>({
            api { CancelFollowUserApi!!(this@CommunityPostViewModel) }
        }) {
            // followEvent holds the resulting follow state: a successful unfollow posts false, and
            // a failed one posts true.
            followEvent.value = !it
        }
    }

    //收藏帖子
    fun collectPost() {
        simpleRequestData<Boolean>({
            api { CollectPostApi!!(this@CommunityPostViewModel) }
        }) {
            // collected is stored as 1 or 0. A failed collect sets it to 0, and collectEvent
            // becomes false.
            postModel.collected = if (it) 1 else 0
            collectEvent.value = it
        }
    }

    //取消收藏
    fun cancelCollect() {
        simpleRequestData<Boolean>({
            api { CancelCollectApi!!(this@CommunityPostViewModel) }
        }) {
            // A successful cancel gives collected 0 and collectEvent false. A failure restores
            // collected 1 and posts true.
            postModel.collected = if (it) 0 else 1
            collectEvent.value = !it
        }
    }

    //点赞
    fun likePost() {
        // The id is read once, before the request, and the api lambda uses this copy.
        val postId = postModel.postId
        simpleRequestData<Boolean>({
            api { LikePostApi!!(postId) }
        }) {
            postModel.like = if (it) 1 else 0
            // The count is raised only when the server accepts the like.
            if (it) postModel.zanCnt++
            likeEvent.value = it
        }
    }

    //取消点赞
    fun cancelLikePost() {
        val postId = postModel.postId
        simpleRequestData<Boolean>({
            api { CancelLikePostApi!!(postId) }
        }) {
            // A successful cancel sets like to 0 and lowers zanCnt, for example from 10 to 9, then
            // posts false. A failure keeps like at 1 and posts true.
            postModel.like = if (it) 0 else 1
            if (it) postModel.zanCnt--
            likeEvent.value = !it
        }
    }

    //获取报名结果
    fun getEnrollResult(resultKey: ActResultKey) {
        simpleRequestData<List<ActSignResultModel>>({
            api { GetEnrollResultApi!!(this@CommunityPostViewModel) }
        }) {
            it?.let {
                // Each result gets the activity's summary as its title before getKey runs with the
                // given key and actModel.
                it.forEach { f ->
                    f.actTitle = actModel.summary
                    f.getKey(resultKey, actModel)
                }
                enrollResultEvent.value = it
            }
        }
    }

}
