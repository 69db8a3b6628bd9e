/*
 * Displays one leader message fetched by the "leaderMessageId" intent extra. initView sizes the
 * toolbars under the status bar, initData requests the detail through the view model, and
 * loadSuccessData fills the title, author, media, status icon and leader replies. It then chooses
 * between an interactive comment section with a bottom bar and a read-only viewNoComment block.
 * The loaded model is kept in detailData, which later handlers read and mutate in place: like and
 * collection results flip its flags and counts before views are redrawn, and comment count deltas
 * adjust comment_num. The activity is the callback target for both the bottom bar and the comment
 * list, routing their taps to input, long-press, report, delete and share dialogs.
 */
package com.ralnenor.module_main.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.Platform
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.ext.getSp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.DefaultBottomListDialog
import com.ralnenor.lib_common.dialog.commoninput.CommonInputDialog
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.LeaderDetailMediaAdapter
import com.ralnenor.module_main.adapter.LeaderDetailReplyAdapter
import com.ralnenor.module_main.databinding.ActivityLeaderMessageDetailBinding
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.manager.getFontScale
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.LeaderMediaModel
import com.ralnenor.module_main.model.LeaderMessageDetailModel
import com.ralnenor.module_main.model.toHomeNewBean
import com.ralnenor.module_main.model.LeaderUploadMediaModel
import com.ralnenor.module_main.model.ReplyModel
import com.ralnenor.module_main.model.ReplyStatusEnum
import com.ralnenor.module_main.utils.dingLeaderMessageLog
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.utils.share.leaderMessageShare
import com.ralnenor.module_main.view.DetailBottomView
import com.ralnenor.module_main.view.comment.CommentListView
import com.ralnenor.module_main.vm.LeaderMessageDetailVM
import com.ralnenor.module_main.widget.DDExpandableStatusFix
import com.ralnenor.module_main.widget.expandabletextview.app.StatusType
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.abs
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 * Implements both view interfaces so that detailBottom and commentList, wired in initView, call
 * back into this activity.
 */
class LeaderMessageDetailActivity :BaseActivity<LeaderMessageDetailVM,ActivityLeaderMessageDetailBinding>()
    ,DetailBottomView.DetailBottomViewInterface,CommentListView.CommentListViewInterface {

    /**
     * Wrapper items for the reply adapter; changeStateAndSetData clears and refills it on each
     * call and hands the same list to a new LeaderDetailReplyAdapter.
     */
    private val list: MutableList<DDExpandableStatusFix> = ArrayList()
    private var toolbarInTop: Boolean = false

     /**
      * Assigned only when the detail request succeeds and null before then. Like and collection
      * results mutate this same instance, so views rebuilt afterwards read the new values.
      */
     var detailData: LeaderMessageDetailModel? = null

    private var commentInputDialog: CommonInputDialog? = null

    /**
     * True while a comment dialog opened from the bottom bar's text field is active;
     * commentSuccess reads it to decide whether to scroll, and a failed login check or any dialog
     * dismissal resets it.
     */
    var clickBottomComment = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_leader_message_detail)
    }

    override fun initView() {
        ImmersionBar.with(this).init()
        // The layout is drawn under the status bar, so both the fading background view and the
        // toolbar get top padding equal to its height and a total height of 50dp plus that height.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        mBinding.viewBgToolbar.setPadding(0, statusBarHeight, 0, 0)
        mBinding.viewBgToolbar.height(getDp(50) + statusBarHeight)
        mBinding.toolbar.setPadding(0, statusBarHeight, 0, 0)
        mBinding.toolbar.height(statusBarHeight + getDp(50))

        mBinding.rvReply.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )

        // Records a log entry for this message id as soon as the views are set up, before the
        // detail request starts.
        dingLeaderMessageLog("4", intent.getStringExtra("leaderMessageId"))

        // Both custom views report user actions through these interface references; without them
        // their taps reach no handler.
        mBinding.detailBottom.mInterface = this
        mBinding.commentList.mInterface = this
    }

    override fun initData() {
        showLoading()
        // The !! makes a missing "leaderMessageId" extra throw at once. On success the content is
        // shown and the fallback toolbarTop hidden; on failure the empty view appears together
        // with toolbarTop so the screen can still be closed.
        mViewModel.getMsgDetail(intent.getStringExtra("leaderMessageId")!!,{
            hideLoading()
            mBinding.llContent.visible()
            mBinding.toolbarTop.gone()
            mBinding.emptyView.gone()
            loadSuccessData(it)
        },{code, msg ->
            hideLoading()
            mBinding.llContent.gone()
            mBinding.emptyView.visible()
            mBinding.toolbarTop.visible()
        })


    }

    /**
     * Binds a loaded detail to every section. The comment list and bottom bar are configured only
     * when the model allows comments; otherwise viewNoComment receives a converted bean and offers
     * its own like, collection and share actions, wired in initViewObservable.
     */
    private fun loadSuccessData(detail: LeaderMessageDetailModel) {
        detailData = detail
        if (detail.allowComment()) {
            mBinding.llComment.visible()
            mBinding.detailBottom.visible()
            mBinding.viewNoComment.gone()
            mBinding.commentList.initParamsAndRequest(detail.id.toString(), 2)
            mBinding.commentList.initLikeParams(4, detail.title, null)

            // A count of 0 shows only the label, while for example 5 comments gives "评论 5".
            mBinding.tvCommentTitle.text = "评论 ${if (detail.comment_num == 0) "" else detail.comment_num}"
            mBinding.detailBottom.setNumbers(detail.comment_num,detail.like_num)
            mBinding.detailBottom.setCheckStatus(detail.is_like,detail.is_collection)
        } else {
            mBinding.llComment.gone()
            mBinding.detailBottom.gone()
            mBinding.viewNoComment.visible()
            mBinding.viewNoComment.setData(detail.toHomeNewBean())
        }

        // Concatenates region, department and position, each empty when missing, and appends the
        // leader's name only when leader_is_show equals 0; region A, department B and position C
        // with leader_is_show 1 yield "@ABC".
        mBinding.tvToSomeone.text = "@" + (detail.leader?.region?.re_name ?: "") + (detail.leader?.department?.department_name ?: "") + (detail.leader?.position ?: "") +
                (if (detail.leader?.leader_is_show == 0) detail.leader?.leader_name ?: "" else "")
        val classifyName = detail.classify.classify_name.toString()
        val content = "$classifyName | ${detail.title}"
        // content always begins with classifyName, so both indexOf calls in the span below resolve
        // to 0 and the span covers exactly that prefix, leaving " | " and the title in the view's
        // own style.
        val spannableStringBuilder = SpannableStringBuilder(content)
        // The highlight changes only text color and size; the link color is transparent.
        val colorStateList = ColorStateList.valueOf(resources.getColor(R.color.color_primary))
        // The span's size follows the user's font scale: at scale 1.2 the base 18 becomes 21,
        // truncated from 21.6, before getSp converts it.
        val sp = (18 * getFontScale(resources.configuration)).toInt().getSp()
        // Highlight the classify prefix of the title
        spannableStringBuilder.setSpan(
            TextAppearanceSpan(null, Typeface.NORMAL,
                sp,colorStateList, ColorStateList.valueOf(Color.TRANSPARENT)),
            spannableStringBuilder.indexOf(classifyName),
            spannableStringBuilder.indexOf(classifyName) + classifyName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvTitle.text = spannableStringBuilder
        mBinding.tvName.text = detail.user_name
        mBinding.tvTime.text = detail.created_time
        // resource_url is parsed as JSON with images and videos lists; Gson yields null for a null
        // or empty string, which the ?: 0 fallbacks below absorb.
        val model = Gson().fromJson(detail.resource_url, LeaderUploadMediaModel::class.java)

        // Show the collapsed brief only for long or media content that already has replies
        val isNeedFull = (detail.content.length > 200 || (model?.images?.size ?: 0) > 0 || (model?.videos?.size ?: 0)>0) && (detail.reply?.size
            ?: 0) > 0
        // For example, content of 150 characters with one image and two replies gives the brief;
        // the same content with no replies shows the full view.
        changeExpandView(detail, isNeedFull)

        val status = detail.reply_status
        // A reply_status matching none of the three types leaves the status image unchanged.
        when(status) {
            ReplyStatusEnum.ToBeReply.type -> {
                mBinding.ivMessageStatus.setImageResource(R.drawable.ic_leader_to_reply)
            }
            ReplyStatusEnum.FollowUp.type -> {
                mBinding.ivMessageStatus.setImageResource(R.drawable.ic_leader_following)
            }
            ReplyStatusEnum.Replied.type -> {
                mBinding.ivMessageStatus.setImageResource(R.drawable.ic_leader_replied)
            }
        }

        val replyList = detail.reply
        // With no replies the whole reply block, including its heading and divider, is hidden.
        if (replyList.isNullOrEmpty()) {
            mBinding.rvReply.gone()
            mBinding.tvLeaderReply.gone()
            mBinding.line.gone()
        } else {
            mBinding.rvReply.visibility = View.VISIBLE

            changeStateAndSetData(replyList)
        }
    }


    /**
     * Parses resource_url again and flattens it into one media list, images first and then videos,
     * so index 0 is the first image whenever one exists. Image entries carry their URL in the
     * third field; video entries carry cover and video URLs with an empty image URL, which is how
     * the thumbnail below tells them apart.
     */
    private fun changeExpandView(detail: LeaderMessageDetailModel?, isShowBrief: Boolean) {
        // A null detail, as when tvExpandView is tapped before loading succeeds, leaves the views
        // untouched.
        detail?:return
        val model = Gson().fromJson(detail.resource_url, LeaderUploadMediaModel::class.java)
        val mediaList:MutableList<LeaderMediaModel> = ArrayList()
        for (s in (model?.images ?: ArrayList())) {
            mediaList.add(LeaderMediaModel("",  "",s))
        }
        for (model in (model?.videos ?: ArrayList())) {
            mediaList.add(LeaderMediaModel(model.coverUrl ?: "", model.videoUrl, ""))
        }

        if (isShowBrief) {
            // Collapsed preview: text plus the first media item as thumbnail
            mBinding.llViewFull.visibility = View.GONE
            mBinding.rlBeforeViewFull.visibility = View.VISIBLE

            mBinding.tvBriefContent.text = detail.content
            if (mediaList.size > 0) {
                // An empty imgUrl marks a video, so its cover is shown with the play icon; a
                // message with only videos shows the first video's cover.
                if (TextUtils.isEmpty(mediaList[0].imgUrl)) {
                    mBinding.ivBriefPlay.visibility = View.VISIBLE
                    mBinding.ivBrief.loadDefault(mediaList[0].coverUrl)
                } else {
                    mBinding.ivBriefPlay.visibility = View.GONE
                    mBinding.ivBrief.loadDefault(mediaList[0].imgUrl)
                }
            } else {
                // Without media the thumbnail container is hidden and the brief shows text only.
                mBinding.clThumb.visibility = View.GONE
            }
        } else {
            mBinding.llViewFull.visibility = View.VISIBLE
            mBinding.rlBeforeViewFull.visibility = View.GONE

            mBinding.tvContent.text = detail.content
            // The full view lists every media item, images then videos, in rvContent.
            mBinding.rvContent.adapter = LeaderDetailMediaAdapter(this,mediaList)
        }
    }

    override fun initViewObservable() {
        // Every menu click is reported as handled, but only the share item acts.
        mBinding.toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                if (item?.itemId == R.id.leader_board_share) {
                    shareLeaderMessage()
                }
                return true
            }
        })

        mBinding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@LeaderMessageDetailActivity.finish()
            }
        })

        // toolbarTop is the toolbar shown when loading fails; it closes the screen like the main
        // one.
        mBinding.toolbarTop.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@LeaderMessageDetailActivity.finish()
            }
        })


        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(layout: AppBarLayout?, i: Int) {
                // i is the app bar's vertical offset, 0 when fully expanded and negative while
                // collapsing. An offset of -15dp gives alpha 0.5; at -30dp or beyond alpha stays
                // at 1.
                if (i <= getDp(-30)) {
                    mBinding.viewBgToolbar.alpha = 1f
                } else {
                    // Fade the toolbar background in over the first 30dp of scrolling
                    mBinding.viewBgToolbar.alpha = abs(i * 1.0f / getDp(30))
                }
            }
        })

        mBinding.tvExpandView.onDebouncedClick {
            mBinding.llViewFull.visibility = View.VISIBLE
            mBinding.rlBeforeViewFull.visibility = View.GONE
            // Fills the full text and media from detailData; before a successful load this call
            // returns without changes.
            changeExpandView(detailData,false)
        }
        // viewNoComment is visible only when comments are disallowed. Its like and collection taps
        // reuse postLike and postCollection, then rebuild its bean from the mutated detailData so
        // the new counts and states appear.
        mBinding.viewNoComment.onClickLike = {
            postLike {
                mBinding.viewNoComment.setData(detailData?.toHomeNewBean())
            }
        }
        mBinding.viewNoComment.onClickCollection = {
            postCollection {
                mBinding.viewNoComment.setData(detailData?.toHomeNewBean())
            }
        }
        mBinding.viewNoComment.onClickShare = {
            shareLeaderMessage()
        }
    }

    /**
     * Only the first reply starts as STATUS_CONTRACT; later ones keep DDExpandableStatusFix's
     * default status.
     */
    private fun changeStateAndSetData(replyList: List<ReplyModel>) {
        list.clear()
        replyList.forEachIndexed { index, it ->
            if (index == 0) {
                val d = DDExpandableStatusFix(it)
                d.status = StatusType.STATUS_CONTRACT
                list.add(d)
            } else {
                list.add(DDExpandableStatusFix(it))
            }
        }
        mBinding.rvReply.adapter = LeaderDetailReplyAdapter(this,list)
    }

    override fun onClickCommentText() {
        // Set before opening the dialog so that commentSuccess scrolls to the list after a
        // successful send.
        clickBottomComment = true
        showCommentInputDialog()
    }

    override fun onClickCommentImage() {
        // Toggles position: above the comment block's top it jumps down to the comments, otherwise
        // it expands the app bar and scrolls back to the top. With scrollY 0 and llComment at y
        // 800 it scrolls to the comments.
        if (mBinding.nsDetailBg.scrollY < mBinding.llComment.y.toInt()) {
            showComment()
        } else {
            mBinding.appBarLayout.setExpanded(true,false)
            mBinding.nsDetailBg.smoothScrollTo(0,0)
        }
    }

    /**
     * Collapses the app bar without animation, then smooth-scrolls the nested view so llComment's
     * top reaches the top of its viewport.
     */
    fun showComment() {
        mBinding.appBarLayout.setExpanded(false,false)
        mBinding.nsDetailBg.smoothScrollTo(0,mBinding.llComment.y.toInt())
    }

    override fun onClickLike() {
        // After a successful toggle, only the like count and like flag are pushed to the bottom
        // bar.
        postLike {
            detailData?.apply {
                mBinding.detailBottom.setNumbers(likeNum = like_num)
                mBinding.detailBottom.setCheckStatus(is_like)
            }
        }
    }

    override fun onClickCollection() {
        if(!checkLogin(this)) return;
        postCollection {
            detailData?.apply {
                // Only the collection flag is updated on the bottom bar.
                mBinding.detailBottom.setCheckStatus(isCollection = is_collection)
            }
        }
    }

    override fun onClickShare() {
        shareLeaderMessage()
    }

    /**
     * Share parameters come from the share_h5 fields of the loaded detail; the message id is
     * passed twice together with its title.
     */
    private fun shareLeaderMessage() {
        if (detailData == null) {
            toast("无详情数据，无法分享！")
            return
        }
        val headShareEntity = Platform.ShareParams()
        headShareEntity.title = detailData?.share_h5_title
        headShareEntity.text = detailData?.share_h5_describe
        headShareEntity.imageUrl = detailData?.share_h5_icon
        headShareEntity.url = detailData?.share_h5_url
        leaderMessageShare(headShareEntity,true,detailData?.id?.toString(),detailData?.title,"232",
            detailData?.id?.toString())
    }

    override fun onClickCommentReply(type: Int, c_id: String, to_u_id: Int, nike_name: String) {
        // Replies use the given comment type, comment id and target user, with the target's
        // nickname as the input hint.
        showCommentInputDialog(type,c_id,to_u_id,nike_name)
    }

    override fun onClickLongComment(type: Int, c_id: String, to_u_id: Int, name: String, title: String, u_id: Int,isShowReply:Boolean) {
        showBottomListDialog(type,c_id,to_u_id,name,title,u_id,isShowReply)
    }

    override fun onClickImageHeader(u_id: Int) {
        startPersonalPageActivity(u_id);
    }

    override fun showCommentLoading() {
        showLoading()
    }

    override fun hiddenCommentLoading() {
        hideLoading()
    }

    override fun delete(c_id: String) {
        showDeleteDialog(c_id)
    }

    override fun onNumChanged(changed: Int) {
        // changed is a signed delta from the comment list: 3 comments and a deletion of -1 leave 2
        // in both the title and the bottom bar. Storing n back into detailData lets later deltas
        // accumulate.
        val n = (detailData?.comment_num?:0) + changed
        detailData?.comment_num = n
        // A zero or negative total is hidden, matching the title built in loadSuccessData.
        mBinding.tvCommentTitle.text = "评论 ${if (n <= 0) "" else n}"

        mBinding.detailBottom.setNumbers(n)
    }


    /**
     * The defaults open a top-level comment: type 1, an empty comment id, and to_u_id -1, which
     * setCommentParams replaces with the author's user_id. A new dialog replaces
     * commentInputDialog on each call.
     */
    fun showCommentInputDialog (type:Int = 1,c_id:String = "",to_u_id:Int = -1,nike_name:String? = null) {
        if (!checkLogin(this)) {
            clickBottomComment = false
            return
        }
        commentInputDialog =
            CommonDialogUtils.initCommentInputDialog(
                this,
                object : CommonInputDialog.CommonInputDialogInterface {
                    override fun showLoading() {
                        this@LeaderMessageDetailActivity.showLoading()
                    }

                    override fun hiddenLoading() {
                        this@LeaderMessageDetailActivity.hideLoading()
                    }

                    override fun commentSuccess(commonModel: CommentModel) {
                        mBinding.commentList.insetComment(commonModel)

                        // Scroll to the comment list only when the comment came from the bottom bar
                        if (clickBottomComment) {
                            // Deferred with post so the scroll runs after the current insertion
                            // work on the UI thread.
                            mBinding.commentList.post(Runnable {
                                showComment()
                            })
                        }
                    }

                })
        // Parameters are set before show, and the nickname hint after it.
        commentInputDialog?.setCommentParams(type,detailData?.id.toString(),4,detailData?.title,null,if (to_u_id == -1) detailData?.user_id else to_u_id,c_id)
        commentInputDialog?.show()
        commentInputDialog?.setCommentHint(nike_name)
        // Any dismissal, after sending or cancelling, clears the flag, so a later reply started
        // from the list does not trigger a scroll.
        commentInputDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
            clickBottomComment = false
        })
    }


    /**
     * Long-press menu for a comment; own comments can be deleted, others reported.
     */
    fun showBottomListDialog(type:Int,c_id:String,to_u_id:Int,name: String,title: String,u_id: Int,isShowReply:Boolean) {
        // Entries depend on isShowReply and on whether the logged-in user wrote the comment;
        // logged-out users always get the report entry. An own comment with replies allowed gives
        // reply, copy and delete.
        val list:MutableList<String>
        if (isShowReply) {
            list = if (isLogin()) { if (u_id == getUserInfo().u_id) mutableListOf("回复", "复制", "删除") else mutableListOf("回复", "复制", "举报")} else mutableListOf("回复", "复制", "举报")
        } else {
            list = if (isLogin()) { if (u_id == getUserInfo().u_id) mutableListOf("复制", "删除") else mutableListOf("复制", "举报")} else mutableListOf("复制", "举报")
        }

        CommonDialogUtils.showCommentBottomListDialog(mContext,list,object :BottomListDialog.BottomListDialogInterface{
            override fun onClick(text: String) {
                // Actions are chosen by label text, so these cases must match the labels built
                // above.
                when(text) {
                    "举报" -> {
                        // This return leaves only onClick, so a logged-out report tap opens
                        // nothing further.
                        if(!checkLogin(this@LeaderMessageDetailActivity)) return;
                        showReportDialog(c_id)
                    }
                    "删除" -> {
                        showDeleteDialog(c_id)
                    }
                    "回复" -> {
                        showCommentInputDialog(type,c_id,to_u_id,name)
                    }
                    "复制" -> {
                        val cm: ClipboardManager =
                            mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The comment text passed as title is what gets copied, not the
                        // "name:title" dialog heading.
                        cm.setPrimaryClip(ClipData.newPlainText(null, title))
                        ToastUtils.showShort("复制成功")
                    }
                }
            }
        },title = "$name:$title")
    }

    // Report reasons; the selected position is sent 1-based
    fun showReportDialog(c_id:String) {
        CommonDialogUtils.showCommentDefaultBottomListDialog(
            mContext,
            mutableListOf("广告内容","色情低俗","反动",
                "谣言","欺诈或恶意营销","谩骂",
                "其他"),
            "举报评论",
            object :DefaultBottomListDialog.DefaultBottomListDialogInterface {
                override fun onClick(text: String, position: Int) {
                    // The first reason is sent as 1 and the seventh as 7.
                    mBinding.commentList.reportComment(c_id,position+1)
                }

            }
        )
    }

    fun showDeleteDialog(c_id: String) {
        // The comment list performs the deletion only after the user confirms.
        showConfirmDialog(this,  "确定删除此评论", {
                    mBinding.commentList.deleteComment(c_id)
                })
    }

    /**
     * Sends the current is_like so the server can toggle it. Status 1 counts as an unlike (count
     * down, flag 0) and any other status as a like (count up, flag 1); like_num 10 with status 1
     * becomes 9. onSuccess runs only after detailData changes, and failures toast msg.
     */
    fun postLike(onSuccess:() -> Unit) {
        val tData = detailData
        if (tData == null) return
        mViewModel.postLike(1,tData.id.toString(),4,tData.title,ArrayList(),tData.is_like,tData.user_id) { isLike,status,msg->
            if (isLike) {
                if (status == 1) {
                    tData.like_num -= 1
                    tData.is_like = 0
                } else {
                    tData.like_num += 1
                    tData.is_like = 1
                }
                onSuccess()
            } else {
                ToastUtils.showShort(msg)
            }
        }
    }

    fun postCollection(onSuccess: () -> Unit) {
        if(!checkLogin(this)) return;
        val tData = detailData
        if (tData == null) return;
        // Requests 1 when not collected and 2 otherwise; a returned status 2 is handled as removed
        // (is_collection 0) and any other as added, with onSuccess running only after that update.
        mViewModel.postCollection(tData.id.toString(),4,tData.title,ArrayList(),if (tData.is_collection == 0) 1 else 2,tData.user_id) { isSuccess,status,msg ->
            if (isSuccess) {
                if (status == 2) {
                    tData.is_collection = 0
                    ToastUtils.showShort("取消收藏成功")
                } else {
                    tData.is_collection = 1
                    ToastUtils.showShort("收藏成功")
                }
                onSuccess()
            } else {
                ToastUtils.showShort(msg)
            }
        }
    }
}
