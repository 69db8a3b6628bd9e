/*
 * Holds search text plus two paging values, defaulting to 1 and 10.
 */
package com.fenralia.app.style.dahe.requsetbody

class GetSearchQuestion(
        //搜索的问题
        var content:String,
        //当前页
        var pageSize:Int=1,
        //每页条数
        var pageNumber:Int=10

        )
