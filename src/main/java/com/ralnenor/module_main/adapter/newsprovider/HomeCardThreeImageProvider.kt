/*
 * Binds a news feed card that shows a title and up to three cover images for the ThreeImage view
 * type of a multi-type adapter. convert chooses the cover list and title fields by main_type. For
 * main_type 4 or topic items, it puts an icon span in front of the title. It then joins the
 * subtitle parts and shows as many image views as there are covers, hiding the rest.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.utils.CenterSpaceImageSpan
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.N_TYPE_TOPIC
import com.ralnenor.module_main.utils.transformNumForW

class HomeCardThreeImageProvider() : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() {
        return HomeNewsType.ThreeImage.value
    }

    override val layoutId: Int get() = R.layout.item_card_pic_3

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val displayTime=item.display_time
        // Items with main_type 4 take their covers from t_cover_url and all others from
        // n_cover_url; either may be null.
        val cover:List<String>?=if(item.main_type==4){
            item.t_cover_url
        }else {
            item.n_cover_url
        }
        if(item.main_type==4||item.n_type==N_TYPE_TOPIC){
            helper.getView<TextView>(R.id.news_title).run {
                // The placeholder text is drawn as the topic icon
                val span = CenterSpaceImageSpan(this@HomeCardThreeImageProvider.context, R.drawable.icon_topic, 0, 3.dp)
                val spanStr = SpannableString("abcd")
                // The span covers all four placeholder characters, so only the icon shows; the
                // title is appended after it with a leading space.
                spanStr.setSpan(span, 0, spanStr.length, 33)
                text = spanStr
                if(item.main_type==4){
                    append(" ${item.t_title ?: ""}")
                }else {
                    append(" ${item.n_title ?: ""}")
                }
            }
        }else {
            helper.setText(R.id.news_title, item.n_title ?: "")
        }
        // Subtitle parts are added in this order: name, display time, comment count. Missing parts
        // are skipped, so name "A", time "1h" and 0 comments give "A · 1h".
        val arrays = arrayListOf<String>()
        val username: String? = item.getSubtitleFirst()
        if (!username.isNullOrEmpty() && username.isNotEmpty()) {
            arrays.add(username)
        }
        if(!displayTime.isNullOrEmpty()){
            arrays.add(displayTime)
        }
        // The comment count is left out for main_type 4 and whenever it is zero or less;
        // transformNumForW formats the number before the label is appended.
        if(item.main_type!=4&&item.comment_num>0) {
            arrays.add("${transformNumForW(item.comment_num)}评论")
        }
        helper.setText(R.id.news_subtitle, arrays.joinToString(" · "))
        // A null or empty cover list falls to the final else, which hides all three image views.
        if (cover!= null && cover!!.size > 0) {
            // Covers fill the views in order: one cover shows only news_pic, two show news_pic and
            // news_pic2, and three or more show all three, ignoring any cover past the third.
            if(cover!!.size==1) {
                // Every bind sets the visibility of all three views, because a recycled holder
                // keeps the visibility left by its previous item.
                helper.setGone(R.id.news_pic, false)
                helper.setGone(R.id.news_pic2, true)
                helper.setGone(R.id.news_pic3, true)
                GlideUtils.setDefaultImages(
                    context, helper.getView<ImageView>(R.id.news_pic),
                    cover!![0]
                )
            }else if(cover!!.size==2){
                helper.setGone(R.id.news_pic, false)
                helper.setGone(R.id.news_pic2, false)
                helper.setGone(R.id.news_pic3, true)

                GlideUtils.setDefaultImages(
                    context, helper.getView<ImageView>(R.id.news_pic),
                    cover!![0]
                )
                GlideUtils.setDefaultImages(
                    context, helper.getView<ImageView>(R.id.news_pic2),
                    cover!![1]
                )
            }else {
                helper.setGone(R.id.news_pic, false)
                helper.setGone(R.id.news_pic2, false)
                helper.setGone(R.id.news_pic3, false)
                GlideUtils.setDefaultImages(
                    context, helper.getView<ImageView>(R.id.news_pic),
                    cover!![0]
                )
                GlideUtils.setDefaultImages(
                    context, helper.getView<ImageView>(R.id.news_pic2),
                    cover!![1]
                )
                GlideUtils.setDefaultImages(
                    context, helper.getView<ImageView>(R.id.news_pic3),
                    cover!![2]
                )
            }
        }else {
            helper.setGone(R.id.news_pic, true)
            helper.setGone(R.id.news_pic2, true)
            helper.setGone(R.id.news_pic3, true)
        }
    }
}
