/*
 * A comment panel for one item, identified by n_id, that loads paged comments and replies, shows
 * them as a flat two-level list, and sends like, report and delete requests. Each server page
 * lands in mList, where top-level comments hold their loaded replies in children. handleData
 * flattens mList into mShowList, the list the adapter was built with, and then notifies the
 * adapter. Adapter clicks either start requests here or go to the host through mInterface, which
 * also gets showCommentLoading on START and hiddenCommentLoading on COMPLETE. The host calls
 * initParamsAndRequest to set n_id and load the first page, and initLikeParams to supply the item
 * fields that like and report requests send.
 */
package com.ralnenor.lib_common.view.comment

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.lib_base.ext.isVisible
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_common.R
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.lib_common.service.CommonApiService
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.requestData
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import me.shouheng.utils.ktx.gone

/**
 * Takes a non-null AttributeSet, the two-argument form used when the view is inflated from layout
 * XML.
 */
class CommentListView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    internal lateinit var mCommentRecycle: RecyclerView

    lateinit var noCommentRl: RelativeLayout

    lateinit var refreshLayout: SmartRefreshLayout

    lateinit var mAdapter: CommentListAdapter

    /**
     * Handed to CommentListAdapter at construction; handleData rebuilds it in place with clear and
     * add, never by reassigning it, and then calls notifyDataSetChanged.
     */
    var mShowList: MutableList<CommentModel> = mutableListOf()

    /**
     * Top-level comments in load order, each carrying its loaded replies in children. mShowList is
     * always rebuilt from this list, and the c_id of its last element is the cursor for the next
     * top-level page.
     */
    internal var mList: MutableList<CommentModel> = mutableListOf()

    var mInterface: CommentListViewInterface? = null

    /**
     * Replaced by a new Job on every request, so it always refers to the most recent request only.
     */
    var commentJob: Job? = null

    var commentScope: CoroutineScope? = null

    val apiService: CommonApiService =
        NewRetrofitHelper.getService(CommonApiService::class.java)

    /**
     * An empty value makes requestCommentList return without sending anything.
     */
    var n_id = ""

    /**
     * n_type, n_title and n_cover_url are sent only with like and report requests and are set
     * through initLikeParams.
     */
    var n_type = 0

    var n_title = ""

    var n_cover_url: ArrayList<String> = arrayListOf()

    /**
     * Host callbacks; every request reports START through showCommentLoading and COMPLETE through
     * hiddenCommentLoading.
     */
    interface CommentListViewInterface {

        /**点击长按评论回调*/
        fun onClickLongComment(
            type: Int,
            c_id: String,
            to_u_id: Int,
            name: String,
            title: String,
            u_id: Int
        )

        /**点击回复 */
        fun onClickCommentReply(type: Int, c_id: String, to_u_id: Int, nike_name: String)

        fun onClickImageHeader(u_id: Int)

        fun hiddenCommentLoading()

        fun showCommentLoading()
    }

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.common_view_comment_list, this, true)
        mCommentRecycle = this.findViewById(R.id.rv_comment_list)
        noCommentRl = findViewById(R.id.rl_no_comment)
        refreshLayout = findViewById(R.id.refresh)
        // The lambda receives an index into the adapter data; that row's is_like is passed as the
        // like action.
        mAdapter = CommentListAdapter(mShowList) {
            val model = mAdapter.data[it]
            requestCommentLike(it, model.c_id, model.c_content, model.u_id, model.is_like)
        }
        mCommentRecycle.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val model = mAdapter.data[position]
            when (view.id) {
                // Loads the next reply page for this section, with the root's id as c_p_id and
                // this row's c_id as the cursor. handleData sets show-more only on a section's
                // last loaded reply, so the cursor is the newest reply loaded.
                R.id.tv_show_more -> {
                    requestCommentList(
                        isFirst = false,
                        isReply = true,
                        n_id = n_id,
                        type = 2,
                        c_p_id = model.c_root_id,
                        c_id = model.c_id
                    )
                }
                R.id.tv_item_reply, R.id.tv_section_reply -> {
                    // Replies to a deleted comment (c_del 1) are ignored, and long-press below
                    // acts only when c_del is 0.
                    if (model.c_del == 1) {
                        return@setOnItemChildClickListener
                    }
                    mInterface?.onClickCommentReply(
                        type = 2,
                        c_id = model.c_id ?: "",
                        to_u_id = model.u_id,
                        nike_name = model.u_nickname ?: ""
                    )
                }
                R.id.img_header -> {
                    mInterface?.onClickImageHeader(model.u_id)
                }
            }
        }
        refreshLayout.setOnLoadMoreListener {
            // With no top-level comment there is no cursor yet, so the load just ends. Load-more
            // passes the last top-level comment's c_id as the paging cursor.
            if (mList.isEmpty()) {
                refreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }
            requestCommentList(isFirst = false, isReply = false, n_id = n_id, type = 1, c_id = mList.last().c_id ?: "")
        }
        mAdapter.setOnItemLongClickListener { _, view, position ->
            val model = mAdapter.data[position]
            if (model.c_del == 0) {
                mInterface?.onClickLongComment(
                    type = 2,
                    c_id = model.c_id ?: "",
                    to_u_id = model.u_id,
                    name = model.u_nickname ?: "",
                    title = model.c_content ?: "",
                    u_id = model.u_id
                )
                // Returning true consumes the long click; a deleted row returns false and leaves
                // it unhandled.
                true
            } else {
                false
            }
        }
    }

    /**
     * When switching to another item, the old rows are cleared before loading so they don't stay
     * on screen, and resetNoMoreData turns load-more back on after an earlier item reached its
     * end.
     */
    fun initParamsAndRequest(n_id: String) {
        this.n_id = n_id
        if (mList.size > 0) {
            mList.clear()
            handleData(mList)
        }
        refreshLayout.resetNoMoreData()
        requestCommentList(isFirst = true, isReply = false, n_id = n_id, type = 1)
    }

    /**
     * Null arguments become 0 or empty, and the cover list is copied into the existing n_cover_url
     * list.
     */
    fun initLikeParams(n_type: Int?, n_title: String?, n_cover_url: List<String>?) {
        this.n_type = n_type ?: 0
        this.n_title = n_title ?: ""
        this.n_cover_url.clear()
        n_cover_url?.let { this.n_cover_url.addAll(it) }
    }

    /**
     * Content and author are read from the shown row; an id that is not in mShowList sends
     * nothing. reportIndex goes out as r_reason, and success only shows a toast, leaving the list
     * as it is.
     */
    fun reportComment(c_id: String?, reportIndex: Int) {
        if (c_id == null) {
            return
        }
        val findItemPositionById: Int = findItemPositionById(c_id)
        if (findItemPositionById == -1) {
            return
        }
        val map = mutableMapOf<String, Any?>()
        map["type"] = 2
        map["n_id"] = n_id
        map["n_type"] = n_type
        map["n_title"] = n_title
        map["n_cover_url"] = n_cover_url.toJsonStr()
        map["c_id"] = c_id
        map["c_content"] = mShowList[findItemPositionById].c_content ?: ""
        map["to_u_id"] = mShowList[findItemPositionById].u_id
        map["r_reason"] = reportIndex

        // The scope runs on Dispatchers.Main, so the status callbacks can touch views and toasts
        // directly.
        commentJob = Job()
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.requestData<Any, Any>({ api { apiService.postReport(map) } }) {
            when (it.requestStatus) {
                RequestStatus.START -> {
                    mInterface?.showCommentLoading()
                }
                RequestStatus.ERROR -> {
                    ToastUtils.showShort(it.error?.errorMsg)
                }
                RequestStatus.SUCCESS -> {
                    ToastUtils.showShort("举报成功")
                }
                RequestStatus.COMPLETE -> {
                    mInterface?.hiddenCommentLoading()
                }
            }
        }
    }

    /**
     * On success the comment is marked deleted rather than removed, so no row positions shift.
     */
    fun deleteComment(c_id: String?) {
        if (c_id == null) {
            return
        }
        commentJob = Job()
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.requestData<Any, Any>({ api { apiService.postDeleteComment(mutableMapOf("c_id" to c_id)) } }) {
            when (it.requestStatus) {
                RequestStatus.START -> {
                    mInterface?.showCommentLoading()
                }
                RequestStatus.ERROR -> {
                    ToastUtils.showShort(it.error?.errorMsg)
                }
                RequestStatus.SUCCESS -> {
                    ToastUtils.showShort("删除成功")
                    handleDelete(c_id)
                }
                RequestStatus.COMPLETE -> {
                    mInterface?.hiddenCommentLoading()
                }
            }
        }
    }

    /**
     * Sets c_del on the matching top-level entry of mList. The second loop covers replies as well,
     * because handleData puts the same child objects into mShowList. Only the one changed row is
     * redrawn, and only when the adapter can find it.
     */
    internal fun handleDelete(c_id: String) {
        for (model in mList) {
            if (model.c_id == c_id) {
                model.c_del = 1
                break
            }
            val children = model.children
            if (children != null) {
                for (child in children) {
                    if (child.c_id == c_id) {
                        break
                    }
                }
            }
        }
        for (model in mShowList) {
            if (model.c_id == c_id) {
                model.c_del = 1
                if (mAdapter.getItemPosition(model) != -1) {
                    mAdapter.notifyItemChanged(mAdapter.getItemPosition(model))
                }
                break
            }
        }
    }

    /**
     * Builds one of three queries. A first load sends n_id, type and page_size 10. A top-level
     * load-more adds c_id as the cursor. A reply page adds c_p_id and lowers page_size to 5.
     * Example: show-more under root "A" on reply "B" sends {n_id, type 2, page_size 5, c_id "B",
     * c_p_id "A"}.
     */
    private fun requestCommentList(
        isFirst: Boolean,
        isReply: Boolean,
        n_id: String,
        type: Int,
        c_p_id: String? = null,
        c_id: String? = null
    ) {
        // With no n_id nothing is sent and no status callbacks run.
        if (TextUtils.isEmpty(n_id)) {
            return
        }

        val requestMap = mutableMapOf<String, Any?>()
        requestMap["n_id"] = n_id
        requestMap["type"] = type
        requestMap["page_size"] = 10
        if (!isFirst) {
            requestMap["c_id"] = c_id ?: ""
            if (isReply) {
                requestMap["c_p_id"] = c_p_id ?: ""
                requestMap["page_size"] = 5
            }
        }
        commentJob = Job()
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.requestData<MutableList<CommentModel>, MutableList<CommentModel>>({ api { apiService.getCommentList(requestMap) } }) {
            when (it.requestStatus) {
                RequestStatus.START -> {
                    mInterface?.showCommentLoading()
                }
                RequestStatus.ERROR -> {
                    refreshLayout.finishLoadMore()
                    ToastUtils.showShort(it.error?.errorMsg)
                }
                RequestStatus.SUCCESS -> {
                    val t: List<CommentModel> = it.data.orEmpty()
                    // Compares the n_id captured for this request with the current field, so a
                    // late response for an item the view has since left is dropped and only
                    // finishes the load-more indicator.
                    if (n_id != this@CommentListView.n_id) {
                        refreshLayout.finishLoadMore()
                        return@requestData
                    }
                    // An empty reply page does not end paging of the top-level list; only an empty
                    // top-level page does.
                    if (t.isEmpty() && !isReply) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                    // A reply page is merged under its root comment. A top-level page replaces
                    // mList when isFirst and appends otherwise. An empty top-level page ends
                    // paging.
                    if (isReply) {
                        // The reply page is merged under the mList entry whose c_id matches the
                        // root id sent as c_p_id.
                        insetComments(t, findSectionPositionById(c_p_id ?: ""))
                    } else {
                        if (isFirst) {
                            mList.clear()
                        }
                        mList.addAll(t)
                        // When no comments exist at all, handleData is skipped and the display
                        // stays as it was; initParamsAndRequest has already emptied it for a new
                        // item.
                        if (mList.isNotEmpty()) {
                            handleData(mList)
                        }
                    }
                }
                RequestStatus.COMPLETE -> {
                    mInterface?.hiddenCommentLoading()
                }
            }
        }
    }

    /**
     * position is the index into the adapter data, not the adapter position; the header offset is
     * added when notifying.
     */
    private fun requestCommentLike(
        position: Int,
        c_id: String?,
        c_content: String?,
        to_u_id: Int?,
        action: Int?
    ) {
        // A like is sent only when c_id, the author id and the current like state are all known.
        // The model's is_like, the state shown, is passed as action.
        if (c_id != null && to_u_id != null && action != null) {
            val requestMap = mutableMapOf<String, Any?>()
            requestMap["type"] = "2"
            requestMap["n_id"] = n_id
            requestMap["n_type"] = n_type
            requestMap["n_title"] = n_title
            requestMap["n_cover_url"] = n_cover_url.toJsonStr()
            requestMap["action"] = action
            requestMap["c_id"] = c_id
            requestMap["c_content"] = c_content ?: ""
            requestMap["to_u_id"] = to_u_id
            commentJob = Job()
            commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
            commentScope?.requestData<Any, Any>({ api { apiService.postLike(requestMap) } }) {
                when (it.requestStatus) {
                    RequestStatus.START -> {
                        mInterface?.showCommentLoading()
                    }
                    RequestStatus.ERROR -> {
                        ToastUtils.showShort(it.error?.errorMsg)
                    }
                    RequestStatus.SUCCESS -> {
                        var isReach = false
                        var isUpdated = false
                        // Only top-level entries of mList are updated here, and a child match just
                        // ends the scan. Children are the same objects as in mShowList, so the
                        // second loop updates a reply once. Action 0 (shown not liked) likes and
                        // adds 1; any other value unlikes and subtracts 1.
                        for (model in mList) {
                            if (model.c_id == c_id) {
                                model.is_like = if (action == 0) 1 else 0
                                model.like_num = if (action == 0) model.like_num + 1 else model.like_num - 1
                                isUpdated = true
                                break
                            }
                            val children = model.children
                            if (children != null) {
                                for (child in children) {
                                    if (child.c_id == c_id) {
                                        isReach = true
                                        break
                                    }
                                }
                            }
                            if (isReach) {
                                break
                            }
                        }
                        for (model in mShowList) {
                            if (!isUpdated && model.c_id == c_id) {
                                model.is_like = if (action == 0) 1 else 0
                                model.like_num = if (action == 0) model.like_num + 1 else model.like_num - 1
                                break
                            }
                        }
                        // Turns the data index into an adapter position. For example, with one
                        // header view, data index 3 refreshes adapter position 4.
                        mAdapter.notifyItemChanged(
                            if (mAdapter.headerLayoutCount > 0) {
                                position + mAdapter.headerLayoutCount
                            } else {
                                position
                            }
                        )
                    }
                    RequestStatus.COMPLETE -> {
                        mInterface?.hiddenCommentLoading()
                    }
                }
            }
        }
    }

    /**
     * Returns the index in mList, the top-level list, or -1 when no entry matches.
     */
    internal fun findSectionPositionById(c_id: String): Int {
        synchronized(this) {
            val size = mList.size
            for (i in 0 until size) {
                if (mList[i].c_id == c_id) {
                    return i
                }
            }
            return -1
        }
    }

    /**
     * Returns the index in the flat mShowList, which includes replies, or -1 when no entry
     * matches.
     */
    fun findItemPositionById(id: String): Int {
        synchronized(this) {
            val size = mShowList.size
            for (i in 0 until size) {
                if (mShowList[i].c_id == id) {
                    return i
                }
            }
            return -1
        }
    }

    /**
     * Appends a reply page to one section and marks its last new reply as show-more while
     * comment_num exceeds the loaded count. For example, comment_num 12 with 5 loaded gives
     * moreNumber 7; after a second page of 5 it gives 2. A null or empty page changes nothing.
     */
    internal fun insetComments(list: List<CommentModel>?, position: Int) {
        if (list != null && list.isNotEmpty()) {
            val model = mList[position]
            if (model.children != null) {
                model.children?.addAll(list)
            } else {
                val arrayList = ArrayList<CommentModel>()
                arrayList.addAll(list)
                model.children = arrayList
            }
            val commentModel = list.last()
            if (model.comment_num <= (if (model.children == null) 0 else model.children?.size!!)) {
                commentModel.isShowMore = false
            } else {
                commentModel.isShowMore = true
                commentModel.moreNumber = model.comment_num - model.children!!.size
            }
            handleData(mList)
        }
    }

    /**
     * Adds a newly posted comment locally, without a request. The first time the list is shown,
     * the empty placeholder is hidden and refreshLayout is disabled.
     */
    fun insetComment(model: CommentModel) {
        if (!mCommentRecycle.isVisible()) {
            mCommentRecycle.visible()
            noCommentRl.gone()
            refreshLayout.isEnabled = false
            mCommentRecycle.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // An empty c_p_id or "0" marks a top-level comment, which goes to the front of the list.
        // Otherwise the comment is put first among the replies of every root whose c_id equals its
        // c_root_id, and that root's comment_num goes up by 1.
        if (TextUtils.isEmpty(model.c_p_id) || model.c_p_id!!.toInt() == 0) {
            mList.add(0, model)
        } else {
            val size = mList.size
            var i = 0
            while (i < size) {
                val root = mList[i]
                if (root.c_id == model.c_root_id) {
                    root.comment_num = root.comment_num + 1
                    if (root.children == null) {
                        val arrayList = ArrayList<CommentModel>()
                        arrayList.add(model)
                        root.children = arrayList
                    } else {
                        root.children?.add(0, model)
                    }
                }
                i++
            }
        }
        handleData(mList)
    }

    /**
     * Rebuilds mShowList as each root, flagged isHeader, followed by its children, each tagged
     * with the root's index in sectionIndex. Only the last child of a section whose comment_num
     * exceeds its child count shows more. For example, a root at index 0 with comment_num 8 and 5
     * children yields [root, c1..c5], with c5 showing moreNumber 3.
     */
    internal fun handleData(list: MutableList<CommentModel>) {
        mShowList.clear()
        val size = list.size
        var i = 0
        while (i < size) {
            val model = list[i]
            model.isHeader = true
            mShowList.add(model)

            val children = model.children
            if (children != null) {
                val childrenSize = children.size
                var childIndex = 0
                while (childIndex < childrenSize) {
                    val child = children[childIndex]
                    child.sectionIndex = i
                    if (model.comment_num > children.size && childIndex == children.size - 1) {
                        child.isShowMore = true
                        child.moreNumber = model.comment_num - children.size
                    } else {
                        child.isShowMore = false
                    }
                    mShowList.add(child)
                    childIndex++
                }
            }
            i++
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Cancels only the job of the most recent request, because each request replaces commentJob.
     */
    fun clear() {
        commentJob?.cancel()
    }
}
