/*
 * Runs the feed for the recommended channel (id -2) or for any channel passed in, backed by
 * HomeFeedViewModel. Refresh and load-more pass channel.id to the view model. Every item tap logs
 * a click, using ids parsed from the bean, and then opens the detail screen, with no split by item
 * type. After a refresh, the view model's no-divider positions are pushed into the
 * RecyclerViewDivider at decoration index 0.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.ext.RecyclerViewDivider
import com.ralnenor.module_main.fragment.basefeed.HomeFeedFragment
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.parseManuscriptBuryingItemId
import com.ralnenor.module_main.utils.setCurrentSort
import com.ralnenor.module_main.vm.HomeFeedViewModel
import java.util.ArrayList

/**
 * 频道 和 推荐 的信息流。
 * @param channel 外部传入的频道，默认是推荐。
 */
class NormalFeedFragment(
    private val channel: ChannelItem = ChannelItem(-2, "推荐"),
    private val withPrompt: Boolean = true
) :
    HomeFeedFragment<HomeFeedViewModel>(channel) {

    /**
     * The listener is set after super.initView so the adapter already exists. Each tap logs first
     * and then navigates.
     */
    override fun initView(view: View) {
        super.initView(view)
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            itemClickPoint(
                parseManuscriptBuryingBizId(bean),
                parseManuscriptBuryingItemId(bean),
                itemClickPointTitle(bean.t_title, bean.n_title)
            )
            jumpToDetail(position)
        }
    }

    override fun tryToRefresh() {
        // The sort is set to the channel id string, for example "-2", before the view model
        // reloads that channel.
        setCurrentSort("${channel.id}") //推荐的 id 是 -2
        mViewModel.tryToRefresh(channel.id)
    }

    override fun tryToLoadMore() {
        mViewModel.tryToNextPage(channel.id)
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
        // Load-more pages do not touch the divider. The checks make sure the decoration at index 0
        // exists and is a RecyclerViewDivider before the cast, and that there are positions to
        // apply.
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
