/*
 * Filters links from the answer web view. A case-insensitive userid: prefix opens that user's home
 * page and returns true. Links starting with http, which also covers https, return true as well,
 * and everything else returns false.
 */
package com.app.dahelifang.ui.activity

import android.webkit.WebView

import com.app.dahelifang.util.MyWebViewClient

class AnswerDetailWebUriFilter(private val loadCallback: AnswerDetailLoadCallback) : MyWebViewClient.WebLoadUriFilter {
    override fun loadUriFilter(view: WebView?, url: String?): Boolean {
        val urlLowerCase = url?.toLowerCase()
        // "userid:<id>" links open the user's home page; plain http links are blocked
        if (urlLowerCase?.indexOf("userid:") == 0) {
            try {
                // substring(7) drops the seven-character prefix, so userid:123 gives 123. toInt
                // only validates the id: a non-numeric id throws, is caught and falls through to
                // return false.
                val userId = url!!.substring(7)
                userId.toInt()

                UserHomeActivity.Start.startActivity(loadCallback.activity, userId.toString().trim())

                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (url?.indexOf("http") == 0){
            return true
        }

        return false
    }
}
