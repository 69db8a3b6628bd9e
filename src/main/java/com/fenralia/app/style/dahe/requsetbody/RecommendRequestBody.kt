package com.fenralia.app.style.dahe.requsetbody

/**
 * 首页推荐问题请求参数
 */
data class RecommendRequestBody(

        var targetType:Int,

        var orderField:String ="sort",

        var orderDirection:String ="desc"
):BaseRequestBody()
