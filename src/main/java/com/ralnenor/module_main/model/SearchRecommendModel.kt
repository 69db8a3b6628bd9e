package com.ralnenor.module_main.model

class SearchRecommendModel(
    val rs_id: Int,// 推荐搜索表主键id
    val rs_news_id: Int,// 推荐搜索内容对应的新闻id
    val rs_content: String,// 推荐搜索内容
    val rs_is_delete: Int,// 是否删除 0未删除 1已删除
    val rs_sort: Int,// 排序
    val rs_operator_id: Int,// 操作人id
    val rs_create_time: String,// 记录创建时间
    val rs_update_time: String?// 更新时间
)
