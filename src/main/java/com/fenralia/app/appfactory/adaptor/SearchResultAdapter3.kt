/*
 * Binds search result rows: each row shows an article title with every occurrence of the current
 * keyword wrapped in a colored font tag and rendered through Html.fromHtml, plus a relative
 * publish time. keyWord is set from outside and read on every convert call, so changing it affects
 * only rows bound after the change. The divider line is hidden on the last row.
 */
package com.fenralia.app.appfactory.adaptor

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cn.priromex.R

import com.app.dahelifang.util.Util
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenralia.app.newsmodule.model.SearchNewsItem
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.utils.DefaultBgUtil

import java.util.regex.Pattern

class SearchResultAdapter3(layoutResId: Int) :
        BaseQuickAdapter<SearchNewsItem, BaseViewHolder>(layoutResId) {
    private val mainColor = DefaultBgUtil.getTintColor(mContext)

    /**
     * Null or empty shows titles as plain text; otherwise spaces are stripped from it before
     * matching.
     */
    var keyWord: String? = null

    override fun convert(helper: BaseViewHolder, item: SearchNewsItem?) {
        val textView = helper.getView<TextView>(R.id.text_title)
        val tiemView = helper.getView<TextView>(R.id.text_time)
        if (null != item){
            if (TextUtils.isEmpty(keyWord)) {
                textView.text = item.articleItem.title
            } else {
                val keyColor = AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).color

                textView.text = Html.fromHtml(parseSearchKwData(item.articleItem.title, keyWord!!, keyColor));
            }
            tiemView.text = Util.date2lastTime(item.articleItem.publishdate)
        }
        val line = helper.getView<View>(R.id.all_search_res_ac_line)
        // Only the row at the last data index hides its divider; e.g. with 5 items, position 4 is
        // GONE and positions 0 to 3 are VISIBLE.
        if (data != null && helper.position == data.size - 1) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }
    }

    private fun parseSearchKwData(
        description: String,
        keyword: String,
        keyColor: String
    ): String {
        var kw = ""
        var resultKw = keyword.replace(" ","")

        var resultText = description
        // Collects each distinct matched text; because the pattern is a quoted literal, every
        // match equals resultKw, so at most one entry results.
        val map = HashMap<String, String>()
        // the keyword is matched literally, not as a regular expression
        val pattern = Pattern.compile(Pattern.quote(resultKw))
        val matcher = pattern.matcher(description)
        while (matcher.find()) {
            kw = matcher.group()
            map[kw] = kw
        }
        var entry: Map.Entry<String, String>
        val it: Iterator<*> = map.entries.iterator()
        while (it.hasNext()) {
            entry = it.next() as Map.Entry<String, String>
            // Escaping the replacement keeps characters such as $ or backslash in the color string
            // from being read as group references.
            resultText = resultText.replace(
                Regex(Regex.escape(entry.key)),
                Regex.escapeReplacement(replaceString(entry.key, keyColor))
            )
        }

        return resultText.toString()
    }

    private fun replaceString(keyString: String, keyColor: String): String {
        return "<font color=\"" + keyColor + "\">" + keyString + "</font>"
    }
}
