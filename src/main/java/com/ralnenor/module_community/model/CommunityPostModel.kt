/*
 * Describes a post for lists and for the detail view. itemType is a var, so the same post can be
 * given another type, such as HOT_POST or POST_UN_PASS, to reach a different provider. like and
 * collected are ints used as flags.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * 社区帖子条目（首页、圈子、用户主页、我的帖子等列表及帖子详情）
 */
class CommunityPostModel : BaseCommunityModel, Serializable {
    override var itemType: CommunityType = CommunityType.POST

    //0(未发布) 1(已发布)
    var publishStatus: String = ""
    //0 无活动 1 图片投票 2 文字投票 3 报名
    var activityType: Int = 0
    var postId: String = ""
    //text、image、video
    var type: String = ""
    /**
     * Defaults to an empty author, so it is never null. circle below defaults the same way to an
     * empty circle.
     */
    var author: CommunityAuthorModel = CommunityAuthorModel()
    var circle: CommunityCircleModel = CommunityCircleModel()
    var showFollow: Boolean = false
    var showCircle: Boolean = true
    var showOther: Boolean = false
    var showEditButton: Boolean = false
    var publicTime: String = ""
    var publicTimeLong: Long = 0
    //当前用户是否为圈子管理员
    var manager: Boolean = false
    var top: Boolean = false
    var good: Boolean = false
    var title: String = ""
    var text: String = ""
    var zanCnt: Int = 0
    var showCnt: Int = 0
    var commentCnt: Int = 0
    var location: String = ""
    //1 已收藏
    var collected: Int = 0
    //1 已点赞
    var like: Int = 0
    //同 like
    var isLike: Int
        @JvmName("getIsLike") get() = like
        /**
         * The JvmName values getIsLike and setIsLike keep these accessors apart from the isLike()
         * function. Otherwise the property's default getter would also be named isLike and clash
         * with it on the JVM.
         */
        @JvmName("setIsLike")
        set(value) {
            like = value
        }
    /**
     * Returns the same int as the isLike property, so all three names read one value.
     */
    fun isLike() = like
    fun isCollected() = collected
    val isTop get() = top
    val isGood get() = good
    val isManager get() = manager
    /**
     * Starts as an empty list and is never null, unlike imgList, which stays null until set.
     */
    var topicList: MutableList<CommunityTopicModel> = mutableListOf()
    var imgList: MutableList<ImageModel>? = null
    var videoUrl: String? = null
    var videoImg: String? = null
    var actModel: CommunityActivityModel? = null
    //热门帖子的标签（热 / 新），没有标签为 NONE
    var status: TagType = TagType.NONE
}
