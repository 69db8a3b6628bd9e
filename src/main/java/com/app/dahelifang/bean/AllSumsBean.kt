/*
 * Immutable data class of four integer totals; generated equality compares all four.
 */
package com.app.dahelifang.bean

data class AllSumsBean(
    val agreeSum: Int,
    val collectSum: Int,
    val commentSum: Int,
    val likeSum: Int
)
