/*
 * Fills a home-feed row of the OneImage view type with a title, a subtitle line and one thumbnail
 * from a HomeNewsBean. The title and subtitle follow the same rules as the other feed providers:
 * an optional topic icon, then source, display time and, except for main_type 4, a comment count,
 * joined with " · ". The thumbnail is the first URL of t_cover_url (for main_type 4) or of
 * n_cover_url, loaded through GlideUtils.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.utils.CenterSpaceImageSpan
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.N_TYPE_TOPIC
import com.ralnenor.module_main.utils.transformNumForW

//用于处理首页单图的数据
class HomeNewsOneImageProvider : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int
        get() = HomeNewsType.OneImage.value

    override val layoutId: Int
        get() = R.layout.item_news_pic_1

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val createTime = item.display_time
        val list: ArrayList<String> = ArrayList()
        val item_type = if (item.main_type == 4) item.t_cover_url else item.n_cover_url
        //标题
        val tvTitle = helper.getView<TextView>(R.id.news_title)
        val mType = item.main_type
        if (mType == 4 || item.n_type == N_TYPE_TOPIC) {
            val icon =
                CenterSpaceImageSpan(
                    context,
                    R.drawable.icon_topic,
                    DynamicDrawableSpan.ALIGN_BOTTOM,
                    3.getDp()
                )
            // The span covers every placeholder character, so only the icon shows before the
            // title.
            val builder = SpannableString("abcd")
            builder.setSpan(icon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTitle.text = builder
            // A null t_title or n_title is appended as an empty string.
            tvTitle.append(" " + ((if (mType == 4) item.t_title else item.n_title) ?: ""))
        } else {
            tvTitle.text = item.n_title ?: ""
        }
        //来源
        val source = item.getSubtitleFirst()
        if (!source.isNullOrEmpty()) list.add(source)
        if (!createTime.isNullOrEmpty()) {
            list.add(createTime)
        }
        // Items with main_type 4 leave out the count, so their subtitle has at most two parts.
        if (mType == 4) {//话题不显示  评论/观看

        } else {
            //评论数
            if (item.comment_num > 0) {
                val commentText = "${transformNumForW(item.comment_num)}评论"
                list.add(commentText)
            }
        }
        helper.setText(R.id.news_subtitle, list.joinToString(separator = " · "))
        // A null list and an empty list both fall back to R.drawable.loading, so an image is set
        // on every path.
        item_type?.let {
            if (item_type.size > 0) {
                // Only the first URL is loaded, and any further entries are ignored.
                GlideUtils.setDefaultImages(
                    context,
                    helper.getView<ImageView>(R.id.news_pic),
                    item_type[0]
                )
            } else {
                helper.setImageDrawable(R.id.news_pic, context.getDrawable(R.drawable.loading))
            }
        } ?: run {
            helper.setImageDrawable(R.id.news_pic, context.getDrawable(R.drawable.loading))
        }
    }
}
