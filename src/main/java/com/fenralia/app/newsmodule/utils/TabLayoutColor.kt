/*
 * Works out the colours, text sizes and spacing for a navigation tab strip and its underline
 * indicator. Each style-aware overload returns the app-config result when its NavigateTableStyle
 * is null, and otherwise reads the style's fields first. Unparseable colour strings are caught, so
 * the caller always gets a value. The text-size helpers feed the scaled-size helper. The gap
 * helper with a style uses the config gap when the style's spacing is not positive.
 */
package com.fenralia.app.newsmodule.utils

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import androidx.core.util.Pair
import com.fenralia.app.assembly.util.Utility.dpToPx
import com.fenralia.app.assembly.util.Utility.isAdMachine
import com.fenralia.app.newsmodule.R
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig.getAppServerConfigInfo
import com.fenralia.app.reslib.enums.NavigateTableStyle
import com.fenralia.app.util.HomePageEntrance
import com.fenralia.app.utils.DefaultBgUtil

/**
 * Returns the pair (unselected, selected) built from the app server config. When
 * navigate_show_selected_type is empty, every frame branch gives the light black colour and the
 * tint colour.
 */
fun getTabLayoutStateColor(context: Context): Pair<Int, Int> {
    val unSelected: Int
    val selected: Int

    if (TextUtils.isEmpty(getAppServerConfigInfo(context).navigate_show_selected_type)) {
        if (HomePageEntrance.isHomeActivityInstance(context) && "2" == getAppServerConfigInfo(
                context
            ).frame) {
            unSelected = context.resources.getColor(R.color.light_black_color)
            selected = DefaultBgUtil.getTintColor(context)
        } else if ("8" == getAppServerConfigInfo(context).frame) {
            unSelected = context.resources.getColor(R.color.light_black_color)
            selected = DefaultBgUtil.getTintColor(context)
        } else {
            unSelected = context.resources.getColor(R.color.light_black_color)
            selected = DefaultBgUtil.getTintColor(context)
        }
    } else {

        // The unselected colour comes from the config only when the unselected type is "2". If the
        // config colour can't be parsed, it uses light black.
        unSelected = if ("2" == getAppServerConfigInfo(
                context
            ).navigate_show_unselected_type
        ) {
            try {
                Color.parseColor(getAppServerConfigInfo(context).navigate_show_unselected_color)
            } catch (e: Exception) {
                context.resources.getColor(R.color.light_black_color)
            }
        } else {
            context.resources.getColor(R.color.light_black_color)
        }
        // Selected type "3" uses the config colour and falls back to the unselected colour if
        // parsing fails. Type "2" uses the tint colour. Any other type copies the unselected
        // colour.
        if ("3" == getAppServerConfigInfo(context).navigate_show_selected_type) {
            selected = try {
                Color.parseColor(getAppServerConfigInfo(context).navigate_show_selected_color)
            } catch (e: Exception) {
                unSelected
            }
        } else if ("2" == getAppServerConfigInfo(context).navigate_show_selected_type) {
            selected = DefaultBgUtil.getTintColor(context)
        } else {
            selected = unSelected
        }

    }
    return Pair.create(unSelected, selected)
}

/**
 * A call with only a context picks the single-parameter overload above, so the null check below
 * does not loop back into this function.
 */
fun getTabLayoutStateColor(
    context: Context,
    tableStyle: NavigateTableStyle? = null
): Pair<Int, Int> {
    if (tableStyle == null) {
        return getTabLayoutStateColor(context)
    }
    // Both colours start as the tint colour. A failed parse therefore keeps the tint instead of
    // producing 0.
    var unSelected = DefaultBgUtil.getTintColor(context)
    var selected = DefaultBgUtil.getTintColor(context)
    if (tableStyle.navigate_show_unselected?.type == 2) {
        try {
            unSelected = Color.parseColor(tableStyle.navigate_show_unselected?.color)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }
    // Selected type 1 copies the unselected colour, which may be the parsed type-2 colour. Type 3
    // parses its own colour. Other types keep the tint.
    if (tableStyle.navigate_show_selected?.type == 1) {
        selected = unSelected
    } else if (tableStyle.navigate_show_selected?.type == 3) {
        try {
            selected = Color.parseColor(tableStyle.navigate_show_selected?.color)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    return Pair.create(unSelected, selected)
}

fun getIndicatorLineColor(context: Context, tableStyle: NavigateTableStyle? = null): Int {
    if (tableStyle == null) {
        return getIndicatorLineColor(context)
    }
    // Starts at 0, which equals Color.TRANSPARENT. The result stays 0 when the underline is off or
    // its colour fails to parse.
    var color = 0
    if (tableStyle.navigate_show_underline == 1) {
        try {
            color = Color.parseColor(tableStyle.navigate_show_underline_color ?: "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    return color
}

/**
 * Returns transparent unless navigate_show_underline is 1. With an empty colour name, frames "2"
 * and "8" get white and other frames get the tint. Otherwise it returns the config's
 * underLineColor instead of parsing colorName.
 */
fun getIndicatorLineColor(context: Context): Int {
    var color = Color.TRANSPARENT
    val colorName = getAppServerConfigInfo(context).navigate_show_underline_color
    val frame = getAppServerConfigInfo(context).frame

    if (getAppServerConfigInfo(context).navigate_show_underline == 1) {
        if (TextUtils.isEmpty(colorName)) {
            if ("2" == frame || "8" == frame) color = Color.WHITE
            else color = DefaultBgUtil.getTintColor(context)
        } else {
            color = getAppServerConfigInfo(context).underLineColor
        }
    }
    return color
}

fun getTableIndicatorTextSize(context: Context): Float {
    var textSize = context.resources.getDimension(R.dimen.appfactory_topcatalog_checked_textsize)
    // When the tenantid string matches tenant_jiangxi, it replaces the dimension with dimen18 in
    // pixels.
    if (context.resources.getString(R.string.tenantid) == context.resources.getString(R.string.tenant_jiangxi)) {
        textSize =
            context.resources.getDimensionPixelOffset(R.dimen.dimen18).toFloat()
    }
    return textSize
}

fun getTableIndicatorTextSize(context: Context, tableStyle: NavigateTableStyle? = null): Float {
    if (tableStyle == null) {
        return getTableIndicatorTextSize(context)
    }
    var textSize = context.resources.getDimension(R.dimen.appfactory_topcatalog_checked_textsize)
    // A positive font_size_select is used as a raw float with no unit conversion. For example, 16
    // gives 16f. The tenant check below can still override it.
    textSize = if (tableStyle.font_size_select > 0) {
        tableStyle.font_size_select.toFloat()
    } else {
        textSize
    }
    if (context.resources.getString(R.string.tenantid) == context.resources.getString(R.string.tenant_jiangxi)) {
        textSize =
            context.resources.getDimensionPixelOffset(R.dimen.dimen18).toFloat()
    }
    return textSize
}

/**
 * Returns the size for the selected, enlarged tab.
 */
fun getTableIndicatorScaleTextSize(context: Context, tableStyle: NavigateTableStyle? = null): Float {
    if (tableStyle == null) {
        // With no style, it adds dimen3 to the base size only when the config's navigate_show_size
        // is 1.
        return if (getAppServerConfigInfo(context).navigate_show_size == 1) {
            getTableIndicatorTextSize(context) + context.resources.getDimension(R.dimen.dimen3)
        } else {
            getTableIndicatorTextSize(context)
        }
    }
    // A positive font_size_selected is used as is when navigate_show_size is 1. Otherwise it uses
    // the style's base size, and adds dimen3 only when navigate_show_size is 1.
    return if (tableStyle.font_size_selected > 0) {
        if (tableStyle.navigate_show_size == 1) {
            tableStyle.font_size_selected.toFloat()
        } else {
            getTableIndicatorTextSize(context, tableStyle)
        }
    } else {
        val textSize =
            getTableIndicatorTextSize(context, tableStyle)
        if (tableStyle.navigate_show_size == 1) {
            return textSize + context.resources.getDimension(R.dimen.dimen3)
        }
        textSize
    }
}

fun getTableIndicatorGap(context: Context): Int {
    val navigate_show_spacing = getAppServerConfigInfo(context).navigate_show_spacing

    // For example, a spacing of 30 gives dpToPx(context, 10f) on other devices and 30 / 2.5 = 12
    // px on an ad machine.
    if (navigate_show_spacing > 0) {
        // ad machines scale the configured spacing directly instead of converting from dp
        return (
                if (!isAdMachine(context)) {
                    dpToPx(
                        context,
                        navigate_show_spacing / 3.0f)
                } else (navigate_show_spacing / 2.5f).toInt())

    } else {
        // Zero or negative spacing uses the appfactory_topcatalog_btnmargin dimension.
        return context.resources.getDimensionPixelSize(R.dimen.appfactory_topcatalog_btnmargin)
    }
}

fun getTableIndicatorGap(
    context: Context,
    tableStyle: NavigateTableStyle? = null,
    needMod: Boolean = true
): Int {

    if (tableStyle == null) {
        return getTableIndicatorGap(context)
    }

    val navigate_show_spacing = tableStyle.navigate_show_spacing
    // Applies the same scaling as the config version but to the style's spacing. The needMod
    // parameter is not read.
    if (navigate_show_spacing > 0) {
        return (
                if (!isAdMachine(context)) {
                    dpToPx(
                        context,
                        navigate_show_spacing / 3.0f)

                } else (navigate_show_spacing / 2.5f).toInt())
    } else {
        // A non-positive style spacing falls back to the config's spacing, not straight to the
        // default margin.
        return getTableIndicatorGap(context)
    }

}
