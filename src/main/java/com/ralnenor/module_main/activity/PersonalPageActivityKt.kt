/*
 * Activity extension that opens PersonalPageActivity with the given id under the extra
 * "target_id".
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

fun Activity.startPersonalPageActivity(target_id: Int) {
    val mIntent = Intent(this, PersonalPageActivity::class.java)
    mIntent.putExtra("target_id", target_id)
    startActivity(mIntent)
}
