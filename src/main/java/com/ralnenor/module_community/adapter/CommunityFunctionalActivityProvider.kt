/*
 * Renders the function-activity row of the multi-type community feed. It wires the "more" label
 * and fills a horizontal RecyclerView with a CommunityFunctionalActivityAdapter, with card widths
 * set so two fit across the screen. The label and the cards share one callback. Since both send
 * code 0, the handler tells them apart by whether the second argument is null.
 */
package com.ralnenor.module_community.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityBaseBannerModel
import com.ralnenor.module_community.model.CommunityFunctionalActivityModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_main.R
import com.ralnenor.module_main.widget.DividerItem

/**
 * 功能活动横向RecyclerView活动 社区详情 功能活动
 */
class CommunityFunctionalActivityProvider(private val functionalCallBack: ((Int, CommunityBaseBannerModel?, CommunityBaseBannerModel?) -> Unit)?) : BaseItemProvider<BaseCommunityModel>() {


    override val itemViewType: Int
        get() = CommunityType.FUNCTIONAL_ACTIVITY.value

    override val layoutId: Int
        get() = R.layout.item_community_activity_functional

    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        //功能横向RecyclerView
        val bannerModel = item as CommunityFunctionalActivityModel

        // The "more" tap sends code 0 with both models null.
        helper.getView<TextView>(R.id.tv_title_hot_activity_more).setOnClickListener {
            functionalCallBack?.invoke(0,null,null)
        }
        helper.getView<RecyclerView>(R.id.rlv_hot_activity).apply {
            layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.HORIZONTAL }
            // convert runs on every rebind of a recycled row, so the divider is added only once.
            // Without this check, decorations would pile up and the gaps would grow.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    DividerItem(
                        helper.itemView.context,
                        LinearLayoutManager.HORIZONTAL,
                        R.drawable.divider_trans_wh10
                    )
                )
            }
            // functionList must be non-null for this type, or the assertion throws.
            val mList = bannerModel.functionList!!
            // Screen width minus 10.getDp() and two 16.getDp() amounts, halved. If those come to
            // 30 and 48 pixels, a 1080px screen gives (1080 - 30 - 96) / 2 = 477px per card.
            val width =  (ScreenUtils.getScreenWidth() - 10.getDp() -16.getDp()*2) / 2
            adapter = CommunityFunctionalActivityAdapter(functionalCallBack,mList,width)
        }
    }


}
