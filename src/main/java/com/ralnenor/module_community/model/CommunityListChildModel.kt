/*
 * Groups a mutable list of CommunityListChildEntity with four integer counters.
 */
package com.ralnenor.module_community.model

data class CommunityListChildModel(
    var totalElements: Int,
    var totalPages: Int,
    var size: Int,
    var number: Int,
    var content: MutableList<CommunityListChildEntity>
)
