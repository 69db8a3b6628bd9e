package com.ralnenor.module_community.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.ralnenor.lib_base.utils.CenterSpaceImageSpan

/**
 * A title that starts with a badge (an activity's "not started / under way / ended" mark, setDrawRes): the badge
 * goes before whatever text is set after it.
 */
class SpannableFoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val ELLIPSIZE_END = "..."
    }

    @DrawableRes
    private var drawRes = 0

    fun setDrawRes(@DrawableRes res: Int) {
        drawRes = res
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // drawRes is still 0 while the super constructor sets the text
        if (drawRes == 0 || text == null) return super.setText(text, type)
        val badged = SpannableStringBuilder("  ").append(text)
        badged.setSpan(CenterSpaceImageSpan(context, drawRes, 0, 0), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        super.setText(badged, BufferType.SPANNABLE)
    }
}
