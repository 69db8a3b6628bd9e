/*
 * A follow button whose label, text color and selected state all come from isFollow. Each
 * assignment to isFollow re-applies them at once, and init applies the unfollowed state.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.ralnenor.module_main.R

class PersonalFollowBlackTextView(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet) {

    var isFollow: Boolean = false
        set(value) {
            field = value
            updateFollowed()
        }

    init {
        gravity = Gravity.CENTER
        textSize = 12f
        setBackgroundResource(R.drawable.selector_stroke333_colorprim_r4)
        updateFollowed()
    }

    private fun updateFollowed() {
        // The selected state is the inverse of isFollow, so the background selector shows its
        // selected look while not followed.
        isSelected = !isFollow
        text = if (isFollow) "已关注" else "＋关注"
        if (isFollow) {
            setTextColor(resources.getColor(R.color.common_333))
        } else {
            setTextColor(resources.getColor(R.color.white))
        }
    }
}
