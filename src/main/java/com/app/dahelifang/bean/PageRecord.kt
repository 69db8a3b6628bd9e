/*
 * Pairs a Question with two integer action codes and a text time.
 */
package com.app.dahelifang.bean

data class PageRecord(
    val actionContentType: Int,
    val actionType: Int,
    val addTime: String,
    val question: Question
)
