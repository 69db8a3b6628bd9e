package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 * 确认提取收益
 */
fun Activity.goCrashActivity(balance: String) {
    startActivity(Intent(this, ConfirmWithdrawalOfIncomeActivity::class.java).apply {
        // The amount is passed as the string extra "balance"; the target activity must read it
        // under that same key.
        putExtra("balance", balance)
    })
}
