/*
 * Maps an MCN certification state code to the page it opens. A null receiver, or any code other
 * than 1, 2 or 3, opens nothing.
 */
@file:JvmName("DDMCNAccountAddActivityKt")

package com.ralnenor.module_main.activity

import android.app.Activity
import me.shouheng.utils.ktx.start

fun Activity?.startMcnActivity(type: Int) {
    this?.run {
        when (type) {
            1 -> start(MCNAccountAddActivity::class.java) // 未认证
            2 -> start(DDMCNAccountCheckingActivity::class.java) // 审核中
            3 -> start(DDMCNIdentificationSuccessActivity::class.java) // 认证成功
        }
    }
}
