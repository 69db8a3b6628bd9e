/*
 * Launch helpers for web pages: startWebActivity puts title, url and an optional share model into
 * the extras that WebActivity reads, and openDefaultWeb hands the URL to whichever app handles
 * ACTION_VIEW.
 */
@file:JvmName("WebActivityKt")

package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ralnenor.module_main.model.ShareModel

private const val PERMISSION_CALL_PHONE_REQUEST = 100

fun Activity.startWebActivity(title: String, url: String, shareParam: ShareModel? = null) {
    startActivity(Intent(this, WebActivity::class.java).apply {
        putExtra("title", title)
        putExtra("url", url)
        // The share extra is only added when non-null, and only then does WebActivity show its
        // share menu.
        shareParam?.apply {
            putExtra("share", shareParam)
        }
    })
}

fun Activity.openDefaultWeb(url: String) {
    val uri: Uri = Uri.parse(url)
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}
