/*
 * Serializable summary of one draft for lists, with cover and resource URLs, sync status, times
 * and display size.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * Only the last three properties have defaults, so callers may omit them; n_cover_show_type is a
 * String here.
 */
data class DraftModel(
    val nd_id: Int,
    val global_id: String?,
    val nd_title:String?,
    val nd_type:Int?,
    val nd_cover_url: List<String>?,
    val nd_resource_url:List<String>,
    val nd_sync_status:Int,
    val nd_create_time:String,
    val share_h5_url:String,
    val display_time:String?,
    val width: Int,
    val height: Int,
    var app_news_type: HomeNewsType? = null,
    val u_nickname: String? = null,
    val n_cover_show_type: String? = null
):Serializable
