/*
 * Clears and restores WebView cookies through CookieManager, using flush on API 21 and later and
 * CookieSyncManager on older releases. clearCookie runs in the background and only prints
 * failures. saveCookie takes the cookie string from CookieManager or, if that has none, from
 * default SharedPreferences under the full URL and then under the host from getDomain. It writes
 * the string back under both keys and re-sets each ';'-separated piece into CookieManager through
 * saveCookieArray.
 */
package com.fenralia.app.view

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.URLUtil

import kotlin.jvm.JvmStatic

import org.jetbrains.anko.doAsync

object WebBrowserCookie {
    @JvmStatic fun clearCookie(context:Context){
        // doAsync runs the block off the calling thread, so clearing may still be in progress when
        // this returns.
        doAsync {
            try {
                if (Build.VERSION.SDK_INT >= 21) {
                    var cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    cookieManager.removeSessionCookie()
                    cookieManager.removeAllCookie()
                    cookieManager.flush()
                } else {
                    CookieSyncManager.createInstance(context)
                    CookieSyncManager.getInstance().startSync()
                    CookieManager.getInstance().removeAllCookie()
                    CookieManager.getInstance().removeSessionCookie()
                    CookieSyncManager.getInstance().sync()
                }
            }catch (e:Throwable){
                e.printStackTrace()
            }
        }
    }

    @JvmStatic fun saveCookie(context:Context, url: String? = null){
        // URLUtil.isNetworkUrl accepts only http and https, so other schemes, null and empty input
        // return without touching anything.
        if (url.isNullOrEmpty() || !URLUtil.isNetworkUrl(url)) return
        if (Build.VERSION.SDK_INT >= 21) {
            var cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            var cookieStr = cookieManager.getCookie(url)
            cookieStr = if(cookieStr == null)
                PreferenceManager.getDefaultSharedPreferences(context).getString(url, null)
            else cookieStr
            cookieStr = if(cookieStr == null)
                PreferenceManager.getDefaultSharedPreferences(context).getString(getDomain(url), null)
            else cookieStr
            // Nothing is saved when all three sources come up empty.
            if (cookieStr.isNullOrEmpty()) return
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(url, cookieStr).apply()
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(getDomain(url), cookieStr).apply()
            // dropLastWhile removes trailing empty pieces, so "a=1; b=2;" yields "a=1" and " b=2",
            // with the leading space kept.
            saveCookieArray(url,cookieStr!!.split(";".toRegex()).dropLastWhile({it.isEmpty()}).toTypedArray(),cookieManager)
            cookieManager.flush()
        }else{
            CookieSyncManager.createInstance(context)
            var cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            var cookieStr = cookieManager.getCookie(url)
            cookieStr = if(cookieStr == null)
                PreferenceManager.getDefaultSharedPreferences(context).getString(url, null)
            else cookieStr
            cookieStr = if(cookieStr == null)
                PreferenceManager.getDefaultSharedPreferences(context).getString(getDomain(url), null)
            else cookieStr
            if (cookieStr.isNullOrEmpty()) return
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(url, cookieStr).apply()
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(getDomain(url), cookieStr).apply()
            saveCookieArray(url,cookieStr!!.split(";".toRegex()).dropLastWhile({it.isEmpty()}).toTypedArray(),cookieManager)
            CookieSyncManager.getInstance().sync()
        }
    }

    /**
     * Every piece gets the host from getDomain and Path=/cas/, so the cookies are scoped to that
     * path on that host.
     */
    fun saveCookieArray(url:String,arrayCookies:Array<String>,cookieManager: CookieManager){
        arrayCookies.forEach {
            cookieManager.setCookie(url, "$it;Domain=${getDomain(url)};Path=/cas/")
        }
    }

     fun getDomain(url: String): String {
        var dom = url
        dom = dom.replace("http://", "").replace("https://", "")
        if (dom.contains("/")) {
            dom = dom.substring(0, dom.indexOf('/'))
        }
        return dom
    }
}
