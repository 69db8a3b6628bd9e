/*
 * Opens HomeMoreVideoActivity with the given title as an extra and does nothing when the Context
 * is null.
 */
@file:JvmName("HomeMoreVideoActivityKt")

package com.ralnenor.module_main.activity

import android.content.Context
import android.content.Intent

fun Context?.startMoreVideo(title:String?){
    this?.run {
        startActivity(Intent(this,HomeMoreVideoActivity::class.java).apply{
            putExtra("title",title)
        })
    }
}
