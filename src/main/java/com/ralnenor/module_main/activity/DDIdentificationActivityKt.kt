/*
 * Provides launch helpers for DDIdentificationActivity. One passes an optional u_id extra. The
 * other marks the launch with IDENTIFY_COMPLETE set to true.
 */
@file:JvmName("DDIdentificationActivityKt")

package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

const val IDENTIFY_COMPLETE = "identifyComplete"

private const val CODE_VERIFY_ID_CARD = 1

/**
 * A null u_id is still put as an extra, with a null value.
 */
fun Activity.goDDIdentificationActivity(u_id: String? = null) {
    val intent = Intent(this, DDIdentificationActivity::class.java)
    intent.putExtra("u_id", u_id)
    startActivity(intent)
}

fun Activity.goFinishDDIdentificationActivity() {
    val intent = Intent(this, DDIdentificationActivity::class.java)
    intent.putExtra(IDENTIFY_COMPLETE, true)
    startActivity(intent)
}
