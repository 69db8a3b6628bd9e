/*
 * Opens a OnekeyShare panel for one platform, built from the caller's ShareParams. For WeChat,
 * Moments and QQ it first writes settings into the caller's shareParams object. Then it copies
 * title, text, image and url, using a default for any field that is null or empty. After copying,
 * Weibo drops the url and appends it to the text, and QQ moves it to titleUrl. The callback
 * receives the share result.
 */
package com.ralnenor.module_main.utils.share

import android.util.Log
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.mob.MobSDK

fun showShare(
    platform: String,
    shareParams: Platform.ShareParams,
    callback: PlatformActionListener?
) {
    val oks = OnekeyShare().apply {
        setDisappearShareToast(true)
        // 设置平台
        setPlatform(platform)
        // These branches change the caller's shareParams object, not a copy.
        if (Wechat.NAME == platform) {
            shareParams.shareType = Platform.SHARE_WEBPAGE
        } else if (WechatMoments.NAME == platform) {
            shareParams.shareType = 2
        }else if (QQ.NAME == platform){
            shareParams.titleUrl = "http://sharesdk.cn"
        }
        // Each field falls back to a default when it is null or empty, so none of the four is null
        // or empty after this.
        val shareTitle = if (shareParams.title != null && shareParams.title.isNotEmpty())
            shareParams.title else "请查收"
        val shareText = if (shareParams.text != null && shareParams.text.isNotEmpty())
            shareParams.text else "您的好友给您分享了内容"
        val shareImg = if (shareParams.imageUrl != null && shareParams.imageUrl.isNotEmpty())
            shareParams.imageUrl else "http://pp.myapp.com/ma_icon/0/icon_10125176_1625474675/96"
        val shareUrl = if (shareParams.url != null && shareParams.url.isNotEmpty())
            shareParams.url else "https://www.baidu.com"
        Log.d("ShareLog", "title=${shareTitle}")
        Log.d("ShareLog", "text=${shareText}")
        Log.d("ShareLog", "imageUrl=${shareImg}")
        Log.d("ShareLog", "url=${shareUrl}")
        title = shareTitle
        text = shareText
        imageUrl = shareImg
        // imageData is copied only when present and is set alongside imageUrl.
        if (shareParams.imageData != null)
            imageData = shareParams.imageData
        url = shareUrl
        if (SinaWeibo.NAME == platform) {
            url = null
            // shareTitle is never null here, so the text is always title followed by url. For
            // example, title "A" and url "u" give "Au".
            text = "${shareTitle ?: shareText}${shareUrl}"
        } else if (QQ.NAME == platform) {
            url = null
            // For QQ, the titleUrl set on shareParams above is not used by the panel, which gets
            // shareUrl instead.
            titleUrl = shareUrl
        }
        setCallback(callback)
        show(MobSDK.getContext())
    }
}
