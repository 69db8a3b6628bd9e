/*
 * Holds a followed account's profile, counts and HomeNewsBean items; every field has a default, so
 * partial data still builds an instance.
 */
package com.ralnenor.module_main.model

/**
 * Only is_attention and isShowNext are var, so only those can change after creation.
 */
data class FollowModel(
    val a_create_time: String? = null,
    val a_id: Int? = null,
    val a_last_publish_time: String? = null,
    val a_to_u_id: Int = 0,
    val avatar: String? = null,
    val fans_num: Int? = null,
    val identities_info: List<String>? = null,
    var is_attention: Int? = null,
    val nickname: String? = null,
    val display_time: String? = null,
    val publish_num: Int? = null,
    val time_field: String? = null,
    val information: String? = null,
    val u_app: Int? = null,
    val u_cert: UCert? = null,
    val u_id: Int = 0,
    var isShowNext: Boolean = false,
    val list: List<HomeNewsBean>? = null,
)
