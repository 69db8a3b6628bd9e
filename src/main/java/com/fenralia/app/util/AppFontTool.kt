/*
 * Sets the bundled app font on a TextView when the use_custom_font resource equals "1", leaving
 * other views untouched.
 */
package com.fenralia.app.util

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.fenralia.app.reslib.R

private var myFont: Typeface? = null
fun TextView.setTextViewFont() {
    if ("1" == context.resources.getString(R.string.use_custom_font)) {
        try {
            // Loaded once through the application context, then the cached Typeface is reused for
            // every later view.
            if (myFont == null) {
                myFont = ResourcesCompat.getFont(
                    context.applicationContext, R.font.app_font
                )
            }
            typeface = myFont
            includeFontPadding = false
        } catch (e: Exception) {
            // 防止奔溃
        }
    }
}
