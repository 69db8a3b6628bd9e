package com.ralnenor.module_community.view.more_text.interfaces

/**
 * A long press on a ListTextView (setOnLongClick).
 */
interface OnLongClick {
    fun onLongClick()
}
