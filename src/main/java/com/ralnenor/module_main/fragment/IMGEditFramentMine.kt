/*
 * Saves the edited image as a JPEG (quality 88) to the path given in the fragment's arguments when
 * editing is done. It then records the bitmap's pixel size and the written file's size, so the
 * caller can read them back.
 */
package com.ralnenor.module_main.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import me.minetsh.imaging.IMGEditFragment

class IMGEditFramentMine : IMGEditFragment() {

    // size of the saved file in KB
    var size: Int = 0
    var width: Int = 0
    var height: Int = 0

    override fun onDoneClick() {
        val savePath = requireArguments().getString("IMAGE_SAVE_PATH")
        if (TextUtils.isEmpty(savePath)) {
            return
        }
        val bitmap = mImgView.saveBitmap()
        if (bitmap == null) return
        // Width and height come from the bitmap before it is compressed, so they are set even if
        // writing the file fails afterwards.
        width = bitmap.width
        height = bitmap.height
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(savePath)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 88, stream)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val file = File(savePath)
            if (file.isFile) {
                // Integer division truncates, so a 1,500-byte file gives 1 KB. If no file exists
                // at the path, size keeps its previous value.
                size = (file.length() / 1024).toInt()
            }
        }
    }

    companion object {
        fun newInstance(uri: Uri, newPath: String): IMGEditFramentMine {
            val fragment = IMGEditFramentMine()
            val args = Bundle()
            args.putParcelable("IMAGE_URI", uri)
            args.putString("IMAGE_SAVE_PATH", newPath)
            fragment.arguments = args
            return fragment
        }
    }
}
