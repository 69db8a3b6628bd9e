/*
 * Lists the videos of one topic in a nested staggered list. getData pages through the view model
 * by topicId, always passing a fixed second argument of 2. initView sends topic-conversation
 * clicks to the detail screen and sets the empty-state text.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import android.widget.TextView

import androidx.databinding.ObservableList

import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.ManuscriptModel
import com.ralnenor.module_main.model.StaggeredItem
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.vm.TopicVideoViewModel

import java.util.ArrayList

class TopicVideoFragment : NestedCommonStaggeredFragment<TopicVideoViewModel>(){
    /**
     * Must be set before the first getData call; it defaults to 0.
     */
    var topicId = 0

    override fun onListItemInserted(
        totalData: ObservableList<StaggeredItem>,
        nowData: ArrayList<StaggeredItem>,
        isRefresh: Boolean
    ) {
        super.onListItemInserted(totalData, nowData, isRefresh)
    }

    override fun initView(view: View) {
        super.initView(view)
        // Sets onItemClicked, then opens the detail screen from the item's n_type, n_id and
        // n_first_channel.
        adapter.onOnTopicConversationClickListener = { _, data: ManuscriptModel ->
            onItemClicked = true
            requireActivity().startDetailActivity(
                data.n_type,
                data.n_id.toString(),
                data.n_first_channel
            )
        }

        // Replaces the text of the empty view shown when the topic has no items.
        mLoadService?.setCallBack(EmptyCallback::class.java) { context, view ->
            view?.findViewById<TextView>(R.id.text_empty)?.text = "还在等什么，快来参与讨论吧~"
        }
    }

    override fun getData(refresh: Boolean) {
        if (refresh) {
            mViewModel.tryToRefresh(topicId, 2)
        } else {
            mViewModel.tryToNextPage(topicId, 2)
        }
    }
}
