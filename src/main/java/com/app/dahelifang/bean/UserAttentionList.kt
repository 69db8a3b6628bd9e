/*
 * Holds one page of InviteUser entries with offset, page size and total counts, plus intro text.
 */
package com.app.dahelifang.bean

/**
 * Fields typed Any take any non-null value.
 */
data class UserAttentionList(
    val draw: Int,
    val id: Any,
    val isST: Any,
    val list: List<InviteUser>,
    val offset: Int,
    val pageSize: Int,
    val pagerSize: Int,
    val pagerUrl: Any,
    val recordsFiltered: Int,
    val recordsTotal: Int,
    val tenantid: Any,
    val total: Int,
    val introed:String,
    val intro:String
)
