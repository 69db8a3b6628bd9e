/*
 * Binds a user row of a multi-type community list for items typed Author. convert casts the item
 * to CommunityAuthorModel, then fills the head, name, counts and follow button. The button's
 * selected flag and label both follow isAttention, and a false showFollow removes the button from
 * the layout.
 */
package com.ralnenor.module_community.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityAuthorModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_main.R

/**
 * A community user in a list: head, name, posts and fans, and the follow button (tv_Attention_user, handled by
 * the list's child clicks).
 */
class CommunityUserProvider : BaseItemProvider<BaseCommunityModel>() {
    override val itemViewType: Int
        get() = CommunityType.Author.value
    override val layoutId: Int
        get() = R.layout.item_community_user

    init {
        addChildClickViewIds(R.id.tv_Attention_user)
    }

    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        // Every item of this view type must be a CommunityAuthorModel, or the cast throws.
        val model = item as CommunityAuthorModel
        // authorImg is shown when it is not empty; headImg is used only as the fallback.
        helper.getView<ImageView>(R.id.iv_head).load(model.authorImg.ifEmpty { model.headImg })
        helper.setText(R.id.tv_name, model.userName)
        // For example, postCnt 3 shows "帖子3".
        helper.setText(R.id.tv_post_cnt, "帖子" + model.postCnt)
        helper.setText(R.id.tv_attention_cnt, "粉丝" + model.attentionCnt)
        helper.getView<TextView>(R.id.tv_Attention_user).isSelected = model.isAttention
        helper.setText(R.id.tv_Attention_user, if (model.isAttention) "已关注" else "关注")
        helper.setGone(R.id.tv_Attention_user, !model.showFollow)
    }
}
