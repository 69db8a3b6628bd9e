/*
 * Saves a picture to the gallery. An existing file path is used directly, and anything else is
 * fetched to a file by Glide, blocking on get, then decoded and inserted through MediaStore. Any
 * exception, undecodable file or null insert result gives an empty string, which onSuccessful
 * reports as a failure.
 */
package com.ralnenor.lib_base.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.widget.Toast
import com.bumptech.glide.Glide
import java.io.File

/**
 * 保存图片到相册
 */
class PicUtils {
    /**
     * 把图片(网址或本地路径)存入相册，返回它在相册中的地址，失败时为空串；在后台线程调用
     */
    fun showLoadingImage(context: Context, picUrl: String): String = try {
        val file = if (File(picUrl).isFile) File(picUrl) else Glide.with(context).asFile().load(picUrl).submit().get()
        BitmapFactory.decodeFile(file.path)?.let {
            MediaStore.Images.Media.insertImage(context.contentResolver, it, file.name, null)
        } ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * 提示保存结果
     */
    fun onSuccessful(context: Context, result: String) {
        Toast.makeText(context, if (result.isEmpty()) "保存失败" else "已保存到相册", Toast.LENGTH_SHORT).show()
    }
}
