/*
 * Serializable id and name pair, so LeaderMessageInfo can serialize it.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class LeaderInfo(
    val id: Int,
    val name: String,
) : Serializable
