/*
 * Holds one row that shows an article's logo and title; setBaseNewsItemData fills both views from
 * an ArticleItem each time the row is bound.
 */
package com.fenralia.app.style.ssp.listadpter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.assembly.views.GlideRoundTransform
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig

class SspProLibHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var logo:ImageView = itemView.findViewById(R.id.logo)
    var title:TextView = itemView.findViewById(R.id.title)

    /**
     * Built once per holder with a corner radius from dimen2, and reused by every logo load on
     * this holder.
     */
    var trans = GlideRoundTransform(itemView.context, itemView.resources.getDimension(R.dimen.dimen2))

    fun setBaseNewsItemData(articleItem:ArticleItem){
        // Sets the SSP video style flag on the model itself before the views are filled.
        articleItem.setSspVideoStyle(true)
        GlideUtils.loadUrl(articleItem.logo,logo, null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable(),true, false, trans)
        title.text = articleItem.title
    }
}
