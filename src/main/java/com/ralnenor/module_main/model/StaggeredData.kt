/*
 * Holds one staggered-feed entry as a serializable StaggeredItem, with integer codes for its
 * n_type and n_release_status fields and an extension that turns the type code into a text label.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

const val STAGGERED_TYPE_GRAPHIC = 1//图文
const val STAGGERED_TYPE_VIDEO = 2//视频
const val STAGGERED_TYPE_ALBUM = 3//图集
const val STAGGERED_TYPE_TOPIC_NEW = 4//新帖子模型
const val STAGGERED_TYPE_LIVE_VIDEO = 5
/**
 * Topic codes start at 50, apart from the content codes 1 to 5.
 */
const val STAGGERED_TYPE_TOPIC = 50//指定话题
const val STAGGERED_TYPE_TOPIC_CONVERSATION = 51//话题回复


/**
 * Values for n_release_status, whose default of 0 equals the success code.
 */
const val RELEASE_STATUS_VERIFY_SUCCESS = 0
const val RELEASE_STATUS_VERIFY_ING = 1
const val RELEASE_STATUS_VERIFY_FAIL = 2

data class StaggeredData(
    val n_id: Int,
    val nm_id: Int,
    val n_refer_source_id: Int,
    val n_type: Int,
    val n_title: String,
    val n_cover_url: List<String>,
    val n_cover_type: Int,// 封面图类型 0竖图 1横图 2小图 无,后续扩展 3列表页小图
    val u_nickname: String,
    val n_create_time: String,
    val share_h5_url: String,
    val n_first_channel: Int = 0,
    val n_cover_width: Int = 0,
    val n_cover_height: Int = 0,
    val u_avatar: String?,
    val distance: String?,
    val comment_num: Int?,
    val n_release_status: Int = 0,//发布状态
    val global_id: String,
    val n_audit_result: String?,
    val display_time: String,
    val like_num: Int,
    val n_only_me_see: Int?,
    val watch_num: Int?,
    val t_id: Int,
    val t_title: String,
    val t_content: String,
    val t_cover_url: List<String>,
    val t_cover_show_type: Int,
    val n_other_num_3: Int?

) : StaggeredItem(),Serializable

/**
 * A null receiver makes this?.n_type null, which matches no branch and returns an empty string;
 * codes 4, 50 and 51 also give an empty string, while 3 gives "images".
 */
fun StaggeredData?.bizType(): String {
    return when (this?.n_type) {
        STAGGERED_TYPE_GRAPHIC -> "graphic"
        STAGGERED_TYPE_VIDEO -> "video"
        STAGGERED_TYPE_ALBUM -> "images"
        STAGGERED_TYPE_LIVE_VIDEO -> "live"
        else -> ""
    }
}
