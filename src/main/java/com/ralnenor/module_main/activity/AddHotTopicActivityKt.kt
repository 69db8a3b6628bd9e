/*
 * Defines the topic result key and opens the hot topic list in publish mode.
 */
@file:JvmName("AddHotTopicActivityKt")

package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

const val RESULT_HOT_TOPIC = "result_hot_topic"

fun Activity.openHotTopicList() = run {
    val intent = Intent(this, AddHotTopicActivity::class.java)
    intent.putExtra("isFormPublish", true)
    // Started with startActivity, so no topic result comes back to this caller.
    startActivity(intent)
}
