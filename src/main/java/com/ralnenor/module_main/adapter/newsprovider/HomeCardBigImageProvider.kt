/*
 * Binds one news item to the big-image card. The title gets an icon prefix for topic items and for
 * main_type 4. The subtitle joins the subtitle, time and one count. A status label shows only for
 * live items. The first cover loads with a scale mode that depends on whether the item is a video.
 * When main_type is 4, the title and cover come from the t_ fields instead of the n_ fields.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.text.SpannableString
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.setDrawableLeft
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.CenterSpaceImageSpan
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.N_TYPE_LIVE
import com.ralnenor.module_main.model.N_TYPE_TOPIC
import com.ralnenor.module_main.model.N_TYPE_VIDEO
import com.ralnenor.module_main.utils.transformNumForW

/**
 * 大图模式卡片
 */
class HomeCardBigImageProvider : BaseItemProvider<HomeNewsBean>() {

    override val itemViewType: Int get() {
        return HomeNewsType.BigImage.value
    }

    override val layoutId: Int get() {
        return R.layout.item_card_pic_big
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val publicTime = item.display_time
        // Covers come from t_cover_url when main_type is 4 and from n_cover_url otherwise; only
        // the first entry is ever shown below.
        val picList: List<String>? =
            if (item.main_type == 4) {
                item.t_cover_url
            } else {
                item.n_cover_url
            }
        if (item.main_type == 4 || item.n_type == N_TYPE_TOPIC) {
            val newsTitle = helper.getView<TextView>(R.id.news_title)
            val centerSpaceImageSpan = CenterSpaceImageSpan(context, R.drawable.icon_topic,0,3.getDp())
            // The span covers all four characters (0 to 4), so the icon is drawn in place of this
            // text and the title is appended after it.
            val spanStr = SpannableString("abcd")
            spanStr.setSpan(centerSpaceImageSpan,0,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            newsTitle.text = spanStr
            if (item.main_type !=4) {
                // The leading space separates the icon from the title text; a null title is
                // appended as an empty string.
                newsTitle.append(" " + (item.n_title ?: ""))
            } else {
                newsTitle.append(" " + (item.t_title ?: ""))
            }
        } else {
            helper.setText(R.id.news_title, item.n_title ?: "")
        }
        // Parts go in a fixed order (subtitle, time, count) and empty ones are skipped, so no
        // separator appears at either end.
        val subTitles = mutableListOf<String>()
        val firstSubTitle = item.getSubtitleFirst()
        if (!firstSubTitle.isNullOrEmpty()) {
            subTitles += firstSubTitle
        }
        if (!publicTime.isNullOrEmpty()) {
            subTitles += publicTime
        }
        // No count for main_type 4. Live items show watch_num, labelled 参与 when n_other_num_3 is 1
        // and 观看 otherwise. Other items show comment_num. A null or zero count adds nothing.
        if (item.main_type != 4) {
            if (item.n_type == N_TYPE_LIVE) {
                if ((item.watch_num ?: 0) > 0) {
                    subTitles += transformNumForW(item.watch_num) + if (item.n_other_num_3 != 1) "观看" else "参与"
                }
            } else {
                if (item.comment_num > 0) {
                    subTitles += transformNumForW(item.comment_num) + "评论"
                }
            }
        }
        // Example: subtitle "A", no time and 12 comments give "A · " then the formatted 12 and 评论;
        // with every part empty the text is blank.
        helper.setText(R.id.news_subtitle, subTitles.joinToString(" · "))

        val tvLiveStatus = helper.getView<TextView>(R.id.tvLiveStatus)
        if (item.n_type != N_TYPE_LIVE) {
            tvLiveStatus.gone()
        } else {
            // Shown first because a recycled view may still be hidden; an unknown status hides it
            // again below.
            tvLiveStatus.visible()
            //直播状态 -- 1预告 2直播中 3已结束 4回放
            when (item.n_other_num_3) {
                1 -> {
                    tvLiveStatus.text = "预告"
                    tvLiveStatus.setDrawableLeft(R.drawable.ic_live_time)
                }
                2 -> {
                    tvLiveStatus.text = "直播中"
                    tvLiveStatus.setDrawableLeft(R.drawable.ic_live_ing)
                }
                3 -> {
                    tvLiveStatus.text = "已结束"
                    tvLiveStatus.setDrawableLeft(R.drawable.ic_live_over)
                }
                4 -> {
                    tvLiveStatus.text = "回放"
                    tvLiveStatus.setDrawableLeft(R.drawable.ic_live_replay)
                }
                else->{
                    tvLiveStatus.gone()
                }
            }
        }
        val picIv = helper.getView<ImageView>(R.id.news_pic)
        // Videos are fitted whole and other items cropped to fill; the same choice is passed to
        // load through isCenterCrop.
        var isCenterCrop = false
        if (item.n_type == N_TYPE_VIDEO) {
            picIv.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            picIv.scaleType = ImageView.ScaleType.CENTER_CROP
            isCenterCrop = true
        }
        // A null or empty cover list shows the loading placeholder without calling load.
        if (picList != null && picList.isNotEmpty()) {
            picIv.load(picList[0], R.drawable.ic_loading_big_16_9, isCenterCrop = isCenterCrop, round = 4.getDp())
        } else {
            helper.setImageDrawable(R.id.news_pic, context.getDrawable(R.drawable.ic_loading_big_16_9))
        }

        // The play icon is hidden for every type except video.
        helper.setGone(R.id.news_play, item.n_type != N_TYPE_VIDEO)
    }
}
