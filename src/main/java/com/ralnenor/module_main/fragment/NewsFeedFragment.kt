/*
 * Runs the feed for one news channel, by default id -1, and shares its list code with the main
 * channel through HomeFeedFragment. Refresh and load-more both pass channelItem.id to NewsVM2.
 * Item taps are routed by main_type: topic items open the topic page, and manuscript items open
 * the detail screen. Each branch logs the click before it navigates. After a refresh, the view
 * model's no-divider positions are copied into the list's divider so the new page is drawn with
 * them.
 */
package com.ralnenor.module_main.fragment

import androidx.databinding.ObservableList
import com.ralnenor.lib_base.ext.RecyclerViewDivider
import com.ralnenor.module_main.activity.startTopicActivity
import com.ralnenor.module_main.fragment.basefeed.HomeFeedFragment
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.parseManuscriptBuryingItemId
import com.ralnenor.module_main.utils.setCurrentSort
import com.ralnenor.module_main.vm.NewsVM2
import java.util.ArrayList

/**
 * 要闻的信息流分段，跟主频道共用信息流代码
 */
class NewsFeedFragment(private val channelItem: ChannelItem = ChannelItem(-1, "时政")) :
    HomeFeedFragment<NewsVM2>(channelItem) {

    /**
     * The sort value is set to this channel's id before the reload is requested. The id is passed
     * as a string, so the default channel gives "-1".
     */
    override fun tryToRefresh() {
        setCurrentSort("${channelItem.id}") // 时政是 -1
        mViewModel.tryToRefresh(channelItem.id)
    }

    override fun tryToLoadMore() {
        mViewModel.tryToNextPage(channelItem.id)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every tap sets onItemClicked, whatever its main_type. Only types 4 and 3 then log and
        // navigate.
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClicked = true
            val bean = mAdapter.data[position]
            when (bean.main_type) {
                2 -> {

                }
                4 -> {
                    // Type 4 logs and opens the topic page only when t_id is non-null, converting
                    // it with toInt(). With a null t_id the tap neither logs nor navigates.
                    bean.t_id?.let {
                        itemClickPoint(
                            "64",
                            bean.n_id.toString(),
                            itemClickPointTitle(bean.t_title, bean.n_title)
                        )
                        requireActivity().startTopicActivity(it.toInt())
                    }
                }
                // Type 3 logs with biz and item ids taken from the bean by the manuscript parse
                // helpers. It then opens the detail for the tapped position.
                3 -> {
                    itemClickPoint(
                        parseManuscriptBuryingBizId(bean),
                        parseManuscriptBuryingItemId(bean),
                        itemClickPointTitle(bean.t_title, bean.n_title)
                    )
                    jumpToDetail(position)
                }
            }
        }
    }

    /**
     * 刷新时把不需要分割线的位置同步给分割线
     */
    override fun onListItemInserted(
        totalData: ObservableList<HomeNewsBean>,
        nowData: ArrayList<HomeNewsBean>,
        isRefresh: Boolean
    ) {
        super.onListItemInserted(totalData, nowData, isRefresh)
        // Only a refresh updates the divider, so a load-more page keeps the positions already set.
        // The checks guard the cast below, since getItemDecorationAt throws when index 0 does not
        // exist. An empty noDividerPos also leaves the earlier positions in place.
        if (isRefresh) {
            if (viewRv.itemDecorationCount > 0
                && viewRv.getItemDecorationAt(0) is RecyclerViewDivider
                && mViewModel.noDividerPos.isNotEmpty()
            ) {
                val itemDecorationAt = viewRv.getItemDecorationAt(0)
                with(itemDecorationAt as RecyclerViewDivider) {
                    setNoDividerPos(mViewModel.noDividerPos)
                }
            }
        }
    }
}
