/*
 * Holds one page of CircleMemberEntity items together with its paging counts.
 */
package com.ralnenor.module_community.model

data class CircleMemberModel(
    var totalPages:Int,
    var totalElements:Int,
    var size:Int,
    var number:Int,
    val content:ArrayList<CircleMemberEntity>)
