/*
 * Holds one certification record as read-only values with no logic of its own; implementing
 * Serializable lets Java serialization write the whole object.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * Equality and copy() cover every property; copy() shares the same original_works ArrayList, and
 * auditor_info and update_time accept any type.
 */
data class DDIdentifyModel(
    val audit_msg: String,
    val auditor_info: Any,
    val authorization: List<String>,
    val cert_material: List<String>,
    val cert_type: Int,
    val create_time: String,
    val u_cert_cancel_time: String,
    val u_cert_occupation_time: String,
    val id: Int,
    val institution_code: String,
    val is_del: Int,
    val media_type: Int,
    val media_type_name: String,
    val name: String,
    val original_works: ArrayList<String>,
    val profession: Int,
    val profession_name: ProfessionName,
    val profession_type: Int,
    val profession_type_name: ProfessionTypeName,
    val status: Int,
    val u_cert_status: Int,
    val u_cert_cancel_status: Int,
    val u_cert_cancel_msg: String,
    val u_nickname: String,
    val u_avatar: String,
    val sync_status: Int,
    val u_id: Int,
    val update_time: Any,
    val user_cert_type: Int,
    val red_people_list: List<RedPeopleList>
) : Serializable
