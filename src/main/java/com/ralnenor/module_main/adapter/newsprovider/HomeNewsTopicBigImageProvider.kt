/*
 * Binds a topic item into the big-picture news row of a multi-type list adapter. The adapter picks
 * this provider when a row's type matches itemViewType, and inflates layoutId for it. The title
 * shows a topic icon followed by the item's title, and the first cover URL fills the picture. The
 * live badge and the play icon are always hidden.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.utils.CenterSpaceImageSpan
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType

class HomeNewsTopicBigImageProvider : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType get() = HomeNewsType.BigImageTopic.value

    override val layoutId get() = R.layout.item_news_pic_big

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val title = helper.getView<TextView>(R.id.news_title)
        val icon = CenterSpaceImageSpan(
            context,
            R.drawable.icon_topic,
            0,
            3.dp
        )
        // The image span runs from 0 to 4, the full length of the four-character text, so the icon
        // covers all of it. Spans past the text length make setSpan throw.
        val iconText = SpannableString("abcd").apply {
            setSpan(
                icon, 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        title.text = iconText
        // The leading space keeps the appended title apart from the icon.
        val topicTitle = " ${item.t_title}"
        title.append(topicTitle)

        val cover = item.t_cover_url
        // Only index 0 of the covers is loaded. A null or empty list sets the loading drawable, so
        // a reused row never keeps the previous item's picture.
        if (!cover.isNullOrEmpty()) {
            helper.getView<ImageView>(R.id.news_pic)?.load(cover[0], R.drawable.ic_loading_big_16_9)
        } else {
            helper.setImageDrawable(R.id.news_pic, context.getDrawable(R.drawable.loading))
        }
        // The subtitle is always the app-name string, not a field of the item.
        helper.setText(R.id.news_subtitle, context.resources.getString(R.string.common_app_name))
        helper.setGone(R.id.tvLiveStatus,true)
        helper.setGone(R.id.news_play, true)

    }


}
