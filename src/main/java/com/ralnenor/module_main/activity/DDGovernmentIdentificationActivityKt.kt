/*
 * Starts the identification screen for a result and says whether to prefill the previous
 * submission.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

fun Activity.editGovernment(isShowLastData: Boolean = false, requestCode: Int = 1) {
    startActivityForResult(Intent(this, DDGovernmentIdentificationActivity::class.java).apply {
        putExtra("isShowLastData", isShowLastData)
    }, requestCode)
}
