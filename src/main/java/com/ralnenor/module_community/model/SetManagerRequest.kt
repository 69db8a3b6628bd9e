/*
 * Request body naming the circle, manager type and target user.
 */
package com.ralnenor.module_community.model

data class SetManagerRequest(
    val circleId: String,
    val type: Int,
    val userId: String
)
