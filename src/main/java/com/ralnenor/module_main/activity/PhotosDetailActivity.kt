/*
 * Shows one multi-image post: the id from the intent is fetched, then the header, image banner,
 * text, reward panel, related items, topics and comments are filled from the result. The flow is:
 * initParams reads the extras, initView sets up the load state and share helper, and initData
 * calls loadNewsData. Its success callback stores detailModel, renders it and hands it to the
 * share helper. detailModel is the shared mutable state: the follow, like and collect callbacks
 * change its flags and counts in place, then redraw the affected views from it. Comment actions
 * come back through the bottom-bar and comment-list interfaces, and two event-bus handlers react
 * to reward and publish events.
 */
package com.ralnenor.module_main.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.ActivityConfiguration
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.model.GlideSelectorEngine
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.DefaultBottomListDialog
import com.ralnenor.lib_common.dialog.commoninput.CommonInputDialog
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityPhotosDetailBinding
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.event.RewardSuccessEvent
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.PublishSuccessEvent
import com.ralnenor.module_main.model.setIdentifyIcon
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.utils.showNormalDialog
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.utils.share.NewsShareUtil
import com.ralnenor.module_main.view.DetailBottomView
import com.ralnenor.module_main.view.comment.CommentListView
import com.ralnenor.module_main.vm.NewsDetailViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import me.shouheng.utils.ktx.onDebouncedClick
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ActivityConfiguration(useEventBus = true)
class PhotosDetailActivity : BaseActivity<NewsDetailViewModel, ActivityPhotosDetailBinding>()
    , DetailBottomView.DetailBottomViewInterface
    , CommentListView.CommentListViewInterface {

    // Id of the post to show, taken from the intent; empty when the extra is missing. It keys the
    // detail fetch, the reward refresh and the ad load.
    var detailId = ""
    // Null until the detail fetch succeeds. Every action that goes through detailModel?. does
    // nothing before that.
    var detailModel: HomeNewsBean? = null
    // True only while a comment dialog opened from the bottom-bar text is in use. A successful
    // comment then scrolls to the comment section. It is reset on dismiss or when the login check
    // fails.
    var clickBottomComment = false

    // The setter mirrors the value into shareUtil. During initParams shareUtil is still null, so
    // the intent value reaches it through the constructor in initView instead.
    var isMine: Boolean = false
        set(value) {
            field = value
            shareUtil?.isMine = value
        }

    private var shareUtil: NewsShareUtil? = null
    private var commentInputDialog: CommonInputDialog? = null
    private var stayTime: Long = 0

    companion object {
        const val DETAIL_ID = "detail_id"
        const val IS_MINE = "is_mine"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_photos_detail)
    }

    override fun initParams() {
        // A missing extra becomes an empty id rather than null.
        detailId = intent.getStringExtra(DETAIL_ID) ?: ""
        isMine = intent.getBooleanExtra(IS_MINE, false)
    }

    override fun initView() {
        setLoadSir(mBinding.nsDetailBg)
        mBinding.detailBottom.mInterface = this

        shareUtil = NewsShareUtil(this, mBinding.nsDetailBg, isMine)
        // Switching reward on refetches the reward info from the server. Switching it off only
        // zeroes n_reward on the share model and hides the panel locally, with no request.
        shareUtil?.onRewardSwitch = {
            if (it) {
                reloadRewardInfo()
            } else {
                shareUtil?.newsModel?.apply {
                    n_reward = "0"
                }
                mBinding.viewRewardInfo.gone()
            }
        }
    }

    override fun initViewObservable() {
        mBinding.commentList.mInterface = this
        mBinding.cbNavFollow.onDebouncedClick {
            // Following needs a logged-in user; otherwise the tap stops here.
            if (!checkLogin(this)) return@onDebouncedClick
            detailModel?.apply {
                // Sends 1 when not following and 2 when following. A result type of 2 means
                // unfollowed, so is_attention becomes 0; any other type sets it to 1. For example,
                // is_attention 0 sends 1, and a result of 1 turns the button to the followed
                // label.
                mViewModel.postFollow(u_id, if (is_attention == 0) 1 else 2) { isSuccess, postType, message ->
                    if (isSuccess) {
                        if (postType == 2) {
                            is_attention = 0
                        } else {
                            is_attention = 1
                        }
                        mBinding.cbNavFollow.isChecked = is_attention == 1
                        mBinding.cbNavFollow.text = if (is_attention == 1) "已关注" else "关注"
                    } else {
                        ToastUtils.showShort(message)
                    }
                }
            }
        }

        // The share helper receives a source tag for the top-bar entry point.
        mBinding.imgNavMore.onDebouncedClick { shareUtil?.share("content_share_top") }
        mBinding.imgNavHeader.onDebouncedClick { goToUser() }

        mBinding.viewNoComment.apply {
            // This view stands in for the bottom bar when comments are not allowed. Like and
            // collect use the same shared methods, and on success the view re-reads the mutated
            // detailModel.
            onClickLike = {
                postLike {
                    mBinding.viewNoComment.setData(detailModel)
                }
            }

            onClickCollection = {
                postCollection {
                    mBinding.viewNoComment.setData(detailModel)
                }
            }

            onClickShare = {
                detailModel?.let { basicShare(it) }
            }
        }

        // Passes a null id when the detail has not loaded yet.
        mBinding.viewRewardInfo.onRewardClick = {
            startRewardActivity(detailModel?.n_id)
        }
    }

    private fun goToUser() {
        detailModel?.let {
            startPersonalPageActivity(it.u_id)
        }
    }

    // Renders a loaded post; a null model leaves the screen untouched. allowComment() chooses
    // between the comment list with the bottom bar and the compact no-comment view holding like,
    // collect and share.
    private fun reloadView(model: HomeNewsBean?) {
        model?.let {
            if (it.allowComment()) {
                mBinding.llComment.visible()
                mBinding.detailBottom.visible()
                mBinding.viewNoComment.gone()
                // Starts the comment list request for this post id, or an empty id when n_id is
                // null.
                mBinding.commentList.initParamsAndRequest(it.n_id ?: "")
                mBinding.commentList.initLikeParams(it.n_type, it.n_title, it.n_cover_url)
                // A zero count shows the bare title "评论 ", while 5 shows "评论 5".
                mBinding.tvCommentTitle.text = "评论 ${if (it.comment_num == 0) "" else it.comment_num}"
                mBinding.detailBottom.setNumbers(
                    it.comment_num, it.like_num
                )
                mBinding.detailBottom.setCheckStatus(it.is_like, it.is_collection)
            } else {
                mBinding.llComment.gone()
                mBinding.detailBottom.gone()
                mBinding.viewNoComment.visible()
                mBinding.viewNoComment.setData(it)
            }

            // Recomputed from the server data by comparing the author id with the current user's
            // id. The setter passes the result on to the share helper.
            isMine = it.u_id == getUserInfo().u_id
            mBinding.viewRecommend.showData(it.relation_news) //推荐阅读
            //赞赏信息
            if (it.isReward()) {
                // The reward panel is shown only when the post reports reward data.
                mBinding.viewRewardInfo.visible()
                mBinding.viewRewardInfo.setData(it.reward_info)
            } else {
                mBinding.viewRewardInfo.gone()
            }

            mBinding.tvNavName.text = it.u_nickname
            mBinding.tvTitle.text = it.n_title
            // The "1/n" counter is visible only when there is at least one image URL.
            mBinding.tvImagesNumber.visibility = if (it.n_resource_url?.isNotEmpty() == true) View.VISIBLE else View.GONE
            mBinding.tvImagesNumber.text = "1/${it.n_resource_url?.size}"
            mBinding.tvContent.text = it.n_content
            mBinding.tvTime.text = "发布于" + it.display_time
            GlideUtils.setDefaultImages(
                mContext,
                mBinding.imgNavHeader,
                it.u_avatar,
                R.drawable.default_avatar
            )
            mBinding.ivCert.setIdentifyIcon(it.identities_info)

            mBinding.cbNavFollow.isChecked = it.is_attention == 1
            mBinding.cbNavFollow.text = if (it.is_attention == 1) "已关注" else "关注"
            // The follow button is hidden only for a logged-in viewer who is the author. onResume
            // repeats the same check.
            if (isLogin() && it.u_id == getUserInfo().u_id) {
                mBinding.cbNavFollow.gone()
            } else {
                mBinding.cbNavFollow.visible()
            }
            // Each image URL gets a full-size ImageView that loads the URL with the loading
            // drawable as placeholder.
            mBinding.banner.setAdapter(object : BannerAdapter<String, BannerImageHolder>(it.n_resource_url) {
                override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
                    val imageView = ImageView(parent?.context)
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    return BannerImageHolder(imageView)
                }

                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: String,
                    position: Int,
                    size: Int
                ) {
                    holder?.imageView?.load(
                        data,
                        R.drawable.loading,
                    )
                }

            })
            mBinding.banner.setIndicator(RectangleIndicator(this))
            // Auto-loop is off, so images change only when the user swipes.
            mBinding.banner.isAutoLoop(false)
            // Ties the banner to this activity's lifecycle.
            mBinding.banner.addBannerLifecycleObserver(this)
            mBinding.banner.setIndicator(CircleIndicator(this), false)
            mBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Positions are 0-based, so selecting the third of five images shows "3/5".
                override fun onPageSelected(position: Int) {
                    mBinding.tvImagesNumber.text = "${(position + 1)}/${it.n_resource_url?.size}"
                }
            })
            // A tap opens the full-screen preview of all images at the tapped position. Each URL
            // becomes a LocalMedia, and any URL containing ".gif" is marked with the GIF mime
            // type.
            mBinding.banner.setOnBannerListener(object : OnBannerListener<Any> {
                override fun OnBannerClick(data: Any?, position: Int) {
                    it.n_resource_url?.let { images ->
                        var selectList = ArrayList<LocalMedia>()
                        images.forEach { url ->
                            val localMedia = LocalMedia()
                            localMedia.path = url
                            if (url.contains(".gif")) {
                                localMedia.mimeType = PictureMimeType.ofGIF()
                            }
                            selectList.add(localMedia)
                        }
                        PictureSelector.create(this@PhotosDetailActivity)
                            .themeStyle(R.style.picture_preview_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideSelectorEngine.createGlideEngine())
                        val intent = Intent(this@PhotosDetailActivity, PicPreviewActivity::class.java)
                        intent.putParcelableArrayListExtra("previewSelectList", selectList)
                        intent.putExtra("position", position)
                        startActivity(intent)
                    }
                }
            })
            // Clears the old topic chips before refetching, so a second render does not duplicate
            // them.
            mBinding.groupHotTopic.removeAllViews()
            // Topics are looked up by global_id and stored on the model. Each one becomes an
            // inflated chip that opens its topic page when it has an id.
            mViewModel.getTopicListByManuscriptId(it.global_id ?: "") { list ->
                it.topicList = list
                list.forEach { item ->
                    val tvTopic: TextView = LayoutInflater.from(this@PhotosDetailActivity).inflate(
                        R.layout.item_hot_topic_photo, null
                    ) as TextView
                    tvTopic.text = item.title
                    tvTopic.onDebouncedClick {
                        item.id?.let { id ->
                            startTopicConversationDetailActivity(id)
                        }
                    }
                    mBinding.groupHotTopic.addView(tvTopic)
                }
            }
        }
    }

    override fun initData() {
        // The first load and the retry handler both go through loadNewsData.
        loadNewsData()
    }

    override fun onRetryBtnClick() {
        loadNewsData()
    }

    private fun loadNewsData() {
        // On success the model is stored first, so that the click report, reloadView and the share
        // helper all see it. The click report falls back to "", 0 and 0 for missing fields.
        mViewModel.getDetailData(detailId, isMine, {
            detailModel = it
            mViewModel.postDetailClick(detailModel?.n_id ?: "", detailModel?.n_type ?: 0, detailModel?.u_id ?: 0)
            reloadView(detailModel)
            mViewModel.onLoadSuccess()
            shareUtil?.newsModel = detailModel
        }, { ex ->
            // 41001: the item has been taken offline
            if (ex?.errCode == 41001) {
                showNormalDialog(this, ex.errorMsg ?: "此稿件已下线", 1) {
                    finish()
                }
            }
        })
        // Reward permission is fetched only for logged-in users. It is enabled only when the
        // server value equals the string "true".
        if (isLogin()) {
            mViewModel.getRewardAuth {
                //获取当前用户 是否允许 在多图 长文中显示赞赏 imgReward 字段 true 为显示，false 为不显示。
                shareUtil?.rewardAuth = it.imgReward == "true"
            }
        }
        // The ad is requested alongside the detail, keyed by the same id.
        mBinding.viewAd.loadAd(detailId)  //加载广告数据
    }

    // Refetches the post to update only the reward panel. A response that arrives after the
    // activity is finishing or destroyed is ignored, and a null response changes nothing. A
    // non-null response replaces detailModel and the share model, but other views are not redrawn.
    fun reloadRewardInfo() {
        mViewModel.refreshRewardInfo(detailId) {
            if (isFinishing || isDestroyed) return@refreshRewardInfo
            it?.let {
                detailModel = it
                shareUtil?.newsModel = it
                if (it.isReward()) {
                    mBinding.viewRewardInfo.visible()
                    mBinding.viewRewardInfo.setData(it.reward_info)
                } else {
                    mBinding.viewRewardInfo.gone()
                }
            }
        }
    }

    override fun onClickCommentText() {
        clickBottomComment = true
        showCommentInputDialog()
    }

    override fun onClickCommentImage() {
        // Toggles between the comment section and the top. Scrolled above the section's offset, it
        // scrolls down to it; at or past that offset, it scrolls back to 0.
        if (mBinding.nsDetailBg.scrollY < mBinding.llComment.y.toInt()) {
            showComment()
        } else {
            mBinding.nsDetailBg.smoothScrollTo(0, 0)
        }
    }

    fun showComment() {
        mBinding.nsDetailBg.smoothScrollTo(0, mBinding.llComment.y.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardSuccess(event: RewardSuccessEvent) {
        // Scrolls to the reward panel before the refresh, so the updated list is in view.
        mBinding.nsDetailBg.smoothScrollTo(0, mBinding.viewRewardInfo.y.toInt())
        reloadRewardInfo()
    }

    override fun onClickLike() {
        // The bottom bar only updates the like count and like state from the mutated model.
        postLike {
            detailModel?.let {
                mBinding.detailBottom.setNumbers(likeNum = it.like_num)
                mBinding.detailBottom.setCheckStatus(it.is_like)
            }
        }
    }

    override fun onClickCollection() {
        postCollection {
            detailModel?.let {
                mBinding.detailBottom.setCheckStatus(
                    isCollection = it.is_collection
                )
            }
        }
    }

    override fun onClickShare() {
        detailModel?.let { basicShare(it) }
    }

    // Sends the current is_like as the action. A result type of 1 means unliked. For example,
    // like_num 10 with is_like 1 returns type 1 and becomes 9 and 0; any other type adds one and
    // sets is_like to 1. onSuccess runs only after the model is updated.
    fun postLike(onSuccess: () -> Unit) {
        detailModel?.apply {
            mViewModel.postLike(
                type = 1,
                n_id = n_id ?: "",
                n_type = n_type ?: 1,
                n_title = n_title ?: "",
                n_cover_url = n_cover_url ?: arrayListOf(),
                action = is_like,
                to_u_id = u_id
            ) { isSuccess, postType, message ->
                if (isSuccess) {
                    if (postType == 1) {
                        like_num -= 1
                        is_like = 0
                    } else {
                        like_num += 1
                        is_like = 1
                    }
                    onSuccess()
                } else {
                    ToastUtils.showShort(message)
                }
            }
        }
    }

    fun postCollection(onSuccess: () -> Unit) {
        // Collecting requires login; otherwise nothing is sent.
        if (!checkLogin(this)) return
        detailModel?.apply {
            // Sends 1 to collect when is_collection is 0 and 2 to remove it. A result type of 2
            // clears the flag, and any other type sets it.
            mViewModel.postCollection(
                n_id = n_id ?: "",
                n_type = n_type ?: 1,
                n_title = n_title ?: "",
                n_cover_url = n_cover_url ?: arrayListOf(),
                action = if (is_collection == 0) 1 else 2,
                to_u_id = u_id
            ) { isSuccess, postType, message ->
                if (isSuccess) {
                    if (postType == 2) {
                        is_collection = 0
                    } else {
                        is_collection = 1
                    }
                    onSuccess()
                } else {
                    ToastUtils.showShort(message)
                }
            }
        }
    }

    // Any publish-success event closes this screen.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(simpleEvent: PublishSuccessEvent) {
        finish()
    }

    override fun onClickCommentReply(type: Int, c_id: String, to_u_id: Int, nike_name: String) {
        showCommentInputDialog(type, c_id, to_u_id, nike_name)
    }

    override fun onClickLongComment(type: Int, c_id: String, to_u_id: Int, name: String, title: String, u_id: Int, isShowReply: Boolean) {
        showBottomListDialog(type, c_id, to_u_id, name, title, u_id, isShowReply)
    }

    override fun onClickImageHeader(u_id: Int) {
        startPersonalPageActivity(u_id)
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

    // Adds the signed change to the stored count. For example, 3 with a change of -1 becomes 2;
    // with no model the change alone is used. Unlike reloadView, a count of 0 is shown as "评论 0",
    // and only negatives are blanked.
    override fun onNumChanged(changed: Int) {
        val num = (detailModel?.comment_num ?: 0) + changed
        detailModel?.comment_num = num
        mBinding.tvCommentTitle.text = "评论 ${if (num < 0) "" else num}"
        mBinding.detailBottom.setNumbers(num)
    }

    // The defaults describe a top-level comment: type 1, no parent comment id, and -1 for to_u_id,
    // which is replaced by the post author's id.
    fun showCommentInputDialog(type: Int = 1, c_id: String = "", to_u_id: Int = -1, nike_name: String? = null) {
        if (!checkLogin(this)) {
            clickBottomComment = false
            return
        }
        // A new dialog is built on every call and replaces the stored one. The callbacks route
        // loading to this activity and insert a new comment into the list.
        commentInputDialog = CommonDialogUtils.initCommentInputDialog(this, object : CommonInputDialog.CommonInputDialogInterface {
            override fun showLoading() {
                this@PhotosDetailActivity.showLoading()
            }

            override fun hiddenLoading() {
                this@PhotosDetailActivity.hideLoading()
            }

            override fun commentSuccess(commonModel: CommentModel) {
                mBinding.commentList.insetComment(commonModel)
                if (clickBottomComment) { //是通过点击底栏 评论弹出的输入框，需要将评论列表滚动到评论处
                    // Posting defers the scroll until after the list has taken in the new comment.
                    mBinding.commentList.post {
                        showComment()
                    }
                }
            }
        })?.apply {
            setCommentParams(
                type = type,
                n_id = detailModel?.n_id,
                n_type = detailModel?.n_type,
                n_title = detailModel?.n_title,
                n_cover_url = detailModel?.n_cover_url?.toMutableList(),
                to_u_id = if (to_u_id == -1) detailModel?.u_id else to_u_id,
                commentId = c_id
            )
        }
        commentInputDialog?.show()
        // The reply target's name is set as the hint after show(). Dismissal clears the
        // bottom-comment flag.
        commentInputDialog?.setCommentHint(nike_name)
        commentInputDialog?.setOnDismissListener {
            clickBottomComment = false
        }
    }

    fun showBottomListDialog(type: Int, c_id: String, to_u_id: Int, name: String, title: String, u_id: Int, isShowReply: Boolean) {
        // "回复" (reply) is offered only when isShowReply is true. "删除" (delete) appears only for a
        // logged-in user who wrote the comment; everyone else gets "举报" (report).
        val list = if (isShowReply) {
            if (isLogin()) {
                if (u_id == getUserInfo().u_id) mutableListOf("回复", "复制", "删除")
                else mutableListOf("回复", "复制", "举报")
            } else {
                mutableListOf("回复", "复制", "举报")
            }
        } else {
            if (isLogin()) {
                if (u_id == getUserInfo().u_id) mutableListOf("复制", "删除")
                else mutableListOf("复制", "举报")
            } else {
                mutableListOf("复制", "举报")
            }
        }
        CommonDialogUtils.showCommentBottomListDialog(mContext, list, object : BottomListDialog.BottomListDialogInterface {
            override fun onClick(text: String) {
                when (text) {
                    "复制" -> {
                        // Copy puts the comment text, without the name prefix, on the clipboard.
                        val clip = mContext
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val mClipData = ClipData.newPlainText(null, title)
                        clip.setPrimaryClip(mClipData)
                        ToastUtils.showShort("复制成功")
                    }
                    "回复" -> {
                        showCommentInputDialog(type, c_id, to_u_id, name)
                    }
                    "删除" -> {
                        showDeleteDialog(c_id)
                    }
                    "举报" -> {
                        // Reporting requires login; the return leaves onClick without showing the
                        // reasons.
                        if (!checkLogin(this@PhotosDetailActivity)) return
                        showReportDialog(c_id)
                    }
                }
            }
        }, title = "$name:$title")
    }

    fun showDeleteDialog(c_id: String) {
        showConfirmDialog(this, "确定删除此评论") {
            mBinding.commentList.deleteComment(c_id)
        }
    }

    fun showReportDialog(c_id: String) {
        // The reason code sent is the list position plus one, so "广告内容" is 1 and "其他" is 7.
        val list = mutableListOf("广告内容", "色情低俗", "反动", "谣言", "欺诈或恶意营销", "谩骂", "其他")
        CommonDialogUtils.showCommentDefaultBottomListDialog(mContext, list, "举报评论", object : DefaultBottomListDialog.DefaultBottomListDialogInterface {
            override fun onClick(text: String, position: Int) {
                mBinding.commentList.reportComment(c_id, position + 1)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        stayTime = System.currentTimeMillis()
        // Re-checks the follow button on each resume, for example after the user logged in on
        // another screen.
        detailModel?.let {
            if (isLogin() && it.u_id == getUserInfo().u_id) {
                mBinding.cbNavFollow.gone()
            } else {
                mBinding.cbNavFollow.visible()
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The comment list is cleared before the base class tears down.
        mBinding.commentList.clear()
        super.onDestroy()
    }
}
