/*
 * Shared helpers for the hot-report providers: an icon prefix for titles and a nickname-and-time
 * subtitle.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.utils.CenterSpaceImageSpan
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HotReportModel

//主题图标文本
internal fun topicSpanString(context: Context): SpannableString {
    val centerSpaceImageSpan = CenterSpaceImageSpan(context, R.drawable.icon_topic, 0, 3.dp)
    val spannableString = SpannableString("abcd")
    // The span covers all four characters, so the icon is drawn in their place and text appended
    // later stays outside it.
    spannableString.setSpan(centerSpaceImageSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

//获取底部昵称时间
internal fun getSubTitle(item: HotReportModel): String {
    // Blank parts are skipped: nickname n and time t give "n · t", only n gives "n", and neither
    // gives an empty string.
    return arrayListOf<String>().apply {
        if (!item.u_nickname.isNullOrEmpty()) add(item.u_nickname)
        if (!item.display_time.isNullOrEmpty()) add(item.display_time)
    }.joinToString(" · ")

}
