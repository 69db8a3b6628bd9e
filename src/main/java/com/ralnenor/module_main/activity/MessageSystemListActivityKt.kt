package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 * With a null receiver the intent is still built but nothing is started.
 */
fun Activity?.jumpMsgList(type: String) {
    val intent = Intent(this, MessageSystemListActivity::class.java)
    intent.putExtra("type", type)
    this?.startActivity(intent)
}
