package com.ralnenor.module_community.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.module_community.view.comment.CommunityCommentInputDialog
import com.ralnenor.module_community.view.comment.CommunityCommentListView
import com.ralnenor.module_community.view.comment.CommunityCommentModel
import com.ralnenor.module_community.view.comment.ReplyBottomView
import com.ralnenor.module_community.view.showReport
import com.ralnenor.module_community.vm.CommentVM
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCommunityCommentBinding
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.utils.showConfirmDialog
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * Shows a single comment, its like state and its replies. It acts as the reply list's callback
 * target, so list events come back here to open dialogs, confirm deletes and refresh the header's
 * like widgets.
 */
class CommunityCommentActivity : BaseActivity<CommentVM, ActivityCommunityCommentBinding>(),
    CommunityCommentListView.CommentListViewInterface {

    /**
     * Intent extra keys. The starting caller must supply all three, because initView reads them
     * with a cast and with !!.
     */
    companion object {
        const val POST_ID = "postId"
        const val MODEL = "model"
        const val ADDRESS = "address"
    }

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.activity_community_comment)

    /**
     * These start with placeholders and are replaced from the intent in initView before any view
     * reads them.
     */
    var postId = ""
    var model = CommunityCommentModel(0)
    var address = ""

    override fun initView() {
        super.initView()
        // A missing or wrongly typed extra throws here, before any view is bound. So this activity
        // cannot open without a model, post id and address.
        model = intent.getSerializableExtra(MODEL) as CommunityCommentModel
        postId = intent.getStringExtra(POST_ID)!!
        address = intent.getStringExtra(ADDRESS)!!

        mBinding.ivBack.onDebouncedClick {
            finish()
        }
        mBinding.tvReply.onDebouncedClick {
            showCommentInputDialog(1, model.uuid, "", model.nickName)
        }
        // The toggle direction follows the checkbox's current state. The -1 second argument is the
        // same one the bottom bar passes. The model and widgets are not touched here; the
        // likeComment override below updates them.
        mBinding.cbLike.onDebouncedClick {
            if (mBinding.cbLike.isLiked) {
                mBinding.commentList.unlikeComment(model.uuid, -1)
            } else {
                mBinding.commentList.likeComment(model.uuid, -1)
            }
        }
        GlideUtils.setDefaultImages(this, mBinding.imgHeader, model.avatar, R.drawable.common_default_avatar)
        mBinding.tvName.text = model.nickName
        mBinding.tvTime.text = model.publishTime
        mBinding.tvContent.text = model.content
        if (model.cert?.cert_status == 1) {
            mBinding.ivCert.visibility = View.VISIBLE
        } else {
            mBinding.ivCert.visibility = View.GONE
        }
        // An empty location hides both the address text and commonView, so no separator is left
        // without an address.
        if (model.location.isNotEmpty()) {
            mBinding.tvAddress.text = model.location
        } else {
            mBinding.tvAddress.visibility = View.GONE
            mBinding.commonView.visibility = View.GONE
        }
        // A zero count shows an empty label rather than "0". For example, likeCnt 0 gives "", and
        // 12 gives 12.getCommentText().
        mBinding.tvLikeNum.text = if (model.likeCnt == 0) "" else model.likeCnt.getCommentText()
        mBinding.tvLikeNum.setTextColor(if (model.liked) Color.parseColor("#666666") else resources.getColor(R.color.common_color_primary))
        mBinding.cbLike.isLiked = model.liked
        mBinding.commentList.mInterface = this
        // The list gets its callback target before it starts requesting, so events raised by the
        // first load reach this activity.
        mBinding.commentList.initParamsAndRequest(postId, model.uuid)
        mBinding.detailBottom.setNumbers(model.likeCnt)
        // The bottom bar encodes liked as 1 and not liked as -1.
        mBinding.detailBottom.setCheckStatus(if (model.liked) 1 else -1)
        mBinding.detailBottom.mInterface = object : ReplyBottomView.DetailBottomViewInterface {
            override fun onClickCommentText() {
                showCommentInputDialog(1, model.uuid, "", model.nickName)
            }

            // Unlike the header checkbox, this branch decides from model.liked, which likeComment
            // keeps equal to the checkbox state.
            override fun onClickLike() {
                if (model.liked) {
                    mBinding.commentList.unlikeComment(model.uuid, -1)
                } else {
                    mBinding.commentList.likeComment(model.uuid, -1)
                }
            }

        }
    }

    /**
     * This holds only the most recently opened input dialog. Each call to showCommentInputDialog
     * builds a new one and overwrites it.
     */
    private var commentInputDialog: CommunityCommentInputDialog? = null
    /**
     * Every caller in this file passes type 1. The default of 0 is used only by callers that omit
     * the argument.
     */
    fun showCommentInputDialog(
        type: Int = 0,
        commentId: String = "",
        replyId: String = "",
        nike_name: String? = null
    ) {
        // Stops here when the user is not logged in, so no dialog is built.
        if (!checkLogin(this)) return
        commentInputDialog = CommonDialogUtils.initCommunityCommentInputDialog(this, object :
            CommunityCommentInputDialog.CommonInputDialogInterface {
            override fun showLoading() {
                this@CommunityCommentActivity.showLoading()
            }

            override fun hiddenLoading() {
                this@CommunityCommentActivity.hideLoading()
            }

            // Only shows a "comment posted" toast. New replies reach the list through commentReply
            // instead.
            override fun commentSuccess(commonModel: CommunityCommentModel) {
                ToastUtils.showLong("评论成功")
            }

            // A posted reply is put straight into the list through insetComment, with no reload.
            override fun commentReply(parentId: String, replyModel: CommunityCommentModel) {
                mBinding.commentList.insetComment(replyModel)
            }

            override fun refreshData() {

            }
        })
        // Steps run in order: initialise with post, address and target ids, then show, then set
        // the hint from the replied-to nickname.
        commentInputDialog?.initDialog(type, postId, address, commentId, replyId)
        commentInputDialog?.show()
        commentInputDialog?.setCommentHint(nike_name)
    }

    /**
     * The incoming type is ignored; replying from the list always opens the dialog with type 1.
     */
    override fun onClickCommentReply(
        type: Int,
        commentId: String,
        replyId: String,
        nike_name: String
    ) {
        showCommentInputDialog(
            1,
            commentId,
            replyId,
            nike_name
        )
    }

    override fun onClickLongComment(
        type: Int,
        commentId: String,
        replyId: String,
        name: String,
        title: String,
        userId: String,
        position: Int,
        published: Int
    ) {
        showBottomListDialog(type, commentId, replyId, name, title, userId, position, published)
    }


    override fun onNumChanged(changed: Int) {

    }


    /**
     * Virtual users are opened by their string id. Everyone else goes through the Int overload, so
     * u_id must parse as a number there, or toInt throws.
     */
    override fun onClickImageHeader(isVirtualUser: Int, u_id: String) {
        if (isVirtualUser == 1) {
            startCircleUserDetailActivity(u_id,
                isVirtualUser == 1
            )
        } else {
            startCircleUserDetailActivity(u_id.toInt(), isVirtualUser == 1)
        }
    }

    override fun showCommentLoading() {
        showLoading()
    }

    override fun hiddenCommentLoading() {
        hideLoading()
    }

    override fun delete(position: Int, commentId: String) {

    }

    override fun deleteChildReply(position: Int, commentId: String, replyId: String) {
    }

    /**
     * Deletes only after confirmation. It always uses mode 1 of delReply, matching the type 1
     * branch of the long-press menu.
     */
    override fun deleteReply(position: Int, commentId: String, replyId: String) {
        showConfirmDialog(
            this, "确定删除此评论", {
                mBinding.commentList.delReply(1, commentId, replyId, position)
            })
    }

    /**
     * Runs after the list reports a like change. For example, likeCnt 1 with like false becomes 0,
     * so the label turns empty and the bottom bar gets status -1.
     */
    override fun likeComment(like: Boolean) {
        model.liked = like
        if (like) {
            model.likeCnt++
        } else {
            model.likeCnt--
        }
        // All three like displays are refreshed from the model so the header checkbox, label and
        // bottom bar stay in agreement.
        mBinding.cbLike.isLiked = model.liked
        mBinding.tvLikeNum.text = if (model.likeCnt == 0) "" else model.likeCnt.getCommentText()
        mBinding.tvLikeNum.setTextColor(if (model.liked) Color.parseColor("#666666") else resources.getColor(R.color.common_color_primary))
        mBinding.detailBottom.setNumbers(model.likeCnt)
        mBinding.detailBottom.setCheckStatus(if (model.liked) 1 else -1)
    }

    /**
     * Builds the long-press menu from login state and ownership, then acts on the chosen label.
     */
    fun showBottomListDialog(
        type: Int,
        commentId: String,
        replyId: String,
        name: String,
        title: String,
        userId: String,
        position: Int,
        published: Int
    ) {
        // A logged-out user sees the same items as a non-owner. Delete and report check login
        // again when tapped.
        val itemArray = if (isLogin()) {
            // Ownership compares the comment's userId with the logged-in user's u_id as text, so
            // both must format the same way.
            if (userId == userInfo.u_id.toString()) {
                // An owner of an item with published 1 can reply, copy or delete. Otherwise only
                // copy and delete are offered.
                if (published == 1) {
                    mutableListOf("回复", "复制", "删除")
                } else {
                    mutableListOf("复制", "删除")
                }
            } else {
                mutableListOf("回复", "复制", "举报")
            }
        } else {
            mutableListOf("回复", "复制", "举报")
        }
        // The dialog shows a cancel label and a "name:title" heading built from the commenter and
        // the comment text.
        CommonDialogUtils.showCommentBottomListDialog(
            mContext, itemArray, object : BottomListDialog.BottomListDialogInterface {
                override fun onClick(text: String) {
                    // Dispatch matches the shown labels exactly, so any label changed in itemArray
                    // must also be changed here.
                    when (text) {
                        "复制" -> {
                            val cm =
                                mContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            // Copies only the comment text (title), not the name. The clip label
                            // is null.
                            val mClipData = ClipData.newPlainText(null, title)
                            cm.setPrimaryClip(mClipData)
                            ToastUtils.showShort("复制成功")
                        }
                        "删除" -> {
                            // This return leaves onClick only, so the menu tap does nothing
                            // further when login is required.
                            if (!checkLogin(this@CommunityCommentActivity)) return
                            showConfirmDialog(this@CommunityCommentActivity, "确定删除此评论", {
                                // Type 0 removes a top-level comment. Type 1 calls delReply with
                                // 1, and any other type calls it with 0.
                                when (type) {
                                    0 -> {
                                        mBinding.commentList.delComment(commentId, position)
                                    }
                                    1 -> {
                                        mBinding.commentList.delReply(
                                            1,
                                            commentId,
                                            replyId,
                                            position
                                        )
                                    }
                                    else -> {
                                        mBinding.commentList.delReply(
                                            0,
                                            commentId,
                                            replyId,
                                            position
                                        )
                                    }
                                }
                            })
                        }
                        "回复" -> showCommentInputDialog(1, commentId, replyId, name)
                        "举报" -> {
                            if (!checkLogin(this@CommunityCommentActivity)) return
                            // Reports the comment's author by userId and name, with 0 as the last
                            // argument.
                            showReport(userId, name, 0)

                        }
                    }
                }

            }, "取消", "$name:$title"
        )
    }
}
