/*
 * One sub-topic: id, parent id, title, content and a nullable news list.
 */
package com.ralnenor.module_main.model

class SecondTopicModel(
    val t_id: Int, // 话题id
    val t_pid: Int, // 话题pid
    val t_title: String, // 话题title
    val t_content: String,      // 话题内容
    val news_list: List<HomeNewsBean>?,
)
