/*
 * Manager entry for a circle, with its type and operator details.
 */
package com.ralnenor.module_community.model

data class SetManagerModel(
    val uuid: String,
    val circleId: String,
    val type: Int,
    val operatorId: String,
    val isVirtualUser: Int,
    val operator:String
)
