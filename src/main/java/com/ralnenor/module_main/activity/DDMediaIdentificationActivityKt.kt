/*
 * Opens DDMediaIdentificationActivity for a result and passes isShowLastData, which defaults to
 * false. requestCode defaults to 1, so editMedia(true) starts the form with last data under
 * request code 1.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 *  企业/媒体 信息认证
 */

private const val CODE_SELECT_VERIFY_INFO = 1
private const val CODE_SELECT_AUTH = 2

/**
 * isShowLastData 【是否显示上次的数据】
 */

fun Activity.editMedia(
    isShowLastData: Boolean = false,
    requestCode: Int = 1,
) {
    startActivityForResult(
        Intent(this, DDMediaIdentificationActivity::class.java).apply {
            putExtra("isShowLastData", isShowLastData)
        }, requestCode
    )
}
