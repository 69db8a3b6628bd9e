/*
 * Lists topics that match the search term `wd` and opens a topic page when one is tapped. `wd`
 * travels through the saved instance state and is passed to the view model on each refresh and
 * page load. It replaces the empty-state text and image. Only items with a `t_id` react to a
 * click.
 */
package com.ralnenor.module_main.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startTopicActivity
import com.ralnenor.module_main.fragment.basefeed.BaseFeedFragment
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.TopicFeedViewModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel

class ResultTopicFragment(
    private var wd: String = ""
) : BaseFeedFragment<TopicFeedViewModel>() {

    /**
     * The system recreates the fragment without constructor arguments, so wd are saved
     * here and restored in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("wd", wd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before `super.onCreate`, so any code that base `onCreate` triggers sees the
        // saved term. Without saved state, the constructor value stays.
        savedInstanceState?.let {
            wd = it.getString("wd", wd)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView(view: View) {
        super.initView(view)
        mLoadService?.setCallBack(EmptyCallback::class.java) { _, v ->
            v?.findViewById<TextView>(R.id.text_empty)?.text = "无搜索结果"
            v?.findViewById<ImageView>(R.id.img_empty)
                ?.setImageDrawable(requireActivity().getDrawable(R.drawable.base_empty))
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // Items whose `t_id` is null do nothing: no event is sent and no page opens.
            item.t_id?.let {
                val clickSearchDetail = getBuryingPointModel(requireContext())?.clickSearchDetail
                clickSearchDetail?.apply {
                    // A fixed `pBizId`, while `ResultFeedFragment` parses its value from the item.
                    pBizId = "64"
                    bizId = it
                }
                dingNewLog(clickSearchDetail)

                // `toInt()` throws `NumberFormatException` when `t_id` is not numeric, and by then
                // the click event has already been logged.
                requireActivity().startTopicActivity(it.toInt())
            }
        }
    }

    override fun tryToRefresh() {
        mViewModel.tryToRefresh(wd)
    }

    override fun tryToLoadMore() {
        mViewModel.tryToNextPage(wd)
    }
}
