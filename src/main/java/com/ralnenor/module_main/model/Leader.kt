/*
 * Immutable record for one leader, with nested department and region; leader_name, position,
 * department, region and leader_is_show may be null.
 */
package com.ralnenor.module_main.model

data class Leader(
    val create_time: Any,
    val delete_time: String,
    val department: Department?,
    val dm_id: Int,
    val id: Int,
    val is_del: Int,
    val leader_name: String?,
    val operate_time: String,
    val operator_id: Int,
    val operator_name: String,
    val phone: String,
    val position: String?,
    val re_id: Int,
    val sort: Int,
    val status: Int,
    val update_time: String,
    val region: Region?,
    val leader_is_show: Int?
)
