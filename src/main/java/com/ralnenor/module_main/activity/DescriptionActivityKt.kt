/*
 * Opens DescriptionActivity with the given text and a scene transition animation. It does nothing
 * when either the activity or the content is null.
 */
@file:JvmName("DescriptionActivityKt")

package com.ralnenor.module_main.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent

/**
 * 显示文本
 *
 */
fun Activity?.startDescription(content: String?) {
    if (this == null || content == null) {
        return
    }
    val intent = Intent(this, DescriptionActivity::class.java)
    intent.putExtra("content", content)
    val options = ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
    startActivity(
        intent,
        options
    )
}
