package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A field of the report form (link, name, phone, message): what is typed is its contentText.
 */
class InputItemView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    val contentText: String
        get() = text?.toString() ?: ""
}
