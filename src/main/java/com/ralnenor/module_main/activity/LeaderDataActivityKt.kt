/*
 * Opens LeaderDataActivity, passing the message and reply counts as "message_num" and "reply_num"
 * extras.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 * 跳转到 领导留言 数据统计
 */
fun Activity?.startLeaderDataActivity(messageNum: String, replyNum: String) {
    val intent = Intent(this, LeaderDataActivity::class.java)
    intent.putExtra("message_num", messageNum)
    intent.putExtra("reply_num", replyNum)
    this?.startActivity(intent)
}
