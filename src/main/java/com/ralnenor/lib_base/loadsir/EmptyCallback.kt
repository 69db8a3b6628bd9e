/*
 * LoadSir status page whose view is the layout base_layout_empty.
 */
package com.ralnenor.lib_base.loadsir

import com.kingja.loadsir.callback.Callback
import com.ralnenor.lib_base.R

/**
 * 状态页
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_layout_empty
}
