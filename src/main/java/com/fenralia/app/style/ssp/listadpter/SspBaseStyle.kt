/*
 * Holder for a basic news row showing the cover, title, hit count and publish date of an
 * ArticleItem; setBaseNewsItemData fills all four on each bind.
 */
package com.fenralia.app.style.ssp.listadpter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.assembly.views.GlideRoundTransform
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.payTips
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.adaptor.component.BaseViewHolder
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig

class SspBaseStyle(view: View) : BaseViewHolder(view) {

    var logo : ImageView = view.findViewById(R.id.logo)
    var title : TextView = view.findViewById(R.id.title)
    var hitCount : TextView = view.findViewById(R.id.hitCount)
    var publish : TextView = view.findViewById(R.id.publish)
    /**
     * Built once per holder with the dimen2 radius and reused by every bind's cover load.
     */
    var trans: GlideRoundTransform = GlideRoundTransform(itemView.context,itemView.resources.getDimension(R.dimen.dimen2))

    fun setBaseNewsItemData(articleItem: ArticleItem, showComment: Boolean, isLeftImgMode: Boolean) {
        GlideUtils.loadUrl(articleItem.logo,logo,null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable(), true, false,trans)
        // The title is filled only through payTips, given the pay_a_pei text, the article, and the
        // label size and background radius in pixels.
        title.payTips(itemView.resources.getText(R.string.pay_a_pei), articleItem, itemView.resources.getDimensionPixelSize(R.dimen.pay_label_size).toFloat(),itemView.resources.getDimensionPixelSize(R.dimen.pay_label_bgradius))
        hitCount.text = articleItem.hitCount.toString() + "观看"
        publish.text = articleItem.publishdate_format.toString()
    }
}
