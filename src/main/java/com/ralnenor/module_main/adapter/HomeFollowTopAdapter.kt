/*
 * Binds each FollowModel in the top row of followed accounts: nickname, avatar with default_avatar
 * as fallback, a publish indicator and the certification icon.
 */
package com.ralnenor.module_main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.setIdentifyIcon

class HomeFollowTopAdapter : BaseQuickAdapter<FollowModel, BaseViewHolder>(R.layout.item_home_top_follow) {

    override fun convert(holder: BaseViewHolder, item: FollowModel) {
        holder.setText(R.id.tv_name, item.nickname)
        GlideUtils.setDefaultImages(
            context,
            holder.getView(R.id.img_header),
            item.avatar,
            R.drawable.default_avatar
        )
        // The img_read_type indicator is hidden only when publish_num is exactly 0. Any other
        // value, including a negative one, shows it.
        holder.setGone(R.id.img_read_type, item.publish_num == 0)

        holder.getView<ImageView>(R.id.ivCert).setIdentifyIcon(
            item.identities_info
        )
    }

}
