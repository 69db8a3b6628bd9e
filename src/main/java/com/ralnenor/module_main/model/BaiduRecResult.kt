package com.ralnenor.module_main.model

/**
 * 百度搜索联想结果：q 输入的关键字，g 联想词列表
 */
data class BaiduRecResult(val q: String?, val g: List<BaiduRecommendModel>?)

/**
 * 一条联想词
 */
data class BaiduRecommendModel(val q: String)
