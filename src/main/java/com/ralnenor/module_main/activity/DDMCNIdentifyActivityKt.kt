/*
 * Opens DDMCNIdentifyActivity for a result. isShowLastData is put in the intent under the key
 * "isShowLastData" and defaults to false, and the caller must always supply requestCode.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 *  MCN机构
 */


private const val CODE_SELECT_VERIFY_INFO = 1
private const val CODE_SELECT_AUTH = 2

/**
 * isShowLastData 【是否显示上次的数据】
 */

fun Activity.editMCN(
    isShowLastData: Boolean = false,
    requestCode: Int,
) {
    startActivityForResult(
        Intent(this, DDMCNIdentifyActivity::class.java).apply {
            putExtra("isShowLastData", isShowLastData)
        }, requestCode
    )
}
