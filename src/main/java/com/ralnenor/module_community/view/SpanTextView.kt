/*
 * TextView that puts an image before its current text. setDrawable rebuilds the text as an image
 * span, two spaces and the earlier text. If a layout already exists, it then passes that layout to
 * translateText, which only acts when the text runs past maxLines.
 */
package com.ralnenor.module_community.view

import android.content.Context
import android.text.Layout
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralnenor.lib_base.utils.CenterSpaceImageSpan

class SpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    fun setDrawable(res: Int) {


        val bigSpan: SpannableString
        // The current text is captured before setText("") clears it, so it can be appended again
        // after the image.
        val text = getText()
        bigSpan = SpannableString("abcd")

        context?.getDrawable(res)?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }

        val centerSpaceImageSpan = CenterSpaceImageSpan(context, res, 0, 0)
        // The span covers all four characters (0 to 4), so they are drawn as one image instead of
        // as letters.
        bigSpan.setSpan(
            centerSpaceImageSpan,
            0,
            4,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )


        // The text is cleared and then appended in order, which keeps the image first and the old
        // text last.
        setText("")
        append(bigSpan)
        append("  ")
        append(text)


        // layout is null before the view has been laid out, so translateText is skipped on a first
        // call made that early.
        layout?.let { translateText(it) }


    }

    fun translateText(layout: Layout) {

        // This only runs when the laid-out text has more lines than maxLines. Index maxLines - 1
        // is the last line that is allowed to show.
        if (layout.lineCount > maxLines) {
            val builder = SpannableStringBuilder()
            val lineEnd = layout.getLineVisibleEnd(maxLines - 1)
            val lineStart = layout.getLineStart(maxLines - 1)
            val textPaint = paint
            val stringBuilder1 = StringBuilder()
            var end = lineEnd - textPaint.breakText(
                text,
                lineStart,
                lineEnd,
                false,
                textPaint.measureText(stringBuilder1.toString()),
                null
            )

            builder.append(text.subSequence(0, end))
            builder.append(SpannableFoldTextView.ELLIPSIZE_END)
        }

    }

}
