/*
 * Immutable user profile whose seven fields are all required and non-null, with value-based
 * equality.
 */
package com.ralnenor.module_main.model

data class JacketUserModel(
    val uuid: String,
    val username: String,
    val nickname: String,
    val avatar: String,
    val signature: String,
    val status: Int,
    val created: String
)
