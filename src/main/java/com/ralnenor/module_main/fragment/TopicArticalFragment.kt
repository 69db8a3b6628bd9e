/*
 * Shows a paged list of manuscripts for one topic and handles the like, comment, share and
 * open-detail actions on each item. The view model loads pages for topicId on the lazy first load,
 * on pull-to-refresh and on load-more, and onListItemInserted swaps the result into the adapter.
 * Comment handling chains several dialogs. The comment list dialog is kept in commentBottomDialog,
 * and the input, long-press menu, report and delete dialogs send their results back through it, so
 * report and delete do nothing while it is null. Like and comment-count changes are written into
 * the item at the position captured when the action began, then redrawn with notifyItemChanged.
 */
package com.ralnenor.module_main.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableList
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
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
import com.ralnenor.module_main.databinding.FragmentTopicArticalBinding
import com.ralnenor.module_main.dialog.CommentBottomDialog
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.ManuscriptModel
import com.ralnenor.module_main.utils.dingHotTopicDetailItem
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.vm.TopicHotViewModel
import com.kingja.loadsir.core.Transport
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.shouheng.utils.ktx.toast

class TopicArticalFragment : BaseListFragment<TopicHotViewModel, FragmentTopicArticalBinding, ManuscriptModel>() {

    /**
     * Every load call passes this id, so it must be set before lazyLoadData runs.
     */
    var topicId: Int = 0
    /**
     * Replaced wholesale in onListItemInserted, so the adapter works on this list rather than on
     * the base class's observable list.
     */
    var data: MutableList<ManuscriptModel> = mutableListOf<ManuscriptModel>()
    lateinit var mAdapter: TopicHotAdapter
    /**
     * Reassigned each time showCommentListDialog runs. Inserted, reported and deleted comments go
     * to whichever list dialog was opened last.
     */
    var commentBottomDialog: CommentBottomDialog? = null
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_topic_artical)
    override fun initView(view: View) {
        // Attaches the load-state views to the RecyclerView. The empty state shown there is
        // customised further down in this method.
        setLoadSir(mBinding.rv)
        mAdapter = TopicHotAdapter(1)
        mBinding.rv.adapter = mAdapter
        mAdapter.setNewInstance(data)
        setRefreshLayout(mBinding.refresh)
        mBinding.refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                mViewModel.tryToRefresh(topicId,1)
            }
        })
        mBinding.refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                mViewModel.tryToNextPage(topicId,1)
            }
        })
        // Only these three child views trigger onItemChildClick, which then branches on the
        // clicked view's id.
        mAdapter.addChildClickViewIds(R.id.tvLikes, R.id.tvComment,R.id.tvShare)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val model = adapter.data[position] as ManuscriptModel
                if (view.id == R.id.tvLikes) {
                    postLikeStatus(position, model)
                }else if (view.id == R.id.tvComment){
                    // Comments open only when n_is_allow_comment equals "Y" exactly. Any other
                    // value, null included, shows a toast instead.
                    if (model.n_is_allow_comment == "Y") {
                        showCommentListDialog(position, model)
                    }else{
                        toast("禁止评论")
                    }
                }else  if (view.id == R.id.tvShare){
                    showShare(model)
                }
            }

        })
        mAdapter.setOnItemClickListener(object  : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val model = adapter.data[position] as ManuscriptModel
                // Records the tap through dingHotTopicDetailItem before opening the detail screen
                // for the item's n_type and first channel.
                requireContext().dingHotTopicDetailItem("802",model.id.toString(),model.n_title)
                requireActivity().startDetailActivity(model.n_type, model.n_id.toString(),model.n_first_channel)
            }

        })

        // Changes only the text of the empty view, looked up by its text_empty id when the empty
        // callback is shown. If that view is missing, the default text stays.
        mLoadService?.setCallBack(EmptyCallback::class.java, object : Transport {
            override fun order(context: Context?, view: View?) {
                val textView = view?.findViewById<TextView>(R.id.text_empty)
                if (textView != null) {
                    textView.text="还在等什么，快来参与讨论吧~"
                }
            }

        })

    }



    override fun lazyLoadData() {
        // The first load uses the same call and arguments as pull-to-refresh.
        mViewModel.tryToRefresh(topicId,1)
    }



    override fun onListItemInserted(totalData: ObservableList<ManuscriptModel>,nowData: ArrayList<ManuscriptModel>,isRefresh: Boolean) {
        // totalData holds every page received so far. toMutableList makes a new list, so the
        // adapter works on that copy.
        data = totalData.toMutableList()
        mAdapter.setNewInstance(data)

    }

     private fun postLikeStatus(position: Int, model: ManuscriptModel) {
        // Sends 1 when the item is currently liked and 0 otherwise. The resulting state comes back
        // in the callback as like.
        val action = if (model.is_fav == 1) 1 else 0
        mViewModel.postLike(
            model.n_id,
            model.n_type,
            model.n_title,
            model.n_cover_url,
            model.u_id,
            action
        ) { success, like, msg ->

            if (success) {
                // A null like is stored as 0. For example, like_num 5 becomes 6 when like is 1 and
                // 4 otherwise; a count of 0 that is decremented is clamped back to 0 instead of
                // -1.
                mAdapter.data[position]!!.is_fav = like ?: 0
                if (like == 1) {
                    mAdapter.data[position]!!.like_num = mAdapter.data[position]!!.like_num + 1
                } else {
                    mAdapter.data[position]!!.like_num = mAdapter.data[position]!!.like_num - 1
                    if (mAdapter.data[position]!!.like_num < 0) {
                        mAdapter.data[position]!!.like_num = 0
                    }
                }
                mAdapter.notifyItemChanged(position)
            } else {
                // On failure msg is asserted non-null before it is shown.
                toast(msg!!)
            }
        }
    }

    private fun showShare(curentData: ManuscriptModel){
        requireActivity().basicShare(curentData)
    }

    /**
     * Called with the default values when the comment text is tapped, and with the target
     * comment's type, name, user id and c_id for replies. The name also becomes the input hint.
     */
    fun showCommentInputDialog(
        position: Int,
        model: ManuscriptModel,
        type: Int = 1,
        nickName: String = "",
        to_u_id: Int = -1,
        c_id: String = ""
    ) {
        val dialog = CommonDialogUtils.initCommentInputDialog(
            requireContext(),
            object : CommonInputDialog.CommonInputDialogInterface {
                override fun showLoading() {
                    this@TopicArticalFragment.showLoading()
                }

                override fun hiddenLoading() {
                    this@TopicArticalFragment.hideLoading()
                }

                // Adds the new comment to the currently stored list dialog. If no list dialog has
                // been opened, the comment is not inserted anywhere.
                override fun commentSuccess(commonModel: CommentModel) {
                    commentBottomDialog?.insetComment(commonModel)
                }

            }
        )
        dialog?.setCommentParams(
            type,
            model.n_id.toString(),
            model.n_type,
            model.n_title,
            model.n_cover_url.toMutableList(),
            to_u_id,
            c_id
        )
        dialog?.show()
        // The hint is set after show; with the defaults it is an empty string.
        dialog?.setCommentHint(nickName)
    }

    private fun showCommentListDialog(position: Int, model: ManuscriptModel) {
        // Builds a new dialog on every open and overwrites the stored reference, which later
        // dialogs rely on.
        commentBottomDialog = CommonDialogUtils.initCommentBottomDialog(
            requireActivity(),
            object : CommentBottomDialog.CommentBottomDialogInterface {
                override fun showLoading() {
                    this@TopicArticalFragment.showLoading()
                }

                override fun hiddenLoading() {
                    this@TopicArticalFragment.hideLoading()
                }

                override fun onClickCommentText() {
                    showCommentInputDialog(position, model)
                }

                override fun commentReply(type: Int, c_id: String, to_u_id: Int, nike_name: String) {
                    showCommentInputDialog(position, model, type, nike_name, to_u_id, c_id)
                }

                override fun longCommentReply(
                    type: Int,
                    c_id: String,
                    to_u_id: Int,
                    name: String,
                    title: String,
                    u_id: Int,
                    isShowReply: Boolean
                ) {
                    showBottomListDialog(model,position,type, c_id, to_u_id, name, title, u_id, isShowReply)
                }

                override fun onClickImageHeader(u_id: Int) {
                    requireActivity().startPersonalPageActivity(u_id)
                }

                // Changes the captured model directly. action 1 lowers the count and clears
                // is_fav; any other action raises it and sets is_fav to 1. For example, like_num 3
                // with action 1 becomes 2.
                override fun likeSuccess(action: Int, n_id: String) {
                    if (action == 1) {
                        model.like_num = model.like_num - 1
                        model.is_fav = 0
                    }else{
                        model.like_num = model.like_num + 1
                        model.is_fav = 1
                    }
                    mAdapter.notifyItemChanged(position)
                }

                override fun onClickShare() {
                    showShare(model)
                }

                override fun delete(c_id: String) {
                    showDeleteDialog(c_id)
                }

                // changed is a delta applied to the stored count, so comment_num 10 with changed
                // -1 becomes 9.
                override fun onNumChanged(changed: Int) {
                    mAdapter.data[position]!!.comment_num =
                        mAdapter.data[position]!!.comment_num + changed
                    mAdapter.notifyItemChanged(position)
                }

            })
        // The dialog is shown first and then receives its parameters, taken from the item's
        // current is_fav and comment_num.
        commentBottomDialog?.show()
        commentBottomDialog?.setParams(
            1,
            model.n_id.toString(),
            model.n_type,
            model.n_title,
            model.n_cover_url.toMutableList(),
            model.u_id,
            model.is_fav,
            model.comment_num
        )


    }


    /**
     * Builds the long-press menu for one comment. The reply entry is added only when isShowReply
     * is true, and a logged-out user always gets the report variant.
     */
    fun showBottomListDialog(
        model: ManuscriptModel,
        position: Int,
        type: Int,
        c_id: String,
        to_u_id: Int,
        name: String,
        title: String,
        u_id: Int,
        isShowReply: Boolean
    ) {
        // The comment's own author may delete it; everyone else may only report it
        val datas = if (isShowReply) {
            if (isLogin()) {
                // getUserInfo is reached only after isLogin returns true. u_id is compared with
                // the logged-in user's id.
                if (u_id.equals(getUserInfo().u_id)) {
                    mutableListOf("回复", "复制", "删除")
                } else mutableListOf("回复", "复制", "举报")
            } else {
                mutableListOf("回复", "复制", "举报")
            }
        } else {
            if (isLogin()) {
                if (u_id.equals(getUserInfo().u_id)) {
                    mutableListOf("复制", "删除")
                } else mutableListOf("复制", "举报")
            } else {
                mutableListOf("复制", "举报")
            }
        }
        CommonDialogUtils.showCommentBottomListDialog(
            requireActivity(),
            datas,
            object : BottomListDialog.BottomListDialogInterface {
                override fun onClick(text: String) {
                    when (text) {
                        "删除" -> showDeleteDialog(c_id)
                        "复制" -> {
                            val cmb: ClipboardManager =
                                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // Copies the title argument, which is also shown after the name in the
                            // menu header.
                            cmb.setPrimaryClip(ClipData.newPlainText(null, title))
                            ToastUtils.showShort("复制成功")
                        }
                        "回复" -> {
                            // When checkLogin returns false, the click ends here without opening
                            // the input dialog.
                            if (!requireActivity().checkLogin()) return
                            showCommentInputDialog(
                                position,
                                model,
                                type,
                                name,
                                to_u_id,
                                c_id
                            )
                        }
                        "举报" -> {
                            if (!requireActivity().checkLogin()) return
                            showReportDialog( c_id)
                        }
                    }
                }
            }, "取消", "$name:$title"
        )
    }

    /**
     * The reason list is fixed, and its order determines the numeric code sent with the report.
     */
    fun showReportDialog(c_id: String) {
        val datas = mutableListOf(
            "广告内容",
            "色情低俗",
            "反动",
            "谣言",
            "欺诈或恶意营销",
            "谩骂",
            "其他"
        )
        CommonDialogUtils.showCommentDefaultBottomListDialog(
            requireContext(),
            datas,
            "举报评论",
            object : DefaultBottomListDialog.DefaultBottomListDialogInterface {
                override fun onClick(text: String, position: Int) {
                    // position starts at 0 and the code is position + 1, so the first reason sends
                    // 1 and the seventh sends 7.
                    commentBottomDialog?.reportComment(c_id, position + 1)
                }

            })
    }

    fun showDeleteDialog(c_id: String) {
        // Deletion happens only after the user confirms, and only through the stored comment list
        // dialog.
        showConfirmDialog(requireActivity(), "确定删除此评论", {
            commentBottomDialog?.deleteComment(c_id)
        })
    }
}
