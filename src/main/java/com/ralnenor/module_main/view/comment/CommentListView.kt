/*
 * Shows a paged list of comments with their replies and handles liking, reporting, deleting and
 * inserting comments. Top-level comments live in mList, and each one carries its loaded replies in
 * children. handleData flattens mList into mShowList, which the adapter displays, and every change
 * to mList ends with a call to it. Each request runs as a coroutine on the main dispatcher in a
 * new scope built from the shared commentJob, so clear() cancels them all. Call
 * initParamsAndRequest first with a non-empty id, because list requests return early while n_id is
 * empty. Call initLikeParams before liking or reporting so the n_type, n_title and cover fields
 * are filled in.
 */
package com.ralnenor.module_main.view.comment

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.lib_base.ext.isVisible
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_common.R
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.lib_common.service.CommonApiService
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ProgressObserver
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestManager
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import me.shouheng.utils.ktx.gone

/**
 * The only constructor takes an AttributeSet, so this view is built by inflating XML.
 */
open class CommentListView : LinearLayout {

    lateinit var mCommentRecycle: RecyclerView
    lateinit var mAdapter: CommentListAdapter
    lateinit var noCommentRl: RelativeLayout
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * The flattened rows the adapter shows: each top-level comment followed by its loaded replies.
     * initView hands this same list object to the adapter, and handleData refills it in place
     * instead of replacing it.
     */
    var mShowList: MutableList<CommentModel> = ArrayList()
    /**
     * Holds the top-level comments in page order, each with its loaded replies in children;
     * handleData reads from this list.
     */
    var mList: MutableList<CommentModel> = ArrayList()

    var mInterface: CommentListViewInterface? = null
        set(value) {
            // mAdapter is assigned in initView during construction, so the setter can forward the
            // callback to the adapter at any later time.
            field = value
            mAdapter.mInterface = value
        }

    val apiService: CommonApiService = NewRetrofitHelper.getService(CommonApiService::class.java)

    /**
     * The id whose comments are loaded; requestCommentList sends nothing while it is empty.
     */
    var n_id = ""
    var comment_type = 1
    /**
     * n_type, n_title and n_cover_url are sent only with like and report requests and are set by
     * initLikeParams.
     */
    var n_type: Int = 0
    var n_title: String = ""
    var n_cover_url: ArrayList<String> = ArrayList()

    /** 父评论当前页数 */
    var currentPage = 1

    /** 子评论当前页数 */
    var currentReplyPage = 1


    /**
     * A new Job is created only when the previous one is missing or no longer active, for example
     * after clear() cancels it.
     */
    var commentJob: Job? = null
    var commentScope: CoroutineScope? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    fun initView() {
        // The layout is attached to this LinearLayout, so the lookups by id below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.common_view_comment_list, this, true)
        mCommentRecycle = findViewById(R.id.rv_comment_list)
        noCommentRl = findViewById(R.id.rl_no_comment)
        refreshLayout = findViewById(R.id.refresh)

        // The click callback gets an adapter position; the model's current is_like is sent as the
        // like action, so one tap toggles the state.
        mAdapter = CommentListAdapter(mShowList) {
            val currentModel = mAdapter.data.get(it)
            requestCommentLike(it, currentModel.c_id, currentModel.c_content, currentModel.u_id, currentModel.is_like)
        }
        mCommentRecycle.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, itemView, position ->
            val currentModel = mAdapter.data.get(position)
            val id = itemView.id
            if (id == R.id.tv_show_more) {
                // 显示子评论
                var sectionIndex = findSectionPositionById(currentModel.c_root_id ?: "")
                // A reply page of 0 means replies were never requested for this section; setting
                // it to 1 makes insetComments replace the children with the first page.
                if (mList[sectionIndex].currentReplyPage == 0) {
                    // 标记请求页数
                    mList[sectionIndex].currentReplyPage = 1
                }
                // 去除已删除的评论，并修改父评论的评论总量
                mList[sectionIndex].children?.let {
                    // Replies that handleDelete flagged with isDeleteReply while they carried the
                    // show-more row are removed here, and each one lowers the parent's
                    // comment_num.
                    val iterator = it.iterator()
                    while (iterator.hasNext()) {
                        val child = iterator.next()
                        if (child.isDeleteReply) {
                            mList[sectionIndex].comment_num--
                            iterator.remove()
                        }
                    }

                }
                // With isFirst false and isReply true, the section's root id goes into the request
                // as c_p_id, and page is the section's currentReplyPage.
                requestCommentList(
                    false,
                    true,
                    n_id,
                    2,
                    currentModel.c_root_id,
                    currentModel.c_id,
                    mList[sectionIndex].currentReplyPage
                )
            } else if (id == R.id.tv_item_reply || id == R.id.tv_section_reply) {
                //点击评论
                if (currentModel.c_del == 1) {
                    /*无效评论 不能点击*/
                    return@setOnItemChildClickListener
                }
                // Comments whose c_del is 1 return earlier, so only live comments start a reply.
                mInterface?.onClickCommentReply(
                    2,
                    currentModel.c_id ?: "",
                    currentModel.u_id,
                    currentModel.u_nickname ?: ""
                )
            } else if (id == R.id.img_header) {
                //点击用户头像
                mInterface?.onClickImageHeader(currentModel.u_id)
            }
        }
        //加载更多评论
        refreshLayout.setOnLoadMoreListener { requestCommentList(false, false, n_id, 1, null, mList.lastOrNull()?.c_id ?: "") }
        //长按评论
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val model = mAdapter.data.get(position)
            // Only comments with c_del 0 report a long press; returning true consumes the event,
            // while deleted comments return false. u_id is passed as both the target user and the
            // author, and isShowReply is true only when auth_show_type is 1.
            if (model.c_del == 0) {
                mInterface?.onClickLongComment(
                    2,
                    model.c_id ?: "",
                    model.u_id,
                    model.u_nickname ?: "",
                    model.c_content ?: "",
                    model.u_id,
                    model.auth_show_type == 1
                )
                true
            } else {
                false
            }
        }
    }

    fun scrollToTop() {
        // The nullable cast makes this do nothing when no layout manager has been set.
        val layoutManager = mCommentRecycle.layoutManager as LinearLayoutManager?
        layoutManager?.scrollToPosition(0)
    }

    /** 列表入口 */
    fun initParamsAndRequest(n_id: String, comment_type: Int = 1) {
        // Both fields are stored because every later page, load-more and reply request reads them.
        this.n_id = n_id
        this.comment_type = comment_type
        // 清空数据，第一页
        if (mList.size > 0) {
            // The old comments are cleared and the list is redrawn right away, so they don't stay
            // on screen while the first page loads.
            mList.clear()
            handleData(mList)
        }
        // Turns load-more back on if an earlier list reached its no-more-data state.
        refreshLayout.resetNoMoreData()
        // isFirst resets currentPage to 1 before the request.
        requestCommentList(true, false, n_id, 1)
    }

    /** 评论点赞、取消点赞时请求需要 */
    fun initLikeParams(n_type: Int?, n_title: String?, n_cover_url: List<String>?) {
        // Null arguments become 0 or an empty string.
        this.n_type = n_type ?: 0
        this.n_title = n_title ?: ""
        // The existing cover list is cleared and refilled instead of replaced.
        this.n_cover_url.clear()
        n_cover_url?.let { this.n_cover_url.addAll(it) }
    }

    /** 举报评论 */
    fun reportComment(c_id: String?, reportIndex: Int) {
        // Nothing is sent for a null id or for an id missing from mShowList, because the content
        // and author are read from that row.
        c_id ?: return
        val position = findItemPositionById(c_id)
        if (position == -1) return

        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["type"] = 2
        params["n_id"] = n_id
        params["n_type"] = n_type
        params["n_title"] = n_title
        // The cover URLs are sent as a single JSON string.
        params["n_cover_url"] = n_cover_url.toJsonStr()
        params["c_id"] = c_id
        params["c_content"] = mShowList[position].c_content ?: ""
        params["to_u_id"] = mShowList[position].u_id
        params["r_reason"] = reportIndex

        if (commentJob?.isActive != true) commentJob = Job() // 创建一个任务，并获取它的引用
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.let { scope ->
            val requestAction: RequestAction<AppResult<Any>, AppResult<Any>> = RequestAction()
            requestAction.api { apiService.postReport(params) }
            scope.launch { reportCommentBlock(requestAction, this@CommentListView) }
        }
    }

    private suspend fun reportCommentBlock(
        requestAction: RequestAction<AppResult<Any>, AppResult<Any>>,
        view: CommentListView
    ) {
        // Only the status is checked, and onComplete is empty, so a report leaves the list
        // unchanged.
        RequestManager.executeForResultOnlyStatus(requestAction, object : ProgressObserver<Any>() {
            override fun onComplete(data: Any?) {

            }
        })
    }

    /** 删除自己的评论 */
    open fun deleteComment(c_id: String?) {
        // A null id returns without any request.
        c_id ?: return
        if (commentJob?.isActive != true) commentJob = Job() // 创建一个任务，并获取它的引用
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.let { scope ->
            val requestAction: RequestAction<AppResult<Any>, AppResult<Any>> = RequestAction()
            requestAction.api { apiService.postDeleteComment(mutableMapOf("c_id" to c_id)) }
            scope.launch { deleteCommentBlock(requestAction, this@CommentListView, c_id) }
        }
    }

    private suspend fun deleteCommentBlock(
        requestAction: RequestAction<AppResult<Any>, AppResult<Any>>,
        view: CommentListView,
        c_id: String
    ) {
        RequestManager.executeForResultOnlyStatus(requestAction, object : ProgressObserver<Any>() {
            override fun onComplete(data: Any?) {
                // On success the comment is removed from the local lists by handleDelete.
                view.handleDelete(c_id)
            }

            override fun onErrorTip(msg: String): Boolean {
                // On failure the interface's delete callback gets the id, and the default
                // error-tip result is still returned.
                view.mInterface?.delete(c_id)
                return super.onErrorTip(msg)
            }
        })
    }

    /**
     * Walks mList looking for c_id, first among top-level comments and then among each section's
     * replies. It rebuilds the rows and reports the count change as a negative number.
     * sectionIndex follows the outer loop, so it always matches the current item.
     */
    fun handleDelete(c_id: String) {
        val outerIterator = mList.iterator()
        var sectionIndex = 0
        var subNum = 0
        // 遍历父评论列表
        while (outerIterator.hasNext()) {
            val item: CommentModel = outerIterator.next()
            if (item.c_id == c_id) {
                //删除的是父评论，同时减去其子评论数量
                outerIterator.remove()
                // A deleted top-level comment counts 1 only when its auth_show_type is not 0, plus
                // every loaded child. For example, auth_show_type 1 with 3 loaded children gives
                // subNum 4, reported as onNumChanged(-4).
                subNum += if (item.auth_show_type == 0) 0 else 1
                if (item.children != null) {
                    // Only loaded children are counted here, not comment_num.
                    subNum += item.children?.size ?: 0
                }
                break
            } else {
                // 遍历子评论列表
                item.children?.let {
                    val innerIterator = it.iterator()
                    var replyIndex = 0
                    // 遍历子评论
                    while (innerIterator.hasNext()) {
                        val replyItem: CommentModel = innerIterator.next()
                        if (replyItem.c_id == c_id) {
                            // A deleted reply counts 1 only when its parent's auth_show_type is
                            // not 0.
                            if (item.auth_show_type != 0) {
                                subNum += 1
                            }
                            // 此时满足两个前置条件：查找的为子评论，且此子评论为可展开（需要显示show more状态）
                            if (replyItem.isShowMore && item.comment_num > 1) {
                                // mList[sectionIndex] is the current item, and replyIndex is the
                                // index of replyItem within its children.
                                if (mList[sectionIndex]?.children?.get(replyIndex) != null) {
                                    mList[sectionIndex]?.children?.get(replyIndex)?.isDeleteReply =
                                        true
                                }
                            } else {
                                innerIterator.remove()
                                item.comment_num -= 1
                            }
                            // This break ends only the reply loop; the outer loop continues over
                            // the remaining sections.
                            break;
                        }
                        replyIndex++
                    }
                }
            }
            sectionIndex++
        }
        // The rows are rebuilt even when no comment matched, and in that case 0 is reported.
        handleData(mList)
        mInterface?.onNumChanged(-subNum)
    }

    /**
     * 评论列表请求
     * @param isFirst 是否第一次请求列表
     * @param isReply 是否查询子评论
     * @param n_id 查询ID
     * @param type 请求类型
     * @param c_p_id 父评论ID
     * @param c_id 评论ID
     * @param currentReplyPage 子评论当前页
     */
    fun requestCommentList(
        isFirst: Boolean,
        isReply: Boolean,
        n_id: String,
        type: Int,
        c_p_id: String? = null,
        c_id: String? = null,
        currentReplyPage: Int = 1
    ) {
        // An empty n_id sends nothing, which also makes load-more do nothing before
        // initParamsAndRequest.
        if (TextUtils.isEmpty(n_id)) return
        if (isFirst) {
            // 第一页
            currentPage = 1;
        }
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["n_id"] = n_id
        params["type"] = type
        // 评论类型
        params["comment_type"] = comment_type
        // c_p_id is sent only with reply pages that are not the first request; the show-more
        // handler always passes isFirst as false.
        if (!isFirst && isReply) {
            // 不是第一页 回复评论分页，需要
            params["c_p_id"] = c_p_id ?: ""
        }
        // Reply requests use the page passed in for that section, and top-level requests use the
        // shared currentPage.
        if (isReply) {
            params["page"] = currentReplyPage
        } else {
            params["page"] = currentPage
        }

        // Requests share commentJob while it is active, so clear() cancels every running
        // request.
        if (commentJob?.isActive != true) commentJob = Job() // 创建一个任务，并获取它的引用
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.let { scope ->
            val requestAction: RequestAction<AppResult<MutableList<CommentModel>>, AppResult<MutableList<CommentModel>>> = RequestAction()
            requestAction.api { apiService.getCommentList(params) }
            // The coroutine handles the result on the main dispatcher, because the scope is built
            // on Dispatchers.Main.
            scope.launch { requestCommentListBlock(requestAction, this@CommentListView, isReply, c_id, isFirst, c_p_id) }
        }
    }


    private suspend fun requestCommentListBlock(
        requestAction: RequestAction<AppResult<MutableList<CommentModel>>, AppResult<MutableList<CommentModel>>>,
        view: CommentListView,
        isReply: Boolean,
        c_id: String?,
        isFirst: Boolean,
        c_p_id: String?
    ) {
        // The loading callback fires only for the first page.
        if (isFirst) view.mInterface?.showCommentLoading()
        RequestManager.executeForResult(requestAction, object : ProgressObserver<List<CommentModel>>() {
            override fun onComplete(data: List<CommentModel>?) {
                if (isReply) {
                    // Reply requests pass the section's root id as c_p_id from the show-more
                    // handler. The section is looked up again when the
                    // response arrives because mList may have changed meanwhile.
                    val sectionIndex = findSectionPositionById(c_p_id ?: "")
                    view.insetComments(data, sectionIndex);
                } else {
                    // An empty first page shows the empty-state view and turns off load-more, then
                    // returns. currentPage stays 1 and finishLoadMore is skipped.
                    if (isFirst && (data == null || data.isEmpty())) {
                        noCommentRl.visible()
                        mCommentRecycle.gone()
                        //禁止上拉加载
                        refreshLayout.setEnableLoadMore(false)
                        return
                    } else {
                        mCommentRecycle.visible()
                        noCommentRl.gone()
                        refreshLayout.setEnableLoadMore(true)
                    }
                    if (isFirst) {
                        // The first page replaces mList; later pages are appended.
                        mList.clear()
                        data?.let { mList.addAll(it) }
                        handleData(mList)
                    } else {
                        data?.let { mList.addAll(it) }
                        handleData(mList)
                        // Load-more passes a null c_p_id, so this call happens only when a
                        // top-level request is given a parent id.
                        if (!TextUtils.isEmpty(c_p_id)) {
                            refreshLayout.finishLoadMore()
                        }
                    }
                    // The page advances only when items came back. For example, an empty page 3
                    // leaves currentPage at 3, so the next load-more asks for page 3 again.
                    if (!data.isNullOrEmpty()) currentPage++
                    refreshLayout.finishLoadMore()
                }
            }

            override fun onEnd() {
                // onEnd closes the refresh state and hides the loading indicator.
                refreshLayout.finishRefresh()
                view.mInterface?.hiddenCommentLoading()
            }
        })
    }


    /** 评论点赞 */
    fun requestCommentLike(position: Int, c_id: String?, c_content: String?, to_u_id: Int?, action: Int?) {
        // A null id, target user or action returns without a request.
        c_id ?: return
        to_u_id ?: return
        action ?: return
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // The type is sent as the string "2" here, while the report request sends the number 2.
        params["type"] = "2"
        params["n_id"] = n_id
        params["n_type"] = n_type
        params["n_title"] = n_title
        params["n_cover_url"] = n_cover_url.toJsonStr()
        params["action"] = action
        params["c_id"] = c_id
        params["c_content"] = c_content ?: ""
        params["to_u_id"] = to_u_id
        if (commentJob?.isActive != true) commentJob = Job() // 创建一个任务，并获取它的引用
        commentScope = CoroutineScope(Dispatchers.Main + commentJob!!)
        commentScope?.let { scope ->
            val requestAction: RequestAction<AppResult<Any>, AppResult<Any>> = RequestAction()
            requestAction.api { apiService.postLike(params) }
            scope.launch { requestCommentLikeBlock(requestAction, this@CommentListView, position, action) }
        }
    }

    private suspend fun requestCommentLikeBlock(
        requestAction: RequestAction<AppResult<Any>, AppResult<Any>>,
        view: CommentListView,
        position: Int,
        action: Int?
    ) {
        RequestManager.executeForResult(requestAction, onSuccess = {
            val currentModel = mAdapter.getItem(position)
            currentModel?.let {
                // The action sent is the state shown: 0 likes and adds 1 to the count. Any other
                // value removes 1.
                it.is_like = if (action == 0) 1 else 0
                // For example, action 0 on an item with like_num 5 sets is_like to 1 and like_num
                // to 6. Then only that row is redrawn, using the position saved when the request
                // was sent.
                if (action == 0) {
                    ToastUtils.showShort("点赞成功")
                    it.like_num = it.like_num + 1
                } else {
                    ToastUtils.showShort("取消点赞")
                    it.like_num = it.like_num - 1
                }
            }
            mAdapter.notifyItemChanged(position)
        })
    }

    /** 根据评论ID查找父列表中的position */
    fun findSectionPositionById(id: String): Int {
        // Scans the list linearly and returns the first comment whose c_id matches, or -1 if none
        // does.
        synchronized(this) {
            for ((index, item) in mList.withIndex()) {
                if (item.c_id == id) {
                    return index
                }
            }
            return -1
        }
    }

    /** 根据id查找展示列表中的position */
    fun findItemPositionById(id: String): Int {
        // Does the same lookup as findSectionPositionById but over the flattened rows, so the
        // result is an adapter position.
        synchronized(this) {
            for ((index, item) in mShowList.withIndex()) {
                if (item.c_id == id) {
                    return index
                }
            }
            return -1
        }
    }

    /**
     * 将子评论插入
     * @param list  评论或回复数据
     * @param position 本条父评论的index， 主要用来查找子评论
     **/
    fun insetComments(list: List<CommentModel>?, position: Int) {
        // A null or empty reply page leaves the section, its children and its page counter
        // unchanged.
        if (list.isNullOrEmpty()) return
        // position must be a valid index into mList.
        val commentModel = mList[position]
        if (commentModel.children != null) {
            // Reply page 1 replaces the children with the returned list; later pages are appended.
            if (commentModel.currentReplyPage == 1) {
                commentModel.children = list as ArrayList<CommentModel>?
            } else {
                commentModel.children?.run {
                    addAll(list)
                }
            }
            // The page counter goes up only when children already existed. Setting children for
            // the first time below leaves currentReplyPage unchanged.
            mList[position].currentReplyPage += 1
        } else {
            val newList = ArrayList<CommentModel>()
            newList.addAll(list)
            commentModel.children = newList;
        }
        // The last returned reply carries the show-more flag. For example, comment_num 10 with 6
        // loaded children gives isShowMore true and moreNumber 4.
        val indexPos = list.last()
        //请求回复全部数据赋值 ifShowMore 不显示
        if (commentModel.comment_num <= commentModel.children?.size ?: 0) {
            indexPos.isShowMore = false
        } else {
            indexPos.isShowMore = true
            //更新分页总数信息
            indexPos.moreNumber = commentModel.comment_num - commentModel.children!!.size
        }
        // handleData sets isShowMore and moreNumber again for the last child of every section.
        handleData(mList)
    }

    /** 插入评论 */
    fun insetComment(model: CommentModel) {
        // If the empty state was showing, the list is shown again, and pull-to-refresh and
        // overscroll are turned off.
        if (!mCommentRecycle.isVisible()) {
            //隐藏了状态
            mCommentRecycle.visible()
            noCommentRl.gone()
            refreshLayout.isEnabled = false
            mCommentRecycle.overScrollMode = OVER_SCROLL_NEVER
        }

        // 回复子评论
        if (!TextUtils.isEmpty(model.c_p_id) && model.c_p_id?.toInt() != 0) {
            for ((index, commentModel) in mList.withIndex()) {
                if (commentModel.c_id == model.c_root_id) {
                    commentModel.comment_num += 1
                    if (commentModel.children == null) {
                        val children: ArrayList<CommentModel> = arrayListOf()
                        children.add(model)
                        commentModel.children = children
                    } else {
                        commentModel.children?.add(0, model)
                    }
                }
            }
        } else {
            // 新增一级评论
            mList.add(0, model)
        }
        // The rows are rebuilt for both replies and new top-level comments.
        handleData(mList)
    }

    // 数据处理
    fun handleData(list: List<CommentModel>) {
        // Flattens the sections into rows. For example, A with comment_num 5 and children [a1,
        // a2], followed by B with no children, gives rows [A, a1, a2, B]. In that case a2 gets
        // isShowMore true with moreNumber 3, and a1 gets isShowMore false.
        mShowList.clear()
        for ((sectionIndex, item) in list.withIndex()) {
            // Every top-level item is flagged as a header, and each child stores the index of its
            // section.
            item.isHeader = true
            mShowList.add(item)
            item.children?.run {
                for ((itemIndex, child) in withIndex()) {
                    child.sectionIndex = sectionIndex
                    //最后一条数据显示 查看更多，moreNumber 表示剩余未加载的数量。
                    if (item.comment_num > size && itemIndex == size - 1) {
                        child.isShowMore = true
                        child.moreNumber = item.comment_num - size
                    } else {
                        child.isShowMore = false
                    }
                    mShowList.add(child)
                }
            }
        }
        // The whole adapter is refreshed because rows may have been added, removed or reordered
        // anywhere.
        mAdapter.notifyDataSetChanged()
    }

    /** 页面销毁时取消请求 */
    fun clear() {
        // Cancelling the shared job stops every request launched from scopes built on it. The next
        // request then sees the job inactive and creates a new one.
        commentJob?.cancel()
    }

    //页面回调
    interface CommentListViewInterface {
        //点击评论
        fun onClickCommentReply(type: Int, c_id: String, to_u_id: Int, nike_name: String)

        //点击头像
        fun onClickImageHeader(u_id: Int)

        //长按
        fun onClickLongComment(
            type: Int,
            c_id: String,
            to_u_id: Int,
            name: String,
            title: String,
            u_id: Int,
            isShowReply: Boolean
        )

        // 隐藏评论加载框
        fun hiddenCommentLoading()

        // 展示评论加载框
        fun showCommentLoading()

        // 删除评论回调
        fun delete(c_id: String)

        //  评论数量变化回调
        fun onNumChanged(changed: Int)
    }

}
