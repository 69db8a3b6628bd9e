/*
 * Fetches the share-poster background image URL from the server config through GlideUtils, and
 * does nothing when the poster or its URL is null.
 */
package com.fenralia.app.appfactory.activity.home

import android.content.Context
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig

/**
 *  加载分享海报背景图
 */
fun Context.loadSharePoster(){
    val appServerConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(this)
    appServerConfigInfo.share_poster?.back_img?.let {
         GlideUtils.loadUrl(it, this)
    }
}
