/*
 * Holds a paged list's current and last page, page size and total.
 */
package com.app.dahelifang.bean

data class Paging(
    val lastPage: Int,
    val page: Int,
    val perPage: Int,
    val total: Int
)
