/*
 * Starts LeaderMessageDetailActivity for one message by passing its id as the "leaderMessageId"
 * extra; it does nothing when the receiver activity is null.
 */
@file:JvmName("LeaderMessageDetailActivityKt")

package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 * 跳转到 留言详情
 */
fun Activity?.startLeaderMessageDetail(msgId: String) {
    if (this != null) {
        val intent = Intent(this, LeaderMessageDetailActivity::class.java)
        intent.putExtra("leaderMessageId", msgId)
        startActivity(intent)
    }
}
