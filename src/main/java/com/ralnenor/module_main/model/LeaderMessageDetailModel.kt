/*
 * Holds the detail of one leader message, with all fields fixed except the like, collection and
 * comment flags and counts and the comment permission, which stay mutable so a screen can update
 * them in place. The extension below copies their values at the moment it is called. So a
 * HomeNewsBean made before a later change keeps the old numbers.
 */
package com.ralnenor.module_main.model

/**
 * Equality and copy() cover every constructor property, including the var fields. So two instances
 * stop being equal once a like or comment count changes. ai_check_time and mb_release_sync_time
 * are typed Any.
 */
data class LeaderMessageDetailModel(
        val ai_check_time: Any,
        val classify: Classify,
        val classify_id: Int,
        val content: String,
        val created_time: String,
        val delete_time: String,
        val field: Field,
        val field_id: Int,
        val id: Int,
        val is_del: Int,
        val is_online: Int,
        val leader: Leader?,
        val leader_id: Int,
        val mb_downline_time: String,
        val mb_publish_time: String,
        val mb_release_result: String,
        val mb_release_status: Int,
        val mb_release_sync_status: Int,
        val mb_release_sync_time: Any,
        val mb_release_time: String,
        val operate_time: String,
        val operator_id: Int,
        val operator_name: String,
        val reply: List<ReplyModel>,
        val reply_status: Int,
        val resource_url: String,
        val source: Int,
        var is_collection: Int,
        var is_like: Int,
        var comment_num: Int,
        var like_num: Int,
        val title: String,
        val update_time: String,
        val user_id: Int,
        val user_name: String,
        val user_phone: String,
        val share_h5_url: String,
        val share_h5_title: String,
        val share_h5_describe: String,
        val share_h5_icon: String,
        var is_allow_comment: String? = null,
) {
    /**
     * Comments are blocked only by the exact string "N". A null value (the default), "Y" or a
     * lowercase "n" all return true.
     */
    fun allowComment(): Boolean {
        return is_allow_comment != "N"
    }
}

/**
 * The message as the detail's bottom bar shows it (its likes, collection and comments); type 4 is the leader
 * message in the detail launchers.
 */
fun LeaderMessageDetailModel.toHomeNewBean() = HomeNewsBean(
    n_id = id.toString(),
    n_type = 4,
    n_title = title,
    is_like = is_like,
    like_num = like_num,
    is_collection = is_collection,
    comment_num = comment_num,
    share_h5_url = share_h5_url,
    n_is_allow_comment = is_allow_comment,
)
