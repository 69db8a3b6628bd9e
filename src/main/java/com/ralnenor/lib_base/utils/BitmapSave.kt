package com.ralnenor.lib_base.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Writes bitmap as a JPEG into the app's cache and answers the file's path. */
fun saveBitmap(ctx: Context, bitmap: Bitmap): String {
    val file = File(ctx.cacheDir, "bitmap_${System.currentTimeMillis()}.jpg")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file.absolutePath
}
