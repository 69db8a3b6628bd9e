/*
 * Holds the details of one question: title and content with an HTML form, counters stored as
 * strings, media lists, author profile, coordinates, tags, topics and an optional linked article.
 */
package com.app.dahelifang.bean

/**
 * Data class equality, hashCode and copy cover every constructor property; followSum is the only
 * var, so the follow count can be updated in place, and article is the only nullable field.
 */
data class QuestionDetailBean(
    val addTime: String,
    val pubTime: String,
    val answerSum: String,
    val answers: List<Any>,
    val audioList: List<String>,
    val browseSum: String,
    val commentSum: String,
    val createAt: String,
    var followSum: String,
    val goodSum: String,
    val groupId: String,
    val hotValue: String,
    val imageList: List<String>,
    val images: String,
    val isAnonymous: Int,
    val latitude: Double,
    val longitude: Double,
    val position: Any,
    val questionContent: String,
    val questionContentHtml: String,
    val questionId: String,
    val questionRelaContentId: String,
    val questionRelaContentType: String,
    val questionStatus: Int,
    val questionTitle: String,
    val questionType: String,
    val updateTime: String,
    val userId: String,
    val userNick: String,
    val userPic: String,
    val userType: String,
    val videoList: List<Video>,
    val videos: String,
    val isFlow: Boolean,
    val userAuthIcon: String,
    val userAuthDesc: String,
    val tags: List<String>,//话题内容
    val article: NewsDataBean.PageRecordsBean.ArticleBean?,
    val topic: List<Topic>//详情的话题列表
)
