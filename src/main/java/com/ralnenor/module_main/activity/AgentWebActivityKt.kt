/*
 * Launches AgentWebActivity with a title, URL and display flags as extras.
 */
@file:JvmName("AgentWebActivityKt")

package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

fun Activity.startAgentWebActivity(title: String, url: String, requestCode: Int = 0,
                                   noTitle: Boolean = false, showShare: Boolean = true) {
    val intent = Intent(this, AgentWebActivity::class.java).also {
        it.putExtra("titleStr", title)
        it.putExtra("url", url)
        it.putExtra("noTitleBar", noTitle)
        it.putExtra("noTitle", noTitle)
        it.putExtra("showShare", showShare)
    }
    // A requestCode of 0 starts the activity without a result; any other value uses
    // startActivityForResult so the caller can receive the location extras.
    if(requestCode == 0) {
        startActivity(intent)
    }else {
        startActivityForResult(intent, requestCode)
    }
}
