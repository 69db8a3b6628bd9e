/*
 * Immutable record of eight values: id, positionId and rule are integers, and the other five are
 * strings.
 */
package com.app.dahelifang.bean

data class Advertising(
    val addTime: String,
    val id: Int,
    val placementId: String,
    val positionId: Int,
    val positionName: String,
    val rule: Int,
    val terminal: String,
    val updateTime: String
)
