/*
 * One page of community messages: nullable paging counts plus the item list.
 */
package com.ralnenor.module_community.model

data class CommunityMessage (
    var totalElements: Int?,
    var totalPages: Int?,
    var size: Int?,
    var number: Int?,
    var content: ArrayList<CommunityMessageItem>)
