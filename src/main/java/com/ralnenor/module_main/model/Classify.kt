/*
 * Immutable classify record; delete_time is Any, so readers must check its runtime type.
 */
package com.ralnenor.module_main.model

data class Classify(
    val classify_name: String,
    val create_name: String,
    val created_time: String,
    val delete_time: Any,
    val id: Int,
    val is_del: Int,
    val sort: Int,
    val type: Int,
    val updated_time: String
)
