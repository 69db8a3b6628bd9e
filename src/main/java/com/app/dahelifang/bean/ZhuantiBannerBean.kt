/*
 * One page of a paged result: position and count fields, next/previous flags, sort field and
 * direction, and that page's PageRec records.
 */
package com.app.dahelifang.bean

data class ZhuantiBannerBean(
    val currentPage: Int,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val onlyOnePage: Boolean,
    val orderDirection: String,
    val orderField: String,
    val pageCount: Int,
    val pageRecords: List<PageRec>,
    val pageSize: Int,
    val startRecord: Int,
    val totalRecords: Int
)
