/*
 * Shows one community post in full: it reads the post id and navigation extras from the launching
 * intent, asks CommunityPostViewModel to load the post, and rebuilds the screen in updateUI each
 * time the view model's dataEvent fires. A post can carry images or a video, plus an optional
 * activity that is either a sign-up or a vote; showSign and showVote draw those panels from the
 * view model's actModel and run again after each status event or returned sign-up result. Comments
 * live in the embedded comment list, which calls back here for replies, long presses, deletes and
 * count changes. Sharing goes through CommunityShareUtil, which reports top, good, delete and
 * modify back here, and setResult returns the latest counts to the caller.
 */
package com.ralnenor.module_community.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.model.GlideSelectorEngine
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.adapter.PostVoteAdapter
import com.ralnenor.module_community.manager.createPostCheckIDIdentify
import com.ralnenor.module_community.model.ActResultKey
import com.ralnenor.module_community.model.ActSignResultModel
import com.ralnenor.module_community.model.ActVoteItemModel
import com.ralnenor.module_community.model.ActivityStatus
import com.ralnenor.module_community.model.ActivityType
import com.ralnenor.module_community.model.BaseShareModel
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.model.PublicSignUpModel
import com.ralnenor.module_community.model.VoteType
import com.ralnenor.module_community.net.entiy.ActivityExtfielEntity
import com.ralnenor.module_community.util.CommunityShareUtil
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_community.util.showCircleHead
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.util.startTopicDetailActivity
import com.ralnenor.module_community.view.CoummunityGridDecoration
import com.ralnenor.module_community.view.TopicClickListener
import com.ralnenor.module_community.view.comment.CommunityCommentInputDialog
import com.ralnenor.module_community.view.comment.CommunityCommentListView
import com.ralnenor.module_community.view.comment.CommunityCommentModel
import com.ralnenor.module_community.view.more_text.interfaces.OnLongClick
import com.ralnenor.module_community.vm.CommunityPostViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.PicPreviewActivity
import com.ralnenor.module_main.databinding.ActivityCommunityPostDetailBinding
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.utils.communityLog
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.utils.location.LocationActivityUtil
import com.ralnenor.module_main.view.DetailBottomView
import com.ralnenor.module_main.widget.DividerItem
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.shuyu.gsyvideoplayer.GSYVideoManager
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 * Hosts the post detail screen and listens to both the comment list and the share helper. Every
 * callback reads or writes the one post held in mViewModel.postModel, so a change to that model
 * only shows once the matching redraw method runs.
 */
class CommunityPostDetailActivity :
    BaseActivity<CommunityPostViewModel, ActivityCommunityPostDetailBinding>(),
    CommunityCommentListView.CommentListViewInterface,
    CommunityShareUtil.ShareStatusCall {
    var mScrolled: Boolean = false
    var isFirst = true
    /**
     * Rows for the author's sign-up result list. The whole list is replaced when enrollResultEvent
     * fires, and the new list is handed to resultAdapter, so the image-button handler indexes it
     * by adapter position.
     */
    var result: MutableList<ActSignResultModel> = arrayListOf()
    /**
     * Fragment id from the launching intent, -1 when absent. It is always echoed back in the
     * result intent.
     */
    var fromId = -1
    /**
     * Parent id from the intent, defaulting to "0". It is only passed to the view log in updateUI.
     */
    var parentId = "0"
    /**
     * Caller's list position for this post. initView reads it with a default of 0, and setResult
     * returns it so the caller knows which row to update.
     */
    var currentPosition: Int = -1

    private var commentInputDialog: CommunityCommentInputDialog? = null

    /**
     * True when the logged-in user wrote the post. It is recomputed on every updateUI and controls
     * the follow button and the author-only sign-up result list.
     */
    private var isMine: Boolean = false
    /**
     * Mirrors publishStatus == "1". While it is false, sharing and commenting show a toast and
     * stop, and the activity panels stay hidden.
     */
    private var published: Boolean = true
    /**
     * Created on the first visible showVote call. Later calls only refresh its parameters and
     * data, so the layout manager, item decorations and vote button listener are set up only once.
     */
    private var voteAdapter: PostVoteAdapter? = null
    private var shareUtil: CommunityShareUtil? =
        null
    var resultAdapter: BaseQuickAdapter<ActSignResultModel, BaseViewHolder>? = null
    private var locationActivityUtil: LocationActivityUtil<CommunityPostDetailActivity>? = null
    /**
     * Last location text cached in SharedPreferences under community_location. It serves as the
     * comment address until a fresh location arrives.
     */
    private var currentAddress: String = SPUtils.getInstance().getString("community_location")
    /**
     * Raised by the long-press copy handler. It lets the click that follows a long press on a
     * topic span be swallowed instead of opening the topic.
     */
    private var longClick: Boolean = false

    /**
     * Copies the whole post text to the clipboard and raises longClick. The topic click listener
     * in updateUI clears the flag again.
     */
    var onLongClick: OnLongClick = object : OnLongClick {
        override fun onLongClick() {
            longClick = true
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", mBinding.tvContent.text)
            clipboard.setPrimaryClip(clip)
            toast("复制完成")
        }

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_community_post_detail)
    }


    /**
     * Builds the location helper so that initView can request a location. The callback joins
     * province, city and district and turns nulls into empty text, so "A", null, "C" gives "AC".
     * It stores that text, updates the comment list address and then destroys the helper, so only
     * the first fix is used.
     */
    override fun initParams() {
        super.initParams()
        locationActivityUtil = LocationActivityUtil(this) {
            SPUtils.getInstance().put("community_location", "${it.province ?: ""}${it.city ?: ""}${it.district ?: ""}".trim())
            currentAddress =
                "${it.province ?: ""}${it.city ?: ""}${it.district ?: ""}".trim()
            mBinding.commentList.address =
                if ("${it.province ?: ""}${it.city ?: ""}${it.district ?: ""}".trim().isEmpty()) "" else "${it.province ?: ""}${it.city ?: ""}${it.district ?: ""}".trim()
            locationActivityUtil?.destroy()
        }
    }

    override fun initView() {
        super.initView()
        // Shows the cached address right away, so comments written before a fresh location arrives
        // still carry the last known place.
        mBinding.commentList.address =
            if (currentAddress.trim().isEmpty()) "" else currentAddress.trim()
        locationActivityUtil?.requestLocation()

        setLoadSir(mBinding.nsContent)
        mBinding.vm = mViewModel
        // Reads the intent extras. fragmentId and position are echoed back by setResult, DETAIL_ID
        // becomes the post id the view model loads, and missing strings fall back to an empty id
        // and "0".
        fromId = intent.getIntExtra("fragmentId", -1)
        mViewModel.postModel.postId = intent.getStringExtra(DETAIL_ID) ?: ""
        parentId = intent.getStringExtra(PARENT_ID) ?: "0"
        mScrolled = intent.getBooleanExtra(SCROLL, false)
        currentPosition = intent.getIntExtra("position", 0)
        mBinding.tvContent.setMovementMethodDefault()
        mBinding.clTitle.setOnClickListener {
            startCommunityDetailActivity(mViewModel.postModel.circle.uuid)
        }
        // showComment reads postModel.postId, so it must run after the id has been copied from the
        // intent above.
        showComment()
    }

    /**
     * Starts loading the post. The outcome arrives through dataEvent or errorEvent, which are
     * observed in initViewObservable, and onRetryBtnClick calls this again.
     */
    override fun initData() {
        super.initData()
        mViewModel.loadPost()
    }

    /**
     * Rebuilds the whole screen from postModel after each load: publish state, share data,
     * authorship, body text, media, activity panels, bottom bar and comment title. published and
     * isMine are set at the top because the panel logic further down depends on both.
     */
    internal fun updateUI() {
        published = mViewModel.postModel.publishStatus == "1"
        initShareModel()
        isMine = mViewModel.postModel.author.userId == getUserInfo().u_id.toString()
        // obPostModel feeds the data binding. The rest of this method reads postModel directly.
        mBinding.postModel = mViewModel.obPostModel.get()
        if (isMine) {
            mBinding.layoutHead.tvAttention.visibility = View.GONE
        } else {
            mBinding.layoutHead.tvAttention.visibility = View.VISIBLE;
        }

        mBinding.tvContent.initTopic(
            mViewModel.postModel.topicList,
            object : TopicClickListener {
                override fun click(topic: CommunityTopicModel) {
                    // The click that ends a long press lands here as well, so the flag set by the
                    // copy handler consumes exactly that one click.
                    if (longClick) {
                        longClick = false
                        return
                    }
                    startTopicDetailActivity(topic.topicId)
                }
            }
        )
        // Only "image" and "video" posts get a media section; any other type shows text only.
        when (mViewModel.postModel.type) {
            "image" -> {
                initImage()
            }
            "video" -> {
                initVideo()
            }
            else -> {
            }
        }
        showPostUI()
        // Logs the view with code "303" when activityType is 0 and "305" otherwise, along with the
        // title, parent id and post id.
        if (mViewModel.postModel.activityType == 0) {
            communityLog(null, "303", mViewModel.postModel.title, parentId, mViewModel.postModel.postId)
        } else {
            communityLog(null, "305", mViewModel.postModel.title, parentId, mViewModel.postModel.postId)
        }
        // An unpublished post that has an activity shows clGone and keeps both panels hidden.
        // Otherwise, when the post has an actModel, it is assigned to mViewModel.actModel, which
        // the status observers and button handlers later change, and only the panel matching its
        // type is shown. A post with no activity shows neither panel.
        if (!published && mViewModel.postModel.activityType != 0) {
            mBinding.clGone.visibility = View.VISIBLE
            showSign(false, mViewModel.actModel, isMine)
            showVote(false, mViewModel.actModel)
        } else {
            if (mViewModel.postModel.actModel != null) {
                mViewModel.actModel = mViewModel.postModel.actModel!!
                mViewModel.postModel.actModel?.run {
                    if (type == ActivityType.SIGN) {
                        showSign(true, this, isMine)
                        showVote(false, this)
                    } else if (type == ActivityType.VOTE) {
                        showSign(false, this, isMine)
                        showVote(true, this)
                    }
                }
            } else {
                showSign(false, mViewModel.actModel, isMine)
                showVote(false, mViewModel.actModel)
            }
        }
        initBottomView()
        // With zero comments the title shows only the label. Otherwise getCommentText formats the
        // count and appends it.
        mBinding.tvCommentTitle.text = if (mViewModel.postModel.commentCnt == 0) {
            "评论"
        } else {
            "评论${mViewModel.postModel.commentCnt.getCommentText()}"
        }

    }

    /**
     * Creates a new share helper on each update and tells it whether the viewer is the author. The
     * cover image is the activity's bgImg if that is non-empty, else the first post image, else
     * none. The H5 link is the configured template with {uuid} replaced by the post id.
     */
    private fun initShareModel() {
        shareUtil = CommunityShareUtil(
            this,
            mBinding.nsContent,
            mViewModel.postModel.author.userId == getUserInfo().u_id.toString(),
            true
        )
        val baseShareModel = BaseShareModel()
        baseShareModel.n_id = mViewModel.postModel.postId
        baseShareModel.n_title = mViewModel.postModel.title
        baseShareModel.n_abstract = mViewModel.postModel.text
        if (mViewModel.postModel.actModel?.bgImg?.isNotEmpty() == true) {
            baseShareModel.n_cover_url = mViewModel.postModel.actModel!!.bgImg
        } else if (mViewModel.postModel.imgList?.isNotEmpty() == true) {
            baseShareModel.n_cover_url = mViewModel.postModel.imgList!![0].url
        }
        baseShareModel.share_h5_url = Constant.getCommonParamString(Constant.CommonParamType.SHARE_PAGE_TOPIC_URL_TEMPLATE)
            .replace("{uuid}", mViewModel.postModel.postId)
        baseShareModel.n_type = 0
        shareUtil?.shareModel = baseShareModel
        shareUtil?.statusCall = this
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        initData()
    }

    /**
     * Lists the images in a vertical column and loads each url with Glide. A tap builds a preview
     * list from every image's largeUrl, marks paths containing ".gif" as GIF, and opens
     * PicPreviewActivity at the tapped index.
     */
    private fun initImage() {
        if (mViewModel.postModel.imgList?.isNotEmpty() == true) {
            mBinding.rlvPostImg.visibility = View.VISIBLE
            mBinding.rlvPostImg.run {
                layoutManager = LinearLayoutManager(this@CommunityPostDetailActivity)
                val adapter =
                    getAdapter(
                        R.layout.item_community_img,
                        { helper, item ->
                            run {
                                val imageView = helper.getView<ImageView>(R.id.iv_img)
                                Glide.with(this@CommunityPostDetailActivity).load(item.url)
                                    .into(imageView)
                            }
                        },
                        mViewModel.postModel.imgList!!
                    )
                this.adapter = adapter
                adapter.setOnItemClickListener { _, _, i ->
                    run {
                        val mediaList = ArrayList<LocalMedia>()
                        if (mViewModel.postModel.imgList.isNullOrEmpty()) return@setOnItemClickListener
                        mViewModel.postModel.imgList!!.forEach {
                            val media = LocalMedia()
                            media.path = it.largeUrl
                            if (it.largeUrl.contains(".gif")) {
                                media.mimeType = PictureMimeType.ofGIF()
                            }
                            mediaList.add(media)
                        }
                        PictureSelector.create(this@CommunityPostDetailActivity)
                            .themeStyle(R.style.picture_preview_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideSelectorEngine.createGlideEngine())
                        val intent = Intent(
                            this@CommunityPostDetailActivity,
                            PicPreviewActivity::class.java
                        )
                        intent.putParcelableArrayListExtra(
                            "previewSelectList",
                            mediaList
                        )
                        intent.putExtra("position", i)
                        startActivity(intent)
                    }

                }
            }
        }
    }

    /**
     * Hides the player's back and title views, turns on the Wi-Fi tip, turns off looping and hides
     * the controls after 1500 ms. The cover and url come from mBinding.postModel, so updateUI must
     * bind the model before calling this.
     */
    private fun initVideo() {
        mBinding.video.visibility = View.VISIBLE
        mBinding.video.run {
            backButton.visibility = View.GONE
            titleTextView.visibility = View.GONE
            setNeedShowWifiTip(true)
            setLooping(false)
            setDismissControlTime(1500)
            // Fullscreen opens through startWindowFullscreen. onBackPressed checks
            // isIfCurrentIsFullscreen to leave this mode before closing the screen.
            fullscreenButton.onDebouncedClick {
                mBinding.video.startWindowFullscreen(this@CommunityPostDetailActivity, true, true)
            }
            mBinding.postModel?.run {
                this.videoImg?.run {
                    mBinding.video.loadCoverImage(this)
                }
            }
            setUpLazy(
                mBinding.postModel?.videoUrl,
                false,
                null,
                null,
                ""
            )
        }

    }

    /**
     * Connects view model events to UI redraws and sets click handlers on the header views, which
     * do not change between loads.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // An error event carrying true closes the screen; false is ignored.
        mViewModel.errorEvent.observe(this, {
            if (it) finish()
        })
        // Each successful load redraws everything and then clears the loading state.
        mViewModel.dataEvent.observe(this, {
            updateUI()
            hideLoading()
        })
        // Collecting only changes the check states, so the counts on the bottom bar stay as they
        // were.
        mViewModel.collectEvent.observe(this, {
            mBinding.detailBottom.setCheckStatus(
                mViewModel.postModel.isLike(),
                mViewModel.postModel.isCollected()
            )
        })
        mViewModel.followEvent.observe(this, {
            showPostUI()
        })
        // A like changes both the check state and the like count, so both are redrawn.
        mViewModel.likeEvent.observe(this, {
            mBinding.detailBottom.setCheckStatus(
                mViewModel.postModel.isLike(),
                mViewModel.postModel.isCollected()
            )
            mBinding.detailBottom.setNumbers(
                mViewModel.postModel.commentCnt,
                mViewModel.postModel.zanCnt
            )
        })
        // Stores the participant flag sent by the view model, lowers the participant count by one
        // and redraws the sign panel. The decrement matches the cancel path, which the sign button
        // starts when the user has already signed up.
        mViewModel.signStatusEvent.observe(this, {
            mViewModel.actModel.isParticipant = it
            mViewModel.actModel.participantCnt--
            showSign(true, mViewModel.actModel, isMine)
        })
        // On success, each ticked option gains one vote and is unticked. For example, two ticked
        // options add 1 to each voteCount, 2 to totalVoteCnt and 1 to participantCnt.
        // userVoteCount on the post's activity rises by one, so the next limit check in showVote
        // counts this vote.
        mViewModel.voteStatusEvent.observe(this, {
            if (it) {
                mViewModel.actModel.participantCnt++
                mViewModel.actModel.isParticipant = true
                var count = 0
                for (option in mViewModel.actModel.voteList) {
                    if (option.isSelect) {
                        option.isSelect = false
                        option.voteCount++
                        count++
                    }
                }
                mViewModel.actModel.totalVoteCnt += count
                mViewModel.postModel.actModel?.run {
                    userVoteCount += 1
                }
                // updateUI assigned postModel.actModel to mViewModel.actModel, so the counts
                // changed above are the ones redrawn here.
                showVote(true, mViewModel.postModel.actModel!!)
            }
        })
        // The back arrow returns the live counts to the caller, the same as the system back key
        // when the video is not fullscreen.
        mBinding.ivBack.onDebouncedClick {
            setResult(true)
            finish()
        }
        // The header share passes false together with the post model; the bottom-bar share passes
        // true and no model.
        mBinding.ivShare.onDebouncedClick {
            if (!published) {
                ToastUtils.showLong("帖子审核中，请稍后再试")
                return@onDebouncedClick
            }
            shareUtil?.share("content_share_top", false, mViewModel.postModel)
        }
        mBinding.layoutHead.ivAuthor.onDebouncedClick {
            // The author id must be numeric, because it is parsed with toInt.
            startCircleUserDetailActivity(mViewModel.postModel.author.userId.toInt()
            )
        }
        // Requires login. The current attention flag decides between follow and unfollow, and
        // followEvent then redraws the header.
        mBinding.layoutHead.tvAttention.onDebouncedClick {
            if (!checkLogin(this)) {
                return@onDebouncedClick
            }
            if (mViewModel.postModel.author.attention) {
                mViewModel.cancelFollowUser()
            } else {
                mViewModel.followUser()
            }
        }
        // Swaps in the fetched sign-up rows. The adapter exists only when showSign has built the
        // author's result list.
        mViewModel.enrollResultEvent.observe(this, {
            result = it.toMutableList()
            resultAdapter?.setNewInstance(result)
        })
    }

    /**
     * Sets the counts and check states, then installs the bottom-bar listener. The listener
     * captures the postModel in use at install time, so it is installed again on every updateUI.
     */
    private fun initBottomView() {
        val postModel = mViewModel.postModel
        mBinding.detailBottom.setNumbers(postModel.commentCnt, postModel.zanCnt)
        mBinding.detailBottom.setCheckStatus(postModel.isLike(), postModel.isCollected())
        mBinding.detailBottom.mInterface = (object : DetailBottomView.DetailBottomViewInterface {
            override fun onClickCommentText() {
                if (!published) {
                    ToastUtils.showLong("帖子审核中，请稍后再试")
                    return
                }
                if (!checkLogin(this@CommunityPostDetailActivity)) {
                    return
                }
                showCommentInputDialog()
            }

            override fun onClickCommentImage() {
                // Toggles between the comment section and the top of the page: above llComment's
                // offset it scrolls down to the comments, otherwise it scrolls back to 0.
                if (mBinding.nsContent.scrollY < mBinding.llComment.y.toInt()) {
                    mBinding.nsContent.smoothScrollTo(0, mBinding.llComment.y.toInt())
                } else {
                    mBinding.nsContent.smoothScrollTo(0, 0)
                }
            }

            override fun onClickLike() {
                // isLike() returns 0 when the post is not liked, which triggers a like; any other
                // value cancels the like.
                if (postModel.isLike() == 0) {
                    mViewModel.likePost()
                } else {
                    mViewModel.cancelLikePost()
                }
            }

            // Collecting requires login first. isCollected() then chooses between collect and
            // cancel in the same way as the like toggle.
            override fun onClickCollection() {
                if (!checkLogin(this@CommunityPostDetailActivity)) {
                    return
                }
                if (postModel.isCollected() == 0) {
                    mViewModel.collectPost()
                } else {
                    mViewModel.cancelCollect()
                }
            }

            override fun onClickShare() {
                if (!published) {
                    ToastUtils.showLong("帖子审核中，请稍后再试")
                    return
                }
                shareUtil?.share("", true)
            }
        })
    }

    /**
     * Redraws the author header, circle row and location. It runs from updateUI and again after
     * each follow change. The cert badge appears only when cert_status is 1, and the circle row is
     * hidden only when both its name and image are empty.
     */
    private fun showPostUI() {
        val userModel = mViewModel.postModel.author
        if (userModel.cert?.cert_status == 1) {
            mBinding.layoutHead.ivCert.visibility = View.VISIBLE
        } else {
            mBinding.layoutHead.ivCert.visibility = View.GONE
        }
        if (mViewModel.postModel.circle.circleName.isEmpty()
            && mViewModel.postModel.circle.circleImg.isEmpty()
        ) {
            mBinding.clTitle.visibility = View.GONE
        } else {
            mBinding.clTitle.visibility = View.VISIBLE
            mBinding.tvCircle.text = mViewModel.postModel.circle.circleName
            GlideUtils.setDefaultImages(this, mBinding.ivCircle, mViewModel.postModel.circle.circleImg)
        }
        if (mViewModel.postModel.location.isEmpty()) {
            mBinding.tvLocation.visibility = View.GONE
        } else {
            mBinding.tvLocation.visibility = View.VISIBLE
            mBinding.tvLocation.text = mViewModel.postModel.location
        }
        showCircleHead(mBinding.layoutHead.ivAuthor, userModel.headImg)
        // The selected state and the text both follow the attention flag, so the button's look and
        // label stay in step.
        mBinding.layoutHead.tvAttention.isSelected = userModel.attention
        if (userModel.attention) {
            mBinding.layoutHead.tvAttention.text = "已关注"
        } else {
            mBinding.layoutHead.tvAttention.text = "关注"
        }
    }


    /**
     * Sets the vote panel flag and, when the panel is visible, sets up the list once. Text votes
     * get a single column with dividers; other vote types get a two-column grid with 10 dp gaps.
     * The status then sets the summary text and the button: NOW with userVoteCount >= userLimit
     * locks selection, and AFTER always locks it.
     */
    private fun showVote(visible: Boolean, actModel: CommunityActivityModel) {
        mViewModel.showVote.set(visible)
        if (visible) {
            val policy = if (mViewModel.actModel.isMultiSelect) "多选" else "单选"
            if (voteAdapter == null) {
                if (actModel.voteType == VoteType.TEXT) {
                    mBinding.rlvVote.layoutManager = LinearLayoutManager(this)
                    mBinding.rlvVote.addItemDecoration(DividerItem(this, 1, R.drawable.divider_trans_wh10))
                } else {
                    mBinding.rlvVote.layoutManager = GridLayoutManager(this, 2)
                    mBinding.rlvVote.addItemDecoration(
                        CoummunityGridDecoration(2, 10.getDp(), false)
                    )
                }
                // The adapter's selection limit is 1 for single choice and Int.MAX_VALUE for
                // multi-select.
                voteAdapter = PostVoteAdapter(if (actModel.isMultiSelect) Int.MAX_VALUE else 1)
                mBinding.rlvVote.adapter = voteAdapter
                // Requires login and a start date that has passed. It collects the ticked options
                // and submits only when the user is under the limit and has picked at least one.
                // Otherwise a toast names the failed rule, unless the button is already locked.
                // Because this is set up once, it keeps the actModel from the first call.
                mBinding.tvVoteBtn.onDebouncedClick {
                    if (!checkLogin(this)) {
                        return@onDebouncedClick
                    }
                    if (actModel.startDate > System.currentTimeMillis()) {
                        ToastUtils.showLong("活动暂未开始")
                        return@onDebouncedClick
                    }
                    val list = arrayListOf<ActVoteItemModel>()
                    for (option in actModel.voteList) {
                        if (option.isSelect) {
                            list.add(option)
                        }
                    }
                    // With userLimit 1, userVoteCount 0 and one option ticked, the vote is
                    // submitted. After success the count is 1, so the next tap falls to the else
                    // branch.
                    if (actModel.userVoteCount < actModel.userLimit && list.isNotEmpty()) {
                        mViewModel.saveVote(list)
                    } else {
                        if (!mBinding.tvVoteBtn.isSelected) {
                            if (list.isEmpty()) {
                                ToastUtils.showLong("请至少选择一项")
                            } else {
                                ToastUtils.showLong("已达到当日上限")
                            }
                        }
                    }
                }
                voteAdapter?.initParams(actModel.totalVoteCnt, actModel.isParticipant)
                voteAdapter?.setNewInstance(actModel.voteList)
            } else {
                // Later calls refresh the existing adapter. It holds the same voteList, so counts
                // changed by the vote observer appear after notifyDataSetChanged.
                voteAdapter?.initParams(actModel.totalVoteCnt, actModel.isParticipant)
                voteAdapter?.notifyDataSetChanged()
            }
            when (actModel.status.value) {
                ActivityStatus.BEFORE.value -> {
                    mBinding.tvVoteMsg.text =
                        "${policy}·${mViewModel.actModel.finishTime}结束·${mViewModel.actModel.participantCnt}人参与"
                    mBinding.tvVoteBtn.text = "投票"
                    mBinding.tvVoteBtn.isSelected = false
                }
                ActivityStatus.NOW.value -> {
                    mBinding.tvVoteMsg.text =
                        "${policy}·${mViewModel.actModel.finishTime}结束·${mViewModel.actModel.participantCnt}人参与"
                    mBinding.tvVoteBtn.isSelected = false
                    mBinding.tvVoteBtn.text = "投票"
                    if (actModel.userVoteCount >= actModel.userLimit) {
                        mBinding.tvVoteBtn.isSelected = true
                        mBinding.tvVoteBtn.text = "已达到当日上限"
                        voteAdapter?.setCanSelect(false)
                    }
                }
                ActivityStatus.AFTER.value -> {
                    // After the deadline the summary shows only the participant count, and the
                    // button reads voted or ended depending on isParticipant.
                    mBinding.tvVoteMsg.text = "投票已截止·${mViewModel.actModel.participantCnt}人参与"
                    if (actModel.isParticipant) {
                        mBinding.tvVoteBtn.isSelected = true
                        mBinding.tvVoteBtn.text = "已投票"
                        voteAdapter?.setCanSelect(false)
                    } else {
                        mBinding.tvVoteBtn.text = "已结束"
                        voteAdapter?.setCanSelect(false)
                        mBinding.tvVoteBtn.isSelected = true
                    }
                }
            }
        }
    }

    /**
     * Sets the sign panel flag and maps the field uuids from the post's activity into an
     * ActResultKey. When the panel is visible, it wires the sign button and sets the texts by
     * status. Only the author sees the result list, and only after the activity ends with at least
     * one participant; the list is filled by getEnrollResult through enrollResultEvent.
     */
    private fun showSign(
        visible: Boolean,
        actModel: CommunityActivityModel,
        isMine: Boolean
    ) {
        mViewModel.showSign.set(visible)
        val actKey = ActResultKey()
        // Field uuids by type code: "01" name, "03" phone, "13" image
        mViewModel.postModel.actModel?.run {
            if (this.exfieldRel != null && this.exfieldRel!!.isNotEmpty()) {
                this.exfieldRel!!.forEach {
                    when (it.typeCode) {
                        "01" -> {
                            actKey.username = it.uuid
                        }
                        "03" -> {
                            actKey.phone = it.uuid
                        }
                        "13" -> {
                            actKey.image = it.uuid
                        }
                    }
                }
            }
        }
        if (visible) {
            // The listener is replaced on every visible call, and most of its checks read
            // mViewModel.actModel as it is at click time.
            mBinding.tvSignBtn.onDebouncedClick {
                if (mViewModel.actModel != null) {
                    if (!checkLogin(this)) {
                        return@onDebouncedClick
                    }
                    if (actModel.startDate > System.currentTimeMillis()) {
                        ToastUtils.showLong("活动暂未开始")
                        return@onDebouncedClick
                    }
                    // During NOW, a user who has not signed up opens the sign-up window with the
                    // activity's dates, fields and sign-up count, and a user who has signed up
                    // cancels. Outside NOW, a participant gets a toast unless the activity has
                    // ended, and anyone else is told sign-up is closed.
                    if (checkLogin(this) && mViewModel.actModel.status == ActivityStatus.NOW) {
                        if (!mViewModel.actModel.isParticipant) {
                            val model = PublicSignUpModel()
                            model.endDate = mViewModel.actModel.endDate
                            model.startDate = mViewModel.actModel.startDate
                            model.exfieldRel = mViewModel.actModel.exfieldRel
                            model.updateFile = mViewModel.actModel.isUploadFile
                            if (model.exfieldRel != null) {
                                for (exfieldRel: ActivityExtfielEntity in model.exfieldRel!!) {
                                    // A field of type "13" forces file upload on, even when
                                    // isUploadFile is false.
                                    if ("13" == exfieldRel.typeCode) {
                                        model.updateFile = true
                                    }
                                }
                            }
                            model.singUpNumber = mViewModel.actModel.totalSignCnt
                            // The window opens with SIGN_REQ. An OK result comes back through
                            // onActivityResult, which marks participation and adds one to the
                            // count.
                            ShowWindowUtil.show(
                                Constant.ShowWindow.SIGN_UP_ATY,
                                this,
                                SIGN_REQ,
                                model
                            )
                        } else {
                            mViewModel.cancelSign()
                        }
                    } else {
                        if (mViewModel.actModel.isParticipant) {
                            if (mViewModel.actModel.status != ActivityStatus.AFTER) {
                                ToastUtils.showLong("已经报过名")
                            }
                        } else {
                            ToastUtils.showLong("不在报名时间")
                        }
                    }
                }
            }
            mBinding.tvMsg.isSelected = false
            when (actModel.status.value) {
                ActivityStatus.BEFORE.value -> {
                    mBinding.tvMsg.text =
                        "报名·${mViewModel.actModel.finishTime}结束·${mViewModel.actModel.participantCnt}人参与"
                    mBinding.tvSignBtn.isSelected = false
                    mBinding.tvSignBtn.text = "我要报名"
                }
                ActivityStatus.NOW.value -> {
                    mBinding.tvMsg.text =
                        "报名·${mViewModel.actModel.finishTime}结束·${mViewModel.actModel.participantCnt}人参与"
                    if (actModel.isParticipant) {
                        mBinding.tvSignBtn.isSelected = false
                        mBinding.tvSignBtn.text = "取消报名"
                    } else {
                        mBinding.tvSignBtn.isSelected = false
                        mBinding.tvSignBtn.text = "我要报名"
                    }
                }
                ActivityStatus.AFTER.value -> {
                    mBinding.tvMsg.text = "报名已截止·${mViewModel.actModel.participantCnt}人参与"
                    if (actModel.isParticipant) {
                        mBinding.tvSignBtn.isSelected = true
                        mBinding.tvSignBtn.text = "已报名"
                    } else {
                        mBinding.tvSignBtn.text = "已结束"
                        mBinding.tvSignBtn.isSelected = true
                    }
                    // The result list is built only for the author and only when the count is
                    // above zero, so an ended activity with no sign-ups shows no list.
                    if (isMine && actModel.participantCnt > 0) {
                        mBinding.clSignResult.visibility = View.VISIBLE
                        // Without an image field, both the image column header and each row's
                        // image button are hidden.
                        if (actKey.image.isEmpty()) {
                            mBinding.tvSignOther.visibility = View.GONE
                        }
                        mBinding.rlvSign.layoutManager = LinearLayoutManager(this)
                        resultAdapter =
                            getAdapter(
                                R.layout.item_community_sign_result,
                                { helper: BaseViewHolder, _: ActSignResultModel ->
                                    helper.setGone(R.id.tv_other, actKey.image.isEmpty())
                                },
                                result
                            )

                        resultAdapter?.addChildClickViewIds(R.id.tv_other)
                        // Tapping a row's image button previews that row's signImg on its own, or
                        // shows a toast when the value is empty.
                        resultAdapter?.setOnItemChildClickListener { adapter, view, position ->
                            if (result[position].signImg.isNotEmpty()) {
                                val mediaList = ArrayList<LocalMedia>()
                                val media = LocalMedia()
                                media.path = result[position].signImg
                                if (result[position].signImg.contains(".gif")) {
                                    media.mimeType = PictureMimeType.ofGIF()
                                }
                                mediaList.add(media)
                                PictureSelector.create(this)
                                    .themeStyle(R.style.picture_preview_style)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideSelectorEngine.createGlideEngine())
                                val intent = Intent(
                                    this,
                                    PicPreviewActivity::class.java
                                )
                                intent.putParcelableArrayListExtra(
                                    "previewSelectList",
                                    mediaList
                                )
                                intent.putExtra("position", 0)
                                startActivity(intent)
                            } else {
                                ToastUtils.showLong("无图片")
                            }
                        }
                        mBinding.rlvSign.adapter = resultAdapter
                        // The key carries the name, phone and image field uuids; the rows come
                        // back through enrollResultEvent.
                        mViewModel.getEnrollResult(actKey)
                    }
                }
            }

        }
    }

    /**
     * Only RESULT_OK is handled. SIGN_REQ adds a participant and redraws the panel; MODIFY_REQ
     * returns a result without counts and closes the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                SIGN_REQ -> {
                    mViewModel.actModel.participantCnt++
                    mViewModel.actModel.isParticipant = true
                    showSign(true, mViewModel.actModel, isMine)
                }
                MODIFY_REQ -> {
                    setResult(false)
                    finish()
                }
            }
        }
    }

    /**
     * Starts the comment list's first request for this post, with an empty second argument, and
     * registers this activity to receive its callbacks.
     */
    fun showComment() {
        mBinding.commentList.initParamsAndRequest(
            mViewModel.postModel.postId,
            ""
        )
        mBinding.commentList.mInterface = this
    }

    override fun onPause() {
        super.onPause()
        mBinding.video.onVideoPause()
    }

    /**
     * Clears the comment list, stops the shared GSY player if it is playing, and releases all
     * videos before the base teardown runs.
     */
    override fun onDestroy() {
        mBinding.commentList.clear()
        val videoManager = GSYVideoManager.instance()
        if (videoManager != null) {
            if (videoManager.isPlaying) {
                GSYVideoManager.instance().stop()
            }
        }
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    /**
     * Opens the comment box after a login check. Type 0 with empty ids writes a top-level comment,
     * while the reply paths pass 1 with the target ids and a nickname for the hint. A new comment
     * is inserted into the list and the page scrolls to the comment section; a reply is placed
     * under its parent comment.
     */
    fun showCommentInputDialog(
        type: Int = 0,
        commentId: String = "",
        replyId: String = "",
        nike_name: String? = null
    ) {
        if (!checkLogin(this)) {
            return
        }
        commentInputDialog = CommonDialogUtils.initCommunityCommentInputDialog(
            this,
            object : CommunityCommentInputDialog.CommonInputDialogInterface {
                override fun showLoading() {
                    this@CommunityPostDetailActivity.showLoading()
                }

                override fun hiddenLoading() {
                    hideLoading()
                }

                override fun commentSuccess(commonModel: CommunityCommentModel) {
                    mBinding.commentList.insetComment(commonModel)
                    mViewModel.postModel?.run {
                        mBinding.nsContent.smoothScrollTo(0, mBinding.llComment.y.toInt())
                    }
                }

                override fun commentReply(
                    commentId: String,
                    replyModel: CommunityCommentModel
                ) {
                    mBinding.commentList.insetCommentReply(commentId, replyModel)
                }

                override fun refreshData() {

                }
            })
        // Attaches the cached address, trimmed, so a blank cache sends an empty string.
        commentInputDialog?.initDialog(
            type,
            mViewModel.postModel.postId,
            if (currentAddress.trim().isEmpty()) "" else currentAddress.trim(),
            commentId,
            replyId
        )
        commentInputDialog?.show()
        commentInputDialog?.setCommentHint(nike_name)
    }


    /**
     * A reply always opens the dialog as type 1, whatever type the list passes in.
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
        showBottomListDialog(
            type,
            commentId,
            replyId,
            name,
            title,
            userId,
            position,
            published
        )
    }

    /**
     * A virtual user is opened by string id with the flag set; any other user's id is parsed with
     * toInt and opened with false.
     */
    override fun onClickImageHeader(isVirtualUser: Int, u_id: String) {
        if (isVirtualUser == 1) {
            startCircleUserDetailActivity(u_id, true)
        } else {
            startCircleUserDetailActivity(u_id.toInt(), false)
        }
    }

    override fun showCommentLoading() {
        showLoading()
    }

    override fun hiddenCommentLoading() {
        hideLoading()
    }

    /**
     * The comment is removed only after the user confirms the dialog.
     */
    override fun delete(position: Int, c_id: String) {
        showConfirmDialog(this, "确定删除此评论", {
            mBinding.commentList.delComment(
                c_id,
                position
            )
        })
    }

    override fun deleteReply(position: Int, commentId: String, replyId: String) {
    }

    /**
     * After the reply is deleted, that comment's child list is requested again so the replies on
     * screen are refreshed.
     */
    override fun deleteChildReply(position: Int, commentId: String, replyId: String) {
        showConfirmDialog(this, "确定删除此评论", {
            mBinding.commentList.delReply(0, commentId, replyId, position)
            mBinding.commentList.getChildCommentList(
                mViewModel.postModel.postId,
                commentId
            )
        })
    }

    /**
     * Adds the signed change to commentCnt, so 3 with -1 gives 2. The title never shows a negative
     * number, but the stored count and the bottom bar keep the raw sum.
     */
    override fun onNumChanged(changed: Int) {
        val comment = (mViewModel.postModel.commentCnt + changed)
        mViewModel.postModel.commentCnt = comment
        mBinding.tvCommentTitle.text = "评论 ${if (comment < 0) 0 else comment}"
        mBinding.detailBottom.setNumbers(
            mViewModel.postModel.commentCnt,
            mViewModel.postModel.zanCnt
        )
    }

    override fun likeComment(like: Boolean) {
    }

    /**
     * The menu depends on who wrote the comment. The logged-in author gets copy and delete, plus
     * reply when published is 1; everyone else, logged in or not, gets reply, copy and report. The
     * chosen label is matched back to its action by string, so the labels here and in the branches
     * below must stay identical.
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
        val list = if (isLogin()) {
            if (userId == getUserInfo().u_id.toString()) {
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
        CommonDialogUtils.showCommentBottomListDialog(mContext, list, object : BottomListDialog.BottomListDialogInterface { override fun onClick(it: String) {
            if (it == "回复") {
                showCommentInputDialog(
                    1,
                    commentId,
                    replyId,
                    name
                )
            } else if (it == "复制") {
                val cmb: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the comment text passed in as title, not the author name.
                cmb.text = title
                toast("复制完成")
            } else if (it == "删除") {
                showConfirmDialog(this@CommunityPostDetailActivity, "确定删除此评论", {
                    mBinding.commentList.delComment(
                        commentId,
                        position
                    )
                })
            } else if (it == "举报") {
                // Report opens only for a logged-in user; otherwise the tap does nothing.
                if (isLogin()) {
                    ShowWindowUtil.show(
                        Constant.ShowWindow.REPORT_ATY,
                        this@CommunityPostDetailActivity,
                        null,
                        Constant.ShowWindowValue.COMMENT,
                        commentId
                    )
                }
            }
        } }, "取消", "$name:$title")
    }


    /**
     * Share helper callback that only updates the in-memory flag on the post.
     */
    override fun top(top: Boolean) {
        mViewModel.postModel.top = top
    }

    override fun good(good: Boolean) {
        mViewModel.postModel.good = good
    }

    /**
     * After the post is deleted through the share helper, this returns a result without counts and
     * closes the screen.
     */
    override fun delete() {
        setResult(false)
        finish()
    }

    /**
     * Opens the post editor for this post id only when createPostCheckIDIdentify passes, and
     * closes this screen straight away.
     */
    override fun modify() {
        if (createPostCheckIDIdentify()) {
            ShowWindowUtil.show(
                Constant.ShowWindow.PUBLIC_POST_ATY,
                null,
                MODIFY_REQ,
                null,
                mViewModel.postModel.postId
            )
            finish()
        }
    }

    /**
     * With the video in fullscreen, back leaves fullscreen; otherwise it returns the counts and
     * closes.
     */
    override fun onBackPressed() {
        if (mBinding.video.isIfCurrentIsFullscreen) {
            mBinding.video.onBackFullscreen()

        } else {
            setResult(true)
            finish()
        }
    }


    /**
     * Always returns RESULT_OK with fragmentId. With data true it also adds the data flag, comment
     * count, like flag, like count, post id and list position. false is used after delete and
     * edit, so no counts are attached.
     */
    private fun setResult(data: Boolean) {
        val intent = Intent()
        if (data) {
            intent.putExtra("data", true)
            mViewModel.postModel.run {
                intent.putExtra("comment", commentCnt)
                intent.putExtra("likeFlag", isLike())
                intent.putExtra("likeCnt", zanCnt)
                intent.putExtra("postId", postId)
                intent.putExtra("position", currentPosition)
            }
        }
        intent.putExtra("fragmentId", fromId)
        setResult(RESULT_OK, intent)
    }

    /**
     * DETAIL_ID, PARENT_ID and SCROLL are the intent keys read in initView; SIGN_REQ and
     * MODIFY_REQ are the request codes matched in onActivityResult.
     */
    companion object {
        const val DETAIL_ID = "post_id"
        const val PARENT_ID = "parent_id"

        const val SIGN_REQ = 0x4001

        const val MODIFY_REQ = 0x4002

        const val POST_REQ = 0x22B8

        const val SCROLL = "scroll"
    }
}
