/*
 * Binds follower or followed-user rows for a paged list: type 0 rows show a fan count, and other
 * types show a notice that the user follows you. The follow button's checked state and label come
 * from is_attention. Taps on the button and the avatar reach the adapter's child-click listener
 * through the ids registered in init.
 */
package com.ralnenor.module_main.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_base.view.MyCheckBox
import com.ralnenor.module_main.R
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.setIdentifyIcon

/**
 * 粉丝或者关注的用户列表
 */
class FansFollowListAdapter(val type: Int) :
        BaseQuickAdapter<FollowModel, BaseViewHolder>(R.layout.item_follow_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FollowModel) {
        holder.setText(R.id.tv_name, item.nickname)
        val cb = holder.getView<MyCheckBox>(R.id.cb_follow)
        if (type == 0) {
            holder.setText(R.id.tv_sub, "粉丝:" + item.fans_num)
            // Hides the follow button on the logged-in user's own row, matched by a_to_u_id here
            // and by u_id in the other branch.
            holder.setGone(R.id.cb_follow, isLogin() && userInfo.u_id == item.a_to_u_id)
        } else {
            holder.setText(R.id.tv_sub, "该用户关注了你")
            holder.setGone(R.id.cb_follow, isLogin() && userInfo.u_id == item.u_id)
        }
        if (item.is_attention == 1) {
            cb.isChecked = true
            cb.text = "已关注"
        } else {
            cb.isChecked = false
            cb.text = "关注"
        }
        GlideUtils.setDefaultImages(context, holder.getView<ImageView>(R.id.img_header), item.avatar, R.drawable.default_avatar)
        holder.getView<ImageView>(R.id.ivCert).setIdentifyIcon(item.identities_info)
    }

    init {
        addChildClickViewIds(R.id.cb_follow, R.id.img_header)
    }
}
