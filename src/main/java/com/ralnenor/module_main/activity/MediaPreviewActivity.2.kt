package com.ralnenor.module_main.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils

fun Context.previewMediaActivity(path: String, coverUrl: String? = null) {
    val it = Intent(this, MediaPreviewActivity::class.java)
    it.putExtra("path", path)
    // An empty or null cover adds no "coverUrl" extra, so the receiver sees it as absent rather
    // than empty.
    if (!TextUtils.isEmpty(coverUrl))
        it.putExtra("coverUrl", coverUrl)
    startActivity(it)
}
