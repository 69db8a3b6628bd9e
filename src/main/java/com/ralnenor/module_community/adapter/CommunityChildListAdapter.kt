/*
 * Binds community rows for several screens. Each bind writes the name, counts and rejection text,
 * then sets the join button's visibility. Next the TYPE branch restyles or hides that button, and
 * last it loads the round avatar. The audit status from setStatus matters only for
 * TYPE_MY_COMMUNITY. Taps on the button and on cl_type_hor come back as child clicks.
 */
package com.ralnenor.module_community.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.fragment.MyCommunityFragment
import com.ralnenor.module_community.model.CommunityListChildEntity
import com.ralnenor.module_community.util.showCircleHead
import com.ralnenor.module_main.R

class CommunityChildListAdapter(var type: TYPE, val isFollowBoolean: Boolean = true) : BaseQuickAdapter<CommunityListChildEntity, BaseViewHolder>(R.layout.item_all_community_chilid_list, null) {
    /**
     * Applies to every row but is read only in the TYPE_MY_COMMUNITY branch. setStatus does not
     * rebind rows already on screen.
     */
    private var status: MyCommunityFragment.AuditStatus = MyCommunityFragment.AuditStatus.STATUS_NORMAL

    fun setStatus(status: MyCommunityFragment.AuditStatus) {
        this.status = status
    }

    override fun convert(holder: BaseViewHolder, item: CommunityListChildEntity) {
        holder.setText(R.id.community_name, item.name)
        holder.setText(R.id.community_name_unpass, item.name)
        holder.setText(R.id.follow_num_hor, "加入${item.followerCount}")
        holder.setText(R.id.posts_num, "帖子${item.publishedTopicCount}")
        holder.setText(R.id.reasonTv, "审核未通过：${item.reason}")
        // 是否显示加入状态按钮,某些界面不会显示加入按钮
        if (isFollowBoolean) {
            holder.setVisible(R.id.follow_status, isFollowBoolean)//会显示
        } else {
            holder.setGone(R.id.follow_status, !isFollowBoolean)
        }

        when (type) {
            TYPE.TYPE_ALL_COMMUNITY -> {
                // followed false shows a white 加入 on the primary background. True shows a grey 已加入
                // on the unfollow background. The next type repeats the same styling.
                when (item.followed) {
                    false -> {
                        holder.setText(R.id.follow_status, "加入")
                        holder.setTextColor(R.id.follow_status, Color.parseColor("#FFFFFF"))
                        holder.setBackgroundResource(R.id.follow_status, R.drawable.bg_colorprim_r_5)
                    }
                    true -> {
                        holder.setText(R.id.follow_status, "已加入")
                        holder.setTextColor(R.id.follow_status, Color.parseColor("#999999"))
                        holder.setBackgroundResource(R.id.follow_status, R.drawable.bg_community_childlist_unfollow)
                    }
                }
            }
            TYPE.TYPE_MY_FOLLOW_COMMUNITY -> {
                when (item.followed) {
                    false -> {
                        holder.setText(R.id.follow_status, "加入")
                        holder.setTextColor(R.id.follow_status, Color.parseColor("#FFFFFF"))
                        holder.setBackgroundResource(R.id.follow_status, R.drawable.bg_colorprim_r_5)
                    }
                    true -> {
                        holder.setText(R.id.follow_status, "已加入")
                        holder.setTextColor(R.id.follow_status, Color.parseColor("#999999"))
                        holder.setBackgroundResource(R.id.follow_status, R.drawable.bg_community_childlist_unfollow)
                    }
                }
            }
            TYPE.TYPE_MY_COMMUNITY -> {
                // Only the normal audit status gets join styling. Any other status removes the
                // button from the layout.
                if (status == MyCommunityFragment.AuditStatus.STATUS_NORMAL) {
                    when (item.followed) {
                        false -> {
                            holder.setText(R.id.follow_status, "加入")
                            holder.setTextColor(R.id.follow_status, Color.parseColor("#FFFFFF"))
                            holder.setBackgroundResource(R.id.follow_status, R.drawable.bg_colorprim_r_5)
                        }
                        true -> {
                            holder.setText(R.id.follow_status, "已加入")
                            holder.setTextColor(R.id.follow_status, Color.parseColor("#999999"))
                            holder.setBackgroundResource(R.id.follow_status, R.drawable.bg_community_childlist_unfollow)
                        }
                    }
                } else {
                    holder.setGone(R.id.follow_status, true)
                }
                // A rejected community hides the name and counts and shows the unpass layout with
                // its reason. Every other status restores those views, which a recycled holder
                // needs after showing a rejected row.
                if (status == MyCommunityFragment.AuditStatus.STATUS_UNPASS) {
                    holder.setGone(R.id.follow_num_hor,true)
                    holder.setGone(R.id.posts_num,true)
                    holder.setGone(R.id.community_name,true)
                    holder.setVisible(R.id.unpass_layout, true)
                    holder.setVisible(R.id.reasonTv,true)
                } else {
                    holder.setGone(R.id.unpass_layout, true)
                    holder.setGone(R.id.reasonTv,true)
                    holder.setVisible(R.id.follow_num_hor,true)
                    holder.setVisible(R.id.posts_num,true)
                    holder.setVisible(R.id.community_name,true)
                }

            }
            else -> {
            }
        }
        // Runs for every type. TYPE_COMMUNITY_MEMBER falls into the empty branch above and keeps
        // whatever button text and style the holder had.
        showCircleHead(holder.getView(R.id.civ_photo), item.avatarUrl)

    }

    /**
     * These taps go to the adapter's child click listener rather than the row click.
     */
    init {
        addChildClickViewIds(R.id.follow_status)
        addChildClickViewIds(R.id.cl_type_hor)
    }


    /**
     * Each constant has a numeric code and a follow-status flag. convert branches on the constant
     * itself.
     */
    enum class TYPE(var type: Int, var showFollowStatus: Boolean) {
        TYPE_ALL_COMMUNITY(0, true),//全部社区
        TYPE_MY_FOLLOW_COMMUNITY(1, true),//我关注的社区
        TYPE_MY_COMMUNITY(2, false),//我的社区
        TYPE_COMMUNITY_MEMBER(3, true),//社区成员
    }

}
