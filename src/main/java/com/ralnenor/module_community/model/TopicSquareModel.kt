/*
 * One page of topic entries with element and page totals.
 */
package com.ralnenor.module_community.model

data class TopicSquareModel(
    var totalElements: Int, //总数
    var totalPages: Int, //总页数
    var size: Int, //当前页数量
    var number: Int,
    var content: List<TopicSquareEntity>
)
