package com.ralnenor.module_main.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The title field of a post being written.
 */
class EditTextTitle(context: Context, attributeSet: AttributeSet?) : AppCompatEditText(context, attributeSet)
