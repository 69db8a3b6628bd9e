/*
 * Opens LeaderMessageWriteActivity only after the login and identity checks pass. It forwards
 * isFromService and the optional LeaderMessageInfo params as extras.
 */
package com.ralnenor.module_main.activity

import android.content.Context
import android.content.Intent
import com.ralnenor.module_main.manager.checkIDIdentify
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.LeaderMessageInfo

private const val REQUESTCODE_LABEL = 4

/**
 * 跳转到 发布领导留言
 */
fun Context.writeLeaderMessage(isFromService: Boolean = false, params: LeaderMessageInfo? = null) {
    // Either check returning false stops here without opening anything; login is checked before
    // identity.
    if (!checkLogin()) return
    if (!checkIDIdentify()) return
    val intent = Intent(this, LeaderMessageWriteActivity::class.java)
    intent.putExtra("isFromService", isFromService)
    intent.putExtra("params", params)
    startActivity(intent)
}
