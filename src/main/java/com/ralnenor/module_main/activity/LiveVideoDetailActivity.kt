/*
 * Shows one live stream. startLiveVideoDetail packs the id, title, cover, description and share
 * link into the intent; initView reads them and wires the buttons; and initData loads the full
 * LiveModel, whose arrival drives initVideoStatus to fill currentLivingInfo, the header, the tabs
 * and the player. Most actions first check that currentLivingInfo is initialized, because it stays
 * unset until that request succeeds. A fixed-rate task then polls watch count and status and
 * redraws through the four-argument initVideoStatus, while a notice countdown reloads the page
 * when it runs out. Likes are counted locally and uploaded in batches, and leaving may offer a
 * follow dialog before finishLivePage closes the page.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import com.ralnenor.module_main.model.LiveModel
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.sharesdk.framework.Platform
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_base.utils.getColorIsGray
import com.ralnenor.lib_common.dialog.commoninput.CommonInputDialog
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityLiveVideoDetailBinding
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.fragment.ImageAndTextLiveVideoFragment
import com.ralnenor.module_main.fragment.LiveVideoChatFragment
import com.ralnenor.module_main.fragment.LiveVideoIntroduceFragment
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.LiveDetailStatus
import com.ralnenor.module_main.model.LiveDetailType
import com.ralnenor.module_main.model.SetLivingDataEvent
import com.ralnenor.module_main.model.setIdentifyIcon
import com.ralnenor.module_main.utils.showLiveVideoConfirmDialog
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.vm.LiveVideoDetailViewModel
import com.ralnenor.module_main.widget.liveDescCountTime
import com.ralnenor.module_main.widget.video.SwitchVideoModel
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import me.shouheng.utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Builds the intent from a list model; the logo extra is the first image path, or an empty string
 * when the list is null or empty.
 */
fun Activity.startLiveVideoDetail(model: LiveModel) {
    startActivity(Intent(this, LiveVideoDetailActivity::class.java).apply {
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_ID, model.live_id)
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_INTRODUCE, model.live_description)
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_LOGO, if(model.live_image_path.isNullOrEmpty()) "" else model.live_image_path!![0])
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_SHARE_URL, "model.url")
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_TITLE, model.live_title)
    })
}

/**
 * Variant for callers that hold only an id: a null id opens nothing. The description and share
 * link start empty and are filled from the loaded model in initVideoStatus.
 */
fun Activity.startLiveVideoDetail(
    id: Int?,
    title: String? = null,
    coverUrl: String? = null
) {
    if (id == null) {
        return
    }
    startActivity(Intent(this, LiveVideoDetailActivity::class.java).apply {
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_ID, id)
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_INTRODUCE, "")
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_LOGO, coverUrl)
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_SHARE_URL, "")
        putExtra(LiveVideoDetailActivity.INTENT_KET_VIDEO_TITLE, title)
    })
}

/**
 * 直播详情界面
 */
class LiveVideoDetailActivity : BaseActivity<LiveVideoDetailViewModel, ActivityLiveVideoDetailBinding>() {

    /**
     * Like taps not yet reported; uploadClickNum sends them, and its callers reset this to zero.
     */
    private var clickLickNum = 0

    //当前直播的信息
    lateinit var currentLivingInfo: LiveModel

    /**
     * Intent extra keys shared by both startLiveVideoDetail overloads and initView.
     */
    companion object{
        val INTENT_KET_VIDEO_ID = "intent_ket_video_id"
        val INTENT_KET_VIDEO_LOGO = "intent_ket_video_logo"
        val INTENT_KET_VIDEO_INTRODUCE = "intent_ket_video_introduce"
        val INTENT_KET_VIDEO_SHARE_URL = "intent_ket_video_share_url"
        val INTENT_KET_VIDEO_TITLE = "intent_ket_video_title"
    }

    /**
     * Live id from the intent, 0 when absent; used for loading, sharing and subscribing.
     */
    var videoId = 0
    val TAG = "LiveVideoDetailActivity"
    private  val titles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()
    private lateinit var liveVideoIntroduceFragment: LiveVideoIntroduceFragment
    internal lateinit var chatFragment: LiveVideoChatFragment
    private lateinit var textAndImageFragment : ImageAndTextLiveVideoFragment




    /**
     * Seeded from the intent and overwritten from the loaded model in initVideoStatus, so sharing
     * after load uses the model's values.
     */
    var videoIntroduce: String = ""
    var videoLogo: String = ""
    var videoShare: String = ""
    var videoTitle: String = ""

    /**
     * Runs the periodic refresh; created in initView and shut down in onDestroy. refreshFuture
     * holds the one scheduled refresh so a later load can cancel it before scheduling another.
     */
    private lateinit var scheduled: ScheduledThreadPoolExecutor
    private var refreshFuture: ScheduledFuture<*>? = null

    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.color_22).statusBarView(mBinding.viewStatus).init()
        mViewModel = ViewModelProvider(this).get(LiveVideoDetailViewModel::class.java)
        videoId = intent.getIntExtra(INTENT_KET_VIDEO_ID,0)
        videoIntroduce = intent.getStringExtra(INTENT_KET_VIDEO_INTRODUCE)?:""
        videoLogo = intent.getStringExtra(INTENT_KET_VIDEO_LOGO)?:""
        videoShare = intent.getStringExtra(INTENT_KET_VIDEO_SHARE_URL)?:""
        videoTitle = intent.getStringExtra(INTENT_KET_VIDEO_TITLE)?:""
        mBinding.videoPlay.setEnlargeImageRes(R.drawable.live_video_full_screem_icon)
        mBinding.videoPlay.setShrinkImageRes(R.drawable.live_video_cancel_full_screem)
        // Enters fullscreen and lets the orientation helper, if present, rotate to match;
        // onBackPressed leaves this state before doing anything else.
        mBinding.videoPlay.fullscreenButton.setOnClickListener {
            mBinding.videoPlay.startWindowFullscreen(this, true,true)
            mBinding.videoPlay.orienUtils?.resolveByClick()
        }
        mBinding.ivShare.setOnClickListener {
            // Sharing waits for the loaded model so the fields below hold its title, description,
            // cover and share link rather than only the intent's values.
            if (!this::currentLivingInfo.isInitialized){
                return@setOnClickListener
            }
            val shareParams = Platform.ShareParams()
            shareParams.title = videoTitle
            shareParams.text = videoIntroduce
            shareParams.setImageUrl(videoLogo)
            shareParams.setUrl(videoShare)
            basicShare(shareParams, title = videoTitle, pBizId = "63", bizId = videoId.toString())
        }

        mBinding.ivCloseLive.setOnClickListener {
            onBackPressed()
        }
        // For playback the stream starts only on this tap, and the watch is counted here instead
        // of on load.
        mBinding.ivFirstPlay.setOnClickListener {
            mBinding.videoPlay.startPlayLogic()
            mBinding.ivFirstPlay.visibility = View.GONE
            uploadWatchNum()
        }

        mBinding.tvAttention.setOnClickListener(AttentionClickListener(this))

        mBinding.tvShowComment.setOnClickListener {
            //判断用户是否登录
            if (!checkLogin(this)){
                return@setOnClickListener
            }
            if (!this::currentLivingInfo.isInitialized){
                ToastUtils.showShort("未获取视频信息，无法评论")
                return@setOnClickListener
            }
            showCommentInputDialog()
        }

        mBinding.likeView.addLikeImage(R.drawable.ic_live_like)

        mBinding.ivLike.setOnClickListener {
            //判断是不是灰色模式，如果不是调用点赞
            if (!getColorIsGray()){
                mBinding.likeView.addFavor()
            }
            // Every tap is counted even in gray mode, where only the floating animation is
            // skipped.
            clickLickNum+=1
            if (clickLickNum == 500){
                //点赞满500次上传一次
                uploadClickNum(clickLickNum)
                clickLickNum = 0
            }
        }

        //点击头像跳转到主播个人主页
        mBinding.liveAvatar.setOnClickListener {
            if (!this::currentLivingInfo.isInitialized){
                ToastUtils.showShort("未获取当前直播者信息！")
                return@setOnClickListener
            }
            startPersonalPageActivity(currentLivingInfo.live_app_uid!!)
        }

        scheduled = ScheduledThreadPoolExecutor(2)
    }

    /**
     * On success the model goes to initVideoStatus. On failure the intro-only tabs (no chat) are
     * still built so the page has content, and the error is toasted. The intent's cover is shown
     * while the request runs.
     */
    override fun initData() {
        //先加载数据，根据数据重新设置对应的UI
        mViewModel.requestLiveVideoData(videoId,{
            initVideoStatus(it)
        },{
            initOtherData(false)
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        if (!TextUtils.isEmpty(videoLogo)){
            mBinding.ivThumb.loadDefault(videoLogo)
        }
    }

    /**
     * Applies a freshly loaded model; a null result changes nothing. The !! reads throw if
     * description, share link or title is missing, and likewise n_id when comments are allowed.
     */
    private fun initVideoStatus(videoModel: LiveModel?) {
        if (videoModel == null){
            return
        }
        currentLivingInfo = videoModel
        videoIntroduce = videoModel.live_description!!
        videoShare = videoModel.share_h5_url!!
        videoLogo = videoModel.live_image_path?.firstOrNull()?:""
        videoTitle = videoModel.live_title!!
        //是否能够评论
        if (currentLivingInfo.live_allow_comment == 1){
            mBinding.tvShowComment.visibility = View.VISIBLE
        }

        //分享链接
        videoShare = videoModel.share_h5_url!!
        //初始化各种Fragment数据
        if (videoModel.live_open_image_text == 1){
            //图文,添加图文Fragment,并设置相关的数据
            initWithImageAndTextLive(currentLivingInfo.live_allow_comment == 1)
            // Only the image-and-text path creates textAndImageFragment, so it can be given data
            // only here.
            textAndImageFragment.setData(videoModel.live_id)
        }else{
            initOtherData(currentLivingInfo.live_allow_comment == 1)
        }

        // chatFragment exists only when comments are allowed, because both tab builders create it
        // only then, so this guard must match theirs.
        if (currentLivingInfo.live_allow_comment == 1){
            chatFragment.setNotice(currentLivingInfo.official)
            EventBus.getDefault().post(SetLivingDataEvent(currentLivingInfo.live_status == 2,currentLivingInfo.n_id!!))
        }

        //初始化头像名称等信息
        //初始化是否关注
        initAttentionStatus()
        GlideUtils.setDefaultImages(this, mBinding.liveAvatar, videoModel.u_avatar)
        mBinding.ivCert.setIdentifyIcon(videoModel.identities_info)
        mBinding.tvLiveName.text = currentLivingInfo.u_nickname
        if (videoModel?.is_hide_fans == 1){
            mBinding.tvLiveFans.gone()
        }else{
            mBinding.tvLiveFans.visible()
        }
        if (videoModel?.is_hide_watch == 1){
            mBinding.tvLiveingNumber.gone()
        }else{
            mBinding.tvLiveingNumber.visible()
        }
        mBinding.tvLiveFans.text = "${videoModel.u_attention_num.transformNum()}粉丝"

        // A notice shows subscribers; other states show watch count with their own wording. For
        // example, 15300 watchers while living reads 1.5w人在看.
        if (videoModel.live_status == LiveDetailStatus.LIVING_NOTICE.value){
            mBinding.tvLiveingNumber.text = "${videoModel.subscribe_num.transformNum()}人预约"
        }else if (videoModel.live_status == LiveDetailStatus.LIVING_FINISH.value){
            mBinding.tvLiveingNumber.text = "${videoModel.live_watch_num.transformNum()}人观看"
        }else if (videoModel.live_status == LiveDetailStatus.LIVING_PLAYBACK.value){
            mBinding.tvLiveingNumber.text = "${videoModel.live_watch_num.transformNum()}次播放"
        }else{
            mBinding.tvLiveingNumber.text = "${videoModel.live_watch_num.transformNum()}人在看"
        }
        initAttentionStatus()

        //定时刷新观看人数，和当前直播状态
        refreshFuture?.cancel(false)
        // Cancel first so repeated loads (the countdown ends by calling initData again) never
        // stack two timers; the first refresh runs 10 seconds in, then every 10 seconds.
        refreshFuture = scheduled.scheduleAtFixedRate({
            refreshWatchNumAndLiveStatus()
        },10,10,TimeUnit.SECONDS)
        //根据直播的状态进行相应的样式设置
        if (videoModel.live_status == LiveDetailStatus.LIVING_NOTICE.value){
            mBinding.rlVideoCantClick.visibility = View.VISIBLE
            mBinding.clMakeAppointment.visibility = View.VISIBLE
            handleCountDownTime(videoModel)
        }
        if (videoModel.live_status == LiveDetailStatus.LIVING_FINISH.value){
            mBinding.rlVideoCantClick.visibility = View.VISIBLE
            mBinding.clLivingEnd.visibility = View.VISIBLE
        }

        //设置视频的布局和信息
        if (videoModel.live_video_image == LiveDetailType.LIVING_IMAGE.value){
            //当前是图片直播
            mBinding.ivThumb.visibility = View.VISIBLE
            // An image live has no player: the cover stands in for the video, and the watch is
            // counted as soon as the model loads.
            mBinding.videoPlay.visibility = View.GONE
            mBinding.ivFirstPlay.visibility = View.GONE
            mBinding.ivThumb.loadDefault(videoModel.live_image_path?.firstOrNull())
            uploadWatchNum()
        }else{
            mBinding.ivThumb.visibility = View.GONE
            initPlayVideoFirstData(videoModel)
            // A live stream flagged as disconnected shows the interrupt overlay instead of
            // starting the player.
            if (videoModel.live_status == LiveDetailStatus.LIVING.value && videoModel.live_disconnect == 1){
                //正在直播并且被打断了
                mBinding.rlVideoCantClick.visibility = View.VISIBLE
                mBinding.rlLiveInterrupt.visibility = View.VISIBLE
            }else{
                mBinding.videoPlay.visibility = View.VISIBLE
                if (videoModel.live_status == LiveDetailStatus.LIVING_PLAYBACK.value){
                    mBinding.ivFirstPlay.visibility = View.VISIBLE
                }else{
                    mBinding.ivFirstPlay.visibility = View.GONE
                }
                // A live stream starts at once with the seek bar hidden and counts the watch;
                // playback waits for the ivFirstPlay tap.
                if (videoModel.live_status == LiveDetailStatus.LIVING.value){
                    mBinding.videoPlay.setBottomSeekBarGone()
                    mBinding.videoPlay.startPlayLogic()
                    uploadWatchNum()
                }
            }
        }
    }

    /**
     * Seconds left are live_start_time minus the current epoch second; for example, a start 90
     * seconds ahead gives 90 ticks. With no start time or a past one it returns before starting a
     * countdown or wiring the notice button.
     */
    private fun handleCountDownTime(videoModel: LiveModel) {
        var delay = if (videoModel.live_start_time == null) 0L else videoModel.live_start_time!! - System.currentTimeMillis()/1000
        if (delay <= 0){
            return
        }
        // Disposes any earlier countdown so repeated calls, such as one from each refresh during a
        // notice, keep only one running.
        if (this::countTimeDisposable.isInitialized){
            countTimeDisposable.dispose()
        }
        // take(delay) ends the stream after delay ticks. takeWhile stops it once onDestroy clears
        // isContinueCutDown, and that same flag keeps the error and complete handlers from
        // reloading.
        Observable.interval(1,TimeUnit.SECONDS,Schedulers.trampoline())
            .take(delay).takeWhile { isContinueCutDown }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Passes the current value and then decrements it, so with 90 seconds the first
                // tick shows 90 and the last shows 1.
                liveDescCountTime(delay--,mBinding.tvCountDownDay,mBinding.tvCountDownHour,mBinding.tvCountDownMin,mBinding.tvCountDownSeconds)
            },{
                //出现异常，倒计时结束，就重新拉接口
                if (isContinueCutDown){
                    initData()
                }
            },{
                //完成，倒计时，需要重新拉接口，切换成直播状态
                if (isContinueCutDown){
                    initData()
                }
            }){
                //保存倒计时的订阅
                countTimeDisposable = it
            }
        initNoticeStatus()
        mBinding.tvMakeNotice.setOnClickListener(LiveNoticeClickListener(this))
    }

    /**
     * Handle of the running countdown; set by the subscribe callback above and checked with
     * isInitialized before disposing.
     */
    lateinit var countTimeDisposable : Disposable
    private var isContinueCutDown = true

    /**
     * Redraws the notice button from subscribe: 0 reads as not subscribed, and only 1 marks the
     * button selected.
     */
    internal fun initNoticeStatus(){
        mBinding.tvMakeNotice.text = if (currentLivingInfo?.subscribe == 0) "预约" else "已预约"
        mBinding.tvMakeNotice.isSelected = currentLivingInfo?.subscribe == 1
    }

    /**
     * Builds the player with the cover as thumbnail, no caching while playing, and touch gestures
     * allowed except during a live stream. Each of the three quality entries uses its own URL and
     * falls back to default when that URL is empty; for example, an empty fluent with default set
     * makes 流畅 play default.
     */
    private fun initPlayVideoFirstData(videoModel: LiveModel) {
        val imageThumb = ImageView(this)
        imageThumb.scaleType = ImageView.ScaleType.CENTER_CROP
        imageThumb.loadDefault(videoModel.live_image_path?.firstOrNull())
        mBinding.videoPlay.titleTextView.visibility = View.GONE
        mBinding.videoPlay.backButton.visibility = View.GONE
        val gsyVideoOption = getGSYVideoOptionBuilder()
            .setThumbImageView(imageThumb)
            .setCacheWithPlay(false)
            .setPlayTag(TAG)
        //限制触摸音量、亮度等
        gsyVideoOption.setIsTouchWiget(videoModel.live_status != LiveDetailStatus.LIVING.value)
        //如果直播中，就限制拖动
        gsyVideoOption.build(mBinding.videoPlay)
        val videoPlayDefinition = videoModel?.ld_live_path

        val fluentDefinition = if (TextUtils.isEmpty(videoPlayDefinition?.fluent)){
            videoPlayDefinition?.default
        }else{
            videoPlayDefinition?.fluent
        }
        val fluent = SwitchVideoModel("流畅", fluentDefinition)

        //标准清晰度
        val standardDefinition = if (TextUtils.isEmpty(videoPlayDefinition?.flv)) videoPlayDefinition?.default else videoPlayDefinition?.flv
        val standard = SwitchVideoModel("标准", standardDefinition)

        //高清清晰度
        val heightDefinition = if (TextUtils.isEmpty(videoPlayDefinition?.hd)) videoPlayDefinition?.default else videoPlayDefinition?.hd
        val height = SwitchVideoModel("高清", heightDefinition)

        val urls = arrayListOf<SwitchVideoModel>()
        urls.add(fluent)
        urls.add(standard)
        urls.add(height)
        mBinding.videoPlay.setUp(urls,false,"")
    }

    //初始化各种数据，fragment等
    private fun initOtherData(showComment : Boolean) {
        // Rebuilds both lists from empty each time, so a reload does not duplicate tabs; the chat
        // tab and chatFragment exist only when showComment is true.
        titles.clear()
        fragments.clear()
        titles.add("简介")
        liveVideoIntroduceFragment = LiveVideoIntroduceFragment()
        fragments.add(liveVideoIntroduceFragment)
        if (showComment){
            titles.add("聊天")
            chatFragment = LiveVideoChatFragment()
            fragments.add(chatFragment)
        }
        liveVideoIntroduceFragment.setData(videoIntroduce,videoTitle)
        mBinding.viewPager.adapter = NormalFragmentAdapter(supportFragmentManager,fragments,titles)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager,false)
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.currentItem = 0
    }

    /**
     * Same as initOtherData, plus a third 图文 tab placed last; it does not set the offscreen page
     * limit.
     */
    private fun initWithImageAndTextLive(showComment : Boolean){
        titles.clear()
        fragments.clear()
        titles.add("简介")
        liveVideoIntroduceFragment = LiveVideoIntroduceFragment()
        fragments.add(liveVideoIntroduceFragment)
        if (showComment){
            titles.add("聊天")
            chatFragment = LiveVideoChatFragment()
            fragments.add(chatFragment)
        }

        titles.add("图文")
        textAndImageFragment = ImageAndTextLiveVideoFragment()
        fragments.add(textAndImageFragment)

        liveVideoIntroduceFragment.setData(videoIntroduce,videoTitle)
        mBinding.viewPager.adapter = NormalFragmentAdapter(supportFragmentManager,fragments,titles)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager,false)
        mBinding.viewPager.currentItem = 0

    }

    private var commentInputDialog : CommonInputDialog? = null

    /**
     * Callers must already have checked that currentLivingInfo is loaded, as the tvShowComment
     * handler does; the default arguments are what that button uses.
     */
    fun showCommentInputDialog(type: Int = 1, c_id: String = "", to_u_id: Int = -1,nike_name:String? = null){
        commentInputDialog = CommonDialogUtils.initCommentInputDialog(this, object : CommonInputDialog.CommonInputDialogInterface {
            override fun showLoading() {
                this@LiveVideoDetailActivity.showLoading()
            }

            override fun hiddenLoading() {
                this@LiveVideoDetailActivity.hideLoading()
            }

            override fun commentSuccess(commonModel: CommentModel) {
                // Without a chat tab there is no list to show the new comment, so nothing is
                // refreshed.
                if (!this@LiveVideoDetailActivity::chatFragment.isInitialized){
                    return
                }
                if (currentLivingInfo.live_status == LiveDetailStatus.LIVING.value){
                    //直播中状态刷新聊天列表
                    chatFragment.refreshChatList(true)
                }else{
                    //回放状态下刷新
                    //评论成功后，重新拉接口加载notice和 评论
                    chatFragment.refreshChatListForPlayBack()
                }
            }
        })
        // Passes n_id as text, along with the title and a mutable copy of the image list.
        commentInputDialog?.setCommentParams(type,currentLivingInfo.n_id.toString(),
            5,currentLivingInfo.live_title,currentLivingInfo.live_image_path?.toMutableList(),to_u_id,c_id)
        commentInputDialog?.show()
        commentInputDialog?.setCommentHint("说点儿什么")
    }

    /**
     * Only is_follow 1 shows 已关注 selected; this is called after load and by both follow actions.
     */
    internal fun initAttentionStatus() {
        //重新初始化关注的状态
        if (currentLivingInfo?.is_follow == 1){
            mBinding.tvAttention.text = "已关注"
            mBinding.tvAttention.isSelected = true
        }else{
            mBinding.tvAttention.text = "关注"
            mBinding.tvAttention.isSelected = false
        }

    }


    /**
     * Common player settings with an empty header map; initPlayVideoFirstData overrides caching
     * and touch gestures on top of these.
     */
    fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val header: MutableMap<String, String> = HashMap()
        return GSYVideoOptionBuilder()
            .setCacheWithPlay(true)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setAutoFullWithSize(true)
            .setMapHeadData(header)
            .setNeedShowWifiTip(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            .setFullHideActionBar(true)
            .setFullHideStatusBar(true)
    }

    /**
     * Pauses playback and flushes pending likes, so fewer than 500 taps are still reported when
     * the user leaves.
     */
    override fun onPause() {
        super.onPause()
        mBinding.videoPlay.onVideoPause()
        uploadClickNum(clickLickNum)
        clickLickNum = 0
    }

    /**
     * Sends only when the model is loaded and there is at least one tap; the callers reset the
     * counter whether or not anything was sent.
     */
    private fun uploadClickNum(clickNum: Int) {
        if (this@LiveVideoDetailActivity::currentLivingInfo.isInitialized && clickNum > 0){
            mViewModel.uploadClickLikeNum(currentLivingInfo.live_id, clickNum)
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlay.onVideoResume()
    }

    /**
     * Clears the countdown flag first so a pending tick neither updates nor reloads, then stops
     * the refresh executor and releases players.
     */
    override fun onDestroy() {
        isContinueCutDown = false
        scheduled.shutdownNow()
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * Leaving fullscreen consumes the back press. Otherwise, a logged-in viewer who has not
     * followed the loaded host gets a confirm dialog given FollowAndFinishAction, a plain finish
     * and EmptyLiveAction as its actions; anyone else leaves directly.
     */
    override fun onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)){
            return
        }
        //判断如果已经被关注了就不进行任何操作
        if (this@LiveVideoDetailActivity::currentLivingInfo.isInitialized
            && currentLivingInfo.is_follow != 1
        && isLogin()){
            showLiveVideoConfirmDialog(this,currentLivingInfo.u_nickname!!,currentLivingInfo.u_avatar ?: "",currentLivingInfo?.identities_info,FollowAndFinishAction(this),{
                finishLivePage()
            },EmptyLiveAction)
        }else{
            finishLivePage()
        }

    }

    /**
     * Detaches the player callbacks, then calls the base onBackPressed so closing does not pass
     * through the override above again.
     */
    internal fun finishLivePage() {
        mBinding.videoPlay.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_live_video_detail
        )
    }

    /**
     * Counts one watch for the loaded live; does nothing before load.
     */
    fun uploadWatchNum(){
        if (!this@LiveVideoDetailActivity::currentLivingInfo.isInitialized){
            return
        }
        mViewModel.uploadWatchNum(currentLivingInfo.live_id)
    }

    /**
     * Polled by the refresh task. Only live_status is copied into the model; the counts go
     * straight to the views through the four-argument initVideoStatus.
     */
    fun refreshWatchNumAndLiveStatus(){
        if (!this@LiveVideoDetailActivity::currentLivingInfo.isInitialized){
            return
        }
        //刷新观看人数和状态
        mViewModel.getWatchNumAndLiveStatus(currentLivingInfo.live_id){
            //除开关注的改变，并不改变其他的数据
            //当前直播信息中的状态需要更换
            currentLivingInfo.live_status = it.live_status

            initVideoStatus(it.live_status,it.live_watch_num,it.live_disconnect,it.subscribe_num)
        }
    }

    /**
     * Redraws from polled values only. Playback and living clear the blocking overlay and set the
     * count line, a notice restarts the countdown from currentLivingInfo, and finished shows the
     * end panel.
     */
    private fun initVideoStatus(liveStatus: Int, watchNum: Int, liveInterrupt: Int, subscribeNum: Int) {
        //处理直播中状态和回放中状态的界面数据显示
        if (liveStatus == LiveDetailStatus.LIVING_PLAYBACK.value
            || liveStatus == LiveDetailStatus.LIVING.value){
            //显示人数 不同状态有不同的显示方式
            //回放中 3175次播放
            //正在播放中 10543人在看
            mBinding.rlVideoCantClick.visibility = View.GONE
            if (liveStatus == LiveDetailStatus.LIVING_PLAYBACK.value){
                //回放状态
                mBinding.tvLiveingNumber.text = "${watchNum.transformNum()}次播放"
            }else{
                //正在播放中
                mBinding.tvLiveingNumber.text = "${watchNum.transformNum()}人在看"
            }

            //如果当前直播还是直播状态并且直播被打断了，就显示直播被打断的界面。回放状态下不处理
            if (liveStatus == LiveDetailStatus.LIVING.value && liveInterrupt == 1){
                mBinding.rlVideoCantClick.visibility = View.VISIBLE
                mBinding.rlLiveInterrupt.visibility = View.VISIBLE
                mBinding.clMakeAppointment.visibility = View.GONE
                mBinding.clLivingEnd.visibility = View.GONE
                mBinding.ivFirstPlay.visibility = View.GONE
            }else{
                if(!mBinding.videoPlay.isInPlayingState){
                    //只有没有播放的时候才显示中间的按钮
                    mBinding.ivFirstPlay.visibility = View.VISIBLE
                }
            }
        }
        if (liveStatus == LiveDetailStatus.LIVING_NOTICE.value){
            mBinding.rlVideoCantClick.visibility = View.VISIBLE
            mBinding.clMakeAppointment.visibility = View.VISIBLE
            // Each poll during a notice restarts the countdown, re-deriving the seconds left from
            // live_start_time.
            handleCountDownTime(currentLivingInfo)
            mBinding.tvLiveingNumber.text = "${subscribeNum.transformNum()}人预约"
        }
        if (liveStatus == LiveDetailStatus.LIVING_FINISH.value){
            mBinding.rlVideoCantClick.visibility = View.VISIBLE
            mBinding.clLivingEnd.visibility = View.VISIBLE
            mBinding.tvLiveingNumber.text = "${watchNum.transformNum()}人观看"
        }
    }

    /**
     * Null counts as 0, and values below 10000 print as they are. Larger values show ten-thousands
     * with one truncated decimal; for example, 10999 gives 1.0w.
     */
    private fun Int?.transformNum(): String {
        return when{
            (this ?: 0) < 10000 -> (this ?: 0).toString()
            // 10000 => 1.0w 342260 => 34.2w
            else -> "${this!!/10000}.${this%10000/1000}w"
        }
    }

}
