package com.fenralia.app.nav2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.reslib.enums.TopBarControlType
import com.fenralia.app.reslib.model.TopBarItem

/** Whether the top-bar control shows as an icon (every kind but the search box and the points). */
fun isImageIcon(bar: TopBarItem): Boolean =
    bar.type != TopBarControlType.searchBox.name && bar.type != TopBarControlType.integral.name

fun isSearchBox(bar: TopBarItem): Boolean = bar.type == TopBarControlType.searchBox.name

/**
 * The view of a top-bar control, with an id of its own: an icon loaded from its content, the
 * search box, or the points text; null for a kind the configuration does not know.
 */
fun generateView(bar: TopBarItem, context: Context, middle: Boolean = false): Pair<View, TopBarItem>? {
    val type = try {
        TopBarControlType.valueOf(bar.type ?: "")
    } catch (e: Exception) {
        return null
    }
    val view: View = when {
        type == TopBarControlType.searchBox -> searchBox(context, bar)
        type == TopBarControlType.integral -> TextView(context).apply {
            text = "积分:—"
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        type == TopBarControlType.navigate && middle -> View(context)
        else -> ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            if (!bar.content.isNullOrEmpty()) GlideUtils.loadUrl(bar.content, this)
        }
    }
    view.id = View.generateViewId()
    return Pair(view, bar)
}

/** The layout of a control in the top bar: as high as the bar, as wide as it needs (or as high). */
fun generateLp(context: Context, wrap: Boolean = true): RelativeLayout.LayoutParams =
    RelativeLayout.LayoutParams(
        if (wrap) RelativeLayout.LayoutParams.WRAP_CONTENT else RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT
    )

/** The search box shown under the top bar (the bar's bottom control). */
fun generateBottomSearchBox(bar: TopBarItem, context: Context): View? {
    val view = searchBox(context, bar)
    view.id = View.generateViewId()
    return view
}

private fun searchBox(context: Context, bar: TopBarItem): TextView = TextView(context).apply {
    text = if (bar.content.isNullOrEmpty() || bar.content!!.startsWith("http")) "搜索" else bar.content
    setTextColor(Color.GRAY)
    gravity = Gravity.CENTER_VERTICAL
    val pad = (10 * resources.displayMetrics.density).toInt()
    setPadding(pad, 0, pad, 0)
    background = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = 14 * resources.displayMetrics.density
    }
}

/** Opens the screen of the given class name. */
fun Context.startActivity(className: String) {
    val intent = Intent()
    intent.setClassName(this, className)
    if (this !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
