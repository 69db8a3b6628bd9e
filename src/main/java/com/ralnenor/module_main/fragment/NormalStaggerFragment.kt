/*
 * Shows a staggered feed for one channel, loading pages through HomeStaggerViewModel by the
 * channel's id, and logs how long the page stayed in the foreground. The channel id is put into
 * the saved state and read back before super.onCreate, so a recreated fragment asks for the same
 * channel. onResume restarts the timer, and onPause reports the elapsed whole seconds to both
 * actionLog and dingLog unless the id is 27. When a refresh inserts items and withPrompt is true,
 * a tip shows the count and then hides itself.
 */
package com.ralnenor.module_main.fragment

import android.os.Bundle
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.StaggeredItem
import com.ralnenor.module_main.utils.actionLog
import com.ralnenor.module_main.utils.dingLog
import com.ralnenor.module_main.vm.HomeStaggerViewModel

class NormalStaggerFragment(
    private val channel: ChannelItem = ChannelItem(-2,"推荐"),
    private val withPrompt: Boolean = true // 刷新时是否显示顶端为你推荐条目
): BaseCommonStaggeredFragment<HomeStaggerViewModel>() {
    private var startTime = System.currentTimeMillis()
    /**
     * Kept as one instance so removeCallbacks can cancel a hide that was posted earlier.
     */
    private val hideTipRunnable = Runnable { mBinding.tvRecommendTip.gone() }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("bcc_id",channel.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Writes into the channel object itself before the base onCreate runs; if the key is
            // absent, the current id stays.
            channel.id = it.getInt("bcc_id",channel.id)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        if (channel.id != 27)
        {
            // Elapsed time is cut to whole seconds by integer division, e.g. 4500 ms gives 4.
            actionLog("channel_page_stop_time",
                mutableMapOf("channelname" to channel.name,"seconds" to (System.currentTimeMillis() - startTime) / 1000))
            dingLog("channel_page_stop_time","channel", "channel_page${channel.id}",channel.id.toString(),
                ((System.currentTimeMillis() - startTime) / 1000).toString())
        }
    }

    override fun onListItemInserted(
        totalData: ObservableList<StaggeredItem>,
        nowData: ArrayList<StaggeredItem>,
        isRefresh: Boolean
    ) {
        // 在刷新且有新增数据时显示顶端为你推荐
        if (isRefresh && nowData.isNotEmpty() && withPrompt)
        {
            mBinding.tvRecommendTip.visible()
            // Example: a refresh that returns 12 new items shows 顶端为你推荐了12条内容.
            mBinding.tvRecommendTip.text = "顶端为你推荐了${nowData.size}条内容"
            // Hides the tip after 3000 ms; a second refresh inside that window restarts the
            // countdown for the new tip.
            mBinding.tvRecommendTip.removeCallbacks(hideTipRunnable)
            mBinding.tvRecommendTip.postDelayed(hideTipRunnable,3000)
        }
        else
        {
            // Loading more, an empty refresh, or withPrompt set to false hides the tip at once.
            mBinding.tvRecommendTip.gone()
        }
        // The tip is handled first, then the base class receives the same lists and flag.
        super.onListItemInserted(totalData, nowData, isRefresh)
    }

    override fun getData(refresh: Boolean) {
        if (refresh)
        {
            // true reloads the first page for this channel id; false asks for the next page.
            mViewModel.tryToRefresh(channel.id)
        }
        else
        {
            mViewModel.tryToNextPage(channel.id)
        }
    }
}
