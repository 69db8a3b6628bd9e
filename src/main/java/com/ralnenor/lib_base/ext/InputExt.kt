package com.ralnenor.lib_base.ext

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import kotlin.math.abs

/** Lets the field take an amount with at most two decimals ("12.34"). */
fun EditText.limitTwoDecimal() {
    filters = filters + InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend)
        val dot = result.indexOf('.')
        if (dot >= 0 && result.length - dot - 1 > 2) "" else null
    }
}

/** The text with the characters of range (end exclusive, clipped to the text) in color. */
fun String.toColorSpan(range: IntRange, color: Int = 0xFF007EFF.toInt()): SpannableString =
    SpannableString(this).apply {
        val from = range.first.coerceIn(0, length)
        val to = range.last.coerceIn(from, length)
        setSpan(ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/** Runs action on a tap of view (a press that neither moves nor is held), leaving its scrolling alone. */
@SuppressLint("ClickableViewAccessibility")
fun performTouchClick(view: View, action: () -> Unit) {
    val slop = ViewConfiguration.get(view.context).scaledTouchSlop
    var downX = 0f
    var downY = 0f
    view.setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> if (abs(event.x - downX) < slop && abs(event.y - downY) < slop &&
                event.eventTime - event.downTime < ViewConfiguration.getLongPressTimeout()
            ) action()
        }
        false
    }
}

/** A count as shown beside a topic: below 10000 as it is, else in units of 10000 ("34.2w"). */
fun Int?.transformNum(): String {
    val n = this ?: 0
    return if (n < 10000) n.toString() else "${n / 10000}.${n % 10000 / 1000}w"
}

/** What the view shows, drawn into a bitmap of its size. */
fun android.view.View.toBitmap(): android.graphics.Bitmap =
    android.graphics.Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        .also { draw(android.graphics.Canvas(it)) }

/** An amount of money as shown: two decimals, from 10000 up in units of 10000 ("1.25万"). */
fun java.math.BigDecimal.getTransformText(): String {
    val tenThousand = java.math.BigDecimal(10000)
    return if (this < tenThousand) setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
    else divide(tenThousand).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() + "万"
}
