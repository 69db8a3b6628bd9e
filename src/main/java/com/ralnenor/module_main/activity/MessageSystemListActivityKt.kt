package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 * With a null receiver nothing is built and nothing is started.
 */
fun Activity?.jumpMsgList(type: String) {
    val intent = Intent(this ?: return, MessageSystemListActivity::class.java)
    intent.putExtra("type", type)
    this?.startActivity(intent)
}
