/*
 * Holds an immutable uuid and followed flag; as a data class, equality compares both values.
 */
package com.ralnenor.module_community.net.entiy

data class UserFollowEntity(
        val uuid: String,
        val followed: Boolean,
)
