/*
 * Opens the MCN certification success page from any Activity, without extras.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

fun Activity.goDDMCNSuccessActivity() {
    startActivity(Intent(this, DDMCNIdentificationSuccessActivity::class.java))
}
