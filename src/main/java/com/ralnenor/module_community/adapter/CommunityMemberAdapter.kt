package com.ralnenor.module_community.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_community.model.CircleMemberEntity
import com.ralnenor.module_main.R

/**
 * A circle's members (成员列表): avatar, name, fans and posts; the row (cl_type_hor) opens the member's page, the
 * button (follow_status) makes a member a manager or, for a manager (circleAdminType 1), takes it back.
 */
class CommunityMemberAdapter :
    BaseQuickAdapter<CircleMemberEntity, BaseViewHolder>(R.layout.item_community_member), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.cl_type_hor, R.id.follow_status)
    }

    override fun convert(holder: BaseViewHolder, item: CircleMemberEntity) {
        holder.getView<ImageView>(R.id.iv_member_avatar).load(item.memberAvatar.ifEmpty { item.avatar }, R.drawable.default_avatar, isCircle = true)
        holder.setText(R.id.tv_member_name, item.memberName)
        holder.setText(R.id.tv_member_counts, "粉丝${item.memberFollowerCount}  帖子${item.memberPublishedTopicCount}")
        holder.setText(R.id.follow_status, if (item.circleAdminType == 1) "取消管理员" else "设为管理员")
    }
}
