package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The channel screen's 编辑/完成 button: a tap switches the edit state and tells the listener.
 */
class EditButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var isEdit = false
    private var onEditStatusChange: (Boolean) -> Unit = {}

    init {
        text = "编辑"
        setOnClickListener {
            isEdit = !isEdit
            text = if (isEdit) "完成" else "编辑"
            onEditStatusChange(isEdit)
        }
    }

    fun setEditStatusChange(listener: (Boolean) -> Unit) {
        onEditStatusChange = listener
    }
}
