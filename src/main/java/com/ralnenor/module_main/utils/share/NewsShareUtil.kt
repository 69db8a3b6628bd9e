/*
 * Runs the bottom share sheet for a single news item held in newsModel. share() opens a
 * ShareDialog set up from the item's flags, and each tap comes back through onShareClick. That
 * method either passes a ShareSDK ShareParams to showShare, copies the link, or branches to the
 * edit, delete, visibility, reward, complaint, dislike or font-size actions. Network work runs on
 * Dispatchers.IO in the activity's lifecycleScope, then switches to Main to show a toast and
 * update newsModel. newsModel must be set first, because share(), onShareClick and most actions do
 * nothing while it is null.
 */
package com.ralnenor.module_main.utils.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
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
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.lib_base.ext.tryToInt
import com.ralnenor.lib_base.utils.toastShort
import com.ralnenor.lib_common.R
import com.ralnenor.lib_common.view.complaintpopup.ComplaintPopupWindow
import com.ralnenor.module_main.activity.ArticleDetailActivity
import com.ralnenor.module_main.activity.PublishActivityNew
import com.ralnenor.module_main.activity.ReportActivity
import com.ralnenor.module_main.activity.SetTextSizeActivity
import com.ralnenor.module_main.activity.startRewardActivity
import com.ralnenor.module_main.manager.checkIDIdentify
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.toArticleBean
import com.ralnenor.module_main.model.N_TYPE_VIDEO
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.net.myApiService
import com.ralnenor.module_main.utils.dingShare
import com.ralnenor.module_main.utils.newsTitle
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.parseManuscriptBuryingItemId
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.widget.editor.RichUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.ktx.toast

/**
 * 分享工具类
 * item分享
 */
class NewsShareUtil(
    private val activity: ComponentActivity,
    private var dislikeBgView: View? = null,
    var isMine: Boolean = false,
    private val showFontSize: Boolean = false
) {

    /**
     * Setting an item that has dis_like_category pushes that list into the dislike popup. Setting
     * null, or an item without categories, keeps the popup's previous list.
     */
    var newsModel: HomeNewsBean? = null
        set(value) {
            field = value
            value?.dis_like_category?.let {
                disLikePopupWindow.setListData(it)
            }
        }

    /**
     * Read only when share() builds the dialog, so a change here affects only the next sheet that
     * opens.
     */
    var rewardAuth: Boolean = false

    /**
     * One popup instance is reused for every dislike action, so its list and listeners carry over
     * between shows.
     */
    private val disLikePopupWindow = ComplaintPopupWindow(activity)

    /**
     * Invoked on the main thread after a successful reward toggle, with true when reward is now
     * on.
     */
    var onRewardSwitch: (Boolean) -> Unit = {}

    init {
        // Brings window opacity back to 1 on every dismissal, undoing the 0.3 dim that the DISLIKE
        // branch applies.
        disLikePopupWindow.setOnDismissListener {
            setDislikeBackAlpha(1f)
        }
        // Receives the chosen complaint content and posts it with the current item's id, type and
        // author id. A missing id is sent as "" and a missing type as 0. Nothing is sent if
        // newsModel is null when the callback fires.
        disLikePopupWindow.setCallBack { content ->
            newsModel?.let { newsModel ->
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    val result = myApiService().postDislikeAction(
                        mutableMapOf(
                            "n_id" to (newsModel.n_id ?: ""),
                            "n_type" to (newsModel.n_type ?: 0),
                            "to_u_id" to newsModel.u_id,
                            "content" to content
                        )
                    )
                    // Toasts are shown on Main because the request ran on the IO dispatcher.
                    withContext(Dispatchers.Main) {
                        if (result.isResultSuccess) {
                            ToastUtils.showShort("谢谢您的反馈")
                        } else {
                            ToastUtils.showShort(result.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when newsModel is null. The dialog's options come from the item: only-me when
     * n_only_me_see == 1, dislike when show_no_like == 1, reward when isReward() is true, and
     * video mode when n_type equals N_TYPE_VIDEO.
     */
    fun share(logEventId: String? = null) {
        newsModel?.let {
            val isOnlyMine = it.n_only_me_see == 1
            val dialog = ShareDialog(
                activity,
                R.style.common_style_dialog,
                ::onShareClick,
                isMine,
                isOnlyMine,
                newsModel?.show_no_like == 1,
                showFontSize,
                canReward = newsModel?.isReward() == true,
                rewardAuth = rewardAuth,
                isVideoShare = newsModel?.n_type == N_TYPE_VIDEO
            )
            // The window is set up before show(), so bottom gravity and the bottom-in animation
            // apply on the first display and the dialog slides up as a sheet.
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.let { it ->
                // 位置靠近屏幕底部
                it.setGravity(Gravity.BOTTOM) // 紧贴底部
                it.setWindowManager(activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager, null, null)
                it.setWindowAnimations(R.style.common_bottominPopAnimation)
            }
            dialog.show()
        }
    }

    /**
     * Passed to ShareDialog as a function reference. One ShareParams is built for every tap,
     * although only the platform shares and COPY read it.
     */
    private fun onShareClick(type: ShareEnum) {
        newsModel?.let { newsModel ->
            // 分享链接： 分享文本地址 + ?id= + 新闻id
            val shareParam = Platform.ShareParams().apply {
                title = newsModel.n_title
                extInfo = newsModel.n_id
                // Only the first cover URL is used. A null or empty cover list falls back to the
                // fixed default image.
                if (!newsModel.n_cover_url.isNullOrEmpty()) {
                    imageUrl = newsModel.n_cover_url?.get(0)
                } else {
                    imageUrl = "https://cdn.example/image/default_share.png?width=144&height=144"
                }
                // With no abstract, the text is the plain text from RichUtils.returnOnlyText cut
                // to 50 characters, plus a trailing space. For example, a 120-character body gives
                // 51 characters.
                text = if (newsModel.n_abstract.isNullOrEmpty()) {
                    RichUtils.returnOnlyText(newsModel.n_content).take(50) + " "
                } else {
                    newsModel.n_abstract
                }
                url = "${newsModel.share_h5_url}?id=${newsModel.n_id}"
            }
            // Maps each platform option to the ShareSDK platform name that showShare expects. A
            // type missing from the map would look up "".
            val shareMap = mapOf(
                ShareEnum.WECHAT to Wechat.NAME,
                ShareEnum.WECHAT_CIRCLE to WechatMoments.NAME,
                ShareEnum.WEIBO to SinaWeibo.NAME,
                ShareEnum.QQ to QQ.NAME,
                ShareEnum.DINGDING to Dingding.NAME
            )
            when (type) {
                ShareEnum.WECHAT,
                ShareEnum.WECHAT_CIRCLE,
                ShareEnum.WEIBO,
                ShareEnum.QQ,
                ShareEnum.DINGDING -> {
                    // Only-me items cannot go to external platforms. The return leaves
                    // onShareClick, so recordShare is skipped for this tap.
                    if (newsModel.n_only_me_see == 1) {
                        ToastUtils.showShort("此稿件仅自己可见，不可分享")
                        return
                    } else {
                        showShare(shareMap[type] ?: "", shareParam, null)
                    }
                }
                ShareEnum.COPY -> {
                    // The link is stored as plain text under the label "shareLink".
                    val cbm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val mClipData = ClipData.newPlainText("shareLink", shareParam.url)
                    cbm.setPrimaryClip(mClipData)
                    toast("复制成功")
                }
                ShareEnum.DELETE -> delete()
                ShareEnum.EDIT -> editMessage()
                ShareEnum.ONLY_MINE -> setOnlyMineStatus()
                // Requires login. The popup shows only if a dislikeBgView was given to the
                // constructor; otherwise this branch does nothing.
                ShareEnum.DISLIKE -> {
                    if (!checkLogin(activity)) {
                        return
                    }
                    dislikeBgView?.let {
                        disLikePopupWindow.show(it)
                        // The window is dimmed only when the popup is shown, so its dismiss
                        // listener restores the opacity.
                        setDislikeBackAlpha(0.3f)
                    }
                }
                ShareEnum.REWARD_SWITCH -> { //切换赞赏开关状态
                    switchReward()
                }
                ShareEnum.REWARD -> { //赞赏
                    reward()
                }
                ShareEnum.COMPLAINT -> complaint()
                ShareEnum.FONT_SIZE -> { //切换字体大小
                    activity.startActivity(Intent(activity, SetTextSizeActivity::class.java))
                }
                else -> {
                }
            }
            // This runs for every tapped item except the blocked only-me shares, including a
            // failed copy. recordShare does its own filtering through isShareType.
            recordShare(type, shareParam)
        }
    }

    /**
     * The target status is the opposite of isReward(): 0 turns reward off and 1 turns it on. On
     * success, n_reward is stored as "0" or "1", so the next toggle and the next sheet read the
     * new state.
     */
    private fun switchReward() {
        val textStatus = if (newsModel?.isReward() == true) 0 else 1
        val contentTips = if (newsModel?.isReward() == true) "关闭赞赏" else "开启赞赏"

        activity.lifecycleScope.launch(Dispatchers.IO) {
            // n_id is converted with tryToInt before it goes to setReward.
            val result = apiService().setReward(newsModel?.n_id.tryToInt(), textStatus)
            withContext(Dispatchers.Main){
                if (result.isResultSuccess){
                    toastShort(contentTips + "成功")
                    newsModel?.n_reward = textStatus.toString()
                    onRewardSwitch.invoke(textStatus == 1)
                }else{
                    toastShort(contentTips + "失败")
                }
            }
        }
    }

    private fun reward() {
        activity.startRewardActivity(newsModel?.n_id)
    }

    /**
     * The two counting requests fire only for types whose isShareType is true. The dingShare event
     * is sent for every type while newsModel is set, with buryItem "" for types that have no
     * entry, such as the reward options.
     */
    private fun recordShare(type: ShareEnum, shareParam: Platform.ShareParams) {
        if (type.isShareType) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                myApiService().postDetailClick(
                    mutableMapOf(
                        "n_id" to newsModel?.n_id.orEmpty(),
                        "n_type" to (newsModel?.n_type ?: 0),
                        "to_u_id" to (newsModel?.u_id ?: 0),
                        "type" to 12
                    )
                )
            }
            activity.lifecycleScope.launch(Dispatchers.IO) {
                myApiService().postShareClick(newsModel?.n_id.orEmpty())
            }
        }

        if (newsModel != null) {
            val buryItem = when (type) {
                ShareEnum.WECHAT -> "11"
                ShareEnum.WECHAT_CIRCLE -> "12"
                ShareEnum.WEIBO -> "13"
                ShareEnum.QQ -> "14"
                ShareEnum.DINGDING -> "15"
                ShareEnum.COPY -> "16"
                ShareEnum.COMPLAINT -> "17"
                ShareEnum.DISLIKE -> "18"
                ShareEnum.DELETE -> "19"
                ShareEnum.FONT_SIZE -> "20"
                ShareEnum.EDIT -> "21"
                ShareEnum.ONLY_MINE -> "22"
                else -> ""
            }

            // The !! operators depend on the null check above. newsModel is a var, so it is read
            // again at each use.
            activity.dingShare(
                buryItem,
                newsTitle(newsModel!!.t_title, newsModel!!.n_title),
                parseManuscriptBuryingBizId(newsModel!!),
                parseManuscriptBuryingItemId(newsModel!!)
            )
        }
    }

    /**
     * 编辑稿件
     */
    private fun editMessage() {
        // Editing requires checkIDIdentify to pass. Routing uses n_type: 1 opens the publish
        // screen, 2 the video detail, and any other value the picture detail, each with the item
        // converted by toArticleBean.
        if (!checkIDIdentify(activity)) return
        newsModel?.let {
            when (it.n_type) {
                1 -> PublishActivityNew.goPublishArticle(activity, it.toArticleBean())
                2 -> ArticleDetailActivity.goArtDetailWithVideo(activity, it.toArticleBean())
                else -> ArticleDetailActivity.goArtDetailWithPics(activity, it.toArticleBean())
            }
        }
    }

    /**
     * 设置稿件状态
     */
    private fun setOnlyMineStatus() {
        newsModel?.let {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Toggles visibility based on the captured item: 1 becomes 0, any other value
                // becomes 1. On success, the new status is written to whatever newsModel holds at
                // that moment.
                val status = if (it.n_only_me_see == 1) 0 else 1
                val result = myApiService().postUpdateNewsStatus(
                    mutableMapOf(
                        "id" to it.n_id.orEmpty(),
                        "only_me_see" to status
                    )
                )
                withContext(Dispatchers.Main) {
                    if (result.isResultSuccess) {
                        ToastUtils.showShort("设置成功")
                        newsModel?.n_only_me_see = status
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }
            }
        }
    }

    /**
     * The request is sent only after the user confirms. It identifies the item by global_id. On
     * success the host activity is finished.
     */
    private fun delete() {
        showConfirmDialog(
            activity,
            "内容删除后将无法恢复,请慎重考虑?",
            onConfirmListener = {
                newsModel?.let { newsModel ->
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        val result = myApiService().postNewsDel(
                            mutableMapOf("ids" to "", "global_ids" to newsModel.global_id.orEmpty())
                        )
                        withContext(Dispatchers.Main) {
                            if (result.isResultSuccess) {
                                ToastUtils.showShort("删除成功")
                                activity.finish()
                            } else {
                                ToastUtils.showShort(result.msg)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Requires login. ReportActivity receives the item's id, title, type, cover list and author id
     * as extras, bundled through toBundle.
     */
    private fun complaint() {
        if (!checkLogin(activity)) {
            return
        }
        newsModel?.let {
            val intent = Intent(activity, ReportActivity::class.java)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "n_id" to it.n_id,
                    "n_title" to it.n_title,
                    "n_type" to it.n_type,
                    "n_cover_url" to (it.n_cover_url),
                    "to_u_id" to it.u_id
                ).toBundle()!!
            )
            activity.startActivity(intent)
        }
    }

    /**
     * Changes the alpha of the whole activity window: 0.3 dims it while the dislike popup is open,
     * and 1 restores it.
     */
    private fun setDislikeBackAlpha(alpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = alpha
        activity.window.attributes = lp
    }
}
