/*
 * Swaps the button's text for a loading label and disables it while loading, then restores the
 * saved text and enables it afterwards.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 带加载状态的按钮：加载中不可点击，显示加载文字，结束后恢复原文字
 */
class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var normalText: CharSequence? = null

    var isLoading = false
        private set

    fun setLoading(loading: Boolean) {
        // Repeated calls with the same state return early, so the saved text is never overwritten
        // by the loading label.
        if (loading == isLoading) return
        isLoading = loading
        if (loading) {
            normalText = text
            text = "加载中..."
        } else {
            text = normalText
        }
        isEnabled = !loading
    }
}
