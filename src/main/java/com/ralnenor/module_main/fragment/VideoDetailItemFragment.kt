/*
 * Shows one content item as a full page: a looping video player, the like, follow and comment
 * controls, the author row and topic chips. `newInstance` puts the item into the arguments.
 * `initParams` reads it into `detailBean`, and the like, follow and comment callbacks change that
 * same object in place before the views are redrawn from it. Playback follows the lifecycle:
 * `onResume` starts or resumes the video, `onPause` cancels a pending start and saves the
 * position, and `ClearPositionEvent` resets that position. Comment actions begin in
 * `showCommentListDialog`. The other dialogs it opens act on the list dialog stored in
 * `commentBottomDialog`.
 */
package com.ralnenor.module_main.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.config.FragmentConfiguration
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_base.utils.getColorIsGray
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.DefaultBottomListDialog
import com.ralnenor.lib_common.dialog.commoninput.CommonInputDialog
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.VideoDetailActivity
import com.ralnenor.module_main.activity.startPersonalPageActivity
import com.ralnenor.module_main.activity.startTopicConversationDetailActivity
import com.ralnenor.module_main.databinding.FragmentVideoDetailItemBinding
import com.ralnenor.module_main.dialog.CommentBottomDialog
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.ClearPositionEvent
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.PublishSuccessEvent
import com.ralnenor.module_main.model.setIdentifyIcon
import com.ralnenor.module_main.utils.returnLikeText
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.utils.showNormalDialog
import com.ralnenor.module_main.vm.VideoDetailItemViewModel
import me.shouheng.utils.ktx.onDebouncedClick
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@FragmentConfiguration(useEventBus = true)
class VideoDetailItemFragment :
    BaseFragment<VideoDetailItemViewModel, FragmentVideoDetailItemBinding>() {

    /**
     * The item on screen, shared by every method here. It stays null when there are no arguments,
     * and every use goes through a null check except the topic fetch.
     */
    internal var detailBean: HomeNewsBean? = null

    /**
     * The playback position saved in `onPause`. Zero means the next `onResume` starts the video
     * from scratch through `startPlayRunnable` instead of resuming it.
     */
    private var mCurrentPosition: Long = 0

    var commentBottomDialog: CommentBottomDialog? = null
    private var commentInputDialog: CommonInputDialog? = null
    var isMine = false
    private var stayTime = 0L

    /**
     * `onResume` posts this with a 200 ms delay and `onPause` removes it, so pausing within that
     * window cancels the pending start.
     */
    private val startPlayRunnable = Runnable {
        mBinding.videoPlay.startPlayLogic()
    }

    override fun initParams() {
        arguments?.let {
            // The cast expects `DETAIL_BEAN` to be present, as `newInstance` guarantees.
            detailBean = it.getSerializable(DETAIL_BEAN) as HomeNewsBean
            isMine = it.getBoolean(IS_MINE)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_video_detail_item)
    }

    override fun initView(view: View) {
        // Reset here so the first `onResume` takes the fresh-start path.
        mCurrentPosition = 0
        mBinding.videoPlay.apply {
            backButton.gone()
            titleTextView.gone()
            fullscreenButton.gone()
            setNeedShowWifiTip(false) //不显示wifi流量的弹出
            setLooping(true)
            setDismissControlTime(1500)
            detailBean?.let {
                it.n_resource_url?.let {
                    if (it.isNotEmpty()) {
                        // Only the first resource URL is played. An empty or null list leaves the
                        // player with no source.
                        setUpLazy(it.first(), false, null, null, "")
                    }
                }
            }

        }
        // In gray mode the like checkbox is swapped for the `ImageView`. It is made INVISIBLE
        // rather than GONE, so it keeps its place in the layout.
        if (getColorIsGray()) {
            mBinding.cbLike.visibility = View.INVISIBLE
            mBinding.ivLike.visible()
            setViewColorIsGray(mBinding.ivLike)

            setViewColorIsGray(mBinding.groupHotTopic)
            setViewColorIsGray(mBinding.relativeLayout2)
            setViewColorIsGray(mBinding.cbFollow)
        } else {
            mBinding.cbLike.visible()
            mBinding.ivLike.gone()
        }
    }

    override fun initViewObservable() {
        // Both like views lead to `requestLike`, and only one of them is visible at a time,
        // depending on gray mode.
        mBinding.cbLike.setOnClickListener {
            requestLike()
        }
        mBinding.ivLike.onDebouncedClick {
            requestLike()
        }
        detailBean?.let {
            // Hides the comment entry for items that do not allow comments. Its click handler
            // below is still attached, but a GONE view cannot be tapped.
            mBinding.tvCommentNumber.visibility = if (it.allowComment()) View.VISIBLE else View.GONE
        }

        mBinding.tvCommentNumber.onDebouncedClick {
            detailBean?.let {
                showCommentListDialog(it)
            }
        }

        mBinding.cbFollow.onDebouncedClick {
            if (checkLogin(requireActivity())) {
                detailBean?.let { news ->
                    mViewModel.postFollow(news.u_id, if (news.is_attention == 0) 1 else 2) { success, state, message ->
                        if (success) {
                            if (state == 2) {
                                news.is_attention = 0
                            } else {
                                news.is_attention = 1
                            }
                            // Sets the checkbox from the model after a success, so its checked
                            // state matches the server result rather than the tap.
                            mBinding.cbFollow.isChecked = news.is_attention == 1
                            mBinding.cbFollow.text = if (news.is_attention == 1) "你的关注" else "关注"
                        } else {
                            ToastUtils.showShort(message)
                        }
                    }
                }
            }
        }
        mBinding.imgHeader.onDebouncedClick {
            goToUser()
        }
        mBinding.tvShare.onDebouncedClick {
            when (requireActivity()) {
                is VideoDetailActivity -> {
                    (requireActivity() as VideoDetailActivity).share(false)
                }
                else -> {
                }
            }

        }
    }

    fun requestLike() {
        detailBean?.let { detail ->
            mViewModel.postLike(1, detail.n_id ?: "", detail.n_type ?: 1, detail.n_title ?: "", (detail.n_cover_url ?: arrayListOf()).toMutableList(), detail.is_like, detail.u_id) { success, state, message ->
                if (success) {
                    if (state == 1) {
                        detail.like_num -= 1
                        detail.is_like =  0
                    } else {
                        detail.like_num += 1
                        detail.is_like = 1
                    }
                    reloadLikeNumber(detail)
                } else {
                    ToastUtils.showShort(message)
                }
            }
        }
    }

    override fun lazyLoadData() {
        // Renders the page from the bean that `initParams` stored.
        reloadView(detailBean)
    }

    private fun goToUser() {
        detailBean?.let {
            requireActivity().startPersonalPageActivity(it.u_id)
        }
    }


    fun reloadView(model: HomeNewsBean?) {

        model?.let { detail ->
            mViewModel.postDetailClick(detail.n_id ?: "", detail.n_type ?: 0, detail.u_id)
            // Any `n_del` other than 0, including null, shows the offline dialog and skips all the
            // rendering below. Confirming that dialog finishes the host activity.
            if (detail.n_del == null || detail.n_del != 0) {//n_del 等于 0 为正常状态
                showNormalDialog(requireActivity(), "此稿件已下线", 1, {
                    requireActivity().finish()
                }, false)
            } else {
                (activity as? VideoDetailActivity)?.isMine = detail.u_id == getUserInfo().u_id
                reloadLikeNumber(detail)
                mBinding.tvCommentNumber.text =
                    when {
                        // A count of zero or less shows the plain comment label instead of a
                        // number.
                        detail.comment_num <= 0 -> {
                            "评论"
                        }
                        else -> {
                            detail.comment_num.getCommentText()
                        }
                    }
                mBinding.cbFollow.isChecked = detail.is_attention == 1
                mBinding.cbFollow.text =
                    if (detail.is_attention == 1) {
                        "你的关注"
                    } else {
                        "关注"
                    }
                mBinding.tvContent.setContent("${detail.n_title} ${detail.n_content}")
                mBinding.tvName.text = detail.u_nickname
                GlideUtils.setDefaultImages(
                    requireContext(),
                    mBinding.imgHeader,
                    detail.u_avatar,
                    R.drawable.default_avatar
                )
                mBinding.ivCert.setIdentifyIcon(detail.identities_info)
                // Authors never see a follow button on their own item. Logged-out viewers always
                // see it.
                if (isLogin() && detail.u_id == getUserInfo().u_id) {
                    mBinding.cbFollow.gone()
                } else {
                    mBinding.cbFollow.visible()
                }
                // Clears old chips before the asynchronous topic fetch adds new ones.
                mBinding.groupHotTopic.removeAllViews()
                //获取话题
                mViewModel.getTopicListByManuscriptId(detailBean?.global_id!!) { list ->
                    detailBean?.topicList = list
                    list.forEach { topic ->
                        (LayoutInflater.from(context)
                            .inflate(R.layout.item_hot_topic_video, null) as TextView).apply {
                            text = topic.title
                            onDebouncedClick {
                                // A topic with no id gets a chip that does nothing when tapped.
                                val id = topic.id ?: return@onDebouncedClick
                                requireActivity().startTopicConversationDetailActivity(id)
                            }
                            mBinding.groupHotTopic.addView(this)
                        }
                    }
                }
            }
        }
    }

    internal fun reloadLikeNumber(model: HomeNewsBean?) {
        model?.let {
            // Both like views are updated, whichever of them is visible.
            mBinding.cbLike.isChecked = it.is_like == 1
            mBinding.ivLike.isSelected = it.is_like == 1
            mBinding.tvLikeNum.text =
                when {
                    // A zero or negative count shows the text from `returnLikeText` instead of a
                    // number.
                    it.like_num <= 0 -> {
                        returnLikeText().toString()
                    }
                    else -> {
                        it.like_num.getCommentText()
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        stayTime = System.currentTimeMillis()
        // Only live items (`n_del == 0`) play. Follow-button visibility is rechecked on every
        // resume, so it follows the current login state.
        if (detailBean?.n_del == 0) {
            detailBean?.let {
                if (isLogin() && it.u_id == getUserInfo().u_id) {
                    mBinding.cbFollow.gone()
                } else {
                    mBinding.cbFollow.visible()
                }
            }
            // A saved position, such as 12000 from a previous pause, resumes the video. Zero
            // schedules a fresh start after 200 ms.
            if (mCurrentPosition > 0) {
                mBinding.videoPlay.onVideoResume(false)
            } else {
                mBinding.videoPlay.postDelayed(startPlayRunnable, 200)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(simpleEvent: PublishSuccessEvent) {
        //发稿成功
        requireActivity().finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventClearPosition(event: ClearPositionEvent) {
        // Only an event with `isClear` set resets the position, which makes the next resume
        // restart the video.
        if (event.isClear) {
            mCurrentPosition = 0
        }
    }

    override fun onPause() {
        super.onPause()
        // The pending start is removed first, so a delayed `startPlayLogic` cannot run after the
        // pause.
        mBinding.videoPlay.removeCallbacks(startPlayRunnable)
        mBinding.videoPlay.onVideoPause()
        // A null manager stores 0, so the next resume starts fresh.
        mCurrentPosition = mBinding.videoPlay.gsyVideoManager?.currentPosition ?: 0
    }

    private fun showCommentListDialog(model: HomeNewsBean) {
        // Builds the comment list dialog. Its callbacks lead back into this fragment's input,
        // option, delete and loading helpers.
        commentBottomDialog = CommonDialogUtils.initCommentBottomDialog(requireActivity(), object :
            CommentBottomDialog.CommentBottomDialogInterface {
            override fun showLoading() {
                this@VideoDetailItemFragment.showLoading()
            }

            override fun hiddenLoading() {
                this@VideoDetailItemFragment.hideLoading()
            }

            override fun onClickCommentText() {
                showCommentInputDialog(model)
            }

            override fun onClickImageHeader(u_id: Int) {
                requireActivity().startPersonalPageActivity(u_id)
            }

            override fun delete(c_id: String) {
                this@VideoDetailItemFragment.showDeleteDialog(c_id)
            }

            // Adds the change to the item's count. For example, 3 plus -1 shows "2". This path
            // shows the raw number and does not use `getCommentText` the way `reloadView` does.
            override fun onNumChanged(changed: Int) {
                detailBean?.let {
                    it.comment_num += changed
                    mBinding.tvCommentNumber.text =
                        if (it.comment_num == 0) {
                            "评论"
                        } else {
                            it.comment_num.toString()
                        }
                }
            }

            override fun commentReply(
                type: Int,
                c_id: String,
                to_u_id: Int,
                nike_name: String
            ) {
                // A reply keeps the target comment id, user and nickname, so the input dialog
                // posts against that comment.
                showCommentInputDialog(model, type, c_id, to_u_id, nike_name)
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
                showBottomListDialog(model, type, c_id, to_u_id, name, title, u_id, isShowReply)
            }

        })
        commentBottomDialog?.show()
        commentBottomDialog?.videoConfig()
        // Passes type 1 and the item's fields to the list dialog, after it has been shown.
        commentBottomDialog?.setParams(
            type = 1,
            n_id = model.n_id,
            n_type = model.n_type,
            n_title = model.n_title,
            n_cover_url = model.n_cover_url?.toMutableList(),
            to_u_id = model.u_id,
            action = model.is_like,
            commentNum = model.comment_num
        )
    }

    /**
     * With the defaults, the comment goes to the item itself: `c_id` is empty and `to_u_id` -1
     * becomes the author's `u_id`. A reply passes real values for both.
     */
    private fun showCommentInputDialog(
        model: HomeNewsBean,
        type: Int = 1,
        c_id: String = "",
        to_u_id: Int = -1,
        nike_name: String? = null
    ) {
        // Nothing opens unless `checkLogin` passes.
        if (!checkLogin(requireActivity())) {
            return
        }
        commentInputDialog = CommonDialogUtils.initCommentInputDialog(requireActivity(), object :
            CommonInputDialog.CommonInputDialogInterface {
            override fun showLoading() {
                this@VideoDetailItemFragment.showLoading()
            }

            override fun hiddenLoading() {
                this@VideoDetailItemFragment.hideLoading()
            }

            override fun commentSuccess(commonModel: CommentModel) {
                // A new comment is inserted into the list dialog, if one has been created.
                commentBottomDialog?.insetComment(commonModel)
            }

        })
        commentInputDialog?.setCommentParams(
            type = type,
            n_id = model.n_id,
            n_type = model.n_type,
            n_title = model.n_title,
            n_cover_url = model.n_cover_url?.toMutableList(),
            to_u_id = if (to_u_id == -1) {
                model.u_id
            } else {
                to_u_id
            },
            commentId = c_id
        )
        commentInputDialog?.show()
        // The hint is set after `show`, using the nickname being replied to, which is null for a
        // top-level comment.
        commentInputDialog?.setCommentHint(nike_name)
    }

    fun showBottomListDialog(
        model: HomeNewsBean,
        type: Int,
        c_id: String,
        to_u_id: Int,
        name: String,
        title: String,
        u_id: Int,
        isShowReply: Boolean
    ) {
        // Reply is offered only when `isShowReply` is set. A logged-in viewer whose `u_id` matches
        // the comment author gets delete; everyone else gets report. For example, the author with
        // `isShowReply` true sees 回复, 复制, 删除.
        val list = if (isShowReply) {
            if (isLogin()) {
                if (u_id == getUserInfo().u_id) {
                    mutableListOf("回复", "复制", "删除")
                } else {
                    mutableListOf("回复", "复制", "举报")
                }
            } else {
                mutableListOf("回复", "复制", "举报")
            }
        } else {
            if (isLogin()) {
                if (u_id == getUserInfo().u_id) {
                    mutableListOf("复制", "删除")
                } else {
                    mutableListOf("复制", "举报")
                }
            } else {
                mutableListOf("复制", "举报")
            }
        }
        CommonDialogUtils.showCommentBottomListDialog(
            requireActivity(),
            mList = list,
            anInterface = object : BottomListDialog.BottomListDialogInterface {
                override fun onClick(text: String) {
                    // Actions are chosen by label text, so these strings must match the list
                    // entries above exactly.
                    when (text) {
                        "回复" -> {
                            showCommentInputDialog(model, type, c_id, to_u_id, name)
                        }
                        "复制" -> {
                            //获取剪贴板管理器：
                            val cm =
                                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // 创建普通字符型ClipData
                            val mClipData = ClipData.newPlainText(null, title)
                            // 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData)
                            ToastUtils.showShort("复制成功")
                        }
                        "删除" -> {
                            showDeleteDialog(c_id)
                        }
                        "举报" -> {
                            // Report is listed for logged-out viewers too, but still requires
                            // login before the reasons appear.
                            if (!checkLogin(requireActivity())) {
                                return
                            }
                            showReportDialog(c_id)
                        }
                    }
                }
            },
            title = "$name:$title"
        )
    }

    fun showReportDialog(c_id: String) {
        val list =
            mutableListOf("广告内容", "色情低俗", "反动", "谣言", "欺诈或恶意营销", "谩骂", "其他")
        CommonDialogUtils.showCommentDefaultBottomListDialog(
            requireContext(),
            list,
            "举报评论",
            anInterface = object : DefaultBottomListDialog.DefaultBottomListDialogInterface {
                override fun onClick(text: String, position: Int) {
                    // Reasons are numbered from 1: the first option, at position 0, is sent as 1.
                    commentBottomDialog?.reportComment(c_id, position + 1)
                }
            })
    }

    fun showDeleteDialog(c_id: String) {
        // The comment is deleted through the list dialog only after the user confirms. If no list
        // dialog exists, nothing happens.
        showConfirmDialog(requireActivity(), "确定删除此评论", {
            commentBottomDialog?.deleteComment(c_id)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources when the fragment is destroyed.
        mBinding.videoPlay.release()
    }

    companion object {
        /**
         * Argument keys shared by `newInstance` and `initParams`.
         */
        const val DETAIL_BEAN = "detail_bean"
        const val IS_MINE = "is_mine"

        /**
         * The item is stored as a Serializable together with the ownership flag, and `initParams`
         * reads both back.
         */
        @JvmStatic
        fun newInstance(detailBean: HomeNewsBean, isMine: Boolean) =
            VideoDetailItemFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DETAIL_BEAN, detailBean)
                    putBoolean(IS_MINE, isMine)
                }
            }
    }
}
