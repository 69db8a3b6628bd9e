/*
 * Static helpers for the editor: drawing a fixed-height audio placeholder card as a Drawable, and
 * writing camera photos out again with their EXIF rotation applied to the pixels. It also has
 * small conversions (file suffix, dp to px, MD5 hex, millisecond duration text) and hides the soft
 * keyboard. resetDirection chains the private helpers: getRotateAngle reads the angle, and only a
 * non-zero angle leads to setRotateAngle and a new file named with fileSuffix. No state is kept
 * between calls.
 */
package com.pridetra.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * for editor utils
 */
object EditorUtils {

    /**
     * The card is width px wide and 72 dp tall, with the icon in a square on the left, two text
     * lines to its right and a grey border; e.g. at density 2 the card is 144 px tall, text starts
     * at x = 144 + 24 + 24 = 192, and the title baseline is at 30 + 24 = 54.
     */
    fun createAudioSpanDrawable(context: Context, width: Int, title: String, duration: String): Drawable {
        val scale = context.resources.displayMetrics.density
        val drawHeight = (72 * scale).toInt()

        val image = Bitmap.createBitmap(width, drawHeight, Bitmap.Config.ARGB_8888)
        val padding = 12 * scale

        val canvas = Canvas(image)
        canvas.drawColor(Color.WHITE)

        val paint = Paint()
        paint.textSize = 15 * scale
        paint.color = Color.BLACK
        paint.isAntiAlias = true

        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_audio_default)
        // The whole icon is stretched into a drawHeight-by-drawHeight square, so its aspect ratio
        // is not kept.
        canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), RectF(0f, 0f, drawHeight.toFloat(), drawHeight.toFloat()), paint)

        paint.color = Color.parseColor("#333333")
        canvas.drawText(title, drawHeight.toFloat() + padding + padding, 15 * scale + padding, paint)
        paint.color = Color.parseColor("#999999")
        // The size changes before the duration baseline is computed, so 11 dp is what gets added;
        // at density 2 that baseline is 30 + 24 + 20 + 22 = 96.
        paint.textSize = 11 * scale
        canvas.drawText(duration, drawHeight.toFloat() + padding + padding, 15 * scale + padding + 10 * scale + paint.textSize, paint)

        paint.color = Color.GRAY
        paint.style = Paint.Style.STROKE
        val outline = Path()
        outline.addRect(RectF(0f, 0f, width.toFloat(), drawHeight.toFloat()), Path.Direction.CCW)
        canvas.drawPath(outline, paint)

        return BitmapDrawable(context.resources, image)
    }

    /**
     * for repair camera image direction
     * @param filePath image origin path
     * @return new image path
     */
    fun resetDirection(context: Context, filePath: String): String {
        val option = BitmapFactory.Options()
        option.inDensity = 160
        val image = BitmapFactory.decodeFile(filePath, option)

        // A result of 0 covers normal, missing, mirrored and unreadable orientation data; then
        // nothing is written and the original path is returned.
        val rotateAngle = getRotateAngle(filePath)

        if (rotateAngle != 0) {
            // The output file is <external storage>/<packageName>/temp/<current millis>.<original
            // suffix>, and its bytes are JPEG at quality 100.
            val imagePath = File(
                Environment.getExternalStorageDirectory(),
                "${context.packageName}/temp"
            )

            if (!imagePath.exists()) {
                imagePath.mkdirs()
            }

            val oriFile = File(filePath)
            val savePath = File(
                imagePath.absolutePath,
                "${System.currentTimeMillis()}.${fileSuffix(oriFile)}"
            )
            savePath.parentFile.mkdirs()

            val fos = FileOutputStream(savePath)
            try {
                val mBitmap = setRotateAngle(rotateAngle, image)
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            } finally {
                // The stream is closed whether or not rotation or compression throws.
                fos.close()
            }

            return savePath.absolutePath
        }

        return filePath
    }

    /**
     * Only the three pure-rotation EXIF orientations map to degrees; an IOException is printed and
     * gives 0.
     */
    private fun getRotateAngle(fileName: String): Int {
        var rotateAngle = 0
        try {
            val exif = ExifInterface(fileName)
            val rotationInfo = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)
            when (rotationInfo) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateAngle = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateAngle = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateAngle = 270
                else -> {}
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return rotateAngle
    }

    /**
     * For a 90 or 270 turn, createBitmap with the rotation matrix swaps the dimensions, e.g.
     * 400x300 becomes 300x400; filter=true smooths the resampled pixels.
     */
    private fun setRotateAngle(angle: Int, bitmap: Bitmap): Bitmap {
        var resizedBitmap = bitmap
        if (bitmap != null) {
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            resizedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
            )
        }
        return resizedBitmap
    }

    /**
     * for file suffix
     */
    fun fileSuffix(file: File): String {
        val fileName = file.name
        // With no dot, lastIndexOf gives -1, so the index is 0 and the whole name comes back; for
        // "a.b.jpg" the index is 6, giving "jpg".
        val index = fileName.lastIndexOf(".") + 1
        return fileName.substring(index)
    }

    /**
     * convert dp to px
     *
     * @param context
     * @param dpValue
     * @return px
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds non-negative results to nearest, e.g. 3 dp at
        // density 1.5 is 4.5 + 0.5 = 5.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * for hide keyboard
     * @param view keyboard focus
     */
    fun hideKeyboard(view: View) {
        val imm: InputMethodManager = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * for md5 hash as lowercase hex
     */
    fun md5(text: String): String {
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            val bytes: ByteArray = messageDigest.digest(text.toByteArray())
            val stringBuffer = StringBuffer()
            for (b in bytes) {
                // Bytes are signed, so adding 256 maps -1 to 255 ("ff"); values under 16 get a
                // leading zero so each byte gives two digits, e.g. 10 gives "0a".
                var bt: Int = b.toInt()
                if (bt < 0) {
                    bt += 256
                }
                if (bt < 16) {
                    stringBuffer.append("0")
                }
                stringBuffer.append(Integer.toHexString(bt))
            }
            return stringBuffer.toString()
        } catch (e: NoSuchAlgorithmException) {
        }
        return ""
    }

    /**
     * transform millisecond to 00:00:00
     */
    fun formatDuration(duration: Long): String {
        // Hours are not wrapped, and %02d is only a minimum width: 3723000 ms gives 01:02:03, and
        // 360000000 ms gives 100:00:00.
        val sec = duration / 1000 % 60
        val min = duration / 1000 % 3600 / 60
        val hour = duration / 1000 / 3600
        return String.format("%02d:%02d:%02d", hour, min, sec)
    }

}
