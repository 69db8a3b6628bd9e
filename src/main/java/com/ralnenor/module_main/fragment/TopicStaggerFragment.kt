/*
 * Shows the topic list feed and times how long it stays in the foreground, reporting under the
 * fixed name 专题 and channel page 8. onResume restarts the timer, and every onPause logs the
 * elapsed whole seconds to actionLog and dingLog. Tapping a topic card opens the topic screen by
 * t_id. After a refresh that inserts items, a tip shows the count and hides after 3000 ms.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.activity.startTopicActivity
import com.ralnenor.module_main.model.StaggeredItem
import com.ralnenor.module_main.model.TopicStaggerViewModel
import com.ralnenor.module_main.utils.actionLog
import com.ralnenor.module_main.utils.dingLog

/**
 * 专题列表
 */
class TopicStaggerFragment: BaseCommonStaggeredFragment<TopicStaggerViewModel>() {
    private var startTime = System.currentTimeMillis()
    /**
     * A single shared runnable, so a later refresh can cancel the pending hide.
     */
    private val hideTipRunnable = Runnable { mBinding.tvRecommendTip.gone() }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        actionLog("channel_page_stop_time",
            mutableMapOf("channelname" to "专题","seconds" to (System.currentTimeMillis() - startTime) / 1000))
        dingLog("channel_page_stop_time","channel", "channel_page8","8"
            ,((System.currentTimeMillis() - startTime) / 1000).toString())
    }

    override fun initView(view: View) {
        super.initView(view)
        adapter.onOnTopicClickListener = { position, item ->
            requireActivity().startTopicActivity(item.t_id)
        }
    }

    override fun onListItemInserted(
        totalData: ObservableList<StaggeredItem>,
        nowData: ArrayList<StaggeredItem>,
        isRefresh: Boolean
    ) {
        // 在刷新且有新增数据时显示顶端为你推荐
        if (isRefresh && nowData.isNotEmpty())
        {
            mBinding.tvRecommendTip.visible()
            mBinding.tvRecommendTip.text = "顶端为你推荐了${nowData.size}条内容"
            // Drops any pending hide so the new tip gets the full 3000 ms.
            mBinding.tvRecommendTip.removeCallbacks(hideTipRunnable)
            mBinding.tvRecommendTip.postDelayed(hideTipRunnable, 3000)
        }
        else
        {
            // Loading more or an empty refresh hides the tip immediately.
            mBinding.tvRecommendTip.gone()
        }
        super.onListItemInserted(totalData, nowData, isRefresh)
    }
}
