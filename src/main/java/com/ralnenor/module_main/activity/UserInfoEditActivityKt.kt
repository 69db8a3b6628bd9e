/*
 * Opens UserInfoEditActivity with a field type and current text, using type as the request code.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

fun Activity.startEditUserInfoForResult(type: Int, content: String? = null) {
    val intent = Intent(this, UserInfoEditActivity::class.java)
    intent.putExtra("type", type)
    intent.putExtra("content", content)
    startActivityForResult(intent, type)
}
