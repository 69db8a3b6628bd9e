/*
 * Shows hot topics in two side-by-side lists, with a "more" title that reports type 1 without a
 * topic. Topics are dealt out alternately, so the first list always holds at least as many as the
 * second. The second list and its divider appear only when there is more than one topic.
 */
package com.ralnenor.module_community.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.view.SpacesItemDecoration
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityBaseBannerModel
import com.ralnenor.module_community.model.CommunityFunctionalTopicModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.model.HotTopicModel
import com.ralnenor.module_main.R
import android.widget.TextView

class CommunityFunctionalTopicProvider(private val functionalCallBack: ((type: Int, bannerModel: CommunityBaseBannerModel?, topicModel: HotTopicModel?) -> Unit)?) : BaseItemProvider<BaseCommunityModel>() {
    override val itemViewType: Int
        get() = CommunityType.FUNCTIONAL_TOPIC.value
    override val layoutId: Int
        get() = R.layout.item_community_topic_functional

    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        // Unchecked cast; the item must be a CommunityFunctionalTopicModel, and topicList below
        // must be non-null or the `!!` throws.
        val model = item as CommunityFunctionalTopicModel
        helper.getView<TextView>(R.id.tv_title_hot_topic_more).setOnClickListener {
            functionalCallBack?.invoke(1, null, null)
        }
        val rlv1 = helper.getView<RecyclerView>(R.id.rlv_hot_topic1)
        val rlv2 = helper.getView<RecyclerView>(R.id.rlv_hot_topic2)
        val list1 = ArrayList<HotTopicModel>()
        val list2 = ArrayList<HotTopicModel>()
        var index = 0
        // Split topics alternately into two columns
        model.topicList!!.forEach {
            // Even indices go to the first list and odd ones to the second. For example, five
            // topics give indices 0, 2 and 4 to list1 and 1 and 3 to list2.
            if (index%2 == 0) {
                list1.add(it)
            } else {
                list2.add(it)
            }
            index++
        }
        // With zero or one topic, list2 is empty, so the second column and the divider are hidden.
        if (list2.size > 0) {
            helper.setVisible(R.id.rlv_hot_topic2, true)
            helper.setVisible(R.id.lin, true)
            rlv2.layoutManager = LinearLayoutManager(rlv2.context)
            // The recycled view keeps its decorations, so adding only when none exist stops the
            // spacing from stacking on every bind.
            if (rlv2.itemDecorationCount == 0) {
                rlv2.addItemDecoration(SpacesItemDecoration(10.getDp()))
            }
            val topicAdapter = CommunityFunctionalTopicAdapter(functionalCallBack, list2)
            rlv2.adapter = topicAdapter
        } else {
            helper.setGone(R.id.rlv_hot_topic2, true)
            helper.setGone(R.id.lin, true)
        }

        // The first list is always bound, even when it is empty.
        rlv1.layoutManager = LinearLayoutManager(rlv1.context)
        if (rlv1.itemDecorationCount == 0) {
            rlv1.addItemDecoration(SpacesItemDecoration(10.getDp()))
        }
        val topicAdapter = CommunityFunctionalTopicAdapter(functionalCallBack, list1)
        rlv1.adapter = topicAdapter
    }
}
