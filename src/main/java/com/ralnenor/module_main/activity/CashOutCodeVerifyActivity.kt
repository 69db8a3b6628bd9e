/*
 * Extension that opens CrashCodeVerifyActivity from any Activity, passing the withdrawal amount
 * and bank card strings as intent extras.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

fun Activity.crashCode(
    withdraw_amount: String,
    user_bankcard: String
) {
    val intent = Intent(this, CrashCodeVerifyActivity::class.java)
    intent.putExtra("withdraw_amount", withdraw_amount)
    intent.putExtra("user_bankcard", user_bankcard)
    startActivity(intent)
}
