/*
 * Starts the personal certification success screen as a plain activity, without asking for a
 * result.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 *  职业认证成功
 */
fun Activity.goPersonalIdentificationSuccessActivity() {
    startActivity(Intent(this, DDPersonalIdentificationSuccessActivity::class.java))
}
