/*
 * Receives the resolved play URL, or an empty string when no address exists.
 */
package com.fenralia.app.style.ssp.utils.tiktok

interface UrlCallBack {
    fun onFinalUrl(url:String)
}
