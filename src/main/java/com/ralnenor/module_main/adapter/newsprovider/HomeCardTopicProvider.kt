/*
 * Binds a home-feed card that shows a title over a horizontal strip of topics, each with a cover,
 * a title and a time, plus a "more" link. The owning multi-type adapter calls convert for rows
 * whose type matches itemViewType. convert builds a fresh inner adapter from the row's
 * hotTopicList. Taps on a topic or on "more" go to the single onClickListener as OnMultiItemClick
 * events, so the host decides what each click type does.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.OnMultiItemClick
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import me.shouheng.utils.ktx.onDebouncedClick

class HomeCardTopicProvider(private val onClickListener: (OnMultiItemClick) -> Unit) :BaseItemProvider<HomeNewsBean>(){


    /**
     * The multi-type adapter matches each row's type against this value to send Topics rows to
     * this provider.
     */
    override val itemViewType: Int get() {
        return HomeNewsType.Topics.value
    }

    override val layoutId: Int get() {
      return R.layout.item_card_home_topics
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        helper.setText(R.id.tvTitle,item.cardTitle)
        val rvTopics= helper.getView<RecyclerView>(R.id.rvTopics)
        // With no hotTopicList, only the title is set, and the strip's adapter and the "more"
        // click listener a recycled holder had before are cleared.
        if (item.hotTopicList!=null) {
            rvTopics.layoutManager = LinearLayoutManager(
                rvTopics.context,
                RecyclerView.HORIZONTAL,
                false
            )
            // A new adapter and layout manager are built on every bind, so a recycled holder never
            // keeps another row's topics. A topic with no cover URLs shows the loading drawable;
            // otherwise only its first URL is loaded.
            val adapter = getAdapter(R.layout.item_home_topic_detail, {
                holder: BaseViewHolder, it: HomeNewsBean ->
                if (it.t_cover_url.isNullOrEmpty()) {
                    holder.setImageDrawable(R.id.ivCover, context.getDrawable(R.drawable.loading))
                } else {
                    GlideUtils.setDefaultImages(
                        context, holder.getView(R.id.ivCover),it.t_cover_url!![0] )
                }

                holder.setText(R.id.tvTitle,it.t_title)
                holder.setText(R.id.tvTime,it.t_create_time)
            }, item.hotTopicList!!.toMutableList())
            // The position indexes the same hotTopicList the strip was built from. The id goes
            // through a double, so 12.0 arrives as 12, and a null id stays null.
            adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                onClickListener.invoke(
                    OnMultiItemClick(
                        CLICK_TYPE_TOPIC_DETAIL,
                        (item.hotTopicList!![position]).t_id?.toDouble()?.toInt(),
                        title = item.hotTopicList!![position].t_title ?: ""
                    )
                )
            }
            rvTopics.adapter = adapter
            helper.getView<View>(R.id.tvMore).onDebouncedClick {
                onClickListener.invoke(
                    OnMultiItemClick(
                        CLICK_TYPE_TOPIC_LIST,
                        hotTitle = item.cardTitle, title = item.t_title ?: ""
                    )
                )

            }

        } else {
            rvTopics.adapter = null
            helper.getView<View>(R.id.tvMore).setOnClickListener(null)
        }
    }

}
