/*
 * Holds one article record as immutable values, keeping dates, flags and the type as raw strings,
 * with custom parameters and media entries in their own nested types.
 */
package com.app.dahelifang.bean

/**
 * Equality, hashing, copy and toString cover all 31 constructor properties, so two articles that
 * differ only in a count are unequal.
 */
data class UseArticle(
    val addTime: String,
    val addUser: String,
    val appCustomParams: AppCustomParamsBean,
    val appid: String,
    val author: String,
    val authorId: Long,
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
    val virtualHitCount: Int,
    val mediaInfo: List<MediaInfo>,
    val pushLivePath: String
)
