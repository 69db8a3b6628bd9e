/*
 * Type codes, an ad check, and mappings from a type code to a label string.
 */
package com.ralnenor.module_main.model

const val N_TYPE_ARTICLE: Int = 1

const val N_TYPE_VIDEO: Int = 2

const val N_TYPE_PHOTO: Int = 3

const val N_TYPE_TOPIC: Int = 4

const val N_TYPE_LIVE: Int = 5

/**
 * A null receiver returns false; true only when main_type equals one of the four ad constants.
 */
fun HomeNewsBean?.isAdType(): Boolean {
    return this?.run {
        main_type == AD_MAIN_TYPE_BIG_PICTURE ||
                main_type == AD_MAIN_TYPE_VIDEO ||
                main_type == AD_MAIN_TYPE_THREE_PICTURE ||
                main_type == AD_MAIN_TYPE_ONE_PICTURE
    } ?: false
}

/**
 * Code 4 (N_TYPE_TOPIC), any unknown code and a null receiver all yield "".
 */
fun BannerOne?.bizType(): String {
    return when (this?.n_use_id_type) {
        N_TYPE_ARTICLE -> "graphic"
        N_TYPE_VIDEO -> "video"
        N_TYPE_PHOTO -> "images"
        N_TYPE_LIVE -> "live"
        else -> ""
    }
}

/**
 * Same mapping keyed on n_type instead of n_use_id_type, e.g. n_type 2 gives "video".
 */
fun HomeNewsBean?.bizType(): String {
    return when (this?.n_type) {
        N_TYPE_ARTICLE -> "graphic"
        N_TYPE_VIDEO -> "video"
        N_TYPE_PHOTO -> "images"
        N_TYPE_LIVE -> "live"
        else -> ""
    }
}
