/*
 * Binds one palette entry into a grid cell. The disabled-icon drawable id is drawn as an image,
 * and any other Int fills the circle as a color. The title is always hidden.
 */
package com.ralnenor.module_main.activity

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import me.shouheng.uix.widget.image.CircleImageView

internal object PublishActivityNewColorBinder : (BaseViewHolder, Int) -> Unit {
    override fun invoke(helper: BaseViewHolder, item: Int) {
        val imageView = helper.getView<CircleImageView>(R.id.iv)
        if (item==R.drawable.icon_disable){
            imageView.setImageResource(item)
        }else{
            imageView.setFillingCircleColor(item)
        }
        helper.setGone(R.id.title, true)
    }
}
