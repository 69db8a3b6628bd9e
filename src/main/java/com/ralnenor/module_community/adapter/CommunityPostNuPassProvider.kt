/*
 * Binds a rejected post row in the community list for the POST_UN_PASS view type. It fills the row
 * with the post title, the rejection text behind a fixed prefix, the author avatar and a
 * certification badge.
 */
package com.ralnenor.module_community.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.util.showCircleHead
import com.ralnenor.module_main.R

class CommunityPostNuPassProvider : BaseItemProvider<BaseCommunityModel>() {
    override val itemViewType: Int
        get() = CommunityType.POST_UN_PASS.value
    override val layoutId: Int
        get() = R.layout.item_community_home_post_unpass

    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        // The cast throws ClassCastException if an item with this view type is not a
        // CommunityPostModel.
        val postModel = item as CommunityPostModel
        helper.setText(R.id.tv_author_name, postModel.title)
        helper.setText(R.id.tv_r, "审核未通过：" + postModel.text)
        showCircleHead(helper.getView(R.id.iv_author), postModel.author.headImg)
        // The badge shows only when a certificate exists and its cert_status is 1. Every other
        // case hides it, so a recycled row does not keep a stale badge.
        if (postModel.author.cert != null && postModel.author.cert!!.cert_status == 1) {
            helper.setVisible(R.id.ivCert, true)
        } else {
            helper.setGone(R.id.ivCert, true)
        }
    }
}
