/*
 * Extension functions on Navigate that fill its fields from a JSONObject and read them back as
 * colours and second-navigation checks. parse must run first, since the other functions read the
 * fields it sets. Scalars use org.json opt getters with defaults, and nested objects are mapped by
 * fastjson. Text colours come from font_selected or font_unselect, or fall back to an app-level
 * colour when those fail. The two navigation checks look only at the type of the first control in
 * top_bar.middle.
 */
package com.fenralia.app.reslib.enums

import android.content.Context
import android.graphics.Color
import android.util.Log

import com.alibaba.fastjson.JSON
import com.fenralia.app.assembly.util.Utility
import com.fenralia.app.reslib.R
import com.fenralia.app.reslib.model.NavBarBackground
import com.fenralia.app.reslib.model.NavFontColor
import com.fenralia.app.reslib.model.Top_bar

import org.json.JSONObject

fun Navigate.parse(jsonObject: JSONObject) {
    // politics_type defaults to 1 when the key is missing, while the plain optInt reads below
    // default to 0.
    politics_type = jsonObject.optInt("politics_type", 1)
    politics_identification = jsonObject.optString("politics_identification", "问政")
    politics_class_show = jsonObject.optInt("politics_class_show")
    second_is_home = jsonObject.optInt("second_is_home")
    is_home = jsonObject.optInt("is_home")
    // When top_bar is absent or not an object, the string "{}" is parsed instead, so fastjson
    // builds an instance with default values rather than leaving the field null; the same pattern
    // is used for the other nested objects.
    top_bar = JSON.parseObject((jsonObject.optJSONObject("top_bar") ?: "{}").toString(), Top_bar::class.java)
    is_second_navigate = jsonObject.optInt("is_second_navigate")
    is_top_bar = jsonObject.optInt("is_top_bar")
    font_selected = JSON.parseObject((jsonObject.optJSONObject("font_selected") ?: "{}").toString(), NavFontColor::class.java)
    font_unselect = JSON.parseObject((jsonObject.optJSONObject("font_unselect") ?: "{}").toString(), NavFontColor::class.java)
    top_background = JSON.parseObject((jsonObject.optJSONObject("top_background") ?: "{}").toString(), NavBarBackground::class.java)
    bottom_background = JSON.parseObject((jsonObject.optJSONObject("bottom_background") ?: "{}").toString(), NavBarBackground::class.java)
    special_effect = jsonObject.optInt("special_effect", 0)
    special_effect_icon = jsonObject.optString("special_effect_icon", "")
    val custom_field_json = jsonObject.optJSONObject("custom_field")
    // Without a custom_field object, both fields below keep whatever values they had before this
    // call.
    if (custom_field_json != null) {
        quanguodangmei_tag =
            if (custom_field_json.has("quanguodangmei_tag")) custom_field_json.optString("quanguodangmei_tag") else ""
        // A missing tag becomes an empty string, but missing lng_lat becomes null, so callers must
        // test these two differently.
        map_lng_lat = if (custom_field_json.has("lng_lat")) custom_field_json.optString("lng_lat") else null
    }

    // As with custom_field, an absent back_top object leaves is_back_top and back_top_icon
    // unchanged.
    val backTopJsonObj = jsonObject.optJSONObject("back_top");
    if (backTopJsonObj != null) {
        is_back_top = backTopJsonObj.optInt("is_back_top", 0)
        back_top_icon = backTopJsonObj.optString("back_top_icon", "")
    }

    // optString with no default returns an empty string for a missing key.
    more_navigate_logo = jsonObject.optString("more_navigate_logo")


    question_answer_icon = jsonObject.optString("question_answer_icon")

    tag_name = jsonObject.optString("tag_name")

    system_bar_text_color = jsonObject.optInt("system_bar_text_color")

    second_navigate = JSON.parseObject((jsonObject.optJSONObject("second_navigate") ?: "{}").toString(), NavigateTableStyle::class.java)
    three_navigate = JSON.parseObject((jsonObject.optJSONObject("three_navigate") ?: "{}").toString(), NavigateTableStyle::class.java)

    is_select_politics_spider = jsonObject.optInt("is_select_politics_spider", 0)
}

/**
 * Any exception from parsing the colour string is logged and swallowed, and a null font_selected
 * skips parsing; both cases fall through to the server config's mainColor.
 */
fun Navigate.parseSelectedTxtColor(context: Context): Int {
    try {
        if (font_selected != null) {
            return Utility.mergeColor(
                Color.parseColor(font_selected!!.color),
                Utility.getTransParent(
                    font_selected!!.transparency
                )
            )
        }
    } catch (ie: Exception) {
        Log.e("Navigate", "parseSelectedTxtColor  error ")
    }
    val info = AppFactoryGlobalConfig.getAppServerConfigInfo(context)
    return info.mainColor;
}

/**
 * The !! and parseColor both sit inside the try, so a null font_unselect or a bad colour string
 * gives the resource colour.
 */
fun Navigate.parseUnSelectedTxtColor(context: Context): Int {
    return try {
        Utility.mergeColor(
            Color.parseColor(font_unselect!!.color),
            Utility.getTransParent(font_unselect!!.transparency)
        )
    } catch (ie: java.lang.Exception) {
        context.resources.getColor(R.color.home_bottom_label_color)
    }
}

/**
 * The flags are checked in order: is_top_bar below 1 always wins with false, then any positive
 * is_second_navigate gives true. For example, is_top_bar=1 and is_second_navigate=0 with a
 * navigate-type first control still returns true.
 */
fun Navigate.haveSecondNavigate(): Boolean {
    if (is_top_bar < 1) return false;
    else if (is_second_navigate > 0) return true;
    else {
        if (top_bar != null && top_bar?.middle != null) {
            // Only index 0 is compared, and the return inside the inline lambda exits the whole
            // function.
            top_bar?.middle?.forEachIndexed { index, child ->
                if (index == 0) {
                    if (TopBarControlType.navigate.value == child.getType())
                        return true;//只要第一个控件为导航栏，则任务title栏有二级导航。
                }
            }
        }
    }
    return false;
}

/**
 * 二级导航显示在 toolbar上面。
 */
fun Navigate.secondNavOnToolBar(): Boolean {
    // Unlike haveSecondNavigate, this ignores is_top_bar and is_second_navigate, and an empty
    // middle list returns false.
    if (top_bar != null && top_bar?.middle != null) {
        top_bar?.middle?.forEachIndexed { index, child ->
            if (index == 0) {
                if (TopBarControlType.navigate.value == child.getType())
                    return true;//只要第一个控件为导航栏，则任务title栏有二级导航。
            }
        }
    }
    return false;
}
