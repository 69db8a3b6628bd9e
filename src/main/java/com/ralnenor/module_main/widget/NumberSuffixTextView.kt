/*
 * Shows a number followed by a suffix in one TextView. The number is styled bold at 17.sp in
 * common_333, and the suffix is normal weight at 12.sp in text_666. XML attributes supply the
 * starting number, the suffix and an underline flag. The suffix and the flag are fixed after
 * construction, while setNumberText swaps the number and rebuilds the styled text. When the flag
 * is set, onDraw draws a thin line near the bottom edge after the normal text drawing.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.ralnenor.lib_base.ext.sp
import com.ralnenor.module_main.R

class NumberSuffixTextView(context: Context, attr: AttributeSet?) : AppCompatTextView(context, attr) {

    /**
     * Created only when the underline flag is on and null otherwise, which is why onDraw checks it
     * before drawing.
     */
    private var linePaint: Paint? = null
    private var numberText: String? = null
    private val suffix: String
    private val isUnderline: Boolean

    init {
        gravity = Gravity.CENTER_VERTICAL
        val tArray = context.obtainStyledAttributes(attr, R.styleable.NumberSuffixTextView)
        // Missing attributes fall back to empty strings, so the text built in setText never
        // contains the word null.
        suffix = tArray.getString(R.styleable.NumberSuffixTextView_suffix) ?: ""
        numberText = tArray.getString(R.styleable.NumberSuffixTextView_numberText) ?: ""
        isUnderline = tArray.getBoolean(R.styleable.NumberSuffixTextView_underline, false)
        tArray.recycle()
        setText()
        if (isUnderline) {
            linePaint = Paint()
            linePaint?.color = resources.getColor(R.color.common_333)
            linePaint?.strokeWidth = 1f
        }
    }

    /**
     * Takes any value through toString, so the Int 12 becomes "12", and then rebuilds the whole
     * span.
     */
    fun setNumberText(numberText: Any) {
        this.numberText = numberText.toString()
        setText()
    }

    private fun setText() {
        // The number's length splits the two spans: number "128" with suffix "k" gives the number
        // style on 0..3 and the suffix style on 3..4. An empty number leaves the whole text in the
        // suffix style.
        val span = SpannableStringBuilder(numberText.plus(suffix))
        span.setSpan(
            TextAppearanceSpan(
                "sans-serif",
                Typeface.BOLD,
                17.sp.toInt(),
                ColorStateList.valueOf(resources.getColor(R.color.common_333)),
                ColorStateList.valueOf(Color.TRANSPARENT)
            ),
            0,
            numberText?.length ?: 0,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        span.setSpan(
            TextAppearanceSpan(
                "sans-serif",
                Typeface.NORMAL,
                12.sp.toInt(),
                ColorStateList.valueOf(resources.getColor(R.color.text_666)),
                ColorStateList.valueOf(Color.TRANSPARENT)
            ),
            numberText?.length ?: 0,
            span.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        text = span
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isUnderline) {
            val paint = linePaint
            if (paint != null && canvas != null) {
                canvas.drawLine(0f, (height - 3).toFloat(), width.toFloat(), (height - 3).toFloat(), paint)
            }
        }
    }
}
