/*
 * Binds a combined activity-and-topic row in the community list. The shared callback takes (type,
 * banner item, topic). The activity title and banner clicks send 0, and the topic title sends 1. A
 * banner of function items appears only when that list is non-empty, and a topic list appears
 * whenever topics are non-null. Because holders are recycled, the topic block's original start
 * margin is kept in its view tag so it can be zeroed and later restored across binds.
 */
package com.ralnenor.module_community.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityBaseBannerModel
import com.ralnenor.module_community.model.CommunityFunctionalModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.model.HotTopicModel
import com.ralnenor.module_main.R
import com.youth.banner.Banner
import com.youth.banner.indicator.DrawableIndicator
import com.youth.banner.listener.OnBannerListener
import me.shouheng.uix.common.utils.UView

@Deprecated(message = "业务调整，热点与活动分开为独立显示控件")
class CommunityFunctionalProvider(private val functionalCallBack: ((type: Int, bannerModel: CommunityBaseBannerModel?, topicModel: HotTopicModel?) -> Unit)?) : BaseItemProvider<BaseCommunityModel>() {

    override val itemViewType: Int
        get() = CommunityType.FUNCTIONAL.value
    override val layoutId: Int
        get() = R.layout.item_community_functional

    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        // Unchecked cast, so any item reported as FUNCTIONAL must be a CommunityFunctionalModel or
        // binding throws ClassCastException.
        val model = item as CommunityFunctionalModel
        helper.getView<TextView>(R.id.tv_title_hot_act)
            .setOnClickListener {
                functionalCallBack?.invoke(0, null, null)
            }

        helper.getView<TextView>(R.id.tv_title_hot_topic)
            .setOnClickListener {
                functionalCallBack?.invoke(1, null, null)
            }
        // A null or empty function list hides the banner block, and the topic block shifts to the
        // row's start by dropping its start margin.
        if (model.functionList.isNullOrEmpty()) {
            helper.setGone(R.id.cl_hot_act, true)
            helper.getView<ConstraintLayout>(R.id.cl_hot_topic)
                .also {
                    // Assumes the topic block sits inside a LinearLayout; other parent params
                    // would fail this cast.
                    it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams)
                        .apply {
                            // The margin is saved only on the first zeroing, so later binds don't
                            // overwrite it with 0. For example, a margin of 12 becomes tag 12 and
                            // margin 0, and rebinding keeps tag 12.
                            if (it.tag == null) it.tag = marginStart
                            marginStart = 0
                        }
                }
        } else {
            helper.setVisible(R.id.cl_hot_act, true)
            // Puts back the saved margin only if an earlier empty bind stored one; otherwise the
            // layout's own margin is untouched.
            helper.getView<ConstraintLayout>(R.id.cl_hot_topic)
                .also {
                    (it.tag as? Int)?.let { start ->
                        it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams)
                            .apply { marginStart = start }
                    }
                }
            helper.getView<Banner<CommunityBaseBannerModel, CommunityBannerAdapter>>(R.id.act_banner)
                .apply {
                    setTouchSlop(0)
                    // The banner advances every 6000 ms.
                    setLoopTime(6000)
                    if (model.functionList.isNullOrEmpty()) {
                        model.functionList = arrayListOf()
                    }
                    // A fresh banner adapter is created on every bind, wrapping the model's own
                    // list.
                    setAdapter(CommunityBannerAdapter(model.functionList!!))
                    setIndicator(
                        DrawableIndicator(
                            this@CommunityFunctionalProvider.context,
                            R.drawable.banner_unselect_indicator_icon,
                            R.drawable.banner_select_indicator_icon
                        )
                    )
                    setOnBannerListener(object :
                        OnBannerListener<CommunityBaseBannerModel> {
                        override fun OnBannerClick(data: CommunityBaseBannerModel, position: Int) {
                            // A banner click reports type 0 together with the clicked banner item.
                            functionalCallBack?.invoke(0, data, null)
                        }
                    })
                }
        }

        // Only null hides the topics; an empty list still shows the topic block with no rows.
        if (model.topicList != null) {
            helper.getView<RecyclerView>(R.id.rlv_hot_topic)
                .run {
                    helper.setVisible(R.id.cl_hot_topic, true)
                    layoutManager = LinearLayoutManager(context)
                    // Hands the same callback to the nested topic adapter, with 136 dp converted
                    // by UView.dp2px.
                    adapter = CommunityTopicAdapter(functionalCallBack, model.topicList!!, UView.dp2px(136F))

                }

        } else {
            helper.setGone(R.id.cl_hot_topic, true)
        }
    }
}
