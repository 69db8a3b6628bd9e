/*
 * Opens the company/media certification success page from any Activity, without extras.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 *  企业/媒体认证成功页面
 */
fun Activity.goDDMediaIdentificationSuccessActivity() {
    startActivity(Intent(this, DDMediaIdentificationSuccessActivity::class.java))
}
