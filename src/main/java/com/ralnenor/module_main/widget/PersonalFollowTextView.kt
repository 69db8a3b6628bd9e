package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The follow button of a user's page: shows whether the user is followed.
 */
class PersonalFollowTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {

    private var follow = false

    val isFollow: Boolean
        get() = follow

    init {
        gravity = Gravity.CENTER
        setFollow(false)
    }

    fun setFollow(isFollow: Boolean) {
        follow = isFollow
        isSelected = !isFollow
        text = if (isFollow) "已关注" else "＋关注"
    }
}
