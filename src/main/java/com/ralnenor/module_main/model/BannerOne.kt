package com.ralnenor.module_main.model

/**
 * Banner entry with an image, a name, a link URL and type codes. live_status is the only field
 * that can be null.
 */
data class BannerOne(
    val b_id: Int,
    val b_type: Int,
    val b_imgs: String,
    val b_name: String,
    val b_url: String,
    val b_use_id: String,
    val n_use_id_type: Int,
    val channel: Int,
    val live_status: Int?
)
