/*
 * Generic paged list of T with a page total and counts; only count is mutable, and draftCount may
 * be null.
 */
package com.ralnenor.module_main.model

data class MinePublishListResult<T>(
    val returnData: ArrayList<T>,
    val total_page: Int,
    var count: Int,
    val draftCount: Int?
)
