package com.app.dahelifang.bean

/**
 * Groups a Data payload, its Paging details and a Boolean state flag.
 */
data class History(
    val `data`: Data,
    val paging: Paging,
    val state: Boolean
)
