/*
 * Holds one page of mixed community items plus its paging counters. emptyPost returns a new empty
 * list on each read.
 */
package com.ralnenor.module_community.model

/**
 * 分页结果转换后的社区列表页
 */
class CommunityPageModel {
    var number: Int = 0
    var size: Int = 0
    var totalElements: Int = 0
    var totalPages: Int = 0
    var data: MutableList<BaseCommunityModel> = ArrayList()
}

/**
 * 无数据时交给列表的空页
 */
val emptyPost: List<BaseCommunityModel>
    get() = ArrayList()
