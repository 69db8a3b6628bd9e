/*
 * Binds one activity card: type icon, official badge, status marker on the title, participant
 * count, background image and deadline. Every view is set on each bind, so a recycled card keeps
 * none of the previous activity's state. The exception is a status outside the three handled
 * values, which leaves the title marker and the count untouched.
 */
package com.ralnenor.module_community.adapter

import android.annotation.SuppressLint

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.ActivityStatus
import com.ralnenor.module_community.model.ActivityType
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.view.SpannableFoldTextView
import com.ralnenor.module_main.R

class CommunityActProvider : BaseItemProvider<BaseCommunityModel>() {
    override val itemViewType: Int
        get() = CommunityType.ACTIVITY.value
    override val layoutId: Int
        get() = R.layout.item_community_activity

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        (item as CommunityActivityModel).apply {
            // Only VOTE gets the vote icon. Every other type falls back to the sign-up icon.
            if (type == ActivityType.VOTE) {
                helper.setImageResource(R.id.iv_act_type, R.drawable.svg_act_vote)

            } else {
                helper.setImageResource(R.id.iv_act_type, R.drawable.svg_act_sign)

            }
            if (item.isOfficial)
                helper.setVisible(R.id.activity_type, true)
            else
                helper.setGone(R.id.activity_type, true)

            helper.getView<SpannableFoldTextView>(R.id.tv_title).apply {
                // Before the activity starts no count is shown. During and after it, the count is
                // shown with a fixed unit suffix.
                if (item.status == ActivityStatus.BEFORE) {
                    setDrawRes(R.drawable.svg_act_before)
                    helper.setVisible(R.id.tv_participant_cnt, false)
                } else if (item.status == ActivityStatus.NOW) {
                    setDrawRes(R.drawable.svg_act_now)
                    helper.setVisible(R.id.tv_participant_cnt, true)
                    helper.setText(R.id.tv_participant_cnt, "${item.participantCnt} 人")
                } else if (item.status == ActivityStatus.AFTER) {
                    setDrawRes(R.drawable.svg_act_after)
                    helper.setVisible(R.id.tv_participant_cnt, true)
                    helper.setText(R.id.tv_participant_cnt, "${item.participantCnt} 人")
                }
            }
            // The grey placeholder fills the card while the background image loads.
            Glide.with(context).load(bgImg)
                .placeholder(R.color.grey_95).into(helper.getView(R.id.iv_bg))
            // A null or empty finishTime is replaced by a fixed unknown-time label before the
            // deadline suffix is added.
            helper.setText(R.id.tv_finish_time, "${if (finishTime.isNullOrEmpty()) "未知时间" else finishTime} 截止")
            helper.getView<SpannableFoldTextView>(R.id.tv_title).setText(title)
        }
    }

}
