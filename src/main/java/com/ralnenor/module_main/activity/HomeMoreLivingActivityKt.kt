/*
 * Opens HomeMoreLivingActivity with the given title as an extra and does nothing when the Context
 * is null.
 */
@file:JvmName("HomeMoreLivingActivityKt")

package com.ralnenor.module_main.activity

import android.content.Context
import android.content.Intent

fun Context?.startMoreLiving(title:String?){
    this?.run {
        startActivity(Intent(this,HomeMoreLivingActivity::class.java).apply{
            putExtra("title",title)
        })
    }
}
