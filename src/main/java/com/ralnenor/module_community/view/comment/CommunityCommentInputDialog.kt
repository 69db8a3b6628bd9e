/*
 * Wraps a text-input dialog that posts either a top-level comment or a reply on a topic. The
 * caller first fills in the topic, address and target ids through initDialog. The view setup then
 * caps the input length according to type, and requestComment sends the text on a coroutine scope
 * tied to a fresh job. Request progress and results go to the caller's CommonInputDialogInterface,
 * while the parent dialog receives only an empty callback object.
 */
package com.ralnenor.module_community.view.comment

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.net.entiy.CommentUpEntity
import com.ralnenor.module_community.net.entiy.CommunityCommentEntity
import com.ralnenor.module_community.net.entiy.ReplyUpEntity
import com.ralnenor.module_community.net.sendCommentCovert
import com.ralnenor.module_community.net.sendReplyCovert
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_community.net.communityApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The anonymous callback passed to the parent ignores every event, so all notifications go through
 * mCommunityInterface instead.
 */
class CommunityCommentInputDialog(
    mContext: Context,
    themeResId: Int,
    private var mCommunityInterface: CommonInputDialogInterface,
    ) : CommunityInputDialog(mContext, themeResId,object :CommunityInputDialog.CommonInputDialogInterface{
    override fun showLoading() {
    }

    override fun hiddenLoading() {
    }

    override fun commentSuccess(commonModel: CommentModel) {
    }
}) {
    var topicId = "";//当前话题id
    var type = 0;//0评论，1回复
    var address = "";//地址
    // Sent only with replies (type 1), together with the inherited commentId.
    var replyId = "";//回复指定评论的id

    // Receives the outcome of requestComment: commentSuccess for type 0, commentReply with the
    // parent comment id for type 1, and the start and end of loading.
    interface CommonInputDialogInterface {
        fun commentSuccess(commonModel: CommunityCommentModel)
        fun commentReply(commentId: String, replyModel: CommunityCommentModel)
        fun refreshData()
        fun showLoading()
        fun hiddenLoading()
    }
    // Stores the request parameters; commentId and replyId default to empty, which fits a plain
    // comment.
    fun initDialog(type: Int,topic: String, address: String,commentId: String = "",replyId: String = ""){
        this.topicId = topic
        this.type = type
        this.address = address
        this.commentId = commentId
        this.replyId = replyId
    }
    // type is read here, so initDialog has to run before this setup for the right limit to be
    // chosen.
    override fun iniView() {
        super.iniView()
        var maxCount = 200
        // 评论与回复的字数上限分别取自公共参数
        maxCount = if(type == 0) Constant.getCommonParamInt(Constant.CommonParamType.COMMENT_CONTENT_MAX_WORD_NUM) else Constant.getCommonParamInt(Constant.CommonParamType.REPLY_CONTENT_MAX_WORD_NUM)
        tvHint.text = "0/$maxCount"
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCount))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The length filter stops input at maxCount, so the toast appears once the text
            // reaches the limit, for example on the 200th character when the limit is 200, and
            // again on any further edit that leaves it there.
            override fun afterTextChanged(s: Editable?) {
                tvHint.text = "${s?.length}/$maxCount";
                if (s?.length!! >= maxCount) {
                    ToastUtils.showLong("最多可输入" + maxCount + "字")
                }
            }
        })
    }
    // Each call builds a new Job and a Main-dispatcher scope, replacing whatever dialogJob and
    // commentScope held before.
    override fun requestComment() {
        dialogJob = Job()
        commentScope = CoroutineScope(Dispatchers.Main + dialogJob!!)
        commentScope?.let {
            it.simpleRequestData<CommunityCommentEntity>({
                api {
                    // Type 0 posts a comment on the topic; any other value posts a reply addressed
                    // by topicId and commentId.
                    if(type == 0){
                        communityApiService().sendComment(topicId, CommentUpEntity().apply {
                            avatar = getUserInfo().u_avatar!!
                            content = editText.text.toString()
                            itemId = topicId
                            location = address
                            nickname = getUserInfo().u_nickname!!
                            userId = getUserInfo().u_id.toString()
                        })
                    }else{
                        communityApiService().sendReply(topicId,commentId, ReplyUpEntity().apply {
                            avatar = getUserInfo().u_avatar!!
                            content = editText.text.toString()
                            itemId = topicId
                            location = address
                            nickname = getUserInfo().u_nickname!!
                            userId = getUserInfo().u_id.toString()
                            commentId = this@CommunityCommentInputDialog.commentId
                            replyId = this@CommunityCommentInputDialog.replyId
                        })
                    }
                }
            }) { result ->
                when (result.requestStatus) {
                    RequestStatus.START -> mCommunityInterface.showLoading()
                    RequestStatus.COMPLETE -> mCommunityInterface.hiddenLoading()
                    // The converted server entity goes to the callback that matches type; the
                    // input is cleared and the dialog dismissed on success even when data is null.
                    RequestStatus.SUCCESS -> {
                        result.data?.let {
                            if(type == 0){
                                mCommunityInterface.commentSuccess(sendCommentCovert(it))
                                ToastUtils.showShort("评论成功")
                            }else{
                                mCommunityInterface.commentReply(commentId,sendReplyCovert(it, commentId))
                                ToastUtils.showShort("评论成功")
                            }
                        }
                        editText.setText("")
                        dismiss()
                    }
                    // On errors the dialog stays open and the typed text is kept, so it can be
                    // sent again.
                    RequestStatus.ERROR -> {
                        ToastUtils.showShort(result.error?.errorMsg)
                    }
                }
            }
        }
    }
}
