/*
 * Opens and closes the soft keyboard through the InputMethodManager of a view's context. Showing
 * first requests focus on the view, since showSoftInput acts on the focused view; hiding uses the
 * view's window token.
 */
package com.ralnenor.lib_common.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 软键盘的打开与关闭
 */
object KeyBoardUtils {

    fun hideKeyboard(view: View) {
        inputManager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        view.requestFocus()
        inputManager(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * A null context falls back to the field's own context.
     */
    fun closeKeybord(editText: EditText, context: Context?) {
        (context ?: editText.context).let { inputManager(it).hideSoftInputFromWindow(editText.windowToken, 0) }
    }

    fun openKeybord(editText: EditText, context: Context?) {
        editText.requestFocus()
        (context ?: editText.context).let { inputManager(it).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT) }
    }

    private fun inputManager(context: Context) = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
