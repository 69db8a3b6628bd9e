/*
 * When done is tapped, takes the edited bitmap from the image view and writes it as a JPEG at
 * quality 88 to the path given under "IMAGE_SAVE_PATH" in the fragment arguments. Nothing is
 * written if that path is null or empty or the view returns no bitmap.
 */
package com.ralnenor.module_community.fragment

import android.graphics.Bitmap
import android.text.TextUtils
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import me.minetsh.imaging.IMGEditFragment

class IMGEditFragmentNew : IMGEditFragment() {
    /**
     * Width and height stay 0 until a save succeeds, and each later successful save overwrites
     * them.
     */
    var width = 0
    var height = 0

    override fun onDoneClick() {
        val savePath = requireArguments().getString("IMAGE_SAVE_PATH")
        if (!TextUtils.isEmpty(savePath)) {
            val bitmap: Bitmap? = mImgView.saveBitmap()
            if (bitmap != null) {
                try {
                    // use closes the stream whether compress returns or throws, and saved holds
                    // the boolean that compress returns.
                    val saved = FileOutputStream(savePath).use { out ->
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            88, out
                        )
                    }
                    if (saved) {
                        width = bitmap.width
                        height = bitmap.height
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
