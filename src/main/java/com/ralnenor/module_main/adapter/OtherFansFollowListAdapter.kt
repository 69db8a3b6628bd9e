/*
 * Binds a paged list of FollowModel rows, each showing nickname, information text, avatar,
 * certification icon and a follow toggle. Taps on the toggle and the avatar are passed on as child
 * clicks to the caller's child click listener.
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
 * type chooses which id identifies the row's person: 0 compares a_to_u_id, and any other value
 * compares u_id.
 */
class OtherFansFollowListAdapter(val type: Int) : BaseQuickAdapter<FollowModel, BaseViewHolder>(R.layout.item_other_follow_list), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.cb_follow,R.id.img_header)
    }

    override fun convert(holder: BaseViewHolder, item: FollowModel){
            holder.setText(R.id.tv_name, item.nickname)
            val cb_follow = holder.getView<MyCheckBox>(R.id.cb_follow)
            holder.setText(R.id.tv_sub, item.information)
            if (type == 0) {
                // setGone hides the view when its flag is true, so a signed-in user sees no follow
                // toggle on their own row; when logged out the toggle is always shown.
                holder.setGone(
                        R.id.cb_follow,
                        isLogin() && userInfo.u_id == item.a_to_u_id
                )
            }else{
                holder.setGone(
                        R.id.cb_follow,
                        isLogin() && userInfo.u_id == item.u_id
                )
            }
            // Only is_attention 1 counts as followed; any other value shows the unchecked toggle
            // with the plain follow label.
            when (item.is_attention) {
                1 -> {
                    cb_follow.isChecked = true
                    cb_follow.text = "已关注"
                }
                else -> {
                    cb_follow.isChecked = false
                    cb_follow.text = "关注"
                }
            }
            GlideUtils.setDefaultImages(context,holder.getView<ImageView>(R.id.img_header),item.avatar,R.drawable.default_avatar)

            //认证信息
            (holder.getView<ImageView>(R.id.ivCert)).setIdentifyIcon(item.identities_info)
    }
}
