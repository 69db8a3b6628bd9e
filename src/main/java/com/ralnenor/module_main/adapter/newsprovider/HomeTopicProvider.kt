/*
 * Binds a hot-topics card with a title, a horizontal list of topics and a "more" link. Each topic
 * shows its first cover image, or the loading drawable when it has none, plus its title and
 * creation time. Tapping a topic reports CLICK_TYPE_TOPIC_DETAIL with its id. Tapping "more"
 * reports CLICK_TYPE_TOPIC_LIST with the card title.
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

class HomeTopicProvider(
	private val onClickListener: (OnMultiItemClick) -> Unit
) : BaseItemProvider<HomeNewsBean>() {

	override val itemViewType: Int get() = HomeNewsType.Topics.value

	override val layoutId: Int get() = R.layout.item_card_home_topics

	override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
		helper.setText(R.id.tvTitle, item.cardTitle)
		val rvTopics = helper.getView<RecyclerView>(R.id.rvTopics)
		// With a null hotTopicList the adapter and the "more" click listener are cleared for
		// this bind.
		if (item.hotTopicList == null) {
			rvTopics.adapter = null
			helper.getView<View>(R.id.tvMore).setOnClickListener(null)
		}
		item.hotTopicList?.let { list ->
			rvTopics.layoutManager =
				LinearLayoutManager(rvTopics.context, LinearLayoutManager.HORIZONTAL, false)
			val adapter = getAdapter(
				layoutId = R.layout.item_home_topic_detail,
				data = list.toMutableList(),
				convert = { holder, topic ->
					val coverUrls = topic.t_cover_url
					if (coverUrls.isNullOrEmpty()) {
						// A null or empty t_cover_url shows the local loading drawable and no
						// image is fetched.
						holder.setImageDrawable(R.id.ivCover, context.getDrawable(R.drawable.loading))
					} else {
						// Only the first cover URL is used, even when the topic has several.
						GlideUtils.setDefaultImages(
							context,
							holder.getView(R.id.ivCover),
							coverUrls[0]
						)
					}
					holder.setText(R.id.tvTitle, topic.t_title)
					holder.setText(R.id.tvTime, topic.t_create_time)
				}
			)
			adapter.setOnItemClickListener { _, _, i ->
				onClickListener(OnMultiItemClick(CLICK_TYPE_TOPIC_DETAIL, list[i].t_id?.toDouble()?.toInt()))
			}
			rvTopics.adapter = adapter
			// "more" uses the debounced click helper, unlike the plain row listener, so quick
			// repeated taps are filtered out.
			helper.getView<View>(R.id.tvMore).onDebouncedClick {
				onClickListener(
					OnMultiItemClick(
						type = CLICK_TYPE_TOPIC_LIST,
						title = item.cardTitle
					)
				)
			}
		}
	}
}
