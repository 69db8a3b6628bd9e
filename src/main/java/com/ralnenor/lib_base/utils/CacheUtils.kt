/*
 * Measures and empties the internal and external cache directories; a missing external directory
 * counts as zero bytes and is skipped.
 */
@file:JvmName("CacheUtils")

package com.ralnenor.lib_base.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * 缓存大小(内部与外部缓存目录)，如 "1.5MB"
 */
fun getAllCacheSize(context: Context): String {
    val bytes = size(context.cacheDir) + size(context.externalCacheDir)
    return when {
        bytes < 1024 -> "${bytes}B"
        // Locale.US keeps a dot as the decimal point; for example, 1536 bytes gives 1.5KB.
        bytes < 1024 * 1024 -> String.format(Locale.US, "%.1fKB", bytes / 1024.0)
        bytes < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.1fMB", bytes / 1024.0 / 1024.0)
        else -> String.format(Locale.US, "%.1fGB", bytes / 1024.0 / 1024.0 / 1024.0)
    }
}

/**
 * 清除内部与外部缓存目录里的文件
 */
fun clearAllCache(context: Context) {
    // Only the children are deleted, so the directories themselves stay.
    context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
}

private fun size(file: File?): Long = file?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
