/*
 * Wraps a read-only list of HistoryItem entries in one field, meta.
 */
package com.app.dahelifang.bean

data class Data(
    val meta: List<HistoryItem>
)
