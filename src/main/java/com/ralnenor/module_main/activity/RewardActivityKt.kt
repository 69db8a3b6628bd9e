/*
 * Extension that opens RewardActivity with the n_id extra. It does nothing when the activity or
 * the id is null.
 */
@file:JvmName("RewardActivityKt")

package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

fun Activity?.startRewardActivity(n_id: String?) {
    if (this == null || n_id == null) return
    val intent = Intent(this, RewardActivity::class.java)
    intent.putExtra("n_id", n_id)
    startActivity(intent)
}
