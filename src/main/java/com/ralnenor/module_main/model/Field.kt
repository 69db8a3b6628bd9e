/*
 * Immutable record of one field entry with its parent id, sort order, type and audit timestamps.
 */
package com.ralnenor.module_main.model

data class Field(
    val create_name: String,
    val created_time: String,
    val delete_time: String,
    val field_name: String,
    val id: Int,
    val is_del: Int,
    val parent_id: Int,
    val sort: Int,
    val type: Int,
    val updated_time: String
)
