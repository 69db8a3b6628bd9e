/*
 * Vertical, horizontally centred LinearLayout that inflates view_follow_num into itself and shows
 * a number text and a suffix text, taking their first values from XML attributes and later ones
 * from setText.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ViewFollowNumBinding

class FollowNumView(context: Context, attributeSet: AttributeSet?): LinearLayout(context, attributeSet){

    val binding: ViewFollowNumBinding

    init{
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_follow_num, this, true
        )

        context.obtainStyledAttributes(attributeSet, R.styleable.FollowNumView).run {
            // A missing attribute gives null, which becomes an empty string, so the layout's own
            // text is always replaced.
            val followSuffixValue = getString(R.styleable.FollowNumView_follow_suffix) ?: ""
            val followNumberTextValue = getString(R.styleable.FollowNumView_follow_numberText) ?: ""

            // Both strings are already copied out, so recycling before assigning them is fine.
            recycle()

            binding.tvSuffix.text = followSuffixValue
            binding.tvNum.text = followNumberTextValue
        }
    }

    fun setText(numText: String, suffix: String? = null) {
        binding.tvNum.text = numText
        // A null suffix keeps the current one, e.g. setText("12") changes only the number.
        suffix?.let {
            binding.tvSuffix.text = suffix
        }
    }
}
