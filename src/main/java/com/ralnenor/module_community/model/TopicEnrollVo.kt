package com.ralnenor.module_community.model

/**
 * Enrollment settings for a topic; objectType is kept as a string, defaulting to "0" for entry
 * enrollment.
 */
class TopicEnrollVo {
    var title: String? = null   //	标题	string
    var beginDate: String? = null   //	报名开始时间	"yyyy-MM-dd HH:mm:ss"	string
    var endDate: String? = null   //	报名结束时间	"yyyy-MM-dd HH:mm:ss"	string
    var persionLimit: Long = 0  //	报名人数限制	integer(int64)
    var coverImageName: String? = null   //	封面图片文件名	string
    var coverImageUrl: String? = null   //	封面图片地址	string
    var objectType: String = "0"   //	类型 0 词条报名 1 内容报名
    var circleId: String? = null   //	所属圈子id	string
}
