/*
 * Mutable app version record, where every field except two Ints is nullable.
 */
package com.ralnenor.module_main.model

data class AppVersionModel(
    var content: String?,
    var create_time: String?,
    var file_md5: String?,
    var file_url: String?,
    var id: String?,
    var is_force: Int = 0,
    var operator_id: Int?,
    var operator_name: String?,
    var system_type: Int?,
    var version_code_num: Int = 0,
    var version_code: String?
)
