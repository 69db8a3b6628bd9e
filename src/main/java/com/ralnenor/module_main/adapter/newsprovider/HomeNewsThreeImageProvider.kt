/*
 * Fills a home-feed row of the ThreeImage view type with a title that may start with a topic icon,
 * a subtitle line and up to three equal thumbnails. convert first builds the title and subtitle as
 * the other feed providers do. It then sizes all three image views from the screen width. Finally
 * it shows and loads as many thumbnails as the cover list has URLs, up to three. The cover list is
 * t_cover_url when main_type is 4, else n_cover_url.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.ext.screenWidth
import com.ralnenor.lib_base.ext.widthAndHeight
import com.ralnenor.lib_base.utils.CenterSpaceImageSpan
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.N_TYPE_TOPIC
import com.ralnenor.module_main.utils.transformNumForW

//用于处理首页多图的数据
class HomeNewsThreeImageProvider : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int
        get() = HomeNewsType.ThreeImage.value

    override val layoutId: Int
        get() = R.layout.item_news_pic_3

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val createTime = item.display_time
        val list: ArrayList<String> = ArrayList()
        val mediaItems = if (item.main_type == 4) item.t_cover_url else item.n_cover_url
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
            // The icon span replaces all four placeholder characters. The title after it comes
            // from t_title for main_type 4 and from n_title otherwise, with a null title shown as
            // empty.
            val builder = SpannableString("abcd")
            builder.setSpan(icon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTitle.text = builder
            if (mType == 4) {
                tvTitle.append(" " + (item.t_title ?: ""))
            } else {
                tvTitle.append(" " + (item.n_title ?: ""))
            }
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
        } else {
            //评论数
            if (item.comment_num > 0) {
                val commentText = "${transformNumForW(item.comment_num)}评论"
                list.add(commentText)
            }
        }
        // Only non-empty parts are joined, so an item with no source, no time and no counted
        // comments gets an empty subtitle.
        helper.setText(R.id.news_subtitle, list.joinToString(separator = " · "))
        // The three thumbnails share the width left after 44dp is taken off. For example, if
        // screenWidth() is 1080 and 44.getDp() is 132, each thumbnail is 316 wide and 316 / 4 * 3
        // = 237 high, which is a 4:3 box.
        val widthApproximately = (screenWidth() - 44.getDp()) / 3
        val wApproximately = widthApproximately
        val hApproximately = (wApproximately / 4 * 3)
        val imgView1 = helper.getView<View>(R.id.news_pic)
        // All three sizes are set on every bind, including views that are hidden below.
        imgView1.widthAndHeight(wApproximately, hApproximately)
        val imgView2 = helper.getView<View>(R.id.news_pic2)
        imgView2.widthAndHeight(wApproximately, hApproximately)
        val imgView3 = helper.getView<View>(R.id.news_pic3)
        imgView3.widthAndHeight(wApproximately, hApproximately)
        if (mediaItems != null && mediaItems.size > 0) {
            // Views beyond the URL count are hidden with setGone, so a list with 2 URLs shows two
            // thumbnails and hides the third view.
            when (mediaItems.size) {
                1 -> {
                    helper.setGone(R.id.news_pic, false)
                    helper.setGone(R.id.news_pic2, true)
                    helper.setGone(R.id.news_pic3, true)
                    GlideUtils.setDefaultImages(
                        context,
                        helper.getView<ImageView>(R.id.news_pic),
                        mediaItems[0]
                    )
                }
                2 -> {
                    helper.setGone(R.id.news_pic, false)
                    helper.setGone(R.id.news_pic2, false)
                    helper.setGone(R.id.news_pic3, true)
                    GlideUtils.setDefaultImages(
                        context,
                        helper.getView<ImageView>(R.id.news_pic),
                        mediaItems[0]
                    )
                    GlideUtils.setDefaultImages(
                        context,
                        helper.getView<ImageView>(R.id.news_pic2),
                        mediaItems[1]
                    )
                }
                else -> {
                    // With three or more URLs, the first three are loaded and any further entries
                    // are ignored.
                    helper.setGone(R.id.news_pic, false)
                    helper.setGone(R.id.news_pic2, false)
                    helper.setGone(R.id.news_pic3, false)
                    GlideUtils.setDefaultImages(
                        context,
                        helper.getView<ImageView>(R.id.news_pic),
                        mediaItems[0]
                    )
                    GlideUtils.setDefaultImages(
                        context,
                        helper.getView<ImageView>(R.id.news_pic2),
                        mediaItems[1]
                    )
                    GlideUtils.setDefaultImages(
                        context,
                        helper.getView<ImageView>(R.id.news_pic3),
                        mediaItems[2]
                    )
                }
            }
        } else {
            // A null or empty list hides all three thumbnails and leaves a text-only row.
            helper.setGone(R.id.news_pic, true)
            helper.setGone(R.id.news_pic2, true)
            helper.setGone(R.id.news_pic3, true)
        }
    }
}
