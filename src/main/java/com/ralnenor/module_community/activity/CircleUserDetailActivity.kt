package com.ralnenor.module_community.activity

import android.app.Activity
import android.content.Intent

/**
 * The extra type of target_id follows isJacket: a String when true, an Int when false.
 */
fun Activity.startCircleUserDetailActivity(target_id: Any, isJacket: Boolean = false) {
    val intent = Intent(this, CircleUserDetailActivity::class.java)
    intent.putExtra("is_jacket", isJacket)
    // Any other runtime type of target_id throws ClassCastException.
    if (isJacket) {
        intent.putExtra("target_id", target_id as String)
    } else {
        intent.putExtra("target_id", target_id as Int)
    }
    startActivity(intent)
}
