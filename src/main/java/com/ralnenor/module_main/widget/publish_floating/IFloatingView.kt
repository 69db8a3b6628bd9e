package com.ralnenor.module_main.widget.publish_floating

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A floating view kept above the pages: added once, then attached to (and detached from) the content frame of the
 * page in front.
 */
interface IFloatingView {
    fun remove(): IFloatingView
    fun add(): IFloatingView
    fun attach(activity: Activity?): IFloatingView
    fun attach(container: FrameLayout?): IFloatingView
    fun detach(activity: Activity?): IFloatingView
    fun detach(container: FrameLayout?): IFloatingView
    fun getFloatView(): View?
    fun layoutParams(params: ViewGroup.LayoutParams): IFloatingView
}
