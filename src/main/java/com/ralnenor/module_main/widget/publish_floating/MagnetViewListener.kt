package com.ralnenor.module_main.widget.publish_floating

/**
 * Told when the floating view is tapped and when it is taken off the screen.
 */
interface MagnetViewListener {
    fun onRemove(magnetView: FloatingView)
    fun onClick(magnetView: FloatingView)
}
