/*
 * Shows a paged list of comments for a topic, or of replies under one comment when commentId is
 * set, and applies like, unlike and delete results to the rows in place. Row taps either become
 * like requests here or go to the optional mInterface, which also receives loading and count
 * changes. Every request runs in a coroutine on the main dispatcher under one shared SupervisorJob
 * held in commentJob, so results touch views and dataList on the main thread, and clear() cancels
 * them all at once. dataList is the adapter's own list, so each request changes it and then
 * notifies mAdapter. A caller starts with initParamsAndRequest, and the refresh footer then drives
 * later pages through page.
 */
package com.ralnenor.module_community.view.comment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.module_community.model.CommonResult
import com.ralnenor.module_community.activity.CommunityCommentActivity
import com.ralnenor.module_community.net.entiy.UpBodyEntity
import com.ralnenor.module_main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import me.shouheng.utils.ktx.gone

/**
 *@功能:评论列表
 */
class CommunityCommentListView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    //帖子Uid
    var topicId = ""

    //评论id
    var commentId = ""

    /**
     * Only read when a tv_show_more tap opens CommunityCommentActivity, where it is passed as the
     * "address" extra.
     */
    var address: String = ""

    //每页size
    var size: Int = 10

    //评论列表内容
    var dataList: MutableList<CommunityCommentModel> = mutableListOf()
    /**
     * These are assigned in initView, which runs from init, so they are set before any other
     * member can use them.
     */
    lateinit var mAdapter: CommunityCommentAdapter
    lateinit var mCommentRecycle: RecyclerView
    lateinit var noCommentRl: RelativeLayout
    lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Page numbers start at 0. initParamsAndRequest resets page to 0.
     */
    var page = 0

    /**
     * Every call goes through ?., so while this is null the deletes, reply taps, avatar taps, long
     * presses, loading changes and count changes are dropped without notice.
     */
    var mInterface: CommentListViewInterface? = null

    open interface CommentListViewInterface {
        /**
         * type is 0 or 1 from the row's own type, or 2 when a row's embedded first reply is
         * long-pressed. For type 0 replyId is empty; for type 1 commentId is the row's rootId and
         * replyId its uuid; for type 2 commentId is the row's uuid and replyId is the uuid of its
         * first reply.
         */
        fun onClickLongComment(
            type: Int,
            commentId: String,
            replyId: String,
            name: String,
            title: String,
            userId: String,
            position: Int,
            published: Int
        )

        /**
         * 删除评论
         */
        fun delete(position: Int, commentId: String)

        /**
         * 删除子评论
         */
        fun deleteChildReply(position: Int, commentId: String, replyId: String)

        /**
         * 删除回复
         */
        fun deleteReply(position: Int, commentId: String, replyId: String)

        /**
         * 隐藏评论加载数据
         */
        fun hiddenCommentLoading()

        /**
         * Not called from this class; likes are sent and applied here by likeComment,
         * unlikeComment, likeReply and unlikeReply.
         */
        fun likeComment(like: Boolean)

        /**
         * 更改评论的数量
         */
        fun onNumChanged(changed: Int)

        /**
         * 点击评论/回复
         */
        fun onClickCommentReply(type: Int, commentId: String, replyId: String, nike_name: String)

        /**
         * 点击头像
         *
         * @param isVirtualUser  是否是虚拟用户
         */
        fun onClickImageHeader(isVirtualUser: Int, u_id: String)

        /**
         * 显示评论加载数据
         */
        fun showCommentLoading()
    }

    init {
        initView()
    }


    fun initView() {
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // findViewById calls below find them on this view.
        LayoutInflater.from(context).inflate(R.layout.common_view_comment_list, this, true)

        // Turning off change animations keeps the row rebinds after likes and replies from
        // cross-fading. The cast assumes the recycler's animator is a SimpleItemAnimator.
        mCommentRecycle = findViewById(R.id.rv_comment_list)
        (mCommentRecycle.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        noCommentRl = findViewById(R.id.rl_no_comment)
        refreshLayout = findViewById(R.id.refresh)
        // In the first callback, type 0 toggles the like on the row's comment, and any other type
        // toggles it on the row's first embedded reply, through likeReply or unlikeReply with type
        // 0. The second callback toggles the row itself as a reply, with type 1. Each toggle reads
        // the current liked flag, so a liked item is unliked and an unliked one is liked.
        mAdapter = CommunityCommentAdapter({ type, position ->
            if (type == 0) {
                if (dataList[position].liked) {
                    unlikeComment(dataList[position].uuid, position)
                } else {
                    likeComment(dataList[position].uuid, position)
                }
            } else {
                // replies!! throws if the row has no embedded reply, so this branch needs a row
                // that carries at least one.
                if (dataList[position].replies!![0].liked) {
                    unlikeReply(0, dataList[position].replies!![0].uuid, position)
                } else {
                    likeReply(0, dataList[position].replies!![0].uuid, position)
                }
            }
        }, { position ->
            if (dataList[position].liked) {
                unlikeReply(1, dataList[position].uuid, position)
            } else {
                likeReply(1, dataList[position].uuid, position)
            }
        })

        mCommentRecycle.adapter = mAdapter
        // The adapter is given dataList itself. Later code changes dataList and then notifies
        // the adapter.
        mAdapter.setNewInstance(dataList)

        refreshLayout.setOnLoadMoreListener {
            // The page number goes up before the request is sent, so the request fetches the next
            // page. If the request fails, page is stepped back, so the next load-more retries that
            // page.
            page++
            if (commentId.isEmpty()) {
                // An empty commentId means the list holds a topic's comments; otherwise it holds
                // the replies to commentId, the same choice initParamsAndRequest makes.
                requestCommentList(topicId)
            } else {
                requestReplyList(topicId, commentId)
            }
        }


        // Registers which child views of a row report clicks to the listener below, which uses the
        // given position as an index into dataList.
        mAdapter.addChildClickViewIds(
            R.id.tv_reply,
            R.id.tv_show_more,
            R.id.tvDelete,
            R.id.child_tvDelete,
            R.id.child_tv_item_child,
            R.id.reply_tv_item_reply,
            R.id.reply_tvDelete,
            R.id.img_header,
            R.id.child_img_header,
            R.id.reply_img_header
        )

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_show_more -> {
                    // Opens the full thread for this comment, passing the row model, the topic as
                    // "postId" and address.
                    context.startActivity(Intent(context, CommunityCommentActivity::class.java).apply {
                        putExtra("model", dataList[position])
                        putExtra("postId", topicId)
                        putExtra("address", address)
                    })
                }
                //删除评论
                R.id.tvDelete -> {
                    //删除评论
                    mInterface?.delete(position, dataList[position].uuid)
                }
                //回复评论
                R.id.tv_reply -> {
                    // All three reply taps pass type 1. A tap on a top-level comment passes an
                    // empty replyId, while the reply-level taps also name the reply being
                    // answered.
                    mInterface?.onClickCommentReply(
                        1,
                        dataList[position].uuid,
                        "",
                        dataList[position].nickName
                    )
                }
                //删除子评论
                R.id.child_tvDelete -> {
                    // Names the row's comment and its first embedded reply; the deletion itself is
                    // left to mInterface.
                    mInterface?.deleteChildReply(
                        position,
                        dataList[position].uuid,
                        dataList[position].replies!![0].uuid
                    )
                }
                //点赞评论
                R.id.cb_like -> {
                    if (dataList[position].liked) {
                        unlikeComment(dataList[position].uuid, position)
                    } else {
                        likeComment(dataList[position].uuid, position)
                    }
                }
                // This row is a reply, so its rootId is the comment it belongs to and its uuid is
                // the reply being answered.
                R.id.reply_tv_item_reply -> {
                    mInterface?.onClickCommentReply(
                        1,
                        dataList[position].rootId,
                        dataList[position].uuid,
                        dataList[position].nickName
                    )
                }
                // Answers the row's first embedded reply and addresses it by that reply's
                // nickname.
                R.id.child_tv_item_child -> {
                    mInterface?.onClickCommentReply(
                        1,
                        dataList[position].uuid,
                        dataList[position].replies!![0].uuid,
                        dataList[position].replies!![0].nickName
                    )
                }
                // Uses the same ids as the reply row's reply tap: rootId for the parent comment
                // and uuid for the reply.
                R.id.reply_tvDelete -> {
                    mInterface?.deleteReply(
                        position,
                        dataList[position].rootId,
                        dataList[position].uuid
                    )
                }
                R.id.reply_cb_like -> {
                    if (dataList[position].liked) {
                        unlikeReply(1, dataList[position].uuid, position)
                    } else {
                        likeReply(1, dataList[position].uuid, position)
                    }
                }
                // Toggles the like state of the embedded first reply through likeReply or
                // unlikeReply with type 0.
                R.id.child_cb_like -> {
                    if (dataList[position].replies!![0].liked) {
                        unlikeReply(0, dataList[position].replies!![0].uuid, position)
                    } else {
                        likeReply(0, dataList[position].replies!![0].uuid, position)
                    }
                }
                // img_header and reply_img_header both report the row's own user; child_img_header
                // reports the user of the first embedded reply.
                R.id.img_header -> {
                    mInterface?.onClickImageHeader(
                        dataList[position].isVirtualUser,
                        dataList[position].userId
                    )
                }

                R.id.child_img_header -> {
                    dataList[position].replies!!.let {
                        mInterface?.onClickImageHeader(
                            it[0].isVirtualUser,
                            it[0].userId
                        )
                    }
                }
                R.id.reply_img_header -> {
                    mInterface?.onClickImageHeader(
                        dataList[position].isVirtualUser,
                        dataList[position].userId
                    )
                }
            }
        }

        // The return value tells the adapter whether the long press was used. Rows of type 0 or 1
        // go to mInterface and return true; any other type returns false, so the press is not
        // consumed.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val model = dataList[position]
            when (model.type) {
                0 -> {
                    model.fake
                    mInterface?.onClickLongComment(
                        model.type,
                        model.uuid,
                        "",
                        model.nickName,
                        model.content,
                        model.userId,
                        position,
                        model.published
                    )
                }
                // For a reply row, the parent comment's rootId fills the commentId slot and the
                // row's uuid fills the replyId slot.
                1 -> {
                    mInterface?.onClickLongComment(
                        model.type,
                        model.rootId,
                        model.uuid,
                        model.nickName,
                        model.content,
                        model.userId,
                        position,
                        model.published
                    )
                }
                else -> {
                    return@setOnItemLongClickListener false
                }
            }
            true
        }
        // Long presses on a row's embedded reply area are reported apart from long presses on the
        // row itself.
        mAdapter.addChildLongClickViewIds(R.id.reply_item)
        // Reports the row's first embedded reply with type 2 and consumes the press; long presses
        // on any other child view are left unconsumed.
        mAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            if (view.id == R.id.reply_item) {
                val model = dataList[position]
                mInterface?.onClickLongComment(
                    2,
                    model.uuid,
                    model.replies!![0].uuid,
                    model.replies!![0].nickName,
                    model.replies!![0].content,
                    model.replies!![0].userId,
                    position,
                    model.replies!![0].published
                )
                return@setOnItemChildLongClickListener true
            }
            false
        }
    }


    /**
     * 从详情开始加载
     * @param topicId 帖子id
     * @param commentId 评论id
     */
    fun initParamsAndRequest(topicId: String, commentId: String) {
        // topicId and commentId are stored before the request, so later load-more swipes keep
        // fetching from the same source.
        this.topicId = topicId
        // Clearing the list and resetting the page together makes a new topic or comment start
        // from page 0 with an empty list.
        page = 0
        if (dataList.size > 0) {
            dataList.clear()
        }
        // Re-enables the load-more footer, which an earlier short page may have put in its
        // no-more-data state.
        refreshLayout.resetNoMoreData()
        this.commentId = commentId
        if (commentId.isEmpty()) {
            //加载评论
            requestCommentList(topicId)
        } else {
            requestReplyList(topicId, commentId)
        }
    }

    /**
     * Shared by every request below. Each request replaces it with a fresh SupervisorJob when it
     * is null or no longer active, so requests started after clear() still run.
     */
    var commentJob: Job? = null
    /**
     * Rebuilt on every request from Dispatchers.Main and commentJob; while the job is active, each
     * new scope wraps the same job.
     */
    var commentScope: CoroutineScope? = null


    /**
     * 列出某个动态所有评论
     */
    @SuppressLint("CheckResult")
    fun requestCommentList(topicId: String) {
        // Requests share one job while it is active, so clear() cancels every pending request.
        if (commentJob?.isActive != true) commentJob = SupervisorJob()
        // Because the job is a SupervisorJob, one failing request does not cancel the other
        // requests under it.
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.apply {
            launch {
                // Whatever request returns is checked below for data and rows before any of it is
                // used.
                val action = RequestAction<AppResult<CommunityCommentReplayListModel>, AppResult<CommunityCommentReplayListModel>>()
                action.api {
                    CommunityNetBridge.commentList(topicId, page, size)
                }
                val listModel = try {
                    // Cancellation from clear() also lands in this catch, so a cancelled load also
                    // steps the page back and marks the footer as failed. Rethrowing keeps the
                    // coroutine cancelled, and hiddenCommentLoading is not called on this path.
                    action.request(true)
                } catch (e: CancellationException) {
                    // request() ends the coroutine on a failure; the page is stepped back first
                    if (page > 0) page--
                    refreshLayout.finishLoadMore(false)
                    throw e
                }
                // A response with a rows list updates the list and the footer. A failed request
                // steps the page back and ends the load-more.
                if (listModel != null && listModel.data != null && listModel.data!!.rows != null) {
                    refreshLayout.finishLoadMore()
                    // Example with size 10: a page of 7 rows is treated as the last one and the
                    // footer switches to no more data. A page of exactly 10 rows leaves load-more
                    // open, so when the total is a multiple of 10 the next swipe fetches an empty
                    // page, and that ends it.
                    if (listModel.data!!.rows!!.size < size) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Only an empty first page shows the empty view. An empty later page takes the
                    // else branch, appends nothing and still reports the total.
                    if (page == 0 && listModel.data!!.rows!!.isEmpty()) {
                        if (noCommentRl != null) {
                            noCommentRl.visible()
                        }
                        mInterface?.onNumChanged(0)
                    } else {
                        if (noCommentRl != null) {
                            noCommentRl.gone()
                        }
                        // Rows are appended, so pages build up in order.
                        dataList.addAll(listModel.data!!.rows!!)
                        mAdapter.notifyDataSetChanged()
                        // Loads report the server's total, while delComment and delReply report
                        // -1.
                        mInterface?.onNumChanged(listModel.data!!.total)
                    }
                } else {
                    // Example: a failed load-more for page 3 sets page back to 2, so the next
                    // swipe asks for page 3 again. page never drops below 0.
                    if (page > 0) page--
                    refreshLayout.finishLoadMore(false)
                }
                // Called after a success and after a failed response alike, but not when the
                // coroutine was cancelled above.
                mInterface?.hiddenCommentLoading()
            }
        }

    }


    /**
     * Follows the same paging, footer and empty-view steps as requestCommentList, but fetches the
     * replies to commentId through replayList.
     */
    fun requestReplyList(topicId: String, commentId: String) {
        if (commentJob?.isActive != true) commentJob = SupervisorJob()
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.apply {
            launch {
                val action = RequestAction<AppResult<CommunityCommentReplayListModel>, AppResult<CommunityCommentReplayListModel>>()
                action.api {
                    CommunityNetBridge.replayList(topicId, page, size, commentId)
                }
                val listModel = try {
                    action.request(true)
                } catch (e: CancellationException) {
                    if (page > 0) page--
                    refreshLayout.finishLoadMore(false)
                    throw e
                }
                if (listModel != null && listModel.data != null && listModel.data!!.rows != null) {
                    refreshLayout.finishLoadMore()
                    if (listModel.data!!.size < size) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    if (page == 0 && listModel.data!!.rows!!.isEmpty()) {
                        if (noCommentRl != null) {
                            noCommentRl.visible()
                        }
                        mInterface?.onNumChanged(0)
                    } else {
                        if (noCommentRl != null) {
                            noCommentRl.gone()
                        }
                        dataList.addAll(listModel.data!!.rows!!)
                        mAdapter.notifyDataSetChanged()
                        mInterface?.onNumChanged(listModel.data!!.total.toString().toInt())
                    }
                } else {
                    if (page > 0) page--
                    refreshLayout.finishLoadMore(false)
                }
                mInterface?.hiddenCommentLoading()
            }
        }

    }


    /**
     * 删除评论
     */
    @SuppressLint("CheckResult")
    fun delComment(commentId: String, position: Int) {
        if (commentJob?.isActive != true) commentJob = SupervisorJob()
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.apply {
            launch {
                val action = RequestAction<AppResult<CommonResult>, AppResult<CommonResult>>()
                action.api {
                    CommunityNetBridge.delComment(commentId, topicId)
                }
                // The list changes only when request returns null; any other return leaves the
                // rows, the empty view and the count as they were.
                val listModel = action.request(true)
                if (listModel == null) {
                    // The row is looked up again by id after the network call.
                    dataList.removeAll { it.uuid == commentId }
                    mAdapter.notifyDataSetChanged()
                    // Removing the last row brings the empty view back.
                    if (dataList.isEmpty()) noCommentRl.visible()
                    mInterface?.onNumChanged(-1)
                }
            }
        }

    }

    /**
     * 删除回复
     */
    @SuppressLint("CheckResult")
    fun delReply(type: Int, commentId: String, replyId: String, position: Int) {
        if (commentJob?.isActive != true) commentJob = SupervisorJob()
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.apply {
            launch {
                val action = RequestAction<AppResult<CommonResult>, AppResult<CommonResult>>()
                action.api {
                    CommunityNetBridge.delReply(commentId, replyId, topicId)
                }
                val listModel = action.request(true)
                if (listModel == null) {
                    // type 0 means the reply is the one embedded in the row at position: the reply
                    // is dropped and the row's replyCount goes down by one. Any other type means
                    // the row at position is itself the reply, and that row is removed from
                    // dataList after its replyCount and showMore are adjusted.
                    if (type == 0) {
                        dataList[position].replies = null
                        dataList[position].replyCount--
                    } else {
                        if (dataList[position].showMore) {
                            dataList[position].replyCount--
                        }
                        if (dataList[position].replyCount == 2) {
                            dataList[position].showMore = false
                        }
                        Log.e("requestDelReply", " ------------ ${position}")
                        dataList.removeAt(position)
                    }
                    mAdapter.notifyDataSetChanged()
                    if (dataList.isEmpty()) noCommentRl.visible()
                    mInterface?.onNumChanged(-1)

                }
            }
        }

    }


    fun getChildCommentList(topicId: String, commentId: String) {
        if (commentJob?.isActive != true) commentJob = SupervisorJob()
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.apply {
            launch {
                val action = RequestAction<AppResult<CommunityCommentReplayListModel>, AppResult<CommunityCommentReplayListModel>>()
                action.api {
                    CommunityNetBridge.replayList(topicId, page, size, commentId)
                }
                val listModel = action.request(false)
                if (listModel != null) {
                    if (listModel.data!!.rows != null && listModel.data!!.rows!!.size > 0) {
                        for (model in dataList) {
                            if (model.replies == null) {
                                model.replies = mutableListOf()
                            }
                            if (TextUtils.equals(model.uuid, commentId)) {
                                dataList[model.type].replies;
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * 点赞评论
     *
     * @param commentId 评论id
     */
    @SuppressLint("CheckResult")
    fun likeComment(commentId: String, position: Int) {
        val entity = UpBodyEntity().apply {
            itemId = commentId
        }
        if (commentJob?.isActive != true) commentJob = SupervisorJob()
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.apply {
            launch {
                val action = RequestAction<AppResult<CommonResult>, AppResult<CommonResult>>()
                action.api {
                    CommunityNetBridge.likeComment(commentId)
                }
                val listModel = action.request(true)
                // Only a null result applies the like locally: the row is marked liked and its
                // likeCnt goes up by one, for example from 4 to 5.
                if (listModel == null) {
                    dataList[position].liked = true
                    dataList[position].likeCnt++
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

    }


    /**
     * 取消点赞评论
     *
     * @param commentId 评论id
     */
    @SuppressLint("CheckResult")
    fun unlikeComment(commentId: String, position: Int) {
        if (commentJob?.isActive != true) commentJob = SupervisorJob()
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.apply {
            launch {
                val action = RequestAction<AppResult<CommonResult>, AppResult<CommonResult>>()
                action.api {
                    CommunityNetBridge.unLikeComment(commentId)
                }
                val listModel = action.request(true)
                // Mirrors likeComment: a null result clears liked and lowers likeCnt by one.
                if (listModel == null) {
                    dataList[position].liked = false
                    dataList[position].likeCnt--
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 点赞回复
     *
     * @param type      评论类型（0 评论 1回复)
     * @param replyId 评论id
     */
    @SuppressLint("CheckResult")
    fun likeReply(type: Int, replyId: String, position: Int) {
        val entity = UpBodyEntity().apply {
            itemId = replyId
        }
        if (commentJob?.isActive != true) commentJob = SupervisorJob()
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.apply {
            launch {
                val action = RequestAction<AppResult<CommonResult>, AppResult<CommonResult>>()
                action.api {
                    CommunityNetBridge.likeReply(replyId)
                }
                val listModel = action.request(true)
                if (listModel == null) {
                    // type 0 targets the first reply embedded in the row at position, whose
                    // replies must be non-null. Any other type targets the row itself, which is
                    // then a reply.
                    if (type == 0) {
                        dataList[position].replies!![0].liked = true
                        dataList[position].replies!![0].likeCnt++
                    } else {
                        dataList[position].liked = true
                        dataList[position].likeCnt++
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * 取消点赞回复
     *
     * @param replyId 评论id
     */
    @SuppressLint("CheckResult")
    fun unlikeReply(type: Int, replyId: String, position: Int) {
        if (commentJob?.isActive != true) commentJob = SupervisorJob()
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.apply {
            launch {
                val action = RequestAction<AppResult<CommonResult>, AppResult<CommonResult>>()
                action.api {
                    CommunityNetBridge.unLikeReply(replyId)
                }
                val listModel = action.request(true)
                // Uses the same type rule as likeReply, but clears liked and lowers likeCnt by
                // one.
                if (listModel == null) {
                    if (type == 0) {
                        dataList[position].replies!![0].liked = false
                        dataList[position].replies!![0].likeCnt--
                    } else {
                        dataList[position].liked = false
                        dataList[position].likeCnt--
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * 判断再用户评论或回复完成后进行更新数据，数据未加载和数据为0两种情况下，进行刷新列表
     */
    fun insetComment(model: CommunityCommentModel) {
        // When the list was empty, the empty view gives way to the list, and the footer's
        // no-more-data state is cleared before the first row arrives.
        if (dataList.isEmpty()) {
            mCommentRecycle.visible()
            noCommentRl.gone()
            refreshLayout.resetNoMoreData()
        }
        // Inserting at index 0 puts the new comment at the top. Because the adapter holds
        // dataList, dataList gains the row too.
        mAdapter.addData(0, model)
        mCommentRecycle.scrollToPosition(0)
    }

    /**
     * Only the first row whose uuid equals commentId is updated; if no row matches, nothing
     * changes.
     */
    fun insetCommentReply(commentId: String, model: CommunityCommentModel) {
        dataList.forEachIndexed { index, communityCommentModel ->
            if (TextUtils.equals(communityCommentModel.uuid, commentId)) {
                if (communityCommentModel.replies == null) {
                    communityCommentModel.replies = mutableListOf()
                }
                // The new reply goes to index 0, so it becomes the embedded first reply that the
                // row's child views and like handlers read.
                communityCommentModel.replies!!.add(0, model)
                communityCommentModel.replyCount++
                if (communityCommentModel.replyCount > 1) {
                    communityCommentModel.showMore = true
                }
                // Only this row is rebound, and the list scrolls so that the row is visible.
                mAdapter.notifyItemChanged(index)
                mCommentRecycle.scrollToPosition(index)
                return
            }

        }
    }


    /**
     * Cancels the job held in commentJob, which every pending request shares.
     * Call this when the view is torn down so that a pending result does not update a detached
     * list.
     */
    fun clear() {
        commentJob?.cancel()
    }
}
