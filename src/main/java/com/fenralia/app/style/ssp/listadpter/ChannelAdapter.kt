/*
 * Binds each ArticleItem to a channel row: the logo loads into a circular image, with the app's
 * default drawable as placeholder, and the image border marks the item now playing.
 */
package com.fenralia.app.style.ssp.listadpter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig

import de.hdodenhof.circleimageview.CircleImageView

class ChannelAdapter(layoutResId: Int) :  BaseQuickAdapter<ArticleItem,BaseViewHolder>(layoutResId){

    override fun convert(helper: BaseViewHolder, item: ArticleItem) {
        val ivChannel=helper.getView<CircleImageView>(R.id.image_channel)
        GlideUtils.loadUrl(item.logo,ivChannel, null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable())
        // When isPlayNow is false, alpha 00 makes the border fully transparent, so a recycled row
        // never keeps a stale border.
        if(item.isPlayNow)
            ivChannel.borderColor = Color.parseColor("#FFE10415")
        else
            ivChannel.borderColor = Color.parseColor("#00FFFFFF")
    }
}
