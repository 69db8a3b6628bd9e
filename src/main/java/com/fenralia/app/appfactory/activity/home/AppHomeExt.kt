/*
 * Extensions for the home screen. One runs IM, other module and audio setup on a background
 * thread. The other loads named classes into the context's class loader and swallows any failures.
 */
package com.fenralia.app.appfactory.activity.home

import android.content.Context
import cn.priromex.R
import com.fenralia.app.appfactory.dexapplication.AppInit
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.splayer.live.sdk.FenraLiaLiveModule
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.util.ModuleReferenceConfig
import com.fenralia.im.sdk.TXImManager
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import org.jetbrains.anko.doAsync

fun AbstractHomeActivity.initSomething(){
    doAsync {
        FenraLiaLiveModule.initIM(this@initSomething.application)
        TXImManager.getInstance().addIMEventListener(object : IMEventListener() {
            // When the IM account is forced offline, this logs the exit for the current user and
            // opens OfflineTipsActivity.
            override fun onForceOffline() {
                super.onForceOffline()
                FenraLiaLiveModule.addImExitLog(UserInfo.getUserInfo(this@initSomething))
                OfflineTipsActivity.startActivity(this@initSomething)
            }
        })

        AppInit.initOther()

        clearAudioPlayShare()

        val currentAppInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(this@initSomething)
        if (currentAppInfo.otherFunction != null) {
            currentAppInfo.otherFunction.attention_im
        }
    }
}

fun Context.preloadClass() {
    val navFragments = this.resources.getStringArray(R.array.dahe_app_nav_fragments)
    // One try wraps the home class and the whole loop, so the first class that fails to load skips
    // the rest of the array.
    try {
        this.classLoader.loadClass("com.fenralia.app.nav2.AppHome23Style")
        for (i in navFragments.indices) {
            this.classLoader.loadClass(navFragments[i])
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }

    ModuleReferenceConfig.moduleRefence.entries.forEachIndexed { index, mutableEntry ->
        try {
            this.classLoader.loadClass(mutableEntry.value)
        } catch (e: java.lang.Exception) {
            e.message
        }
    }
}
