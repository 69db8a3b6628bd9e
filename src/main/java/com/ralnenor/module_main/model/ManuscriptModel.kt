package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * 稿件模型
 */
data class ManuscriptModel(
        var comment_num: Int,
        val create_time: String,
        val delete_time: Any,
        val forward_time: Any,
        val global_id: String,
        val hot_num: Int,
        val ht_id: Int,
        val id: Int,
        val is_del: Int,
        val is_hot: Int,
        val is_hot_top: Int,
        val is_news_top: Int,
        val is_shield: Int,
        val is_top: Int,
        val is_viedo_top: Int,
        val n_cover_url: List<String>,
        val n_id: Int,
        val n_first_channel: Int,
        val n_title: String,
        val n_abstract: String ?=null,
        val n_type: Int,
        val publish_time: String,
        val u_id: Int,
        val u_nickname: String,
        val identities_info: List<String>?=null,
        val update_time: String,
        val watch_num: Int,
        val u_avatar: String,
        val share_h5_url: String,
        val n_resource_url: List<String>,
        var is_fav: Int,
        var like_num: Int,
        val n_cover_width: Int,
        val n_cover_height: Int,
        val manuscript_type: String,
        val n_is_allow_comment: String
) : StaggeredItem(), Serializable
