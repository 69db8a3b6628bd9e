/*
 * Shows a paged list of comment messages from MessageCommentViewModel, where each row can be
 * liked, replied to, or opened to its sender's page or the content it belongs to. initView creates
 * the adapter and registers the list and refresh layout with the base class. initViewObservable
 * connects pull-to-refresh and load-more to the view model and routes row child clicks by view id.
 * initData asks for the first page, and each loaded page comes back through onListItemInserted,
 * which gives the adapter the whole accumulated list. The reply dialog is created once and then
 * reused, and its target is set again before every show.
 */
package com.ralnenor.module_main.activity

import androidx.databinding.ObservableList
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_common.dialog.commoninput.CommonInputDialog
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.MessageCommentListAdapter
import com.ralnenor.module_main.databinding.ActivityMessageCommentListBinding
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.model.MessageLikeModel
import com.ralnenor.module_main.utils.startDetailActivityAddLeaderMessage
import com.ralnenor.module_main.vm.MessageCommentViewModel

class MessageCommentListActivity :
    BaseListActivity<MessageCommentViewModel, ActivityMessageCommentListBinding, MessageLikeModel>() {
    /**
     * Assigned in initView; the click listener in initViewObservable reads it, so reading it
     * before initView has run throws.
     */
    lateinit var mAdapter: MessageCommentListAdapter
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_message_comment_list)
    }

    override fun initView() {
        setLoadSir(mBinding!!.rvCommentList)
        mAdapter = MessageCommentListAdapter()
        mBinding!!.rvCommentList.adapter = mAdapter
        setRefreshLayout(mBinding!!.refresh)
        setTitleText("被评论")
    }

    override fun initViewObservable() {
        mBinding!!.refresh.setOnRefreshListener {
            mViewModel.tryToRefresh()
        }
        mBinding!!.refresh.setOnLoadMoreListener {
            mViewModel.tryToNextPage()
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val model = mAdapter.data[position]
            if (view.id == R.id.cb_like) {
                // Missing fields fall back to "", 0 or an empty list, so every argument sent is
                // non-null, and the row's current is_like is sent as the action.
                mViewModel.postLike(
                    type = 2,
                    n_id = model.news_id ?: "",
                    n_type = model.n_content?.new?.n_type ?: 0,
                    n_title = model.n_content?.new?.n_title ?: "",
                    n_cover_url = model.n_content?.new?.n_cover_url?.let { arrayListOf(it) }
                        ?: arrayListOf(),
                    action = model.is_like,
                    to_u_id = model.n_from_u_id ?: 0,
                    c_id = model.n_content?.c_id?.toInt() ?: 0,
                    c_content = model.n_content?.from_content ?: ""
                ) { success, likeState, message ->
                    if (success) {
                        // The result flips the local flag: likeState 0 sets is_like to 1, and any
                        // other value (for example 1) sets it to 0. On failure the row is left
                        // unchanged and only the message is shown.
                        if (likeState == 0) {
                            model.is_like = 1
                        } else {
                            model.is_like = 0
                        }
                        // Redraws only this row so that the like checkbox matches the new is_like.
                        mAdapter.notifyItemChanged(position)
                    } else {
                        ToastUtils.showShort(message)
                    }
                }
            } else if (view.id == R.id.tv_reply) {   //回复评论
                showCommentInputDialog(model)
            } else if (view.id == R.id.img_header) {
                // The sender's page opens only when n_from_u_id is non-null; otherwise the tap
                // does nothing.
                model.n_from_u_id?.let { startPersonalPageActivity(it) }
            } else if (view.id == R.id.ll_content_bg) {
                // Type and id are passed on even when null, and only the channel defaults to 0.
                startDetailActivityAddLeaderMessage(model.n_content?.new?.n_type, model.n_content?.new?.n_id, model.n_content?.new?.n_first_channel ?: 0)
            }
        }
    }

    override fun initData() {
        mViewModel.tryToRefresh()
    }

    override fun onListItemInserted(
        totalData: ObservableList<MessageLikeModel>,
        nowData: ArrayList<MessageLikeModel>,
        isRefresh: Boolean
    ) {
        // The full accumulated list replaces the adapter's data on both refresh and load-more, so
        // earlier pages stay visible after paging.
        mAdapter.setNewInstance(totalData)
    }

    //region----------------------------------------------------------输入弹框--------------------------------------------------------
    private var commentInputDialog: CommonInputDialog? = null
    /**
     * The dialog is built on the first call only. Later calls reuse it but reset its parameters
     * from the tapped row, so a reply always targets the row that was tapped last.
     */
    fun showCommentInputDialog(model: MessageLikeModel) {
        if (commentInputDialog == null) {
            commentInputDialog = CommonDialogUtils.initCommentInputDialog(this, object :
                CommonInputDialog.CommonInputDialogInterface {
                override fun showLoading() {
                    this@MessageCommentListActivity.showLoading()
                }

                override fun hiddenLoading() {
                    this@MessageCommentListActivity.hideLoading()
                }

                // A successful reply leaves the list as it is, and no row is updated.
                override fun commentSuccess(commonModel: CommentModel) {
                }
            })
        }
        // Unlike postLike, the nullable fields pass through unchanged here, and only commentId
        // falls back to "".
        commentInputDialog?.setCommentParams(
            type = 2,
            n_id = model.news_id,
            n_type = model.n_content?.new?.n_type,
            n_title = model.n_content?.new?.n_title,
            n_cover_url = model.n_content?.new?.n_cover_url?.let { arrayListOf(it) }
                ?: arrayListOf(),
            to_u_id = model.n_from_u_id,
            commentId = model.n_content?.c_id ?: ""
        )
        commentInputDialog?.show()
    }
    //endregion
}
