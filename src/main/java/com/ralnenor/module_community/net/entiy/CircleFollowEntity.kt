/*
 * Holds an immutable uuid and follow flag; being a data class, it gets value-based equals and
 * copy.
 */
package com.ralnenor.module_community.net.entiy

data class CircleFollowEntity(
    val uuid: String,
    val followed: Boolean
)
