/*
 * Shows bottom-sheet share and action dialogs for a community post, a circle user's profile, a
 * topic or a circle, and carries out whatever the user taps. Each show method first sets n_type on
 * the shared shareModel, then opens a dialog whose click lambda leads back to onShareClick.
 * onShareClick builds ShareSDK parameters from shareModel. It then copies the link, opens font
 * settings, or reports the share and hands off to a third-party platform, or it runs a moderation
 * action: dislike popup, complaint, delete, edit, refine or pin. shareModel must be set before any
 * show method is called, and while it is null every show method does nothing. Network work runs in
 * the activity's lifecycleScope on Dispatchers.IO.
 */
package com.ralnenor.module_community.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.dingding.friends.Dingding
import cn.sharesdk.framework.Platform
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.ext.startActivity
import com.ralnenor.lib_common.view.complaintpopup.ComplaintPopupWindow
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.activity.CommunityReportActivity
import com.ralnenor.module_community.model.BaseShareModel
import com.ralnenor.module_community.model.CircleUserInfoModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.net.entiy.UpShareEntity
import com.ralnenor.module_main.activity.SetTextSizeActivity
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.net.myApiService
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.utils.share.ShareEnum
import com.ralnenor.module_main.utils.share.showShare
import com.ralnenor.module_main.widget.editor.RichUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.shouheng.utils.ktx.toast

/**
 * dislikeBgView is the anchor for the dislike popup. isMine, showFontSize and isManager are passed
 * on to the post dialog, which decides which buttons to show; share() can replace isManager with
 * the post's own flag.
 */
class CommunityShareUtil(
    val activity: ComponentActivity,
    private var dislikeBgView: View? = null,
    private var isMine: Boolean = false,
    private val showFontSize: Boolean = false,
    private var isManager: Boolean = false
) {

    private var circleUserInfoModel: CircleUserInfoModel? = null

    /**
     * Created once, together with the helper, so shareModel's setter can fill it with dislike
     * categories before it is ever shown.
     */
    private val disLikePopupWindow = ComplaintPopupWindow(activity)

    /**
     * Setting it loads the dislike categories into the popup, so they must be on the model before DISLIKE is
     * tapped; a null model clears shareModel but leaves the old list.
     */
    var shareModel: BaseShareModel? = null
        set(value) {
            field = value?.also {
                // Only a non-null category list replaces the popup's data; a model without
                // categories keeps the previous list.
                it.dis_like_category?.also { data ->
                    disLikePopupWindow.setListData(data)
                }
            }
        }

    /**
     * Set only by share() when a post is passed in; the REFINING and TOPPING branches read its
     * isGood and isTop flags to choose the toggle direction.
     */
    var postModel: CommunityPostModel? = null

    /**
     * Host callback; EDIT does nothing while this is null.
     */
    var statusCall: ShareStatusCall? = null

    /**
     * The dismiss listener sets window alpha back to 1, undoing the 0.3 dim applied when the
     * dislike popup opens, whichever way the popup closes.
     */
    init {
        disLikePopupWindow.also {
            it.setOnDismissListener {
                setDislikeBackAlpha(1f)
            }
            it.setCallBack(ShareContentAction(this))
        }
    }



    /**
     * 分享
     */
    fun share(
        logEventId: String? = null,
        justShare: Boolean = false,
        postModel: CommunityPostModel? = null
    ) {
        // n_type 0 marks the shared item as a post. The other show methods use 1 for a user, 2 for
        // a circle and 3 for a topic, and the value is later sent with upShare and the complaint
        // screen.
        shareModel?.run {
            n_type = 0
            postModel?.also {
                this@CommunityShareUtil.postModel = it
                // The post's isManager overrides the constructor value, so the constructor flag
                // only matters when no post is passed.
                this@CommunityShareUtil.isManager = postModel.isManager
            }
            // The pin option appears only for the user's own post within the configured edit
            // window. Because matches() must cover the whole string, the setting is accepted only
            // as a non-negative integer with no leading zero, and otherwise falls back to
            // detailValue. The value is multiplied by 1000 to get milliseconds. For example, "600"
            // gives 600000, so a post published at time T shows the option until T plus 10
            // minutes. A publish time no larger than the window itself hides the option.
            val isShowStick = isMine && postModel?.let {
                val timeConfig =
                    Constant.getCommonParamString(Constant.CommonParamType.TOPIC_ALLOWED_MODIFICATION_TIME)
                        .takeIf { it.matches(Regex("^[1-9]\\d*|0$")) }
                        ?: Constant.CommonParamType.TOPIC_ALLOWED_MODIFICATION_TIME.detailValue
                val postTimeSeconds = timeConfig.toLong() * 1000
                it.publicTimeLong > postTimeSeconds &&
                        System.currentTimeMillis() < it.publicTimeLong + postTimeSeconds
            } ?: false
            // Hands the dialog the tap callback and the visibility flags, positionally, in the
            // order the dialog's constructor expects.
            val sub =
                CommunityShareDialog(
                    activity,
                    com.ralnenor.lib_common.R.style.common_style_dialog,
                    { type -> onShareClick(type) },
                    showFontSize,
                    isMine,
                    justShare,
                    isManager,
                    isShowStick
                ).apply {
                    this.postModel = postModel
                    initView()
                    setCanceledOnTouchOutside(true)
                    val window = window
                    window?.setGravity(Gravity.BOTTOM)
                    window?.run {
                        setWindowManager(activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager, null, null)
                    }
                    window?.setWindowAnimations(com.ralnenor.lib_common.R.style.common_bottominPopAnimation)
                    show()
                }

        }
    }


    /**
     * 分享圈子用户详情
     */
    fun shareCircleUserDetail(
        logEventId: String? = null,
        justShare: Boolean = false,
        circleUserInfoModel: UserInfoModel? = null,
        isShowComplaint: Boolean = true,
    ) {
        // Overwrites the shared model's id and title with the user's. A missing user gives n_id
        // "0" and an empty title, and later reports and complaints use these values.
        shareModel?.also {
            it.n_type = 1
            it.n_id = (circleUserInfoModel?.u_id ?: 0).toString()
            it.n_title = circleUserInfoModel?.u_nickname ?: ""
            val sub =
                CircleUserDetailShareDialog(
                    activity,
                    com.ralnenor.lib_common.R.style.common_style_dialog,
                    { type -> onShareClick(type) },
                    circleUserInfoModel,
                    isShowComplaint
                ).apply {
                    this.circleUserInfoModel = circleUserInfoModel
                    initView()
                    setCanceledOnTouchOutside(true)
                    val window = window
                    window?.setGravity(Gravity.BOTTOM)
                    window?.run {
                        setWindowManager(activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager, null, null)
                    }
                    window?.setWindowAnimations(com.ralnenor.lib_common.R.style.common_bottominPopAnimation)
                    show()
                }
        }
    }

    /**
     * 分享话题详情
     */
    fun shareTopicDetail(
        logEventId: String? = null,
        justShare: Boolean = false
    ) {
        // n_type 3 marks a topic; shareCircleDetail below uses the same dialog with n_type 2 for a
        // circle.
        shareModel?.also {
            it.n_type = 3
            TopicDetailShareDialog(
                activity,
                com.ralnenor.lib_common.R.style.common_style_dialog,
                { type -> onShareClick(type) }
            ).apply {
                initView()
                setCanceledOnTouchOutside(true)
                val window = window
                window?.setGravity(Gravity.BOTTOM)
                window?.run {
                    setWindowManager(
                        activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager,
                        null,
                        null
                    )
                }
                window?.setWindowAnimations(com.ralnenor.lib_common.R.style.common_bottominPopAnimation)
                show()
            }
        }
    }

    /**
     * 分享圈子详情
     */
    fun shareCircleDetail(logEventId: String? = null, justShare: Boolean = false) {
        shareModel?.also {
            it.n_type = 2
            TopicDetailShareDialog(
                activity,
                com.ralnenor.lib_common.R.style.common_style_dialog,
                { type -> onShareClick(type) }
            ).apply {
                initView()
                setCanceledOnTouchOutside(true)
                val window = window
                window?.setGravity(Gravity.BOTTOM)
                window?.run {
                    setWindowManager(
                        activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager,
                        null,
                        null
                    )
                }
                window?.setWindowAnimations(com.ralnenor.lib_common.R.style.common_bottominPopAnimation)
                show()
            }
        }
    }

    /**
     * Runs in three stages for every tap: local actions (copy, font size), then third-party share
     * for the five mapped platforms, then moderation actions. A type matches at most one stage.
     */
    private fun onShareClick(type: ShareEnum) {
        shareModel?.also { shareModel ->
            val shareParam = Platform.ShareParams().apply {
                title = shareModel.n_title
                setExtInfo(shareModel.n_id)
                // Without a cover, the app logo drawable is decoded into a bitmap and sent as
                // imageData; otherwise the platform loads the cover from its URL.
                if (shareModel.n_cover_url.isNullOrEmpty()) {
                    imageData = BitmapFactory.decodeResource(
                        activity.resources,
                        com.ralnenor.module_main.R.drawable.logo
                    )
                } else {
                    imageUrl = shareModel.n_cover_url
                }
                // Without an abstract, the text is the first 50 characters of the rich content
                // with its markup removed, plus a trailing space.
                text = if (shareModel.n_abstract.isNullOrEmpty()) {
                    "${RichUtils.returnOnlyText(shareModel.n_content).take(50)} "
                } else {
                    shareModel.n_abstract
                }
                url = shareModel.share_h5_url
            }
            // Only these five types count as third-party shares; membership in this map decides
            // whether a share is reported and shown.
            val shareMap = mapOf(
                ShareEnum.WECHAT to Wechat.NAME,
                ShareEnum.WECHAT_CIRCLE to WechatMoments.NAME,
                ShareEnum.WEIBO to SinaWeibo.NAME,
                ShareEnum.QQ to QQ.NAME,
                ShareEnum.DINGDING to Dingding.NAME
            )
            when (type) {
                ShareEnum.COPY -> {
                    val cmb =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the H5 share URL, not the title or text, to the clipboard.
                    cmb.setPrimaryClip(ClipData.newPlainText("shareLink", shareParam.url))
                    toast("复制成功")
                }
                ShareEnum.FONT_SIZE -> {
                    activity.startActivity(Intent(activity, SetTextSizeActivity::class.java))
                }
                else -> {
                }
            }
            if (type in shareMap.keys) {
                val entity = UpShareEntity().apply {
                    itemId = shareModel.n_id!!
                    // Maps each platform to the numeric type sent to the server, for example WEIBO
                    // to 3 and DINGDING to 5.
                    when (type) {
                        ShareEnum.WECHAT -> {
                            this.type = 1
                        }
                        ShareEnum.WECHAT_CIRCLE -> {
                            this.type = 2
                        }
                        ShareEnum.WEIBO -> {
                            this.type = 3
                        }
                        ShareEnum.QQ -> {
                            this.type = 4
                        }
                        ShareEnum.DINGDING -> {
                            this.type = 5
                        }
                        else -> {
                        }
                    }
                }
                //此稿件仅自己可见，不可分享
                if (shareModel.n_only_me_see == 1) {
                    ToastUtils.showShort("此稿件仅自己可见，不可分享")
                } else {
                    // The server report is launched asynchronously and the platform share opens
                    // immediately, without waiting for the report.
                    this.upShare(shareModel.n_type, entity)
                    showShare(shareMap[type].orEmpty(), shareParam, null)
                }
            }
            when (type) {
                ShareEnum.DISLIKE -> {
                    // Without a login, checkLogin returns false and the popup is never shown.
                    if (!checkLogin(activity)) {
                        return
                    }
                    // Without an anchor view the dislike tap is ignored. Otherwise the popup opens
                    // and the activity window is dimmed to 30%.
                    dislikeBgView?.let {
                        disLikePopupWindow.show(it)
                        setDislikeBackAlpha(0.3f)
                    }
                }
                ShareEnum.COMPLAINT -> {
                    complaint()
                }
                ShareEnum.DELETE -> {
                    delete()
                }
                ShareEnum.EDIT -> {
                    modify()
                }
                ShareEnum.REFINING -> {
                    // Works as a toggle: an already refined post gets cancelGoodPost, any other
                    // post gets addGoodPost. TOPPING below does the same with isTop.
                    if (postModel?.isGood!!) {
                        cancelGoodPost()
                    } else {
                        addGoodPost()
                    }
                }
                ShareEnum.TOPPING -> {
                    if (postModel?.isTop!!) {
                        cancelTopPost()
                    } else {
                        topPost()
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * 记录分享
     */
    private fun recordShare(shareType: ShareEnum, shareParam: Platform.ShareParams) {
        // Only for types flagged isShareType: it posts a detail-click event with type 12. A
        // missing model sends n_id "", n_type 0 and to_u_id 0.
        if (shareType.isShareType) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val n_id = shareModel?.n_id ?: ""
                val n_type = shareModel?.n_type ?: 0
                val u_id = shareModel?.u_id ?: 0

                myApiService().postDetailClick(
                    mutableMapOf<String, Any>().apply {
                        this["n_id"] = n_id
                        this["n_type"] = n_type
                        this["to_u_id"] = u_id
                        this["type"] = 12
                    }
                )
            }
        }

        val shareString =
            when (shareType) {
                ShareEnum.WEIBO -> {
                    "content_share_weibo"
                }
                ShareEnum.WECHAT -> {
                    "content_share_weixin"
                }
                ShareEnum.WECHAT_CIRCLE -> {
                    "content_share_friend"
                }
                ShareEnum.QQ -> {
                    "content_share_QQ"
                }
                ShareEnum.DINGDING -> {
                    "content_share_dingding"
                }
                ShareEnum.COPY -> {
                    "content_share_copy"
                }
                ShareEnum.COMPLAINT -> {
                    "content_share_report"
                }
                else -> ""
            }
        shareString.length
    }

    /**
     * Runs in the activity's lifecycleScope, so the request is cancelled if the activity is
     * destroyed before it finishes.
     */
    private fun upShare(itemType: Int, upShareModel: UpShareEntity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            upShareRequest(itemType, upShareModel)
        }

    }

    /**
     * Requires a login, then opens the report screen with the item's id, title and n_type as
     * extras; nothing happens when shareModel is null.
     */
    private fun complaint() {
        if (!checkLogin(activity)) {
            return
        }
        shareModel?.also {
            activity.startActivity<CommunityReportActivity>(
                "id" to it.n_id,
                "title" to it.n_title,
                "type" to it.n_type
            )
        }
    }


    /**
     * deleteAction runs only after the user confirms the dialog.
     */
    fun delete() {
        showConfirmDialog(activity, "确定删除该帖子吗", { deleteAction() })
    }

    fun modify() {
        statusCall?.modify()
    }

    /**
     * Like cancelGoodPost, topPost and cancelTopPost, this only moves the matching request helper
     * onto an IO coroutine in the activity's lifecycleScope.
     */
    fun addGoodPost() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            addGoodPostRequest()
        }
    }

    fun cancelGoodPost() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            cancelGoodPostRequest()
        }
    }

    private fun topPost() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            topPostRequest()
        }
    }

    private fun cancelTopPost() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            cancelTopPostRequest()
        }
    }

    /**
     * The attributes object is written back to the window because changing its alpha alone does
     * not make the window apply the new value.
     */
    private fun setDislikeBackAlpha(alpha: Float) {
        activity.window.attributes.also {
            it.alpha = alpha
        }.also {
            activity.window.attributes = it
        }
    }


    /**
     * Implemented by the host screen so it can react to refine, pin, edit and delete outcomes.
     */
    interface ShareStatusCall {
        fun good(isGood: Boolean)
        fun top(isTop: Boolean)
        fun modify()
        fun delete()
    }
}
