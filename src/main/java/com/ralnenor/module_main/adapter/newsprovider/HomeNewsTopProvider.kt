/*
 * Binds the home feed's top-news card. It reads the item's top_list and shows the whole list when
 * the first entry is flagged as a recommend channel, otherwise only the first two entries. The
 * entries go into a nested vertical list. Each row shows its title and a subtitle built from up to
 * three parts. Tapping a row hands that entry back through bannerTopCallback.
 */
package com.ralnenor.module_main.adapter.newsprovider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.utils.transformNumForW

/**
 * 首页新热榜
 */
class HomeNewsTopProvider(
	private val bannerTopCallback: (HomeNewsBean) -> Unit
) : BaseItemProvider<HomeNewsBean>() {

	override val itemViewType: Int
		get() = HomeNewsType.TopNews.value

	override val layoutId: Int
		get() = R.layout.item_card_banner_top

	override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
		// A null or empty top_list returns before the nested RecyclerView is touched, so it keeps
		// whatever it held before.
		item.top_list?.let { list ->
			if (list.isEmpty()) return

			// 非推荐频道只展示前两条
			val tempList = if (list[0].isRecommendChannel == true) {
				list
			} else {
				list.take(2)
			}
			val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
			// A new layout manager and adapter are built on every bind, replacing those from any
			// earlier bind of this view.
			recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
			// The subtitle joins first subtitle, display_time and comment count with " · ". With
			// comment_num 0 and a null display_time only the first subtitle remains, with no
			// separator.
			val adapter = getAdapter(
				layoutId = R.layout.item_feed_top,
				data = tempList.toMutableList(),
				convert = { holder, newsItem ->
					holder.setText(R.id.news_title, newsItem.n_title ?: "")
					val subtitles = mutableListOf<String>()
					newsItem.getSubtitleFirst()?.let { subtitles.add(it) }
					newsItem.display_time?.let { subtitles.add(it) }
					if (newsItem.comment_num > 0)
						subtitles.add("${transformNumForW(newsItem.comment_num)}评论")
					holder.setText(R.id.news_subtitle, subtitles.joinToString(" · "))
				}
			)
			// Indexing list instead of tempList picks the same entry, because tempList is always a
			// prefix of list.
			adapter.setOnItemClickListener { _, _, position ->
				bannerTopCallback(list[position])
			}
			recyclerView.adapter = adapter
		}
	}
}
