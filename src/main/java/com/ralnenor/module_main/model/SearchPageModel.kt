package com.ralnenor.module_main.model

/**
 * 搜索页模块(/api/search/detail)：recommend_list 为热搜词
 */
class SearchPageModel(val recommend_list: List<SearchRecommendModel> = emptyList())
