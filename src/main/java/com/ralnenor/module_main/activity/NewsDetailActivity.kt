package com.ralnenor.module_main.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.ActivityConfiguration
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.model.GlideSelectorEngine
import com.ralnenor.lib_base.utils.PicUtils
import com.ralnenor.lib_base.utils.getAssertString
import com.ralnenor.lib_common.dialog.bottomlist.BottomListDialog
import com.ralnenor.lib_common.dialog.bottomlist.DefaultBottomListDialog
import com.ralnenor.lib_common.dialog.commoninput.CommonInputDialog
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityNewsDetailBinding
import com.ralnenor.module_main.dialog.CommonDialogUtils
import com.ralnenor.module_main.event.RewardSuccessEvent
import com.ralnenor.module_main.js.AndroidInterface
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getFontScale
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.PublishSuccessEvent
import com.ralnenor.module_main.model.setIdentifyIcon
import com.ralnenor.module_main.readnews.pop.ReadNewsPop
import com.ralnenor.module_main.utils.dingNewsDetailLink
import com.ralnenor.module_main.utils.newsTitle
import com.ralnenor.module_main.utils.share.NewsShareUtil
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.view.DetailBottomView
import com.ralnenor.module_main.view.comment.CommentListView
import com.ralnenor.module_main.view.webview.VideoWebChromeClient
import com.ralnenor.module_main.vm.NewsDetailViewModel
import com.ralnenor.module_main.widget.editor.RichUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.thread.PictureThreadUtils
import me.shouheng.utils.ktx.onDebouncedClick
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ActivityConfiguration(useEventBus = true)
class NewsDetailActivity : BaseActivity<NewsDetailViewModel, ActivityNewsDetailBinding>(),
    DetailBottomView.DetailBottomViewInterface, CommentListView.CommentListViewInterface {

    companion object {
        /**
         * Intent extra keys read in initParams: the article id and whether the caller treats the
         * article as the user's own.
         */
        const val DETAIL_ID = "detail_id"
        const val IS_MINE = "is_mine"
    }

    /**
     * Created in initView and registered with the shared ReadNewsPop, so playback events from the
     * popup update this screen's play icons.
     */
    private lateinit var playerStatusListener: ReadNewsPop.PlayerStatusListener
    /**
     * lateinit: it must be assigned by initWebViewClient before the AgentWeb builder reads it in
     * loadHtmlWebView.
     */
    private lateinit var mWebChromeClient: WebChromeClient
    private var mWebViewClient: WebViewClient? = null
    /**
     * Null until the first loadHtmlWebView call; it decides whether that call builds the AgentWeb
     * stack or reuses it.
     */
    private var mWebView: WebView? = null
    internal var mAgentWeb: AgentWeb? = null

    private var commentInputDialog: CommonInputDialog? = null
    /**
     * Set to true when the comment box is opened from the bottom bar; set back to false when the
     * dialog is dismissed or when the login check fails.
     */
    var clickBottomComment = false
    var isMine = false
        set(value) {
            field = value
            shareUtil?.isMine = value
        }

    private var picUtils: PicUtils? = null


    var detailId = ""
    private var shareUtil: NewsShareUtil? = null

    private var stayTime = 0L

    /**
     * DownX/DownY hold the most recent pointer position, not only the ACTION_DOWN point, because
     * each ACTION_MOVE overwrites them.
     */
    private var DownX = 0f //上一次触摸位置X
    private var DownY = 0f //上一次触摸位置Y
    /**
     * Total absolute movement on each axis since ACTION_DOWN, summed over every move event.
     */
    private var moveX = 0f
    private var moveY = 0f
    /**
     * The currently shown article. It is replaced on each successful detail load or reward refresh
     * and changed in place by the like, collect and follow callbacks.
     */
    var detailModel: HomeNewsBean? = null

    /**
     * Time of the last ACTION_DOWN, used to measure how long the press lasted.
     */
    private var currentMS = 0L

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_news_detail)
    }

    override fun initParams() {
        // A missing id becomes an empty string rather than null, and that value is passed on to
        // the detail request and the ad loader.
        detailId = intent.getStringExtra(DETAIL_ID) ?: ""
        isMine = intent.getBooleanExtra(IS_MINE, false)
    }

    override fun initView() {
        setLoadSir(mBinding.nsDetailBg)
        mBinding.detailBottom.mInterface = this
        // The share helper is attached to the scroll container. Its reward switch shows the reward
        // panel only for a logged-in user, using whatever detailModel holds at that moment.
        shareUtil = NewsShareUtil(this, mBinding.nsDetailBg, isMine, true).apply {
            onRewardSwitch = {
                if (isLogin()) {
                    showRewardInfo(detailModel)
                }
            }
        }

        // Tapping the animated icon flips the popup's play checkbox. The read uses !!, so it
        // expects mPlayCheckBox to exist whenever this view is tappable.
        mBinding.gifReadPlayView.setOnClickListener {
            ReadNewsPop.getInstance(this).mPlayCheckBox?.isChecked =
                !ReadNewsPop.getInstance(this).mPlayCheckBox!!.isChecked
        }
        playerStatusListener = object : ReadNewsPop.PlayerStatusListener {
            override fun onTimeProgress(duration: Int, current: Int) {

            }

            // Completion and pause both bring back the static read icon; resume and replay switch
            // to the animated one.
            override fun onAudioComplete() {
                mBinding.ivReadNews.visibility = View.VISIBLE
                mBinding.gifReadPlayView.visibility = View.GONE
            }

            override fun onAudioRePlay() {
                showPlayViews()
            }

            override fun onAudioPause() {
                mBinding.gifReadPlayView.visibility = View.GONE
                mBinding.ivReadNews.visibility = View.VISIBLE
            }

            override fun onAudioResume() {
                mBinding.gifReadPlayView.visibility = View.VISIBLE
                mBinding.ivReadNews.visibility = View.GONE
            }
        }
        ReadNewsPop.getInstance(this).addListener(playerStatusListener)
        mBinding.ivReadNews.setOnClickListener {
            startReadNews()
        }
    }

    fun startReadNews() {
        // A null or empty audio list only shows a toast. Otherwise the popup is shown, playback
        // starts and the animated icon replaces the static one.
        if (ReadNewsPop.getInstance(this).audioList == null || ReadNewsPop.getInstance(this).audioList!!.isEmpty()) {
            ToastUtils.showShort("")
        } else {
            ReadNewsPop.getInstance(this).show()
            ReadNewsPop.getInstance(this).play()
            showPlayViews()
        }
    }

    /**
     * 显示朗读播放中的状态
     */
    private fun showPlayViews(){

        mBinding.ivReadNews.visibility = View.GONE
        mBinding.gifReadPlayView.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(simpleEvent: PublishSuccessEvent) {
        finish()
    }

    override fun initViewObservable() {
        mBinding.commentList.mInterface = this
        // Sends "follow" when is_attention is 0 and "cancel" otherwise. On success the flag is
        // flipped to match the server. On failure the checkbox, which already toggled on click, is
        // reset from the unchanged flag.
        mBinding.cbNavFollow.onDebouncedClick {
            if (checkLogin(this)) {
                detailModel?.let {
                    mViewModel.followOrCancel((it.is_attention == 0), it.u_id) { success ->
                        if (success) {
                            it.is_attention = if (it.is_attention == 1) 0 else 1
                        } else {
                            mBinding.cbNavFollow.isChecked = (it.is_attention == 1)
                        }
                    }
                }
            }
        }
        mBinding.imgNavRight.onDebouncedClick {
            shareUtil?.share("content_share_top")
        }
        mBinding.imgHeader.onDebouncedClick {
            goToUser()
        }

        // The no-comment view has its own like, collect and share buttons. After each successful
        // action it is redrawn from the changed detailModel.
        mBinding.viewNoComment.onClickLike = {
            postLike {
                detailModel?.let { mBinding.viewNoComment.setData(it) }
            }
        }
        mBinding.viewNoComment.onClickCollection = {
            postCollection {
                detailModel?.let { mBinding.viewNoComment.setData(it) }
            }
        }
        mBinding.viewNoComment.onClickShare = {
            detailModel?.let { it1 -> basicShare(it1) }
        }
        // Opens the reward screen for the article; the id is null if no article has loaded yet.
        mBinding.viewRewardInfo.onRewardClick = {
            startRewardActivity(detailModel?.n_id)
        }
    }


    /**
     * 跳转至用户主页
     */
    private fun goToUser() {
        detailModel?.let {
            startPersonalPageActivity(it.u_id)
        }
    }

    /**
     * Fills the whole page from one article and does nothing when model is null. Either the
     * comment section with the bottom bar is shown, or the no-comment view is shown, never both.
     */
    private fun reloadView(model: HomeNewsBean?) {
        model?.let {
            //判断是否允许评论并显示评论区
            if (it.allowComment()) {
                //新闻允许评论
                mBinding.llComment.visible()
                mBinding.detailBottom.visible()
                mBinding.viewNoComment.gone()
                //评论初始化
                mBinding.commentList.initParamsAndRequest(it.n_id ?: "")
                mBinding.commentList.initLikeParams(
                    it.n_type, it.n_title, it.n_cover_url
                )
                // A count of 0 leaves the comment title empty instead of showing "0".
                mBinding.tvCommentTitle.text = "${if (it.comment_num == 0) "" else it.comment_num}"
                mBinding.detailBottom.setNumbers(it.comment_num, it.like_num)
                mBinding.detailBottom.setCheckStatus(it.is_like, it.is_collection)
            } else {
                mBinding.llComment.gone()
                mBinding.detailBottom.gone()
                //新闻不允许评论展示无评论区
                mBinding.viewNoComment.visible()
                mBinding.viewNoComment.setData(it)
            }

            //语音朗读
            it.sound_url?.let { it1 ->
                if (it1.isNotEmpty()) {
                    ReadNewsPop.getInstance(this).initPlayUrl(it1)
                    mBinding.ivReadNews.visible()
                } else {
                    mBinding.ivReadNews.gone()
                }
            }
            // Goes through the isMine setter, so the share helper is updated too.
            isMine = (it.u_id == userInfo.u_id)

            mBinding.viewRecommend.showData(it.relation_news)
            // show_copyright "1" shows the long authorization image and "2" the short one. Any
            // other value hides both and shows the announce text only when it is non-empty.
            when (it.show_copyright) {
                "1" -> {
                    mBinding.ivAuthLong.visible()
                    mBinding.ivAuthShort.gone()
                    mBinding.textView4.gone()
                }
                "2" -> {
                    mBinding.ivAuthShort.visible()
                    mBinding.ivAuthLong.gone()
                    mBinding.textView4.gone()
                }
                else -> {
                    if (it.announce.isNullOrEmpty()) {
                        mBinding.textView4.gone()
                    } else {
                        mBinding.textView4.visible()
                        mBinding.textView4.text = it.announce ?: ""
                    }
                    mBinding.ivAuthLong.gone()
                    mBinding.ivAuthShort.gone()
                }
            }
            //新闻详情 title去掉前后空格
            model.n_title = model.n_title?.trimStart()?.trimEnd()
            mBinding.tvTitle.text = it.n_title
            mBinding.tvNickname.text = it.u_nickname
            // Display time and certification info are joined into one line, in that order; either
            // one is skipped when it is empty.
            val timeList = ArrayList<String>()
            if (!TextUtils.isEmpty(it.display_time)) {
                timeList.add("${it.display_time}")
            }
            if (!TextUtils.isEmpty(it.u_certification_info)) {
                timeList.add("${it.u_certification_info}")
            }
            mBinding.tvTime.text = timeList.joinToString("")

            if (TextUtils.isEmpty(it.n_modify_user)) {
                mBinding.tvAuthor.gone()
            } else {
                mBinding.tvAuthor.visible()
                mBinding.tvAuthor.text = "${it.n_modify_user}"
            }
            if (TextUtils.isEmpty(it.n_source)) {
                mBinding.tvSource.gone()
            } else {
                mBinding.tvSource.visible()
                mBinding.tvSource.text = "${it.n_source}"
            }
            mBinding.cbNavFollow.isChecked = (it.is_attention == 1)
            mBinding.cbNavFollow.text = if (it.is_attention == 1) "" else ""
            mBinding.imgHeader.load(it.u_avatar, R.drawable.default_avatar, context = this)
            mBinding.ivCert.setIdentifyIcon(it.identities_info)
            loadHtmlWebView(it.n_content ?: "")
            // Hides the follow button on the user's own article. onResume repeats this check.
            if (isLogin() && it.u_id == userInfo.u_id) {
                mBinding.cbNavFollow.gone()
            } else {
                mBinding.cbNavFollow.visible()
            }
        }
    }

    override fun initData() {
        loadNewsData()
    }

    /**
     * 加载新闻内容
     */
    private fun loadNewsData() {
        // The success callback returns early once the activity is finishing or destroyed. This
        // avoids touching views after teardown. The failure callback only hides the loading state.
        mViewModel.getDetailData(detailId, isMine, { data ->
            if (!this.isFinishing && !this.isDestroyed) {
                detailModel = data
                // Null fields fall back to empty id, type 0 and user 0 before the click is
                // reported, and then the page is drawn and the share helper gets the model.
                val n_id = detailModel?.n_id ?: ""
                val n_type = detailModel?.n_type ?: 0
                val n_user = detailModel?.u_id ?: 0
                mViewModel.postDetailClick(n_id, n_type, n_user)
                reloadView(detailModel)
                shareUtil?.newsModel = detailModel
            }
        }, {
            hideLoading()
        })
        // The reward-auth flag is requested only for logged-in users and is true only when
        // imgReward is exactly the string "true".
        if (isLogin()) {
            mViewModel.getRewardAuth({
                shareUtil?.rewardAuth = it.imgReward == "true"
            })
        }
        mBinding.viewAd.loadAd(detailId)
    }
    /**
     *  重载奖励信息
     */
    fun reloadRewardInfo() {
        // Replaces detailModel with the refreshed article when the result is non-null and the
        // activity is still alive, then redraws only the reward panel.
        mViewModel.refreshRewardInfo(detailId, {
            if (!this.isFinishing && !this.isDestroyed) {
                if (it != null) {
                    detailModel = it
                    shareUtil?.newsModel = detailModel
                    showRewardInfo(it)
                }
            }
        })
    }

    /**
     * Wraps the article HTML in a full page with the bundled stylesheet, a font-size rule, an
     * image error handler and full-width media. On the first call it builds the WebView and loads
     * the page.
     */
    private fun loadHtmlWebView(htmlStr: String) {
        // Base size 18 is multiplied by the font scale and truncated. For example, a scale of 1.15
        // gives 20.7, which becomes 20.
        val textSize: String =
            (18 * getFontScale(this.resources.configuration)).toInt().toString() + ""
        var htmlContent = htmlStr
        // Detects one exact embedded-player snippet. It is replaced by a version whose span is
        // full width with auto height and whose player script is loaded from the app's assets.
        val hasCntvPlayer = htmlStr.contains("<p style=\"text-align: center;\"><span id=\"myFlash\" style=\"width: 1000px;height: 563px;display: inline-block;\"></span><script type=\"text/javascript\" src=\"//js.player.cntv.cn/creator/swfobject.js\"></script><script type=\"text/javascript\" src=\"//js.player.cntv.cn/creator/vodplayer.js\">")
        //央视频播放器改用本地脚本
        if (hasCntvPlayer) {
            htmlContent = htmlContent.replace(
                "<p style=\"text-align: center;\"><span id=\"myFlash\" style=\"width: 1000px;height: 563px;display: inline-block;\"></span><script type=\"text/javascript\" src=\"//js.player.cntv.cn/creator/swfobject.js\"></script><script type=\"text/javascript\" src=\"//js.player.cntv.cn/creator/vodplayer.js\">",
                "<p style=\"text-align: center;\"><span id=\"myFlash\" style=\"width: 100%;height: auto;display: inline-block;\"></span><script type=\"text/javascript\" src=\"//js.player.cntv.cn/creator/swfobject.js\"></script><script type=\"text/javascript\" src=\"file:///android_asset/vodplayer.js\">"
            )
        }
        // These removals apply only to the article body. The img and video styles that contain
        // height are added after the wrapper is built, so they are not stripped.
        htmlContent = htmlContent.replace("height", "")
        htmlContent = htmlContent.replace("overflow-y", "")
        // Both script variants define dingErrorImg, which removes an image element that fails to
        // load. The first variant also references an external script.
        htmlContent = "<html>\n" +
                "    <head>\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1,maximum-scale=1.0, user-scalable=no\"> <meta name=\"referrer\" content=\"no-referrer\" />\n" +
                (if (hasCntvPlayer) "<script type=\"text/javascript\" src=\"https://p.data.cctv.com/ge.js\">function dingErrorImg() { var img = event.srcElement;\n" +
                        "img.error = null;\n" +
                        "img.remove(); }</script>" else "<script type=\"text/javascript\" >function dingErrorImg() { var img = event.srcElement;\n" +
                        "img.error = null;\n" +
                        "img.remove(); }</script>") +
                "<style type=\"text/css\"> ${getAssertString(this, "dd_news_detail.css")}section {font-size: $textSize !important;}" +
                "body{font-size:${textSize} !important;color:#333;letter-spacing:0.8px !important;line-height: 1.7em !important;padding-top:0px;margin-top: 0px;margin-bottom: 5px !important;margin-left: 0px !important;margin-right: 0px !important;text-align: justify;}" +
                " div {font-size:$textSize !important;color:#333 ;letter-spacing:0.8px !important;line-height: 1.7em !important;text-align: justify;}" +
                " p {font-size:$textSize !important;color:#333 ;letter-spacing:0.8px !important;line-height: 1.7em !important;text-align: justify;}" +
                " span {font-size:$textSize !important;color:#333 ;letter-spacing:0.8px !important;line-height: 1.7em !important;text-align: justify;}" +
                " *{word-wrap: break-word;}* {max-width: 100%;}* {box-sizing: border-box;}figure.image {margin: 0;}figure.image figcaption {color: #999; display: block; margin-top: 0.25em; text-align: center; font-size: 16px;}" +
                "strong {font-size: $textSize !important;}    </style></head>\n" +
                "    <body>${htmlContent}<div style=\"clear: both;\"></div></body>\n" +
                "</html>"
        // Every img tag gets the error handler and a full-width, auto-height style; every video
        // tag gets the same sizing plus native controls.
        htmlContent = htmlContent.replace(
            "<img", "<img onerror=\"dingErrorImg()\" style=\"width:100%;height:auto\""
        )
        htmlContent = htmlContent.replace(
            "<video", "<video style=\"width:100%;height:auto\" controls=\"controls\""
        )
        if (mWebView == null) {
            // Must run before the builder below, because setWebChromeClient reads the lateinit
            // mWebChromeClient.
            initWebViewClient()
            mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mBinding.llWeb, LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebViewClient(object : WebViewClient() {
                    // Both overloads let handleClickJump consume the link first and fall back to
                    // default handling when it returns false.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        val type = view?.hitTestResult?.type
                        val url = request?.url?.toString()
                        if (handleClickJump(type, url)) {
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        url: String?
                    ): Boolean {
                        val type = view?.hitTestResult?.type
                        if (handleClickJump(type, url)) {
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                })
                .setWebChromeClient(mWebChromeClient)
                .useMiddlewareWebClient(NewsDetailWebClient(this)).createAgentWeb().ready().get()
            // Exposes AndroidInterface to page scripts under the name "android".
            mAgentWeb?.jsInterfaceHolder?.addJavaObject("android", AndroidInterface(this))
            mWebView = mAgentWeb?.webCreator?.webView
            mWebView?.isVerticalScrollBarEnabled = false
            // Lets an HTTPS-free page mix secure and insecure resources; the page has no base URL
            // because it is loaded as a data string.
            mWebView?.settings?.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            mAgentWeb?.urlLoader?.loadDataWithBaseURL(
                null, htmlContent, "text/html", "UTF-8", null
            )
            //设置图片长按事件
            mWebView?.isLongClickable = true
            if (Build.VERSION.SDK_INT in 21..27) {
                mWebView?.setLayerType(View.LAYER_TYPE_NONE, null)
            }
            // Runs on every touch but returns true only for a detected image tap. Returning false
            // in all other cases leaves scrolling and link clicks to the WebView.
            mWebView?.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        DownX = event.x
                        DownY = event.y
                        moveX = 0f
                        moveY = 0f
                        currentMS = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_MOVE -> { //累计移动的距离
                        // Adds the step since the previous event, not the distance from the down
                        // point. For example, three moves of 10 px sideways give moveX 30, which
                        // counts as a drag even if the finger returns to the start.
                        moveX += Math.abs(event.x - DownX)
                        moveY += Math.abs(event.y - DownY)
                        DownX = event.x
                        DownY = event.y
                    }
                    MotionEvent.ACTION_UP -> { //移动距离小于阈值且按下时间短才视为点击，防止误点及穿透
                        val subMS = System.currentTimeMillis() - currentMS
                        // A tap counts only when the total movement on both axes is under 25 px,
                        // the hit target is an image and the press lasted under 400 ms. A long
                        // press on an image therefore does not open the preview.
                        if (moveX < 25 && moveY < 25) {
                            val hitTestResult: WebView.HitTestResult = mWebView!!.hitTestResult
                            //如果是图片类型
                            if (hitTestResult != null && hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE) {
                                //获取图片链接
                                val picUrl: String = hitTestResult.extra
                                if (subMS < 400) {
                                    goBigPicPreview(picUrl, htmlContent)
                                    return@setOnTouchListener true
                                }
                            }
                        }
                    }
                    else     -> {
                    }
                }

                return@setOnTouchListener false
            }
        } else {
            // Later calls reuse the existing WebView and load the string passed in.
            mWebView!!.loadData(
                htmlStr,
                "text/html",
                "UTF-8"
            )
        }

    }

    /**
     * Shows the reward panel with reward_info only when the article reports that rewards are on;
     * otherwise it hides the panel. A null article changes nothing.
     */
    fun showRewardInfo(it: HomeNewsBean?) {
        it?.let {
            if (it.isReward()) {
                mBinding.viewRewardInfo.visible()
                mBinding.viewRewardInfo.setData(it.reward_info)
            } else {
                mBinding.viewRewardInfo.gone()
            }
        }
    }

    /**
     * Returns true when the click was handled here, which stops the WebView from navigating. For
     * the first hit-test type, only URLs starting with http open the web activity and are reported
     * with the article's title. For the second type, any non-null URL does. For type 0, a
     * non-empty URL is consumed with no action.
     */
    private fun handleClickJump(type: Int?, url: String?): Boolean {
        if (type == 7) {
            if (url != null) {
                if (url.startsWith("http")) {
                    startWebActivity("", url)
                    dingNewsDetailLink(url,
                        newsTitle(
                            detailModel?.t_title,
                            detailModel?.n_title
                        )
                    )
                    return true
                }
            }
        } else if (type == 8) {
            if (url != null) {
                startWebActivity("", url)
                dingNewsDetailLink(url,
                    newsTitle(
                        detailModel?.t_title,
                        detailModel?.n_title
                    )
                )
                return true
            }
        } else if (type == 0) {
            if (!url.isNullOrEmpty()) {
                return true
            }
        }
        return false

    }

    /**
     * 查看大图
     * @param imageUrl 大图地址
     * @param htmlStr 新闻html，从中提取全部图片
     */
    private fun goBigPicPreview(imageUrl: String, htmlStr: String) {
        // The image list comes from the full built page, so the tapped image's index is found
        // among all of the article's images.
        val imgUrlList = RichUtils.returnImageUrlsFromHtml(htmlStr)
        if (imgUrlList.isNullOrEmpty()) {
            return
        }
        val selectList: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
        for (url in imgUrlList) {
            val localMedia = LocalMedia()
            localMedia.path = url
            // Any URL containing ".gif" is marked as a GIF so the preview can animate it.
            if (url.contains(".gif")) {
                localMedia.mimeType = PictureMimeType.ofGIF()
            }
            selectList.add(localMedia)
        }
        PictureSelector.create(this)
            .themeStyle(R.style.picture_preview_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideSelectorEngine.createGlideEngine())
        val intent = Intent(this, PicPreviewActivity::class.java)
        intent.putParcelableArrayListExtra(
            "previewSelectList",
            selectList
        )
        // The index is -1 when the tapped URL does not appear in the extracted list.
        intent.putExtra("position", imgUrlList.indexOf(imageUrl))
        startActivity(intent)
    }


    /**
     * 保存图片
     * @param picUrl 图片链接 or 图片本地地址
     */
    private fun saveBmpToDCIM(picUrl: String) {
        if (picUtils == null) {
            picUtils = PicUtils()
        }
        showLoading()
        PictureThreadUtils.executeBySingle(object :
            PictureThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                return picUtils!!.showLoadingImage(baseContext, picUrl)
            }

            override fun onSuccess(result: String) {
                hideLoading()
                picUtils!!.onSuccessful(this@NewsDetailActivity.baseContext, result)
            }
        })

    }


    /**
     * Retry from the load-error view repeats the full load, including the reward-auth request and
     * the ad.
     */
    override fun onRetryBtnClick() {
        loadNewsData()
    }

    // 初始化WebView客户端
    fun initWebViewClient() {
        // Full-screen video from the page is shown in the fullVideo container through the chrome
        // client.
        mWebViewClient = WebViewClient()
        mWebChromeClient = VideoWebChromeClient(
            mBinding.fullVideo
        )

    }

    //点击公用评点输入框
    override fun onClickCommentText() {
        clickBottomComment = true
        showCommentInputDialog()
    }

    //评论区
    override fun onClickCommentImage() {
        // Works as a toggle: while the view is scrolled above the comment section it scrolls down
        // to it, otherwise it scrolls back to the top.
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
        // Scrolls to the reward panel first, then refreshes the article so the panel shows the new
        // reward data.
        mBinding.nsDetailBg.smoothScrollTo(0, mBinding.viewRewardInfo.y.toInt())
        reloadRewardInfo()
    }

    override fun onClickLike() {
        // Only the like count and the like state of the bottom bar are redrawn; the comment count
        // is left as it is.
        postLike({
            detailModel?.let {
                mBinding.detailBottom.setNumbers(likeNum = it.like_num)
                mBinding.detailBottom.setCheckStatus(it.is_like)
            }
        })
    }

    override fun onClickCollection() {
        if (!checkLogin(this)) {
            return
        }
        postCollection({
            detailModel?.let {
                mBinding.detailBottom.setCheckStatus(isCollection = it.is_collection)
            }
        })
    }

    override fun onClickShare() {
        detailModel?.let { it1 -> basicShare(it1) }
    }

    /**
     * 点赞
     *
     * @param onSuccess
     */
    fun postLike(onSuccess: () -> Unit) {
        // Does nothing when no article is loaded. The three callback values are ignored; success
        // alone flips is_like and then adjusts like_num to match. For example, is_like 0 with
        // like_num 5 becomes is_like 1 with like_num 6.
        detailModel?.let {
            mViewModel.postLike(
                1, it.n_id ?: "",
                it.n_type ?: 1, it.n_title ?: "", it.n_cover_url ?: arrayListOf(),
                it.is_like, it.u_id
            ) { _, _, _ ->
                //更新点赞
                it.is_like = if (it.is_like == 1) 0 else 1
                it.like_num += if (it.is_like == 1) 1 else -1
                onSuccess()
            }
        }
    }

    fun postCollection(onSuccess: () -> Unit) {
        if (!checkLogin(this)) {
            return
        }
        detailModel?.let {
            // Sends action 1 to collect when is_collection is 0 and action 2 to remove otherwise,
            // then flips the local flag between 0 and 1 on success.
            mViewModel.postCollection(
                it.n_id ?: "", it.n_type ?: 1,
                it.n_title ?: "", it.n_cover_url ?: arrayListOf(),
                if (it.is_collection == 0) 1 else 2,
                it.u_id
            ) { _, _, _ ->
                it.is_collection = if (it.is_collection == 0) 1 else 0
                onSuccess()
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        stayTime = System.currentTimeMillis()
        // Resumes the web view, then re-applies reloadView's own-article rule to the follow button
        // so it matches the current login state.
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
        detailModel?.let {
            if (isLogin() && it.u_id == userInfo.u_id) {
                mBinding.cbNavFollow.gone()
            } else {
                mBinding.cbNavFollow.visible()
            }
        }
    }

    override fun onDestroy() {
        // Destroys the web view and clears the comment list before the base class teardown.
        mAgentWeb?.webLifeCycle?.onDestroy()
        mBinding.commentList.clear()
        super.onDestroy()
    }


    override fun onClickCommentReply(
        type: Int,
        c_id: String,
        to_u_id: Int,
        nike_name: String
    ) {
        showCommentInputDialog(type, c_id, to_u_id, nike_name)
    }

    override fun onClickLongComment(
        type: Int,
        c_id: String,
        to_u_id: Int,
        name: String,
        title: String,
        u_id: Int,
        isShowReply: Boolean
    ) {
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

    override fun onNumChanged(changed: Int) {

        // Applies a signed change to the stored count. For example, a count of 3 with changed -1
        // becomes 2. A negative result shows an empty title, but the negative number is still
        // stored and passed to the bottom bar.
        val number = (detailModel?.comment_num ?: 0) + changed
        detailModel?.comment_num = number
        mBinding.tvCommentTitle.text =
            "${if (number < 0) {
                ""
            } else {
                number
            }}"
        mBinding.detailBottom.setNumbers(number)
    }

    /**
     * @param type 评论类型
     */
    fun showCommentInputDialog(
        type: Int = 1,
        c_id: String = "",
        to_u_id: Int = -1,
        nike_name: String? = null
    ) {
        // A failed login check only resets the bottom-comment flag. On success a new dialog is
        // created on each call, replacing the previous reference.
        if (!checkLogin(this)) {
            clickBottomComment = false
        } else {
            commentInputDialog = CommonDialogUtils.initCommentInputDialog(this, object : CommonInputDialog.CommonInputDialogInterface {
                override fun showLoading() {
                    this@NewsDetailActivity.showLoading()
                }

                override fun hiddenLoading() {
                    this@NewsDetailActivity.hideLoading()
                }

                override fun commentSuccess(commonModel: CommentModel) {
                    mBinding.commentList.insetComment(commonModel)
                }
            })
            // A to_u_id of -1, the default, targets the article's author; otherwise the reply goes
            // to the given user under comment c_id.
            commentInputDialog?.setCommentParams(
                type, detailModel?.n_id, detailModel?.n_type,
                detailModel?.n_title, detailModel?.n_cover_url?.toMutableList(),
                if (to_u_id == -1) detailModel?.u_id else to_u_id,
                c_id
            )
            commentInputDialog?.show()
            commentInputDialog?.setCommentHint(nike_name)
            commentInputDialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(p0: DialogInterface?) {
                    clickBottomComment = false
                }
            })
        }
    }

    fun showBottomListDialog(
        type: Int,
        c_id: String,
        to_u_id: Int,
        name: String,
        title: String,
        u_id: Int,
        isShowReply: Boolean
    ) {
        // When replies are allowed the menu has three entries, otherwise two; the entries are then
        // chosen by login state and by whether the comment belongs to the current user.
        val lists = if (isShowReply) {
            if (isLogin()) {
                if (u_id == userInfo.u_id) {
                    mutableListOf("", "", "")
                } else {
                    mutableListOf("", "", "")
                }
            } else {
                mutableListOf("", "", "")
            }
        } else {
            if (isLogin()) {
                if (u_id == userInfo.u_id) {
                    mutableListOf("", "")
                } else {
                    mutableListOf("", "")
                }
            } else {
                mutableListOf("", "")
            }
        }

        CommonDialogUtils.showCommentBottomListDialog(mContext, lists, object :
            BottomListDialog.BottomListDialogInterface {
            override fun onClickCancel() {
                super.onClickCancel()
            }

            override fun onClick(text: String) {
                // Menu actions are matched by item text: report requires a login first, delete and
                // reply reuse the dialogs in this file, and copy puts the comment text on the
                // clipboard.
                when (text) {
                    "举报" -> {
                        if (!checkLogin(this@NewsDetailActivity))
                            return
                        showReportDialog(c_id)
                    }
                    "删除" -> showDeleteDialog(c_id)
                    "回复" -> showCommentInputDialog(type, c_id, to_u_id, name)
                    "复制" -> {
                        val cm = mContext
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(
                            ClipData.newPlainText(
                                null,
                                title
                            )
                        )
                        ToastUtils.showShort("")
                    }
                }
            }
        }, title = "$name:$title")
    }

    fun showReportDialog(c_id: String) {
        // Report reasons are passed to the comment list by their 1-based position in this list.
        val lists = mutableListOf("", "", "", "", "", "", "")
        CommonDialogUtils.showCommentDefaultBottomListDialog(
            mContext, lists, "",
            object : DefaultBottomListDialog.DefaultBottomListDialogInterface {
                override fun onClick(text: String, position: Int) {
                    //举报
                    mBinding.commentList.reportComment(c_id, position + 1)
                }
            })
    }

    //删除评论
    fun showDeleteDialog(c_id: String) {
        // The comment list deletes the comment only after the user confirms.
        showConfirmDialog(this, "", {
            //删除
            mBinding.commentList.deleteComment(c_id)
        })
    }
}
