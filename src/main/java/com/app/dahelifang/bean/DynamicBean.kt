/*
 * Holds one page of PageRecord items with its paging position, page and record counts, and sort
 * settings.
 */
package com.app.dahelifang.bean

data class DynamicBean(
    val currentPage: Int,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val onlyOnePage: Boolean,
    val orderDirection: String,
    val orderField: String,
    val pageCount: Int,
    val pageRecords: List<PageRecord>,
    val pageSize: Int,
    val startRecord: Int,
    val totalRecords: Int
)
