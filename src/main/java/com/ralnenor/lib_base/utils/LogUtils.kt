/*
 * Log, thread and asset helpers: runOnUiThread runs the block at once on the main looper and
 * otherwise posts it through one lazily made main Handler, and asset reading loads a whole file as
 * one string.
 */
@file:JvmName("LogUtils")

package com.ralnenor.lib_base.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

fun logError(message: String) {
    Log.e("ralnenor", message)
}

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** 在主线程执行 */
fun runOnUiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** 读取assets中的文本文件 */
fun Context.getAssertString(fileName: String): String = assets.open(fileName).bufferedReader().use { it.readText() }

@JvmName("getAssertStringOf")
fun getAssertString(context: Context, fileName: String): String = context.getAssertString(fileName)
