/*
 * Topic record: the participant count is an Int but the view count is a nullable String, and the
 * cover and sub-topic lists may be null.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class TopicModel(
    val t_id: Int, // 话题id
    val t_title: String, // 话题标题
    val t_content: String?,     // 话题内容
    val share_h5_url: String?,  // 分享地址
    val t_cover_url: List<String>?,
    val count: Int,         // 参与人数
    val watch_num: String?,  // 浏览人数
    val second: List<SecondTopicModel>?,
) : Serializable
