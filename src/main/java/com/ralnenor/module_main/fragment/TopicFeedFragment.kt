/*
 * Shows a feed of topics whose clicks open the topic screen. The showTip flag, kept in the
 * fragment arguments, decides whether clicks send a click event and whether a refresh sets the
 * current sort first. Loading and paging are left to the shared feed base class and
 * TopicFeedViewModel.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import androidx.core.os.bundleOf
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startTopicActivity
import com.ralnenor.module_main.fragment.basefeed.BaseFeedFragment
import com.ralnenor.module_main.model.TopicFeedViewModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.setCurrentSort

class TopicFeedFragment(
    showTip: Boolean = true
) : BaseFeedFragment<TopicFeedViewModel>() {

    init {
        // Kept in the arguments, which a fragment the system recreates gets back.
        arguments = bundleOf("showTip" to showTip)
    }

    /**
     * Read from the arguments each time, so a recreated fragment keeps the value passed at
     * construction.
     */
    private val showTip get() = requireArguments().getBoolean("showTip")

    private var startTime: Long = System.currentTimeMillis()

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun initView(view: View) {
        super.initView(view)
        //修改列表加载时的占位布局
        viewRv.setDemoLayoutReference(R.layout.layout_list_loading_big_image)
        mAdapter.setOnItemClickListener { _, it, position ->
            onItemClicked = true
            val tId = (mAdapter.data[position]).t_id
            // Items without a topic id are ignored: nothing is logged and no screen opens.
            if (tId != null) {
                if (showTip) {
                    val clickNewslist = requireContext().getBuryingPointModel()?.clickNewslist
                    clickNewslist?.pBizId = "64"
                    clickNewslist?.bizId = tId
                    clickNewslist?.pTypeId = "8"
                    // A missing topic title is logged as an empty string.
                    clickNewslist?.typeName = (mAdapter.data[position]).t_title ?: ""
                    dingNewLog(clickNewslist)
                }

                requireActivity().startTopicActivity(tId.toInt())
            }


        }

    }

    /**
     * 下拉刷新
     */
    override fun tryToRefresh() {
        // The sort is set before the view model refreshes, and only in the showTip mode.
        if (showTip) {
            setCurrentSort("8")
        }
        mViewModel.tryToRefresh()
    }

    /**
     *  加载更多
     */
    override fun tryToLoadMore() {
        mViewModel.tryToNextPage()
    }
}
