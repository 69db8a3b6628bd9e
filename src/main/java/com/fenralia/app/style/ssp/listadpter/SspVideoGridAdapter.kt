/*
 * Builds a grid in which each cell inflates ssp_videolibpro_griditem through the base class's
 * inflate helper and is wrapped in SspProLibHolder. On bind, the item returned by getItem for that
 * position is passed to the holder's setBaseNewsItemData.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapterX

class SspVideoGridAdapter(context: Context?) : BaseRecyclerAdapterX<ArticleItem?>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = inflate(R.layout.ssp_videolibpro_griditem, parent)
        return SspProLibHolder(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is SspProLibHolder) {
            val item = getItem(position)
            holder.setBaseNewsItemData(item as ArticleItem)
        }
    }
}
