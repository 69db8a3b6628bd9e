/*
 * Binds a text-only news card: a title, sometimes led by a topic icon, and one subtitle line. The
 * subtitle joins up to three parts with " · ": the first subtitle, the display time and the
 * comment count.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.utils.CenterSpaceImageSpan
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.N_TYPE_TOPIC
import com.ralnenor.module_main.utils.transformNumForW

class HomeCardNoImageProvider : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() {
        return HomeNewsType.NoImage.value
    }

    override val layoutId: Int get() {
        return R.layout.item_card_pic_0
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val time = item.display_time
        // Topic branch: the title comes from t_title when main_type is 4, and from n_title
        // otherwise.
        if (item.main_type == 4 || item.n_type == N_TYPE_TOPIC) {
            val view = helper.getView<TextView>(R.id.news_title)
            val imageSpan = CenterSpaceImageSpan(
                context,
                R.drawable.icon_topic,
                0,
                3.getDp()
            )
            // Placeholder text covered by the topic icon span
            val spanString = SpannableString("abcd")
            spanString.setSpan(
                imageSpan, 0, spanString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = spanString
            // A null title is appended as an empty string, as in the plain branch.
            view.append(" " + ((if (item.main_type == 4) item.t_title else item.n_title) ?: ""))
        } else {
            // Plain cards always use n_title.
            helper.setText(R.id.news_title, item.n_title ?: "")
        }
        // Parts are added in a fixed order and empty ones are skipped. For example, a first
        // subtitle plus a time and no comments gives "first · time". With no parts, the subtitle
        // is set to empty text.
        val subtitles = mutableListOf<String>()
        item.getSubtitleFirst()?.let { first ->
            if (first.isNotEmpty()) {
                subtitles.add(first)
            }
        }
        if (!time.isNullOrEmpty()) {
            subtitles.add(time)
        }
        // Items with main_type 4 never show a count, and a count of zero or less is left out; the
        // number is formatted by transformNumForW and given a fixed suffix.
        if (item.main_type != 4 && item.comment_num > 0) {
            subtitles.add(transformNumForW(item.comment_num) + "评论")
        }
        helper.setText(R.id.news_subtitle, subtitles.joinToString(" · "))
    }
}
