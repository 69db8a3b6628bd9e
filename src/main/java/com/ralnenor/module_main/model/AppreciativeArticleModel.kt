/*
 * Immutable article record; only urdd_n_channel_id is nullable, and it defaults to 0.
 */
package com.ralnenor.module_main.model

data class AppreciativeArticleModel(
        val urdd_n_id: String,
        val urdd_n_title: String,
        val urdd_n_type: Int,
        val urdd_user_num: String,
        val urdd_n_channel_id: Int? = 0,
        val urdd_value: String,
        val urdd_day: String
)
