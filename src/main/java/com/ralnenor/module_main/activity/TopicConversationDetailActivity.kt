package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 * The tab extra defaults to 1, and a null tab is still put under "tab".
 */
fun Activity.startTopicConversationDetailActivity(id: Int, tab: Int? = 1) {
    val intent = Intent(this, TopicConversationDetailActivity::class.java)
        .putExtra("id", id)
        .putExtra("tab", tab)
    startActivity(intent)
}
