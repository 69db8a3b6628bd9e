/*
 * Shared helpers that fill the header and footer of a followed-account news row from a
 * FollowModel. initUserInfo binds the nickname, avatar, certification icon, a combined
 * time-and-account line and the title. initBottomInteraction binds the like and comment counters.
 * Both helpers read only the first entry of item.list.
 */
package com.ralnenor.module_main.adapter

import android.widget.ImageView

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.setIdentifyIcon
import com.ralnenor.module_main.utils.returnLikeIcon
import com.ralnenor.module_main.utils.returnLikeText
import com.ralnenor.module_main.utils.transformNumForW

/**
 * 入参 context+helper+数据
 * 初始化用户头像+昵称+认证信息+文章标题+发布时间
 */
internal fun initUserInfo(
    context: Context,
    helper: BaseViewHolder,
    item: FollowModel
) {
    helper.setText(R.id.tvSendNewsName, item.nickname)

    GlideUtils.setDefaultImages(
        context,
        helper.getView(R.id.ivAvatar),
        item.avatar
    )

    helper.getView<ImageView>(R.id.ivCert).setIdentifyIcon(item.identities_info)

    val description = StringBuffer()
    // A null list, a null time or an empty time all become an empty string, so the next steps only
    // need to test isEmpty.
    val publishTime = (item.list?.get(0)?.display_time).takeIf { !it.isNullOrEmpty() } ?: ""
    // 加分隔符
    val publishTimeSeparator = if (publishTime.isEmpty()) "" else "$publishTime · "
    description.append(publishTimeSeparator)

    val officialAccountInfo = item.u_cert?.info.takeIf { !it.isNullOrEmpty() } ?: ""
    description.append(officialAccountInfo)


    val privateDescription: String = description.toString()
    // The line is hidden only when both the time and the account info are missing. Otherwise it is
    // shown again, which matters when views are reused.
    if (privateDescription.isEmpty()) {
        helper.setGone(R.id.tvSendTimeAndOfficial, true)
    } else {
        helper.setGone(R.id.tvSendTimeAndOfficial, false)
        helper.setText(R.id.tvSendTimeAndOfficial, privateDescription)
    }

    // The title view is hidden when the title is null or empty. The text is still set, so a reused
    // view never keeps an old title.
    helper.setGone(R.id.tvNewsContent, TextUtils.isEmpty(item.list?.get(0)?.n_title))
    helper.setText(R.id.tvNewsContent, item.list?.get(0)?.n_title)
}

/**
 * 初始化底部可交互区域
 */
internal fun initBottomInteraction(
    helper: BaseViewHolder,
    items: FollowModel
) {
    val itemData = items.list?.get(0)

    val tvLikes = helper.getView<TextView>(R.id.tvLikes)
    // Only is_like == 1 counts as liked. A null value or any other value leaves the view
    // unselected.
    tvLikes.isSelected = itemData?.is_like == 1
    tvLikes.setCompoundDrawablesWithIntrinsicBounds(returnLikeIcon(), 0, 0, 0)

    // A missing count counts as 0. Positive counts are formatted by transformNumForW, and
    // otherwise the placeholder from returnLikeText is shown.
    if ((itemData?.like_num ?: 0) > 0) {
        tvLikes.text = transformNumForW(itemData?.like_num).toString()
    } else {
        tvLikes.text = returnLikeText()
    }

    // The comment count follows the same rule as likes. Zero or a missing count shows the fixed
    // label "评论".
    helper.setText(
        R.id.tvComment,
        if ((itemData?.comment_num ?: 0) > 0) transformNumForW(itemData?.comment_num).toString() else "评论"
    )
}
