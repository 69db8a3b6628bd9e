/*
 * Opens the other-organization certification form for a result and tells it whether to show
 * previously submitted data.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 * 其他组织认证
 */
fun Activity.editOtherOrg(isShowLastData: Boolean = false, requestCode: Int = 1) {
    startActivityForResult(
        Intent(this, DDOtherOrgansIdentificationActivity::class.java).apply {
            putExtra("isShowLastData", isShowLastData)
        },
        requestCode
    )
}
