/*
 * Immutable paging counters; the field names mix camelCase and snake_case.
 */
package com.ralnenor.module_main.model

data class LiveVideoDetailPaging(
    val currentPage: Int,
    val last_page: Int,
    val perPage: Int,
    val total: Int
)
