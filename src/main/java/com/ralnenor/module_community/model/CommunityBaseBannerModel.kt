package com.ralnenor.module_community.model

/**
 * 轮播banner
 */

data class CommunityBaseBannerModel(var bannerType: CommunityBannerType) {
    //关联频道id
    var channelId: Int = 0

    //当前标题
    var title: String = ""

    //跳转id Json----> ArticleListSectionJson/ArticleDetailResponse/PartEntity id=(id/listSection)
    var id: String = ""

    //封面图
    var covImg: String = ""

    //跳转Url
    var url: String = ""

    //疗愈分类,1资讯，3专栏
    var modelType: Int = 1
}
