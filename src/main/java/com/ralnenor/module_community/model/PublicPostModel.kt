/*
 * PublicPostModel is the body of a post submission: it wraps the post and its optional media and
 * activity parts, and each part stays null until it is set.
 */
package com.ralnenor.module_community.model

/**
 * 发布、编辑帖子提交的内容：帖子本身，图片或视频，投票或报名活动
 */
class PublicPostModel {
    var forumTopicWithBLOBs: PublicModel? = null
    var forumTopicImages: ArrayList<TopicImage>? = null
    var forumTopicVideos: ArrayList<TopicVideo>? = null
    var voteVo: TopicVoteVo? = null
    var enrollVo: TopicEnrollVo? = null
}

/**
 * 投票活动：votingType "1" 多选 "0" 单选，objectType "1" 图片投票 "0" 文字投票
 */
class TopicVoteVo {
    var title: String? = null
    var circleId: String? = null
    /**
     * Dates are strings here, unlike the Long timestamps in PublicImageModel and PublicTextModel.
     */
    var beginDate: String? = null
    var endDate: String? = null
    var votingType: String = "0"
    var objectType: String = "0"
    /**
     * Defaults to 1, one vote per user.
     */
    var userLimit: Int = 1
    var coverImageName: String? = null
    var coverImageUrl: String? = null
    /**
     * Null until options are added.
     */
    var votingObject: ArrayList<TopicVotingObject>? = null
}

/**
 * 帖子视频
 */
class TopicVideo(var url: String?, var filename: String? = null, var type: Int = 0, var authorId: String? = null) {
    //视频封面（首帧）地址
    var firstFrameUrl: String? = null
}
