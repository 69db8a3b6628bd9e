/*
 * Fills the parts every topic-list item shares: a 置顶 (pinned) or 热门 (hot) header chosen by
 * initTopView, author details from initUserInfo, and like and comment counters from
 * initBottomInteraction. The header choice compares each item with the one before it in the
 * adapter's data, so a label appears only on the first item of a run. With a nonzero tab the
 * header is always hidden.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.widget.ImageView

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.ManuscriptModel
import com.ralnenor.module_main.model.setIdentifyIcon
import com.ralnenor.module_main.utils.returnLikeIcon
import com.ralnenor.module_main.utils.returnLikeText
import com.ralnenor.module_main.utils.transformNumForW

//设置/隐藏 顶部标签
internal fun initTopView(
    tab: Int,
    provider: BaseItemProvider<ManuscriptModel>,
    helper: BaseViewHolder,
    item: ManuscriptModel
) {
    //tab不为0时只需隐藏顶部标签
    if (tab != 0) {
        helper.setGone(R.id.topView, true)
        return
    }
    // getAdapter() is asserted non-null below, so the provider must be attached to an adapter.
    // Example with flags pinned, pinned, hot, hot, plain at positions 0 to 4: 置顶 at 0, hidden at
    // 1, 热门 at 2 because its predecessor is pinned, hidden at 3, and hidden at 4 because plain
    // items get a header only at position 0.
    val position = helper.layoutPosition

    //置顶
    if (item.is_hot_top == 1) {
        //第一条正常 && 寻找判断上一条item是否是置顶item
        if (position == 0 || provider.getAdapter()!!.data[position - 1].is_hot_top != 1) {
            initTopTextAndIcon(helper, R.drawable.topic_conversaiotn_topping_icon, "置顶")
            return
        }
        //不第一条 && 上一条item 是否是置顶 true
        helper.setGone(R.id.topView, true)
        return
    }

    //热门
    if (item.is_hot == 1) {
        //第一条 || 上一条不是热门 || 上一条是置顶：显示标签
        if (position == 0 || provider.getAdapter()!!.data[position - 1].is_hot != 1 || provider.getAdapter()!!.data[position - 1].is_hot_top == 1) {
            initTopTextAndIcon(helper, R.drawable.topic_conversaiotn_hot_icon, "热门")
            return
        }
        //隐藏（不是头部item && 上一条是热门且非置顶）
        helper.setGone(R.id.topView, true)
        return
    }

    //普通
    if (position == 0 && item.is_hot_top == 0 && item.is_hot == 0) {
        // A plain first item keeps the header container but hides its label and line; this needs
        // both flags exactly 0.
        helper.setGone(R.id.topView, false)
        helper.setGone(R.id.tvItemType, true)
        helper.setGone(R.id.lineTopBottom, true)
    } else {//隐藏
        helper.setGone(R.id.topView, true)
    }
}

/**
 * Shows the header with the text and a left drawable; zeros leave the other sides empty.
 */
private fun initTopTextAndIcon(helper: BaseViewHolder, drawableId: Int, text: String) {
    helper.setGone(R.id.topView, false)
    helper.setText(R.id.tvItemType, text)
    helper.getView<TextView>(R.id.tvItemType)
        .setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
}

//设置用户信息
internal fun initUserInfo(context: Context, helper: BaseViewHolder, item: ManuscriptModel) {
    //设置名字
    helper.setText(R.id.tvSendNewsName, item.u_nickname)

    //设置头像
    GlideUtils.setDefaultImages(
        context,
        helper.getView(R.id.ivAvatar),
        item.u_avatar
    )

    //设置认证图表
    helper.getView<ImageView>(R.id.ivCert).setIdentifyIcon(item.identities_info)

    //设置发布时间
    helper.setText(R.id.tvSendTimeAndOfficial, item.publish_time.toString())

    //设置文本内容是否得隐藏
    helper.setGone(R.id.tvNewsContent, TextUtils.isEmpty(item.n_title))
    helper.setText(R.id.tvNewsContent, item.n_title)
}

//设置点赞评论
internal fun initBottomInteraction(helper: BaseViewHolder, item: ManuscriptModel) {
    val tvLikes = helper.getView<TextView>(R.id.tvLikes)
    tvLikes.isSelected = item.is_fav == 1
    tvLikes.setCompoundDrawablesWithIntrinsicBounds(returnLikeIcon(), 0, 0, 0)
    // Counts above zero are formatted by transformNumForW; zero or less shows a label instead,
    // returnLikeText for likes and 评论 for comments.
    if (item.like_num > 0) {
        tvLikes.text = transformNumForW(item.like_num).toString()
    } else {
        tvLikes.text = returnLikeText()
    }
    if (item.comment_num > 0) {
        helper.setText(R.id.tvComment, transformNumForW(item.comment_num).toString())
    } else {
        helper.setText(R.id.tvComment, "评论")
    }
}
