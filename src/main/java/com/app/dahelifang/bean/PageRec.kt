/*
 * Holds one content record as read-only values: text for ids, flags, dates and links, and integer
 * counters such as hits, comments and favors.
 */
package com.app.dahelifang.bean

/**
 * As a data class, equality, hashCode and copy cover all thirty non-null properties.
 */
data class PageRec(
    val addTime: String,
    val addUser: String,
    val appCustom: String,
    val appid: String,
    val author: String,
    val authorId: String,
    val badViewCount: Int,
    val catalogId: Int,
    val commentCount: Int,
    val commentFlag: String,
    val favorCount: Int,
    val goodViewCount: Int,
    val hitCount: Int,
    val id: Int,
    val logo: String,
    val prop4: String,
    val publishDate: String,
    val pushLivePath: String,
    val redirectUrl: String,
    val referSourceId: Int,
    val referType: Int,
    val siteId: Int,
    val status: Int,
    val summary: String,
    val title: String,
    val topFlag: String,
    val type: String,
    val url: String,
    val uvCount: Int,
    val virtualHitCount: Int
)
