/*
 * Starts the other-organization certification success screen as a plain activity, without asking
 * for a result.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 * 其他组织认证成功
 */
fun Activity.goOtherOrgansIdentificationSuccessActivity() {
    startActivity(Intent(this, DDOtherOrgansIdentificationSuccessActivity::class.java))
}
