/*
 * Builds a drop-down popup from a data-binding layout that shows a hint and closes when tapped;
 * setHint fills the text, and showAsDropDown stretches the popup from below the anchor to the
 * screen bottom before showing it.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.ralnenor.lib_base.ext.screenHeight
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.PopupCommonGrayBgBinding
import me.shouheng.utils.ktx.dp2px
import me.shouheng.utils.ktx.onDebouncedClick

class CommonGrayBgPopup(context: Context) : PopupWindow() {
    private var binding = DataBindingUtil.inflate<PopupCommonGrayBgBinding>(
            LayoutInflater.from(context),
            R.layout.popup_common_gray_bg,
            null,
            false
    )

    init {
        contentView = binding?.root
        width = 200f.dp2px()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        binding?.apply {
            root.onDebouncedClick {
                dismiss()
            }
        }
    }

    fun setHint(hint: String) {
        binding?.apply {
            this.hint.text = hint
        }
    }

    override fun showAsDropDown(anchor: View?) {
        val location = intArrayOf(0, 0)
        anchor?.getLocationInWindow(location)
        // Height is what is left under the anchor: a 2000 px screen with the anchor at y 300 and
        // 100 tall gives 2000 - 300 - 100 = 1600 px.
        height = screenHeight() - location[1] - (anchor?.height ?: 0)
        super.showAsDropDown(anchor, -21f.dp2px(), 0)
    }
}
