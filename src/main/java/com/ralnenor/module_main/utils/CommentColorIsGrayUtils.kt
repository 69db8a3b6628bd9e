/*
 * Picks the like wording and drawables from getColorIsGray. When it is true, each helper returns
 * the pray variant (the text 祈福 and the pray drawables); otherwise it returns the normal like
 * variant (点赞 and the like icons). The flag is read on every call, so results follow its current
 * value.
 */
package com.ralnenor.module_main.utils

import com.ralnenor.lib_base.utils.getColorIsGray
import com.ralnenor.module_main.R

/**
 * 是否是灰色色版本用户
 *
 */

/**
 * 祈福/点赞
 */
fun returnLikeText(): String {
    return if (getColorIsGray()) "祈福" else "点赞"
}
/**
 * 评论顶部的点赞icon
 */
fun returnLikeIcon(): Int {
    return if (getColorIsGray()) R.drawable. selector_list_pray_like_status else R.drawable. selector_list_like_status
}

/**
 * 视频详情顶部的点赞icon
 */
fun returnVideoLikeInt(): Int {
    return if (getColorIsGray()) R.drawable. color_gray_pray_unselect else R.drawable. video_detail_like_n
}
/**
 * 评论点赞
 */
fun returnCommentLikeRes(): Int {
    return if (getColorIsGray()) R.drawable.color_gray_pray_select else R.drawable. icon_list_like
}
/**
 * 评论点踩
 */
fun returnCommentUnLikeRes(): Int {
    // In gray mode this gives the same drawable that returnVideoLikeInt returns.
    return if (getColorIsGray()) R.drawable.color_gray_pray_unselect else R.drawable. icon_detail_unlike
}
/**
 * 私信列表的点赞icon
 */
fun returnCommentLikeIcon(): Int {
    return if (getColorIsGray()) R.drawable. selector_list_pray_like_status else R.drawable. seletor_detail_bottom_like
}
