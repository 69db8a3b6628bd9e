package com.fenralia.app.style.dahe.requsetbody

/**
 * 根据文章Id获问题列表
 */
class GetQuestionByArticle(

        var articleId:Long,

        var userId:String =""
):BaseRequestBody(){



}
