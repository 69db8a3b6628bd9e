/*
 * Vertical, horizontally centred LinearLayout that inflates view_follow_num_mein and shows a
 * number text and a suffix text; it reads the FollowNumView styleable, so it accepts the same
 * follow_suffix and follow_numberText attributes, and setText updates both views the same way.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ViewFollowNumMeinBinding

class FollowNumViewMein(context: Context, attributeSet: AttributeSet?): LinearLayout(context, attributeSet){

    val binding: ViewFollowNumMeinBinding

    init{
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_follow_num_mein, this, true
        )

        context.obtainStyledAttributes(attributeSet, R.styleable.FollowNumView).run {
            // Absent attributes become empty strings, clearing any text set in the layout.
            val followSuffixValue = getString(R.styleable.FollowNumView_follow_suffix) ?: ""
            val followNumberTextValue = getString(R.styleable.FollowNumView_follow_numberText) ?: ""

            // Values are copied out first, so recycling before use is fine.
            recycle()

            binding.tvSuffix.text = followSuffixValue
            binding.tvNum.text = followNumberTextValue
        }
    }

    fun setText(numText: String, suffix: String? = null) {
        binding.tvNum.text = numText
        // Passing no suffix leaves the existing suffix text untouched.
        suffix?.let {
            binding.tvSuffix.text = suffix
        }
    }
}
