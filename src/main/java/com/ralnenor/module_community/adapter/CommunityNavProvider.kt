/*
 * Binds the navigation row as a five-column grid of icon-and-name cells. Taps report the tapped
 * nav entry to the callback. Column spacing is computed once per recycled view, from the app
 * screen width, so the five cells fit.
 */
package com.ralnenor.module_community.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.ext.getSp
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityNavModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.model.NavModel
import com.ralnenor.module_main.R
import com.ralnenor.module_community.util.showCircleHead
import com.luck.picture.lib.decoration.GridSpacingItemDecoration

class CommunityNavProvider(private val navCallBack: ((item: NavModel) -> Unit)?) : BaseItemProvider<BaseCommunityModel>() {
    override val itemViewType: Int
        get() = CommunityType.NAV.value
    override val layoutId: Int
        get() = R.layout.item_community_nav

    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        val model = item as CommunityNavModel
        // A null nav list binds nothing, leaving the recycled view as it was.
        if (model.navList != null) {
            helper.getView<RecyclerView>(R.id.rlv).run {
                layoutManager = GridLayoutManager(context, 5)
                // Adds the decoration only once, since recycled views keep earlier decorations.
                if (itemDecorationCount == 0) {
                    // Spacing between five columns, capped at 20dp
                    val spacing = (ScreenUtils.getAppScreenWidth() - 16.getDp() * 2 - 14.getSp() * 20) / 4
                    val realSpacing = when {
                        spacing > 20.getDp() -> 20.getDp()
                        // A negative result, meaning the cells overflow the width, also falls back
                        // to the 20dp value.
                        spacing < 0 -> 20.getDp()
                        else -> spacing
                    }
                    addItemDecoration(GridSpacingItemDecoration(5, realSpacing, false))
                }

                // Builds a quick adapter over the nav list that sets each cell's name and loads
                // its image through showCircleHead, with svg_nav_more as the fallback drawable.
                adapter = getAdapter(R.layout.item_nav, { holder: BaseViewHolder, navItem: NavModel ->
                    holder.setText(R.id.tv_nav_name, navItem.name)
                    showCircleHead(holder.getView<ImageView>(R.id.iv_nav), navItem.imgUrl, R.drawable.svg_nav_more)
                }, model.navList!!).apply {
                    // The click looks the entry up by position in the same list the adapter was
                    // built from.
                    setOnItemClickListener { _, _, position ->
                        navCallBack?.invoke(model.navList!![position])
                    }
                }
            }
        }
    }
}
