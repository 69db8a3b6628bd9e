/*
 * Converts the community module's network entities into the models its screens use: home sections,
 * post lists and detail, topics, circles, users, comments, activities and enrollment results. Most
 * post paths pass through basePostCovert, which copies author, circle, time, counts, topics,
 * images and video. Wrappers then adjust visibility flags such as showCircle, showOther,
 * showFollow and showEditButton. The functions keep no shared state of their own. Several of them
 * call getUserInfo() or isLogin() to compare ids with the current user. Time strings are parsed by
 * util helpers, and failures are caught only in the post paths.
 */
package com.ralnenor.module_community.net

import com.ralnenor.lib_base.utils.formatTime
import com.ralnenor.lib_base.utils.getTimeStamp
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.model.ActResultKey
import com.ralnenor.module_community.model.ActSignResultModel
import com.ralnenor.module_community.model.ActVoteItemModel
import com.ralnenor.module_community.model.ActivityStatus
import com.ralnenor.module_community.model.ActivityType
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.model.CommunityAuthorModel
import com.ralnenor.module_community.model.CommunityBannerModel
import com.ralnenor.module_community.model.CommunityBannerType
import com.ralnenor.module_community.model.CommunityBaseBannerModel
import com.ralnenor.module_community.model.CommunityCircleModel
import com.ralnenor.module_community.model.CommunityFunctionalActivityModel
import com.ralnenor.module_community.model.CommunityFunctionalModel
import com.ralnenor.module_community.model.CommunityFunctionalTopicModel
import com.ralnenor.module_community.model.CommunityNavModel
import com.ralnenor.module_community.model.CommunityPageModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.model.HotTopicModel
import com.ralnenor.module_community.model.ImageModel
import com.ralnenor.module_community.model.NavModel
import com.ralnenor.module_community.model.NavType
import com.ralnenor.module_community.model.TopicSquareEntity
import com.ralnenor.module_community.model.TopicSquareModel
import com.ralnenor.module_community.model.VoteType
import com.ralnenor.module_community.net.entiy.ActivityEntity
import com.ralnenor.module_community.net.entiy.ActivityExtfielEntity
import com.ralnenor.module_community.net.entiy.ActivityItem
import com.ralnenor.module_community.net.entiy.ActivityPage
import com.ralnenor.module_community.net.entiy.BannerEntity
import com.ralnenor.module_community.net.entiy.CommunityCircleEntity
import com.ralnenor.module_community.net.entiy.CommunityCommentEntity
import com.ralnenor.module_community.net.entiy.CommunityCommentPageEntity
import com.ralnenor.module_community.net.entiy.CommunityHomeEntity
import com.ralnenor.module_community.net.entiy.CommunityHotCircleEntity
import com.ralnenor.module_community.net.entiy.CommunityHotSearchKeyEntity
import com.ralnenor.module_community.net.entiy.CommunityImageEntity
import com.ralnenor.module_community.net.entiy.CommunitySearchCircleEntity
import com.ralnenor.module_community.net.entiy.CommunitySearchTopicEntity
import com.ralnenor.module_community.net.entiy.CommunityUserEntity
import com.ralnenor.module_community.net.entiy.CommunityUserPageEntity
import com.ralnenor.module_community.net.entiy.EnrollResult
import com.ralnenor.module_community.net.entiy.EnrollResultEntity
import com.ralnenor.module_community.net.entiy.KeyEntity
import com.ralnenor.module_community.net.entiy.NavigationEntity
import com.ralnenor.module_community.net.entiy.PostEntity
import com.ralnenor.module_community.net.entiy.Result
import com.ralnenor.module_community.net.entiy.SubjectEntity
import com.ralnenor.module_community.net.entiy.VoteItemEntity
import com.ralnenor.module_community.util.getLongTime
import com.ralnenor.module_community.util.getStringByNetTime
import com.ralnenor.module_community.util.getStringTimeByString
import com.ralnenor.module_community.view.comment.CommunityCommentModel
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import java.text.SimpleDateFormat
import me.shouheng.utils.ktx.equalsIgnoreCase

/**
 * 社区Entity转换为Model 工具类
 * 因为每个业务都会有一个接口返回Page，
 * Page里面的Data又有各自的格式可以单独转换为一个ItemModel，
 * 这里统一把所有转换都放在一起，方便查找
 */

fun communityHomeEntityToModel(entity: CommunityHomeEntity): MutableList<BaseCommunityModel>{
    // The order of the calls below sets the home list order: navigation block, then banner block,
    // then the recommended-topic block. Each helper appends at most one section model.
    val modelList = mutableListOf<BaseCommunityModel>()
    homeNavConvert(entity.navigations, modelList)
    homeBannerConvert(entity.banners,modelList)
    // Only recommendSubjects is checked for null here. navigations and banners are passed straight
    // to helpers that call isNotEmpty on them.
    if(entity.recommendSubjects != null && entity.recommendSubjects.isNotEmpty()){
        homeFunctionalTopicConvert(entity.recommendSubjects,modelList)
    }
    return modelList
}

fun communityHomeActivityEntityToModel(entity: CommunityHomeEntity): MutableList<BaseCommunityModel>{
    val modelList = mutableListOf<BaseCommunityModel>()
    // Produces at most one CommunityFunctionalActivityModel. communityHomePostEntityToModel
    // inserts it into the post feed.
    if(entity.recommendActivities != null && entity.recommendActivities.isNotEmpty()){
        homeFunctionalActivityConvert(entity.recommendActivities,modelList)
    }
    return modelList
}

fun communityHomePostEntityToModel(entity: CommunityHomeEntity): CommunityPageModel{
    val model = CommunityPageModel()
    // Without recommendTopics the page model keeps its defaults and has no posts and no activity
    // block, even when recommendActivities is filled.
    if(entity.recommendTopics != null){
        model.number = entity.recommendTopics.number
        model.size = entity.recommendTopics.size
        model.totalElements = entity.recommendTopics.totalElements
        model.totalPages = entity.recommendTopics.totalPages
        val modelList = entity.recommendTopics.content
        // homePostConvert appends into the page's own data list, so the posts land directly in
        // model.data.
        homePostConvert(modelList, model.data as ArrayList<BaseCommunityModel>)
        //添加活动布局
        var actBaseModel = communityHomeActivityEntityToModel(entity)
        // Only the first activity section is used. It holds the whole activity list in its
        // functionList.
        if(actBaseModel.size > 0){
            // The activity block goes in as the fourth item when there are more than three posts,
            // and at the end otherwise. With 5 posts it lands at index 3. With exactly 3 it is
            // appended, which is also index 3. With 2 posts it lands at index 2.
            if(model.data.size > 3){
                model.data.add(3, actBaseModel[0]!!)
            } else {
                model.data.add(actBaseModel[0]!!)
            }
        }
    }

    return model
}

/**
 * Treats the topic square as one complete page. number and totalPages are fixed at 1, and size and
 * totalElements both equal the content count.
 */
fun communityTopicToModel(it: TopicSquareModel):CommunityPageModel{
    val model = CommunityPageModel()
    model.number = 1
    model.totalPages = 1
    val modelList = model.data as ArrayList<BaseCommunityModel>
    // A null content leaves size and totalElements at their model defaults and data empty.
    if(it.content != null){
        model.size = it.content!!.size
        model.totalElements = it.content!!.size
        for(data: TopicSquareEntity in it.content!!){
            val topicModel = CommunityTopicModel()
            topicModel.displayName = data.displayName
            topicModel.topicContent = data.name
            topicModel.topicId = data.uuid
            model.data.add(topicModel)
        }
    }
    return model
}

/**
 * The paging fields are copied from the search response as-is. The keyword is stored on every
 * topic item so the list can use it later.
 */
fun communitySearchTopicToModel(keyWord: String, entity: CommunitySearchTopicEntity): CommunityPageModel{
    val model = CommunityPageModel()
    model.number = entity.number
    model.size = entity.size
    model.totalElements = entity.totalElements
    model.totalPages = entity.totalPages
    val modelList = model.data as ArrayList<BaseCommunityModel>
    val entityList = entity.content
    communityTopicConvert(keyWord, entityList, modelList)

    return model
}

/**
 * Keeps the server's order of hot search words. Duplicates are not removed.
 */
fun communitySearchWordToModel(entity: CommunityHotSearchKeyEntity): MutableList<String>{
    val keyList = mutableListOf<String>()
    if(entity.content.isNotEmpty()){
        for(data: KeyEntity in entity.content){
            keyList.add(data.word)
        }
    }

    return keyList
}

/**
 * Appends to the given list rather than replacing it, so a caller can add several result batches
 * to one list.
 */
fun communityTopicConvert(keyWord: String, topics: List<SubjectEntity>, modelList: ArrayList<BaseCommunityModel>){
    if(topics.isNotEmpty()){
        for(data: SubjectEntity in topics){
            val topicModel = CommunityTopicModel()
            topicModel.displayName = data.displayName
            topicModel.topicContent = data.name
            topicModel.topicId = data.uuid
            topicModel.keyword = keyWord
            modelList.add(topicModel)
        }
    }
}

/**
 * Home feed posts go through postCovert, so they are shown without the circle header.
 */
private fun homePostConvert(recommendTopics: List<PostEntity>, modelList: ArrayList<BaseCommunityModel>) {
    if(recommendTopics.isNotEmpty()){
        for(data: PostEntity in recommendTopics){
            modelList.add(postCovert(data))
        }
    }

}

/**
 * Builds the models with postListCovert, which maps one to one and in order. Then it uses index to
 * read the matching PostEntity for each model.
 */
fun postListByUserCovert(topicStatus: String, postList: List<PostEntity>): MutableList<CommunityPostModel>{
    val modelList = postListCovert(postList)
    var index = 0
    // topicStatus applies to the whole list. Any value other than "0", "1" or "2" leaves the flags
    // as postListCovert and the first two lines here set them.
    modelList.forEach({
        it.showOther = true
        it.publishStatus = topicStatus
        //0(未发布) 1(已发布)
        when {
            //已经发布过的数据判断是否能进行编辑
            "1" == topicStatus -> {
                //编辑作品时间
                val enableTime = if (Regex("^[1-9]\\d*|0$").matches(Constant.getCommonParamString(Constant.CommonParamType.TOPIC_ALLOWED_MODIFICATION_TIME))) {
                    // The configured value is used only when it matches the digits pattern.
                    // Otherwise the constant's detailValue is used. Either way it is read as
                    // seconds and multiplied by 1000. For example, "3600" becomes 3,600,000 ms.
                    Constant.getCommonParamString(Constant.CommonParamType.TOPIC_ALLOWED_MODIFICATION_TIME)
                } else {
                    Constant.CommonParamType.TOPIC_ALLOWED_MODIFICATION_TIME.detailValue
                }.toLong() * 1000L
                // publicTimeLong was filled by basePostCovert from publishTime, or from submitTime
                // for unpublished posts. It is 0 when parsing failed.
                val publishTime = it.publicTimeLong
                // Editing is allowed only while now is before publishTime + enableTime. With a
                // 3600-second window, a post published at time T can be edited until T + 3,600,000
                // ms. The first test also requires the publish timestamp to be larger than the
                // window itself.
                if (publishTime > enableTime && System.currentTimeMillis() < publishTime + enableTime) {
                    it.showEditButton = true
                } else {
                    it.showEditButton = false
                }
            }
            "0" == topicStatus -> {
                it.showOther = false
                // This overrides the time text basePostCovert produced with the formatted
                // submitTime. If formatting throws, the text is left blank.
                if (!postList[index].submitTime.isNullOrEmpty()) {
                    try {
                        it.publicTime = postList[index].submitTime.let { getStringTimeByString(it) }
                    } catch (e: Exception) {
                        it.publicTime = ""
                    }
                }
            }
            "2" == topicStatus -> {
                it.showOther = true
                it.showEditButton = true
                // This status shows the other controls and always allows editing, with the same
                // submitTime handling as status "0".
                if (!postList[index].submitTime.isNullOrEmpty()) {
                    try {
                        it.publicTime = postList[index].submitTime.let { getStringTimeByString(it) }
                    } catch (e: Exception) {
                        it.publicTime = ""
                    }
                }
            }
        }
        // index must advance on every pass to stay aligned with postList. Skipping it would pair
        // models with the wrong entities.
        index ++
    })
    return modelList
}


/**
 * Builds light POST_UN_PASS items directly, not through basePostCovert. Only the title, the
 * entity's reason as the text, and the author fields are filled.
 */
fun unPassPostListByUserCovert(topicStatus: String, postList: List<PostEntity>): MutableList<CommunityPostModel>{
    val modelList = mutableListOf<CommunityPostModel>()
    if(postList.isNotEmpty()){
        for(data: PostEntity in postList){
            val model = CommunityPostModel()
            model.itemType = CommunityType.POST_UN_PASS
            model.title = data.title
            model.text = data.reason
            //作者信息
            model.author.userId = data.authorId
            model.author.userName = data.nickname
            model.author.headImg = data.avatar
            model.author.attention = data.authorFollowed
            // author.tag is set only when the cert info is non-empty. The cert object itself is
            // still stored.
            if(data.authorCert != null){
                if(data.authorCert!!.info.isNotEmpty()){
                    model.author.tag = data.authorCert!!.info
                }
                model.author.cert = data.authorCert
            }
            if(data.authorId != null){
                //用户自己不能关注自己
                model.showFollow = !data.authorId.equals(getUserInfo().u_id.toString())
            }

            modelList.add(model)
        }
    }


    return modelList
}

/**
 * Own posts show neither the extra controls nor a follow button.
 */
fun postListByMyPosted(postList: List<PostEntity>): MutableList<CommunityPostModel>{
    val modelList = postListCovert(postList)
    modelList.forEach({
        it.showOther = false
        it.showFollow = false
    })
    return modelList
}

fun postListCovert(postList: List<PostEntity>): MutableList<CommunityPostModel>{
    val modelList = mutableListOf<CommunityPostModel>()
    if(postList.isNotEmpty()){
        for(data: PostEntity in postList){
            modelList.add(postCovert(data))
        }
    }
    return modelList
}

/**
 * basePostCovert turns showCircle on. This wrapper turns it off, so only callers that use
 * basePostCovert directly, such as postDetailCovert, keep the circle shown.
 */
fun postCovert(post: PostEntity): CommunityPostModel {
    val model = basePostCovert(post)
    model.showCircle = false

    return model
}

/**
 * Builds the full post model. Later steps depend on earlier ones: publishStatus is set first
 * because the submit-time override at the end checks it.
 */
private fun basePostCovert(post: PostEntity): CommunityPostModel{
    val model = CommunityPostModel()
    //0(未发布) 1(已发布)
    model.publishStatus = if(post.published) "1" else "0"
    model.activityType = post.activityType
    model.postId = post.uuid
    model.type = post.type

    //作者信息
    model.author.userId = post.authorId
    model.author.userName = post.nickname
    model.author.headImg = post.avatar
    model.author.attention = post.authorFollowed
    if(post.authorCert != null){
        if(post.authorCert!!.info.isNotEmpty()){
            model.author.tag = post.authorCert!!.info
        }
        model.author.cert = post.authorCert
    }
    if(post.authorId != null){
        //用户自己不能关注自己
        model.showFollow = !post.authorId.equals(getUserInfo().u_id.toString())
    }

    //板块信息
    model.circle.circleName = post.circle.name
    //发布时间
    if(post.publishTime.isNotEmpty()){
        try {
            model.publicTime = post.publishTime.let { getStringTimeByString(it) }
            model.publicTimeLong = getLongTime(post.publishTime)
        } catch (e: Exception) {
            model.publicTime = ""
            model.publicTimeLong = 0
        }
    }
    model.circle.circleImg = post.circle.avatarUrl
    model.circle.uuid = post.circle.uuid
    model.circle.categoryId = post.categoryId

    model.circle.circleAdminType = post.circle.circleAdminType
    // Any non-zero circleAdminType marks the viewer as a manager for this post.
    if(model.circle.circleAdminType != 0){
        model.manager = true
    }
    //置顶
    model.top = post.topFlag == 1
    model.good = post.good
    //标题和内容
    model.title = post.title
    model.text = post.content

    //点赞、浏览、评论数量，负数按0显示
    model.zanCnt = post.likeCount
    model.showCnt = post.browseCount
    model.commentCnt = post.commentCount
    // Negative counts are clamped to 0 one by one. For example, likeCount -2 becomes zanCnt 0,
    // while browseCount 5 stays 5.
    if(model.zanCnt < 0){
        model.zanCnt = 0
    }
    if(model.showCnt < 0){
        model.showCnt = 0
    }
    if(model.commentCnt < 0){
        model.commentCnt = 0
    }

    model.location = post.location

    //是否收藏
    model.collected = if(post.favorited) 1 else 0
    //是否点赞
    model.like = if(post.liked) 1 else 0

    //默认显示板块
    model.showCircle = true

    //添加话题
    if(post.subjectList.isNotEmpty()){
        for(data: SubjectEntity in post.subjectList){
            val topicModel = CommunityTopicModel()
            topicModel.topicId = data.uuid
            topicModel.topicContent = data.name
            topicModel.displayName = data.displayName
            model.topicList.add(topicModel)
        }
    }

    //图片列表
    if(post.images.isNotEmpty()){
        // imgList is created lazily, so a post without images keeps whatever imgList the model
        // starts with.
        for(data: CommunityImageEntity in post.images){
            if(model.imgList == null){
                model.imgList = mutableListOf()
            }
            // Each image uses smallUrl as its thumbnail and largeUrl as its large image. Either
            // one falls back to url when null or empty.
            model.imgList?.add(ImageModel(if(!data.smallUrl.isNullOrEmpty()) data.smallUrl else data.url
                    ,if(!data.largeUrl.isNullOrEmpty()) data.largeUrl else data.url, 0, 0))
        }
    }
    //视频URL
    if(post.videos.isNotEmpty()){
        // Only the first video is used, for both its URL and its first-frame image.
        model.videoUrl = post.videos[0].url
        model.videoImg = post.videos[0].firstFrameUrl
    }
    //0(未发布) 1(已发布)
    if("1" != model.publishStatus) {
        //提交时间
        if (post.submitTime.isNotEmpty()) {
            try {
                model.publicTime = post.submitTime.let { getStringTimeByString(it) }
                model.publicTimeLong = getLongTime(post.submitTime)
            } catch (e: Exception) {
                model.publicTime = ""
                model.publicTimeLong = 0
            }
        }
    }
    return model
}

/**
 * Combines up to 7 hot topics and all activities into one CommunityFunctionalModel. The model is
 * appended even when both inputs are empty, with its lists left unset.
 */
private fun homeFunctionalConvert(recommendSubjects: MutableList<SubjectEntity>, recommendActivities: MutableList<ActivityEntity>
                                  , modelList: MutableList<BaseCommunityModel>) {
    val functionalModel = CommunityFunctionalModel()
    //添加当前热门话题栏目
    if(recommendSubjects.isNotEmpty()){
        functionalModel.topicList = mutableListOf()
        var index = 0
        for(data: SubjectEntity in recommendSubjects){
            //最多取前7个
            if(index > 6){
                break
            }
            val topicModel = HotTopicModel()
            topicModel.title = data.name
            topicModel.id = data.uuid
            functionalModel.topicList?.add(topicModel)
            index ++
        }
    }

    //添加活动列表
    if(recommendActivities.isNotEmpty()){
        functionalModel.functionList = mutableListOf()
        for(data: ActivityEntity in recommendActivities){
            val functionModel = CommunityBaseBannerModel(CommunityBannerType.POST)
            functionModel.title = data.title
            functionModel.id = data.uuid
            // covImg is set only when the whole topicActivity.activity.coverImageUrl chain is
            // non-null. Otherwise the banner model's default cover stays.
            if(data.topicActivity != null && data.topicActivity?.activity != null && data.topicActivity?.activity?.coverImageUrl !=null){
                functionModel.covImg = data.topicActivity?.activity!!.coverImageUrl!!
            }
            functionalModel.functionList?.add(functionModel)
        }
    }

    modelList.add(functionalModel)
}

private fun homeFunctionalTopicConvert(recommendSubjects: MutableList<SubjectEntity>, modelList: MutableList<BaseCommunityModel>) {
    if(recommendSubjects.isNotEmpty()){
        val functionalModel = CommunityFunctionalTopicModel()
        //添加当前热门话题栏目
        functionalModel.topicList = mutableListOf()
        var index = 0
        // Takes at most the first seven subjects in server order, by the same index > 6 cutoff.
        for(data: SubjectEntity in recommendSubjects){
            //最多取前7个
            if(index > 6){
                break
            }
            val topicModel = HotTopicModel()
            topicModel.title = data.name
            topicModel.id = data.uuid
            functionalModel.topicList?.add(topicModel)
            index ++
        }
        modelList.add(functionalModel)
    }

}

/**
 * Wraps every recommended activity as a POST-type banner item inside one functional activity
 * section. Nothing is added for an empty list.
 */
private fun homeFunctionalActivityConvert(recommendActivities: MutableList<ActivityEntity>, modelList: MutableList<BaseCommunityModel>) {

    //添加活动列表
    if(recommendActivities.isNotEmpty()){
        val functionalModel = CommunityFunctionalActivityModel()
        functionalModel.functionList = mutableListOf()
        for(data: ActivityEntity in recommendActivities){
            val functionModel = CommunityBaseBannerModel(CommunityBannerType.POST)
            functionModel.title = data.title
            functionModel.id = data.uuid
            if(data.topicActivity != null && data.topicActivity?.activity != null && data.topicActivity?.activity?.coverImageUrl !=null){
                functionModel.covImg = data.topicActivity?.activity!!.coverImageUrl!!
            }
            functionalModel.functionList?.add(functionModel)
        }

        modelList.add(functionalModel)
    }


}

/**
 * The type codes are matched against the NavType values. The nav section is added whenever the
 * input list is non-empty, even if every entry was skipped and navList ends up empty.
 */
private fun homeNavConvert(navigations: MutableList<NavigationEntity>, modelList: MutableList<BaseCommunityModel>) {
    //添加导航栏
    if(navigations.isNotEmpty()){
        val navModel = CommunityNavModel()
        navModel.navList = mutableListOf()
        for(data: NavigationEntity in navigations){
            val navIModel: NavModel
            if(data.type == NavType.CIRCLE.value){
                //板块类型
                navIModel = NavModel(NavType.CIRCLE)

            } else if(data.type == NavType.POST.value){
                //帖子类型
                navIModel = NavModel(NavType.POST)
            } else if(data.type == NavType.URL.value){
                //URL类型
                navIModel = NavModel(NavType.URL)
            } else if(data.type == NavType.ARTICLE.value){
                //资讯类型
                navIModel = NavModel(NavType.ARTICLE)
            } else if(data.type == NavType.MORE.value){
                //更多类型
                navIModel = NavModel(NavType.MORE)
            } else {
                // An unknown type is skipped. Entries before and after it are kept.
                continue
            }
            navIModel.id = data.uuid
            navIModel.imgUrl = data.logoUrl
            navIModel.name = data.title
            navIModel.toUrl = data.url
            navModel.navList?.add(navIModel)
        }
        modelList.add(navModel)
    }


}

/**
 * Banner types are matched against CommunityBannerType values. As with navigation, the section is
 * added for any non-empty input, so it can hold an empty bannerList.
 */
private fun homeBannerConvert(banners: MutableList<BannerEntity>, modelList: MutableList<BaseCommunityModel>) {
    //添加Banner
    if(banners.isNotEmpty()){
        val bannerModel = CommunityBannerModel()
        bannerModel.bannerList = mutableListOf()
        for(data: BannerEntity in banners){
            val baseBannerModel: CommunityBaseBannerModel
            if(data.type == CommunityBannerType.ARTICLE.value){
                //文章类型
                baseBannerModel = CommunityBaseBannerModel(CommunityBannerType.ARTICLE)

            } else if(data.type == CommunityBannerType.URL.value){
                //URL类型
                baseBannerModel = CommunityBaseBannerModel(CommunityBannerType.URL)
            } else if(data.type == CommunityBannerType.POST.value){
                //帖子类型
                baseBannerModel = CommunityBaseBannerModel(CommunityBannerType.POST)
            } else if(data.type == CommunityBannerType.CIRCLE.value){
                //板块类型
                baseBannerModel = CommunityBaseBannerModel(CommunityBannerType.CIRCLE)
            } else {
                // An unknown banner type is skipped. Banners before and after it are kept.
                continue
            }
            baseBannerModel.id = data.uuid
            baseBannerModel.title = data.title
            baseBannerModel.covImg = data.coverUrl
            baseBannerModel.url = data.url
            bannerModel.bannerList?.add(baseBannerModel)
        }
        modelList.add(bannerModel)
    }

}

/**
 * Starts from the full post conversion, so the circle stays shown. Then it attaches an activity
 * model only when activityType is non-zero.
 */
fun postDetailCovert(entity: PostEntity): CommunityPostModel{
    val model =  basePostCovert(entity)
    if(entity.activityType != 0){
        // actModel stays null for activity types other than 1, 2 and 3, and for vote types without
        // topicActivity or a beginDate. The later actModel?. calls then do nothing and
        // model.actModel becomes null.
        var actModel: CommunityActivityModel? = null
        //活动类型 1 投票（图片）、2 投票（文本）、3 报名
        if(entity.activityType == 1 || entity.activityType == 2){
            if(entity.topicActivity != null && !entity.topicActivity!!.activity?.beginDate.isNullOrEmpty()){
                //活动状态 0(进行中) 1(已结束) 其他(未开始)
                val status = if("0" == entity.topicActivity!!.activity?.isExpire){
                    ActivityStatus.NOW
                }else if("1" == entity.topicActivity!!.activity?.isExpire){
                    ActivityStatus.AFTER
                } else {
                    ActivityStatus.BEFORE
                }
                //投票
                actModel = CommunityActivityModel(ActivityType.VOTE,status)
                actModel.voteType = if(entity.activityType == 1) VoteType.IMAGE else VoteType.TEXT

                // The total is set only when voteInitCount is present.
                actModel.totalVoteCnt = entity.topicActivity?.activityVote?.voteInitCount ?: actModel.totalVoteCnt
                // Multi-select is on only when votingType equals "1". A null votingType gives
                // false.
                actModel.isMultiSelect = entity.topicActivity?.activityVote?.votingType.equals("1")

                //投票选项
                if(entity.topicActivity?.activityVote?.votingObject != null){
                    for(data: VoteItemEntity in entity.topicActivity?.activityVote?.votingObject!!){
                        val voteModel: ActVoteItemModel
                        if(entity.activityType == 1){
                            voteModel = ActVoteItemModel(VoteType.IMAGE)
                            // Only image votes carry an option image. Text votes keep the
                            // ActVoteItemModel default url.
                            if(data.coverImageUrl != null){
                                voteModel.url = data.coverImageUrl
                            }
                        } else {
                            voteModel = ActVoteItemModel(VoteType.TEXT)
                        }
                        voteModel.uuid = data.uuid
                        voteModel.initCount = data.initCount
                        voteModel.voteCount = data.voteCount
                        voteModel.index = data.number
                        voteModel.totalVoteCnt = actModel.totalVoteCnt
                        voteModel.context = data.name
                        actModel.voteList.add(voteModel)
                    }
                }

                //是否投票参与
                actModel.isParticipant = entity.topicActivity?.activity?.isVote == "1"

                //参与投票数
                if(entity.topicActivity != null && entity.topicActivity?.activityVote != null){
                    // voteResultCount is read with !!, so a vote activity whose activityVote lacks
                    // it throws here.
                    actModel.participantCnt = entity.topicActivity?.activityVote!!.voteResultCount!!
                }

                //用户投票数量
                if(entity.topicActivity != null){
                    actModel.userVoteCount = entity.topicActivity!!.userVoteCount
                }

                //用户投票上限
                if(entity.topicActivity != null && entity.topicActivity?.activityVote != null){
                    actModel.userLimit = entity.topicActivity?.activityVote!!.userLimit
                }

                //活动初始数量
                if(entity.topicActivity != null && entity.topicActivity?.activityVote != null){
                    // totalVoteCnt is assigned again whenever activityVote exists. The options
                    // already hold the value copied inside the loop.
                    actModel.totalVoteCnt = entity.topicActivity?.activityVote!!.voteInitCount
                }
            }
        } else if(entity.activityType == 3){
            //活动状态 0(进行中) 1(已结束) 其他(未开始)
            val status = if("0" == entity.topicActivity?.activity?.isExpire){
                ActivityStatus.NOW
            }else if("1" == entity.topicActivity?.activity?.isExpire){
                ActivityStatus.AFTER
            } else {
                ActivityStatus.BEFORE
            }
            //报名
            actModel = CommunityActivityModel(ActivityType.SIGN,status)
            if (entity.topicActivity != null) {
                if (entity.topicActivity?.activity != null) {
                    if (entity.topicActivity?.activity!!.tactivityExtfieldRel != null) {
                        // The extra enrollment fields are cast to a MutableList and stored on the
                        // model, which keeps a reference to that list.
                        actModel.exfieldRel = entity.topicActivity?.activity!!.tactivityExtfieldRel as MutableList<ActivityExtfielEntity>
                    }
                }
            }
            //是否报名
            if (entity.topicActivity != null) {
                if (entity.topicActivity!!.activity != null) {
                    // isParticipant is changed only when isVote is non-null. A null isVote keeps
                    // the model default.
                    if (entity.topicActivity!!.activity!!.isVote != null) {
                        actModel.isParticipant = "1" == entity.topicActivity!!.activity!!.isVote
                    }
                }
            }

            //参与数统计
            if (entity.topicEnrollResultCount != null) {
                actModel.participantCnt = entity.topicEnrollResultCount!!.enrollResultCount
            }
        }

        //结束时间及开始、结束时间戳
        if(!entity.topicActivity?.activity?.endDate.isNullOrEmpty()){
            actModel?.finishTime = getStringByNetTime(entity.topicActivity?.activity?.endDate!!, SimpleDateFormat("yyyy年MM月dd日"))
            actModel?.endDate = getLongTime(entity.topicActivity?.activity?.endDate!!)
            actModel?.startDate = getLongTime(entity.topicActivity?.activity?.beginDate!!)
        }

        //设置活动ID
        if(entity.topicActivity != null && entity.topicActivity?.activity != null && entity.topicActivity?.activity?.uuid != null){
            actModel?.uuid = entity.topicActivity?.activity?.uuid!!
        }

        //设置活动背景图
        if(entity.topicActivity != null && entity.topicActivity?.activity != null && entity.topicActivity?.activity?.coverImageUrl != null){
            actModel?.bgImg = entity.topicActivity?.activity!!.coverImageUrl!!
        }

        model.actModel = actModel
    }


    return model
}

/**
 * Each circle is marked HOT_CIRCLE. No category id or follow-button flag is copied, so those keep
 * the model defaults.
 */
fun communitySearchHotCircle(entity: CommunityHotCircleEntity): MutableList<CommunityCircleModel>{
    val modelList = mutableListOf<CommunityCircleModel>()
    for(data: CommunityCircleEntity in entity.content){
        val model = CommunityCircleModel(CommunityType.HOT_CIRCLE)
        model.uuid = data.uuid
        model.circleImg = data.avatarUrl
        model.circleName = data.name
        model.attention = data.followed
        model.attentionCnt = data.followerCount
        model.postCnt = data.publishedTopicCount
        modelList.add(model)
    }
    return modelList
}

/**
 * Search results use the default circle type and also carry categoryId. isShowFollowButton is
 * stored on every item, and callers can pass false to hide following.
 */
fun communitySearchSearchCircle(entity: CommunitySearchCircleEntity,isShowFollowButton:Boolean=true): MutableList<CommunityCircleModel>{
    val modelList = mutableListOf<CommunityCircleModel>()
    for(data: CommunityCircleEntity in entity.content){
        val model = CommunityCircleModel()
        model.uuid = data.uuid
        model.circleImg = data.avatarUrl
        model.circleName = data.name
        model.attention = data.followed
        model.attentionCnt = data.followerCount
        model.postCnt = data.publishedTopicCount
        model.categoryId = data.categoryId
        model.showFollowButton = isShowFollowButton
        modelList.add(model)
    }
    return modelList
}



/**
 * itemType is set after postCovert, so hot posts keep the hidden circle and get the HOT_POST
 * layout type.
 */
fun communityHotPostCovert(postList: List<PostEntity>): MutableList<CommunityPostModel> {
    val modelList = mutableListOf<CommunityPostModel>()
    if(postList.isNotEmpty()){
        for(data: PostEntity in postList){
            val model = postCovert(data)
            model.itemType = CommunityType.HOT_POST
            modelList.add(model)
        }
    }
    return modelList
}

/**
 * Null or empty content returns an empty list. Entries without topicActivity or its activity are
 * skipped, so the result can be shorter than content.
 */
fun communityActCovert(entity: ActivityPage): MutableList<CommunityActivityModel> {
    val modelList = mutableListOf<CommunityActivityModel>()
    if(entity.content == null || entity.content!!.size == 0){
        return modelList
    }
    for(data: ActivityEntity in entity.content!!){
        if(data.topicActivity != null && data.topicActivity!!.activity != null){
            //活动状态 0(进行中) 1(已结束) 其他(未开始)
            val status = if("0" == data.topicActivity!!.activity!!.isExpire){
                ActivityStatus.NOW
            }else if("1" == data.topicActivity!!.activity!!.isExpire){
                ActivityStatus.AFTER
            } else {
                ActivityStatus.BEFORE
            }
            //活动类型 sign(报名)、vote(投票)
            val type = if("vote".equalsIgnoreCase(data.topicActivity!!.activity!!.type ?: "")){
                ActivityType.VOTE
            }else{
                ActivityType.SIGN
            }
            // VoteType.TEXT is passed for every list item. The last argument is true only when
            // origin equals 1.
            val actModel = CommunityActivityModel(type,status, VoteType.TEXT,data.origin == 1)
            actModel.uuid = data.uuid ?: ""
            actModel.bgImg = data.topicActivity!!.activity!!.coverImageUrl ?: ""
            actModel.title = data.title ?: ""

            //投票
            if(type == ActivityType.VOTE){
                //活动参与人数
                if(data.topicActivity!!.activityVote != null){
                    // The participant count for votes comes from voteResultCount, read with !!
                    // whenever activityVote exists. For sign-ups it comes from
                    // topicEnrollResultCount.
                    actModel.participantCnt = data.topicActivity!!.activityVote!!.voteResultCount!!
                }
            } else {
                //报名数统计
                if (data.topicEnrollResultCount != null) {
                    actModel.participantCnt = data.topicEnrollResultCount!!.enrollResultCount
                }
            }

            getActivityTime(actModel, data.topicActivity!!.activity!!)

            modelList.add(actModel)
        }
    }
    return modelList
}

/**
 * The conversion matches communityActCovert step by step: the same skip rule, status and type
 * mapping, counts and times.
 */
fun communityDetailActCovert(entity: ActivityPage): MutableList<CommunityActivityModel> {
    val modelList = mutableListOf<CommunityActivityModel>()
    if(entity.content == null || entity.content!!.size == 0){
        return modelList
    }
    for(data: ActivityEntity in entity.content!!){
        if(data.topicActivity != null && data.topicActivity!!.activity != null){
            //活动状态 0(进行中) 1(已结束) 其他(未开始)
            val status = if("0" == data.topicActivity!!.activity!!.isExpire){
                ActivityStatus.NOW
            }else if("1" == data.topicActivity!!.activity!!.isExpire){
                ActivityStatus.AFTER
            } else {
                ActivityStatus.BEFORE
            }
            //活动类型 sign(报名)、vote(投票)
            val type = if("vote".equalsIgnoreCase(data.topicActivity!!.activity!!.type ?: "")){
                ActivityType.VOTE
            }else{
                ActivityType.SIGN
            }
            val actModel = CommunityActivityModel(type,status, VoteType.TEXT,data.origin == 1)
            actModel.uuid = data.uuid ?: ""
            actModel.bgImg = data.topicActivity!!.activity!!.coverImageUrl ?: ""
            actModel.title = data.title ?: ""

            //投票
            if(type == ActivityType.VOTE){
                //活动参与人数
                if(data.topicActivity!!.activityVote != null){
                    actModel.participantCnt = data.topicActivity!!.activityVote!!.voteResultCount!!
                }
            } else {
                //报名数统计
                if (data.topicEnrollResultCount != null) {
                    actModel.participantCnt = data.topicEnrollResultCount!!.enrollResultCount
                }
            }

            getActivityTime(actModel, data.topicActivity!!.activity!!)

            modelList.add(actModel)
        }
    }
    return modelList
}

/**
 * Only non-null dates are parsed with the server's pattern, so a missing date leaves startDate or
 * endDate at the model default.
 */
private fun getActivityTime(activityModel: CommunityActivityModel, activityItem: ActivityItem) {
    //设置开始结束时间
    if (activityItem.beginDate != null) {
        //2019-05-15T14:36:48.000+0000 服务器返回的时间格式
        activityModel.startDate = getTimeStamp(activityItem.beginDate!!, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    }
    if (activityItem.endDate != null) {
        //2019-05-15T14:36:48.000+0000 服务器返回的时间格式
        activityModel.endDate = getTimeStamp(activityItem.endDate!!, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        // finishTime is formatted from the already parsed endDate milliseconds, not from the raw
        // string.
        activityModel.finishTime = formatTime(activityModel.endDate, "yyyy-MM-dd HH:mm")
    }

    if (activityModel.startDate != 0.toLong() && activityModel.endDate != 0.toLong()) {
    }
}

/**
 * Null content yields an empty list. Each entry becomes a top-level comment with its featured
 * replies.
 */
fun communityCommentPageCovert(entity: CommunityCommentPageEntity): MutableList<CommunityCommentModel>{
    val modelList = mutableListOf<CommunityCommentModel>()
    if(entity.content != null){
        for(data: CommunityCommentEntity in entity.content!!){
            modelList.add(communityCommentCovert(data))
        }
    }
    return modelList
}

/**
 * Every reply on the page gets the same rootId, the id of the comment whose replies were loaded.
 */
fun communityReplyPageCovert(entity: CommunityCommentPageEntity, commentId: String): MutableList<CommunityCommentModel>{
    val modelList = mutableListOf<CommunityCommentModel>()
    if(entity.content != null){
        for(data: CommunityCommentEntity in entity.content!!){
            modelList.add(communityReplyCovert(data, commentId))
        }
    }
    return modelList
}

fun communityReplyCovert(entity: CommunityCommentEntity, commentId: String): CommunityCommentModel {
    val model = baseCommentCovert(entity, CommunityCommentModel(1))
    if(entity.reply != null){
        // The nested reply model is built by baseCommentCovert from the entity passed in. Only the
        // nickname is taken from entity.reply.
        model.reply = baseCommentCovert(entity, CommunityCommentModel(1))
        model.replyNickName = entity.reply?.nickname ?: ""
    }
    model.rootId = commentId

    return model
}

/**
 * Used right after sending a reply. The time is set to the fixed text "刚刚" instead of a parsed
 * server time, for both the reply and its nested model.
 */
fun sendReplyCovert(entity: CommunityCommentEntity, commentId: String): CommunityCommentModel {
    val model = baseCommentCovert(entity,CommunityCommentModel(1))
    if(entity.reply != null){
        val compare = baseCommentCovert(entity,CommunityCommentModel(1))
        compare.publishTime = "刚刚"
        model.reply = compare
        model.replyNickName = entity.reply?.nickname ?: ""
    }
    model.publishTime = "刚刚"
    model.rootId = commentId
    return model
}

fun communityCommentCovert(entity: CommunityCommentEntity): CommunityCommentModel{
    val model = baseCommentCovert(entity, CommunityCommentModel(0))
    // showMore is on only with more than one reply. With replyCount 1 the featured reply alone is
    // shown, and with 2 the more control appears.
    model.showMore = entity.replyCount > 1
    model.replyCount = entity.replyCount
    model.replies = mutableListOf()
    // Featured replies become type-1 child models and keep their server order.
    for(data: CommunityCommentEntity in entity.godReplies){
        model.replies?.add(baseCommentCovert(data, CommunityCommentModel(1)))
    }
    return model
}

/**
 * Fills and returns the model passed in, so the caller chooses the type by constructing it.
 */
private fun baseCommentCovert(entity: CommunityCommentEntity, model: CommunityCommentModel): CommunityCommentModel{
    model.uuid = entity.uuid
    // location and userId are copied only when non-null, so the model's defaults survive missing
    // fields.
    if(entity.location != null){
        model.location = entity.location
    }
    if(entity.userId != null){
        model.userId = entity.userId
    }
    model.published = entity.published
    model.nickName = entity.nickname
    model.avatar = entity.avatar
    // Unlike the post conversions, a failure inside getStringTimeByString is not caught here and
    // reaches the caller.
    model.publishTime = entity.publishTime.let { getStringTimeByString(it) }
    model.liked = entity.liked
    model.likeCnt = entity.likeCount
    model.content = entity.content
    model.isVirtualUser = entity.isVirtualUser
    model.cert = entity.authorCert
    // isMine is computed only for a logged-in user. Otherwise it keeps the model default.
    if (isLogin()) {
        model.isMine = entity.userId == getUserInfo().u_id.toString()
    }
    return model
}


/**
 * Builds a just-sent top-level comment from the send response. It is always marked as the user's
 * own, and its time is shown as "刚刚" without parsing.
 */
fun sendCommentCovert(entity: CommunityCommentEntity): CommunityCommentModel {
    val model = CommunityCommentModel(0)
    model.uuid = entity.uuid
    model.userId = entity.userId
    model.nickName = entity.nickname
    model.location = entity.location
    model.content = entity.content
    model.avatar = entity.avatar
    model.isMine = true
    model.publishTime = "刚刚"
    return model
}


/**
 * Null content yields an empty list. The nickname is passed to the constructor, and the other
 * fields are copied after it.
 */
fun communityUserCovert(entity: CommunityUserPageEntity): MutableList<CommunityAuthorModel>{
    val modelList = mutableListOf<CommunityAuthorModel>()
    if (entity.content != null) {
        for (data: CommunityUserEntity in entity.content!!) {
            val model = CommunityAuthorModel(data.nickname)
            model.authorId = data.uuid
            model.authorImg = data.avatarUrl
            model.attention = data.followed
            model.tag = data.userTag
            model.postCnt = data.publishedTopicCount
            model.attentionCnt = data.followerCount
            // The follow button is hidden when the listed user is the current user. A null uuid
            // keeps the model default.
            if(data.uuid != null){
                model.showFollow = !data.uuid.equals(getUserInfo().u_id.toString())
            }
            modelList.add(model)
        }
    }
    return modelList
}

/**
 * Builds one result model per enroll record. The record's extra fields are matched by numeric
 * typeCode, so codes 1, 3 and 13 fill userName, phone and signImg in turn.
 */
fun communityEnrollResultCovert(entity: EnrollResultEntity, resultKey: ActResultKey): MutableList<ActSignResultModel> {
    val modelList = mutableListOf<ActSignResultModel>()
    if (entity.data != null && entity.data!!.isNotEmpty()) {
        for (data: EnrollResult in entity.data!!) {
            val model = ActSignResultModel()
            for (item: Result in data.tactivityUserExtfield) {
                // Empty typeCodes are skipped. A non-numeric code makes toInt throw
                // NumberFormatException, which aborts the whole conversion.
                if (item.typeCode.isNotEmpty()) {
                    var code = item.typeCode.toInt()
                    // Codes not listed are ignored. If two fields share a code, the later one
                    // overwrites the earlier value.
                    when (code) {
                        1 -> {
                            model.userName = item.extfieldVal
                        }
                        3 -> {
                            model.phone = item.extfieldVal
                        }
                        13 -> {
                            model.signImg = item.extfieldVal
                        }
                    }
                }

            }

            modelList.add(model)
        }

    }

    return modelList
}
