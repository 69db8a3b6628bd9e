package com.app.dahelifang.bean

/**
 * Paging counts and offsets such as currentPage, pageCount and totalRecords are held as strings,
 * so callers must parse them before doing arithmetic or comparisons.
 */
data class AnswerListBean(
    //当前页
    val currentPage:String,
    //是否有下一页
    val hasNextPage:Boolean,
    //上一页吗
    val hasPreviousPage:Boolean,
    //有一页吗
    val onlyOnePage:Boolean,
    //顺序方向
    val orderDirection:String,
    //排序域
    val orderField:String,
    //总页数
    val pageCount:String,
    //数据回答详情list
    val pageRecords:List<AnswerBean>,
    //每页大小
    val pageSize:String,
    //每一页开始记录
    val startRecord:String,
    //总记录
    val totalRecords:String,
) {
}
