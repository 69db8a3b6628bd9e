/*
 * Opens the personal certification form for a result and tells it whether to show previously
 * submitted data.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 * 个人认证
 */
fun Activity.editPerson(isShowLastData: Boolean? = false, requestCode: Int = 1) {
    startActivityForResult(
        Intent(this, DDPersonalIdentificationActivity::class.java).apply {
            // The parameter is nullable, so this call resolves to the Serializable overload, and
            // the extra may hold null.
            putExtra("isShowLastData", isShowLastData)
        },
        requestCode
    )
}
