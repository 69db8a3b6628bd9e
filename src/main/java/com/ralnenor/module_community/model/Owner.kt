/*
 * A serializable circle operator record with ids, a type code, the operator name and a
 * virtual-user flag.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

data class Owner(
    val uuid: String,
    val circleId: String,
    val type: Int,
    val operatorId: String,
    val operator: String,
    val isVirtualUser: Int
) : Serializable
