/*
 * Holds one page of a paged article list, with the page's records and its position among all
 * pages.
 */
package com.app.dahelifang.bean

/**
 * hasNextPage and the other flags are stored as given, not computed from currentPage and
 * pageCount.
 */
data class UseArticleBean(
    val currentPage: Int,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val onlyOnePage: Boolean,
    val orderDirection: String,
    val orderField: String,
    val pageCount: Int,
    val pageRecords: List<UseArticle>,
    val pageSize: Int,
    val startRecord: Int,
    val totalRecords: Int
)
