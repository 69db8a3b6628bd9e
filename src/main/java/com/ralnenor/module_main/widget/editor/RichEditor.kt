package com.ralnenor.module_main.widget.editor

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The rich text editor of an article being written (an editable web page).
 */
class RichEditor(context: Context, attributeSet: AttributeSet?) : WebView(context, attributeSet)
