/*
 * Binds a hot-report item into the big-picture row. When type or use_id_type is "4", the title
 * gets a topic icon in front. A live badge shows only for "5", labelled by is_online. Whether
 * use_id_type is "2" decides the picture's scale mode and whether the play icon shows. Each case
 * tests both type fields, so either field alone marks the item.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.setDrawableLeft
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.CenterSpaceImageSpan
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.HotReportModel

/**
 * 显示一张大图+标题
 */
class MessageReportNewsBigImageProvider : BaseItemProvider<HotReportModel>() {
  override val itemViewType get() = HomeNewsType.BigImage.value

  override val layoutId get() = R.layout.item_news_pic_big

  override fun convert(helper: BaseViewHolder, item: HotReportModel) {
    // 处理话题
    if (item.type == "4" || item.use_id_type == "4") {
      val title = helper.getView<TextView>(R.id.news_title)
      val icon = CenterSpaceImageSpan(
        context,
        R.drawable.icon_topic,
        0,
        3.dp
      )
      // The image span covers indices 0 to 4, the whole four-character text, so only the icon is
      // drawn there.
      val iconText = SpannableString("abcd").apply {
        setSpan(
          icon, 0, 4,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
      }
      title.text = iconText
      // A null title becomes empty, which leaves just the icon and a space.
      val topicTitle = " ${item.title ?: ""}"
      title.append(topicTitle)
    } else {
      helper.setText(R.id.news_title, item.title ?: "")
    }

    helper.setText(R.id.news_subtitle, getSubTitle(item))

    // 处理直播
    val viewLive = helper.getView<TextView>(R.id.tvLiveStatus)
    if (item.type != "5" && item.use_id_type != "5") {
      viewLive.gone()
      //隐藏
    } else {
      viewLive.visible()
      // 显示【预告|直播中|已结束|回放】
      val liveStates = item.is_online
      // Values "1" to "4" each set a label and a left drawable. A null or any other value hides
      // the badge.
      if ( liveStates != null){
        when(liveStates){
          "1"->{
            viewLive.text = "预告"
            viewLive.setDrawableLeft(R.drawable.ic_live_time)
          }
          "2"->{
            viewLive.text = "直播中"
            viewLive.setDrawableLeft(R.drawable.ic_live_ing)
          }
          "3"->{
            viewLive.text = "已结束"
            viewLive.setDrawableLeft(R.drawable.ic_live_over)
          }
          "4"->{
            viewLive.text = "回放"
            viewLive.setDrawableLeft(R.drawable.ic_live_replay)
          }
          else->{ viewLive.gone() }
        }
      }else{
        viewLive.gone()
      }
    }

    val imgs = item.imgs
    val view = helper.getView<ImageView>(R.id.news_pic)

    // use_id_type = 2 时使用“适应中心”，设置图片全显示的效果
    val isCenterCrop : Boolean
    // "2" uses FIT_CENTER so the whole image shows, and every other value crops to fill.
    // isCenterCrop carries the same choice into load.
    if (item.use_id_type == "2"){
      view.scaleType = ImageView.ScaleType.FIT_CENTER
      isCenterCrop = false
    }else{
      view.scaleType =ImageView.ScaleType.CENTER_CROP
      isCenterCrop = true
    }
    if ( !imgs.isNullOrEmpty() ) {
      // Only the first image is loaded, with corners rounded by 4dp.
      view.load(imgs[0], R.drawable.ic_loading_big_16_9, isCenterCrop = isCenterCrop, radius = 4.dp)
    } else {
      // A null or empty list shows the same loading drawable that is passed to load.
      helper.setImageDrawable(R.id.news_pic, context.getDrawable(R.drawable.ic_loading_big_16_9))
    }
    // The play icon is gone unless use_id_type is "2".
    helper.setGone(R.id.news_play, item.use_id_type != "2" )
  }


}
