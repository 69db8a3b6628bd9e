/*
 * Builds a subtitle from the nickname, the creation time and a formatted comment count, joined
 * with " · " and skipping empty parts.
 */
@file:JvmName("RelationRecommendAdapterKt")

package com.ralnenor.module_main.adapter

import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.utils.transformNumForW

//返回拼接的子标题：昵称 · 时间 · 评论数
internal fun getSubTitle(item:HomeNewsBean):String{
    val listTitle = ArrayList<String>()
    item.u_nickname?.run { if (length > 0) listTitle.add(this) }
    item.n_create_time?.run {
        if (isNotEmpty()) listTitle.add(this)
    }
    // The comment count is left out when main_type is 4 or the count is zero or less.
    if (item.main_type != 4 && item.comment_num>0)listTitle.add("${transformNumForW(item.comment_num)}评论")
    return listTitle.joinToString(" · ")
}
