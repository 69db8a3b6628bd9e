/* Stand-in for EasyFloat (not the real library): the Kotlin form of registering a float's callbacks. */
package com.lzf.easyfloat

import android.view.MotionEvent
import android.view.View
import com.lzf.easyfloat.interfaces.OnFloatCallbacks

/** The callbacks of a float, set with the DSL: created, shown, hidden, dismissed, touched, dragged, dropped. */
class FloatCallbacks {
    inner class Builder {
        internal var createdResult: ((Boolean, String?, View?) -> Unit)? = null
        internal var show: ((View) -> Unit)? = null
        internal var hide: ((View) -> Unit)? = null
        internal var dismiss: (() -> Unit)? = null
        internal var touchEvent: ((View, MotionEvent) -> Unit)? = null
        internal var drag: ((View?, MotionEvent?) -> Unit)? = null
        internal var dragEnd: ((View) -> Unit)? = null

        fun createResult(action: (Boolean, String?, View?) -> Unit) { createdResult = action }
        fun show(action: (View) -> Unit) { show = action }
        fun hide(action: (View) -> Unit) { hide = action }
        fun dismiss(action: () -> Unit) { dismiss = action }
        fun touchEvent(action: (View, MotionEvent) -> Unit) { touchEvent = action }
        fun drag(action: (View?, MotionEvent?) -> Unit) { drag = action }
        fun dragEnd(action: (View) -> Unit) { dragEnd = action }
    }
}

/** The base of EasyFloat.Builder that takes the callbacks in the Kotlin DSL form. */
abstract class FloatBuilderBase {
    abstract fun registerCallbacks(callbacks: OnFloatCallbacks): EasyFloat.Builder

    fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit): EasyFloat.Builder {
        val b = FloatCallbacks().Builder()
        b.builder()
        return registerCallbacks(object : OnFloatCallbacks {
            override fun createdResult(isCreated: Boolean, msg: String?, view: View?) { b.createdResult?.invoke(isCreated, msg, view) }
            override fun show(view: View) { b.show?.invoke(view) }
            override fun hide(view: View) { b.hide?.invoke(view) }
            override fun dismiss() { b.dismiss?.invoke() }
            override fun touchEvent(view: View, event: MotionEvent) { b.touchEvent?.invoke(view, event) }
            override fun drag(view: View, event: MotionEvent) { b.drag?.invoke(view, event) }
            override fun dragEnd(view: View) { b.dragEnd?.invoke(view) }
        })
    }
}
