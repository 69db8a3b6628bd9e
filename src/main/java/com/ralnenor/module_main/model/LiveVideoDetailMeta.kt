/*
 * Immutable data class for one page of live video detail data, holding nested lists of live
 * entries and page counters.
 */
package com.ralnenor.module_main.model

/**
 * equals, hashCode and copy cover all fourteen constructor properties.
 */
data class LiveVideoDetailMeta(
    val avatar: String,
    val favarCount: Int,
    val hitCount: Int,
    val liveStatusNum: Int,
    val liveTops: List<Any>,
    val liveType: String,
    val lives: List<LiveVideoDetailLive>,
    val livesType3: List<LiveVideoDetailLivesType3>,
    val maxid: String,
    val pageNum: Int,
    val pageSize: Int,
    val pageSum: Int,
    val total: Int,
    val userNickName: String
)
