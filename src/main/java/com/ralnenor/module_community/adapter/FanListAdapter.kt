/*
 * Binds fan entries into rows: the nickname, a line saying whether this user follows you, a follow
 * checkbox, and the avatar with a default image. Clicks on the follow box and on the main view are
 * registered as child clicks for the host to handle. LoadMoreModule adds paging support.
 */
package com.ralnenor.module_community.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_base.view.MyCheckBox
import com.ralnenor.module_community.model.FanEntity
import com.ralnenor.module_main.R
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo

class FanListAdapter(val type: Int) :
    BaseQuickAdapter<FanEntity, BaseViewHolder>(R.layout.item_fan_list), LoadMoreModule{

    init {
        addChildClickViewIds(R.id.cb_follow,R.id.main)
    }

    override fun convert(holder: BaseViewHolder, item: FanEntity) {
        holder.setText(R.id.tv_name, item.nickname)
        val followCheckBox = holder.getView<MyCheckBox>(R.id.cb_follow)
        val tvSub = if (item.userFollowed) "该用户关注了你" else "该用户未关注你"
        holder.setText(R.id.tv_sub, tvSub)
        // The follow box is hidden when the user is logged in and userInfo's string form equals
        // the entry's userId.
        holder.setGone(R.id.cb_follow, isLogin() && userInfo.toString() == item.userId)
        // A null userIsFollowed counts as not followed. Both branches set the checked state and
        // the text, because reused holders would otherwise keep the previous row's state.
        if (item.userIsFollowed == true) {
            followCheckBox.isChecked = true
            followCheckBox.text = "已关注"
        } else {
            followCheckBox.isChecked = false
            followCheckBox.text = "关注"
        }
        GlideUtils.setDefaultImages(
            context,
            holder.getView<ImageView>(R.id.img_header),
            item.avatar,
            R.drawable.default_avatar
        )
    }
}
