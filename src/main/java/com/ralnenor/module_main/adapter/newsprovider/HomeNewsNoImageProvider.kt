/*
 * Fills a text-only home-feed row of the NoImage view type with a title and a subtitle line, both
 * taken from one HomeNewsBean in convert. The title gets a leading topic icon when main_type is 4
 * or n_type equals N_TYPE_TOPIC. It then shows t_title for main_type 4 and n_title otherwise.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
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

//用于处理首页没有图的数据
class HomeNewsNoImageProvider : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int
        get() = HomeNewsType.NoImage.value

    override val layoutId: Int
        get() = R.layout.item_news_pic_0

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val createTime = item.display_time
        val list: ArrayList<String> = ArrayList()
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
            // The icon span replaces all four placeholder characters. A null title is appended
            // after a space as an empty string.
            val builder = SpannableString("abcd")
            builder.setSpan(icon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTitle.text = builder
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
        // For main_type 4 the subtitle holds at most source and time. Otherwise a comment count
        // above zero is added as a third part.
        if (mType == 4) {//话题不显示  评论/观看
        } else {
            //评论数
            if (item.comment_num > 0) {
                val commentText = "${transformNumForW(item.comment_num)}评论"
                list.add(commentText)
            }
        }
        // Empty parts are skipped, so the separator never appears twice or at either end.
        helper.setText(R.id.news_subtitle, list.joinToString(separator = " · "))
    }
}
