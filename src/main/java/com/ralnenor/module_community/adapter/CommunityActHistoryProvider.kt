/*
 * Binds the history-activities row: a two-column grid of past activities and a "more" link, both
 * reporting through one optional callback. A tapped grid cell passes its CommunityActivityModel,
 * and the more link passes null, so callers tell the two apart by nullness.
 */
package com.ralnenor.module_community.adapter

import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.model.CommunityHistoryActivityModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_main.R

class CommunityActHistoryProvider(private val callBack: ((CommunityActivityModel?) -> Unit)?) :
    BaseItemProvider<BaseCommunityModel>() {
    override val itemViewType: Int
        get() = CommunityType.ACT_HISTORY.value

    override val layoutId: Int
        get() = R.layout.item_community_history_act

    /**
     * The item is cast to CommunityHistoryActivityModel. The parent adapter sends only items whose
     * type value matches ACT_HISTORY to this provider.
     */
    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        (item as CommunityHistoryActivityModel).apply {
            helper.getView<RecyclerView>(R.id.rlv_history).apply {
                // A new layout manager and inner adapter are built on every bind, so a recycled
                // row never keeps the previous item's list.
                layoutManager = GridLayoutManager(this@CommunityActHistoryProvider.context, 2)
                adapter =
                    getAdapter(R.layout.item_act_history, { helper, item ->
                        helper.setText(R.id.tv_act_title, item.title)
                        GlideUtils.setDefaultImages(
                            this@CommunityActHistoryProvider.context,
                            helper.getView(R.id.iv_act),
                            item.bgImg,
                            radius = 4.dp
                        )
                    }, actList!!)?.apply {
                        // position indexes the same actList that fed the inner adapter, so the
                        // callback receives the tapped activity.
                        setOnItemClickListener { adapter, view, position ->
                            callBack?.invoke(item.actList!![position])
                        }
                    }
            }
            helper.getView<TextView>(R.id.tv_act_history_more).setOnClickListener {
                callBack?.invoke(null)
            }

        }


    }
}
