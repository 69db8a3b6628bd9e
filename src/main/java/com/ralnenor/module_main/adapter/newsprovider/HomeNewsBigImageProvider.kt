/*
 * Fills a home-feed row of the BigImage view type with a title that may start with a topic icon, a
 * subtitle line, a live-status label and one large cover image, all from one HomeNewsBean. When
 * main_type is 4, both the cover list and the title come from the t_ fields. n_type decides the
 * icon, the status label, the image scale and the play marker. Each view is set on every bind, so
 * a reused row does not keep these values from the item shown before.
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
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.setDrawableLeft
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.CenterSpaceImageSpan
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.utils.transformNumForW

//用于处理首页有大图的数据
class HomeNewsBigImageProvider : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int
        get() = HomeNewsType.BigImage.value

    override val layoutId: Int
        get() = R.layout.item_news_pic_big

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val createTime = item.display_time
        val list: ArrayList<String> = ArrayList()
        // The cover URL list is t_cover_url when main_type is 4, else n_cover_url. Only its first
        // entry is used below.
        val item_type = if (item.main_type == 4) item.t_cover_url else item.n_cover_url
        //标题
        val tvTitle = helper.getView<TextView>(R.id.news_title)
        val mType = item.main_type
        val icon = item.n_type
        if (mType == 4 || icon == 4) {
            // Inside this block, icon names the span and hides the outer icon. The outer icon
            // holds n_type and is read again after the block.
            val icon =
                CenterSpaceImageSpan(
                    context,
                    R.drawable.icon_topic,
                    DynamicDrawableSpan.ALIGN_BOTTOM,
                    3.getDp()
                )
            // The span covers all four characters, so none of the placeholder text is shown, only
            // the icon. The title is then appended after a space.
            val builder = SpannableString("abcd")
            builder.setSpan(icon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTitle.text = builder
            // A null title is appended as an empty string, because string concatenation does not
            // skip null.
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
        if (mType == 4) {//话题不显示  评论/观看
        } else if (icon == 5) {
            //活动 的观看/参与人数
            if ((item.watch_num ?: 0) > 0) {
                var participatingNumText = transformNumForW(item.watch_num)
                participatingNumText += if (item.n_other_num_3 == 1) "参与" else "观看"
                list.add(participatingNumText)
            }
        } else {
            //评论数
            if (item.comment_num > 0) {
                val commentText = "${transformNumForW(item.comment_num)}评论"
                list.add(commentText)
            }
        }
        // Only non-empty parts are joined. For example, source A, time B and a comment count give
        // "A · B · …评论", and no parts at all give an empty subtitle.
        helper.setText(R.id.news_subtitle, list.joinToString(separator = " · "))
        //直播的通用控件
        val tvLiveStatus = helper.getView<TextView>(R.id.tvLiveStatus)
        if (icon == 5) {
            // The label is made visible first, and the else branch hides it again when
            // n_other_num_3 is not 1 to 4.
            tvLiveStatus.visible()
            //活动状态  1预告 2直播中 3已结束 4回放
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
                else -> {
                    tvLiveStatus.gone()
                }
            }
        } else {
            tvLiveStatus.gone()
        }
        val news_pic = helper.getView<ImageView>(R.id.news_pic)
        val isCenterCrop: Boolean
        // n_type 2 fits the whole image inside the view, and any other type crops it to fill. The
        // same choice is passed to load as isCenterCrop.
        when (icon) {
            2 -> {
                news_pic.scaleType = ImageView.ScaleType.FIT_CENTER
                isCenterCrop = false
            }
            else -> {
                news_pic.scaleType = ImageView.ScaleType.CENTER_CROP
                isCenterCrop = true
            }
        }
        if (!item_type.isNullOrEmpty()) {
            val mediaUrl = item_type[0]
            news_pic.load(
                mediaUrl,
                R.drawable.ic_loading_big_16_9,
                corner = 4.getDp(),
                isCenterCrop = isCenterCrop
            )
        } else {
            // A null or empty URL list shows the loading placeholder, so an image is set on every
            // path.
            helper.setImageDrawable(R.id.news_pic, context.getDrawable(R.drawable.ic_loading_big_16_9))
        }
        // The play marker is shown only for n_type 2.
        helper.setGone(R.id.news_play, icon != 2)
    }
}
