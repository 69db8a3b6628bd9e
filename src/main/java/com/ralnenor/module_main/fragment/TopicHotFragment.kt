/*
 * Shows one tab's list of manuscripts for a topic, with pages loaded through TopicHotViewModel by
 * pull-to-refresh and load-more, and lets the user like, share, open or comment on each item. Each
 * finished load reaches onListItemInserted, which puts a copy of the whole list into
 * TopicHotAdapter. Tapping the comment button opens a CommentBottomDialog that is kept in
 * commentBottomDialog. The input, long-press, report and delete dialogs all call back through that
 * field, so they act on the comment list that was opened last. Like and comment counts are changed
 * in place on the adapter's items and redrawn with notifyItemChanged.
 */
package com.ralnenor.module_main.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.DefaultBottomListDialog
import com.ralnenor.lib_common.dialog.commoninput.CommonInputDialog
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startPersonalPageActivity
import com.ralnenor.module_main.adapter.TopicHotAdapter
import com.ralnenor.module_main.databinding.FragmentTopicHotBinding
import com.ralnenor.module_main.dialog.CommentBottomDialog
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.ManuscriptModel
import com.ralnenor.module_main.utils.dingHotTopicDetailItem
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.vm.TopicHotViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager

import me.shouheng.utils.ktx.toast

/**
 * tab picks which list is loaded. It is passed to TopicHotAdapter, sent with every refresh and
 * next-page request, and chooses the tracking code on item click: 0 gives "801" and any other
 * value gives "803".
 */
class TopicHotFragment(private var tab: Int = 0) :
    BaseListFragment<TopicHotViewModel, FragmentTopicHotBinding, ManuscriptModel>() {
    /**
     * Holds the comment list dialog opened last. It stays null until the first comment tap, and
     * while it is null the comment-insert, report and delete calls are skipped.
     */
    var commentBottomDialog: CommentBottomDialog? = null
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_topic_hot)
    }

    private var linearLayoutManager: LinearLayoutManager? = null
    lateinit var mAdapter: TopicHotAdapter
    /**
     * Sent with every refresh and load-more request; it stays 0 unless it is set from outside
     * before loading.
     */
    var topicId = 0
    /**
     * Backing list handed to the adapter. It is replaced with a fresh copy on each load rather
     * than appended to.
     */
    var data = mutableListOf<ManuscriptModel>()
    override fun initView(view: View) {
        // The empty-state transport set at the end of this method goes through mLoadService with a
        // safe call, so it is skipped if no load service exists at that point.
        setLoadSir(mBinding.rv)
        mAdapter = TopicHotAdapter(tab)
        linearLayoutManager = LinearLayoutManager(context)
        mBinding.rv.layoutManager = linearLayoutManager
        mBinding.rv.adapter = mAdapter
        // Starts with an empty list; the real items arrive through onListItemInserted.
        mAdapter.setNewInstance(data)
        setRefreshLayout(mBinding.refresh)
        // Refresh and load-more both read topicId and tab when they fire, so a change to either
        // affects the next request.
        mBinding.refresh.setOnRefreshListener {
            mViewModel.tryToRefresh(topicId, tab)
        }
        mBinding.refresh.setOnLoadMoreListener {
            mViewModel.tryToNextPage(topicId, tab)
        }
        //子控件点击
        mAdapter.addChildClickViewIds(R.id.tvLikes,R.id.tvComment,R.id.tvShare)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val model = mAdapter.data[position]

            //点赞
            if (view.id==R.id.tvLikes){
                //点赞不需要弹出登录界面
                postLikeStatus(position,model)
                return@setOnItemChildClickListener
            }
            //评论
            if (view.id == R.id.tvComment){
                // Comments open only when the flag is exactly "Y". Any other value, null included,
                // shows the disabled toast instead.
                if (model.n_is_allow_comment == "Y"){
                    showCommentListDialog(position, model)
                }else{
                    toast("禁止评论")
                }
                return@setOnItemChildClickListener
            }

            if (view.id == R.id.tvShare){
                showShare(mAdapter.data[position])
                return@setOnItemChildClickListener
            }
        }
        // The tracking call uses model.id, while the detail screen is opened with n_type, n_id and
        // n_first_channel.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val  model =  adapter.data[position] as ManuscriptModel
            requireContext().dingHotTopicDetailItem(if (tab==0)"801" else "803", model.id.toString(), model.n_title)
            requireActivity().startDetailActivity(
                model.n_type,model.n_id.toString(),model.n_first_channel
            )
        }
        // Whenever the list shows EmptyCallback, EmptyViewTransport replaces the empty view's text
        // with its prompt.
        mLoadService?.setCallBack(EmptyCallback::class.java, EmptyViewTransport)
        mBinding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastVisibleItem = 0
            private var firstVisibleItem = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Records the visible range on each scroll. The !! relies on the layout manager
                // created in initView being set.
                firstVisibleItem = linearLayoutManager!!.findFirstVisibleItemPosition()
                lastVisibleItem = linearLayoutManager!!.findLastVisibleItemPosition()
            }
        })
    }
    //点赞
    private fun postLikeStatus(position: Int, model: ManuscriptModel) {
        // action is 1 when the item is already liked and 0 otherwise. The fav value returned in
        // the callback decides the new state.
        val action = if (model.is_fav==1) 1 else 0
        mViewModel.postLike(model.n_id, model.n_type, model.n_title, model.n_cover_url, model.u_id, action) { success, fav, msg ->
            if (success) {
                // A null fav is stored as 0, meaning not liked.
                mAdapter.data[position].is_fav = fav ?: 0
                if (fav == 1) {
                    mAdapter.data[position].like_num++
                } else {
                    // The decrement is clamped at zero: a count of 0 that gets fav 0 back drops to
                    // -1 and is then reset to 0.
                    mAdapter.data[position].like_num--
                    if (mAdapter.data[position].like_num < 0) mAdapter.data[position].like_num = 0
                }
                // Redraws only this row, using the position captured when the button was clicked.
                mAdapter.notifyItemChanged(position)
            } else {
                toast(msg!!)
            }
        }
    }
    private fun showShare(curentData: ManuscriptModel) {
        requireActivity().basicShare(curentData)

    }

    /**
     * The defaults (type 1, empty nickname, to_u_id -1, empty c_id) are used for a top-level
     * comment. The reply paths pass the target comment's values instead.
     */
    fun showCommentInputDialog(
        position: Int, model: ManuscriptModel,
        type: Int = 1, nickName: String = "",
        to_u_id: Int = -1, c_id: String = ""
    ) {
        val commentInputDialog =
            CommonDialogUtils.initCommentInputDialog(
                requireContext(),
                object : CommonInputDialog.CommonInputDialogInterface {
                    override fun showLoading() {
                        this@TopicHotFragment.showLoading()
                    }

                    override fun hiddenLoading() {
                        this@TopicHotFragment.hideLoading()
                    }

                    override fun commentSuccess(commonModel: CommentModel) {
                        // A new comment is inserted only into the stored comment list dialog;
                        // nothing happens if none has been opened.
                        commentBottomDialog?.insetComment(commonModel)
                    }
                })
        commentInputDialog?.setCommentParams(
            type, model.n_id.toString(), model.n_type, model.n_title, model.n_cover_url.toMutableList(), to_u_id, c_id)
        commentInputDialog?.show()
        // This runs after show(). An empty nickname becomes a null hint.
        commentInputDialog?.setCommentHint(if (TextUtils.isEmpty(nickName)) null else nickName)
    }


    override fun lazyLoadData() {
        // The first load uses refresh, so it starts from the first page with the current topicId
        // and tab.
        mViewModel.tryToRefresh(topicId, tab)
    }

    override fun onListItemInserted(
        totalData: ObservableList<ManuscriptModel>,
        nowData: ArrayList<ManuscriptModel>,
        isRefresh: Boolean) {
        // The whole accumulated list is copied and set again on every insert, refresh and
        // load-more alike, so the adapter always holds all loaded pages.
        data= totalData.toMutableList()
        mAdapter.setNewInstance(data)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops every video player that GSYVideoManager manages once the view is destroyed.
        GSYVideoManager.releaseAllVideos()
    }

    private fun showCommentListDialog(position: Int, manuscript: ManuscriptModel) {
        // Kept in the field so that the input, report and delete dialogs opened from this list can
        // call back into it.
        commentBottomDialog = CommonDialogUtils.initCommentBottomDialog(
            requireActivity(),
            object : CommentBottomDialog.CommentBottomDialogInterface {
                override fun showLoading() {
                    this@TopicHotFragment.showLoading()
                }
                override fun hiddenLoading() {
                    this@TopicHotFragment.hideLoading()
                }
                override fun onClickCommentText() {
                    showCommentInputDialog(position, manuscript)
                }

                override fun commentReply(type: Int, c_id: String, to_u_id: Int, nike_name: String) {
                    showCommentInputDialog(
                        position, manuscript, type, nike_name, to_u_id, c_id)
                }

                override fun longCommentReply(type: Int, c_id: String, to_u_id: Int, name: String, title: String, u_id: Int, isShowReply: Boolean) {
                    showBottomListDialog(
                        manuscript, position, type, c_id, to_u_id, name, title, u_id, isShowReply )
                }

                override fun onClickImageHeader(u_id: Int) {
                    requireActivity().startPersonalPageActivity(u_id)
                }

                // action is the like state before the toggle. With 1 the item was liked, so the
                // captured item's count drops by one (for example 5 to 4) and is_fav becomes 0.
                // Otherwise the count rises by one and is_fav becomes 1.
                override fun likeSuccess(action: Int, n_id: String) {
                    if (action == 1) {
                        manuscript.like_num--
                        manuscript.is_fav = 0
                    } else {
                        manuscript.like_num++
                        manuscript.is_fav = 1
                    }
                    mAdapter.notifyItemChanged(position)
                }



                override fun onClickShare() {
                    this@TopicHotFragment.showShare(manuscript)
                }

                override fun delete(c_id: String) {
                    showDeleteDialog(c_id)
                }

                override fun onNumChanged(changed: Int) {
                    // changed is added as it is, so a negative value lowers comment_num. This
                    // reads the item at position from the adapter rather than the captured
                    // manuscript.
                    val model =
                        mAdapter.data[position]
                    model.comment_num += changed
                    mAdapter.notifyItemChanged(position)
                }
            })
        // setParams runs after show() and passes the item's id, type, title, cover URLs, author
        // id, like state and comment count.
        commentBottomDialog?.show()
        commentBottomDialog?.setParams(
            1, manuscript.n_id.toString(), manuscript.n_type, manuscript.n_title,
            manuscript.n_cover_url.toMutableList(), manuscript.u_id, manuscript.is_fav, manuscript.comment_num
        )
    }
    /**
     * 评论长按时弹出列表
     *
     * @param model
     * @param position
     * @param type      是回复 还是   评论
     * @param c_id
     * @param to_u_id
     * @param name
     * @param title
     * @param u_id      这条评论所属的用户
     */
    fun showBottomListDialog(
        model: ManuscriptModel,
        position: Int, type: Int, c_id: String, to_u_id: Int,
        name: String, title: String, u_id: Int, isShowReply: Boolean
    ) {
        val list: MutableList<String>
        // The options depend on three facts. isShowReply puts 回复 first. A logged-in user whose
        // u_id matches the comment's u_id gets 删除. Everyone else, logged-out users included, gets
        // 举报. 复制 is always offered.
        if (isShowReply) {
            if (isLogin) {
                list = if (u_id == getUserInfo().u_id)  mutableListOf(
                    "回复", "复制", "删除") else  mutableListOf(
                    "回复",        "复制",
                    "举报"
                )
            } else {
                list =
                    mutableListOf("回复", "复制",             "举报"
                    )
            }
        } else {
            if (isLogin) {
                list = if (u_id == getUserInfo().u_id) {
                    mutableListOf("复制", "删除")
                } else {
                    mutableListOf("复制", "举报")
                }
            } else {
                list =
                    mutableListOf("复制",                    "举报")
            }
        }
        CommonDialogUtils.showCommentBottomListDialog(
            requireActivity(),
            list,
            object : BottomListDialog.BottomListDialogInterface {
                override fun onClick(text: String) {
                    // Actions are matched on the shown label, so these strings must stay the same
                    // as the ones in the lists above.
                    when (text) {
                        "回复" -> {
                            // Replying and reporting return early when checkLogin fails; copying
                            // and deleting do not check login here.
                            if (!requireActivity().checkLogin()) return
                            showCommentInputDialog(position, model, type, name, to_u_id, c_id)
                        }

                        "复制" -> {
                            val clipboard =
                                requireActivity().getSystemService(ClipboardManager::class.java)
                            // Only the comment text (title) is copied, not the "name:title" string
                            // used as the dialog title.
                            val clip = ClipData.newPlainText(null, title)
                            clipboard.setPrimaryClip(clip)
                            ToastUtils.showShort("复制成功")
                        }

                        "举报" -> {
                            if (!requireActivity().checkLogin()) return
                            showReportDialog(c_id)
                        }

                        "删除" -> showDeleteDialog(c_id)
                    }
                }
            },
            title = "$name:$title"
        )
    }

    fun showReportDialog(c_id: String) {
        val list = mutableListOf("广告内容", "色情低俗",           "反动", "谣言", "欺诈或恶意营销", "谩骂",  "其他")
        CommonDialogUtils.showCommentDefaultBottomListDialog(requireContext(),list,"举报评论",
            object :DefaultBottomListDialog.DefaultBottomListDialogInterface{
                override fun onClick(text: String, position: Int) {
                    // The reason sent is the item's 1-based position in the list: the first entry
                    // gives 1 and the seventh gives 7.
                    commentBottomDialog?.reportComment(c_id, position+1)
                }

            })
    }

    fun showDeleteDialog(c_id: String) {
        // After confirmation the deletion goes through the stored comment list dialog. If none is
        // stored, confirming does nothing.
        showConfirmDialog(requireActivity(),"确定删除此评论", {
            commentBottomDialog?.deleteComment(c_id)
        })
    }
}
