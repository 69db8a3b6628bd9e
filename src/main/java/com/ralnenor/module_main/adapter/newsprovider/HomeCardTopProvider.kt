/*
 * Binds the top-news card: a vertical list of items from top_list, each showing a title and a
 * subtitle made of name, display time and comment count. Tapping a row passes that row's news item
 * to bannerTopCallback.
 */
package com.ralnenor.module_main.adapter.newsprovider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.lxj.androidktx.core.divider

/**
 * RecyclerView 列表
 */
class HomeCardTopProvider(
    private val bannerTopCallback: (HomeNewsBean) -> Unit,
) : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() {
        return HomeNewsType.TopNews.value
    }
    override val layoutId: Int get() = R.layout.item_card_banner_top

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        // A null or empty top_list leaves the nested RecyclerView as it was.
        item.top_list?.let {list->
            if (list.isNotEmpty()) {
                // If the first item's isRecommendChannel is true, the whole list is shown; false
                // or null keeps only the first two, so five items give two rows.
                val mList=if(list[0].isRecommendChannel==true)list else list.take(2)
                val mRecyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
                mRecyclerView.divider(0, 12.dp)
                val topAdapter = getAdapter(R.layout.item_feed_top, { h, news ->
                    h.setText(R.id.news_title, news.n_title ?: "")
                    val arrays = arrayListOf<String>()
                    val username: String? = news.getSubtitleFirst()
                    if (!username.isNullOrEmpty() && username.isNotEmpty()) {
                        arrays.add(username)
                    }
                    // display_time is added whenever it is non-null, even when it is an empty
                    // string.
                    news.display_time?.let {
                        arrays.add(it)
                    }
                    if(news.comment_num>0) {
                        arrays.add("${com.ralnenor.module_main.utils.transformNumForW(news.comment_num)}评论")
                    }
                    h.setText(R.id.news_subtitle, arrays.joinToString(" · "))
                }, mList.toMutableList())
                // The position indexes mList, the same list the adapter was given, so the callback
                // receives the item of the tapped row.
                topAdapter.setOnItemClickListener { _, _, position ->
                    bannerTopCallback(mList[position])
                }
                mRecyclerView.adapter = topAdapter
            }
        }
    }
}
