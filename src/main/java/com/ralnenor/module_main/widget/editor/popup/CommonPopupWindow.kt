/*
 * Builds a PopupWindow from settings collected by a chained Builder and applied all at once in
 * create.
 */
package com.ralnenor.module_main.widget.editor.popup

import android.content.Context
import android.view.View
import android.widget.PopupWindow

/**
 * A PopupWindow built in one chain: its view, size, outside touch and animation.
 */
class CommonPopupWindow private constructor(context: Context) : PopupWindow(context) {

    class Builder(private val context: Context) {
        private var view: View? = null
        private var width = 0
        private var height = 0
        private var outsideTouchable = false
        /**
         * -1 marks that no animation was set, so create leaves the window's default animation in
         * place.
         */
        private var animationStyle = -1

        fun setView(view: View) = apply { this.view = view }

        /**
         * Width and height stay 0 unless set here.
         */
        fun setWidthAndHeight(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun setAnimationStyle(style: Int) = apply { animationStyle = style }

        fun create(): CommonPopupWindow = CommonPopupWindow(context).also {
            it.contentView = view
            it.width = width
            it.height = height
            it.isOutsideTouchable = outsideTouchable
            // Focusability follows the outside-touch flag, so a popup that accepts outside touches
            // also takes input focus.
            it.isFocusable = outsideTouchable
            if (animationStyle != -1) it.animationStyle = animationStyle
        }
    }
}
