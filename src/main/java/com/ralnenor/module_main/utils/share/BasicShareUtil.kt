/*
 * Builds share parameters from news models and shows a bottom-anchored share dialog whose choice
 * is sent to a social platform, the clipboard or the font-size screen. The model overloads fill a
 * `Platform.ShareParams`, then hand it to the general `basicShare`, which owns the dialog. That
 * one params object is changed in place and captured by the dialog callback, so later edits reach
 * the shared content. After each handled choice the caller's callback runs, then `recordShare`
 * turns the choice into a tracking code for `dingShare`.
 */
package com.ralnenor.module_main.utils.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.WindowManager

import cn.sharesdk.dingding.friends.Dingding
import cn.sharesdk.framework.Platform
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.SetTextSizeActivity
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.ManuscriptModel
import com.ralnenor.module_main.utils.dingLeaderMessageLog
import com.ralnenor.module_main.utils.dingShare
import com.ralnenor.module_main.utils.newsTitle
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.parseManuscriptBuryingItemId

import me.shouheng.utils.ktx.toast

/**
 * The title comes from `n_title` and the image from the first cover URL, or a fixed default when
 * the list is null or empty. The URL comes from `share_h5_url` as it stands.
 */
fun Activity?.basicShare(
    model: ManuscriptModel,
    onShareClick: ((ShareEnum) -> Unit)? = null,
    bizId: String? = null
) {
    if (this == null) return
    val param = Platform.ShareParams()
    param.title = model.n_title
    param.imageUrl =
        when {
            model.n_cover_url != null && model.n_cover_url!!.size > 0 -> model.n_cover_url!![0]
            else -> "https://obs.news-portal.example/image/20211215/e3e37619846b564daabdd2b50f0149fd.png?width=144&height=144"
        }
    param.text =
        when (model.n_abstract?.replace("\n", "")?.trim().isNullOrEmpty()) {
            true -> "河南优质资讯集散地"
            else -> model.n_abstract
        }
    param.url = "${model.share_h5_url}"
    basicShare(
        param, model.n_type, onShareClick = onShareClick, title = model.n_title, bizId =
        bizId
    )
}

/**
 * Unlike the manuscript overload, sharing is refused when `n_only_me_see` is 1. The title comes
 * from `newsTitle` and the tracking item id from `parseManuscriptBuryingItemId`.
 */
fun Activity?.basicShare(
    model: HomeNewsBean,
    onShareClick: ((ShareEnum) -> Unit)? = null
) {
    if (this == null) return
    val param = Platform.ShareParams()
    val type = model.n_type
    param.title = model.n_title
    param.imageUrl = when {
        model.n_cover_url != null && model.n_cover_url!!.isNotEmpty() -> model.n_cover_url!![0]
        else -> "https://obs.news-portal.example/image/20211215/e3e37619846b564daabdd2b50f0149fd.png?width=144&height=144"
    }
    param.text =
        when (model.n_abstract?.replace("\n", "")?.trim().isNullOrEmpty()) {
            true -> "河南优质资讯集散地"
            else -> model.n_abstract
        }
    // Appends the article id as a query, so "…/detail" with `n_id` 42 becomes "…/detail?id=42".
    // This assumes `share_h5_url` carries no query of its own.
    param.url = model.share_h5_url + "?id=" + model.n_id
    basicShare(
        param,
        model.n_type,
        canShare = model.n_only_me_see != 1,
        onShareClick = onShareClick,
        title = newsTitle(model.t_title, model.n_title),
        bizId = parseManuscriptBuryingItemId(model)
    )
}

/**
 * 领导留言分享
 * @param isShowFontSize 是否显示设置字号的分享
 */
fun Activity?.leaderMessageShare(
    param: Platform.ShareParams,
    isShowFontSize: Boolean = false,
    mbi_id: String? = null,
    title: String? = "",
    pBizId: String? = "",
    bizId: String? = ""
) {
    // Only choices whose `isShareType` is true log the leader-message event with code "5" and
    // `mbi_id`. Every choice is still tracked by `recordShare` inside `basicShare`.
    basicShare(param, onShareClick = { shareEnum ->
        if (shareEnum.isShareType) {
            dingLeaderMessageLog("5", mbi_id)
        }
    }, isShowFontSize = isShowFontSize, title = title, pBizId = pBizId, bizId = bizId)
}

/**
 * Does nothing for a null activity. Otherwise it shows the dialog and returns at once, and all
 * later work runs in the dialog callback.
 */
fun Activity?.basicShare(
    param: Platform.ShareParams, nType: Int? = null,
    canShare: Boolean = true,
    onShareClick: ((ShareEnum) -> Unit)? = null,
    isShowFontSize: Boolean = false, title: String? = "",
    pBizId: String? = "",
    bizId: String? = ""
) {
    if (this == null) return
    // Any choice missing from this map would be shared with an empty platform name.
    val platformMap = mapOf(
        Pair(ShareEnum.WECHAT, Wechat.NAME),
        Pair(ShareEnum.WECHAT_CIRCLE, WechatMoments.NAME),
        Pair(ShareEnum.WEIBO, SinaWeibo.NAME),
        Pair(ShareEnum.QQ, QQ.NAME),
        Pair(ShareEnum.DINGDING, Dingding.NAME),
    )
    // This writes into the caller's params, so the default image stays set after the call returns.
    param.run {
        if (imageUrl.isNullOrEmpty()) imageUrl =
            "https://obs.news-portal.example/image/20211215/e3e37619846b564daabdd2b50f0149fd.png?width=144&height=144"
    }
    val dialog = ShareDialog(
        this, com.ralnenor.lib_common.R.style.common_style_dialog,
        { shareType ->
            when (shareType) {
                ShareEnum.COMPLAINT -> {

                }
                ShareEnum.FONT_SIZE -> {
                    this.startActivity(Intent(this, SetTextSizeActivity::class.java))
                }
                ShareEnum.COPY -> {
                    val myClipboard: ClipboardManager =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val myClip = ClipData.newPlainText("shareLink", param.url)
                    myClipboard.setPrimaryClip(myClip)
                    toast("复制成功")
                }
                ShareEnum.WECHAT,
                ShareEnum.WEIBO,
                ShareEnum.WECHAT_CIRCLE,
                ShareEnum.DINGDING,
                ShareEnum.QQ -> {
                    // Only the `HomeNewsBean` overload ever passes `canShare` as false. The
                    // labelled return skips both the callback and `recordShare` below.
                    if (!canShare) {
                        ToastUtils.showShort("此稿件仅自己可见，不可分享")
                        return@ShareDialog
                    } else {
                        showShare(platformMap[shareType] ?: "", param, null)
                    }
                }
                else -> {
                }
            }
            // The callback and the tracking run for every dialog choice but a refused share,
            // including the empty complaint branch.
            onShareClick?.invoke(shareType)
            // The category is `parseManuscriptBuryingBizId(nType)` when that is non-empty. When it
            // is null or empty, the category falls back to `pBizId`.
            recordShare(this, shareType, param, title,
                if (parseManuscriptBuryingBizId(nType).isNullOrEmpty()) pBizId else parseManuscriptBuryingBizId(nType),
                bizId = bizId
            )
        }, showFontSize = isShowFontSize
    )
    dialog.setCanceledOnTouchOutside(true)
    // If the dialog has no window, it shows with default position and animation.
    dialog.window?.let { win ->
        // 设置显示位置
        win.setGravity(Gravity.BOTTOM)
        val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        dialog.window!!.setWindowManager(windowManager, null, null)
        win.setWindowAnimations(com.ralnenor.lib_common.R.style.common_bottominPopAnimation)
    }
    dialog.show()
}

/**
 * 分享渠道埋点
 * @param type 分享类型
 * @param title 埋点 title
 * @param nType 埋点业务 id
 * @param bizId 埋点条目 id
 */
private fun recordShare(
    context: Context, type: ShareEnum,
    param: Platform.ShareParams, title: String?,
    nType: String? = "", bizId: String?
) {
    // Maps the dialog choice to a tracking code, so COPY gives "16" and WECHAT gives "11". Any
    // other choice gives "", which is still sent on.
    val shareType = when (type) {
        ShareEnum.COMPLAINT -> "17"
        ShareEnum.COPY -> "16"
        ShareEnum.DINGDING -> "15"
        ShareEnum.QQ -> "14"
        ShareEnum.WEIBO -> "13"
        ShareEnum.WECHAT_CIRCLE -> "12"
        ShareEnum.WECHAT -> "11"
        ShareEnum.FONT_SIZE -> "20"
        else -> ""
    }
    // Passes the code, the tracking title, the category (in the parameter named `nType`) and the
    // item id.
    context.dingShare(shareType, title, nType, bizId)
}

fun Activity?.communityShare(
    model: BaseCommunityModel,
    onShareClick: ((ShareEnum) -> Unit)? = null
) {
    if (this == null) return
    val param = Platform.ShareParams()
    // Uses a fixed title and text, with the bundled logo decoded as `imageData`. No URL is set,
    // and the general overload still fills the default `imageUrl`.
    param.title = "测试标题"
    param.imageData = BitmapFactory.decodeResource(getResources(), R.drawable.logo)
    param.text = "测试分享正文"
    basicShare(param, onShareClick = onShareClick)
}
