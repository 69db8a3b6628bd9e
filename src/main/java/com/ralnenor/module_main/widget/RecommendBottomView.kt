/*
 * Shows a list of related articles under an article, or hides itself when there are none. showData
 * is the single entry point. It picks a layout type for each item from its cover show type and
 * attaches the shared adapter to the inflated RecyclerView. It also wires item clicks so that a
 * tap calls dingRecommendNews and then startDetail for that item.
 */
package com.ralnenor.module_main.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.RelationRecommendAdapter
import com.ralnenor.module_main.databinding.ViewRecommendBottomBinding
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.utils.dingRecommendNews
import com.ralnenor.module_main.utils.startDetail
import com.lxj.androidktx.core.dividerInset

/**
 * 文章底部相关推荐视图
 *
 */
class RecommendBottomView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding =
        DataBindingUtil.inflate<ViewRecommendBottomBinding>(
            LayoutInflater.from(context),
            R.layout.view_recommend_bottom,
            this,
            true
        )

    private val adapter = RelationRecommendAdapter()

    fun showData(relationNews: MutableList<HomeNewsBean>?) {
        // A null or empty list hides the whole view, and nothing is bound in that case.
        if (relationNews == null || relationNews.isEmpty()) {
            gone()
        } else {
            visible()
            relationNews.forEach {
                // Cover show type 3 or 5 maps to NoImage; any other value, for example 1, maps to
                // OneImage.
                it.app_news_type =
                    if (it.n_cover_show_type == 3 || it.n_cover_show_type == 5) HomeNewsType.NoImage else HomeNewsType.OneImage
            }
            binding.rvData.run {
                layoutManager = LinearLayoutManager(context)
                dividerInset(inset = 16.dp)
                adapter = this@RecommendBottomView.adapter
            }
            // Replaces the adapter's data with this list; the click handler below indexes the same
            // list by position.
            adapter.setNewInstance(relationNews)

            adapter.setOnItemClickListener { _, _, position ->
                (context as? Activity)?.run {
                    dingRecommendNews(relationNews[position])
                    startDetail(relationNews[position])
                }
            }
        }
    }
}
