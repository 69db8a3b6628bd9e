package com.ralnenor.module_community.net.entiy

/**
 * 动态首页相关数据模型
 */
class CommunityHomeEntity {
    /**
     * Every section defaults to empty, so a partial response still renders without null checks.
     */
    var banners: List<BannerEntity> = arrayListOf()
    var navigations: List<NavigationEntity> = arrayListOf()
    var recommendSubjects: List<SubjectEntity> = arrayListOf()
    var recommendActivities: List<ActivityEntity> = arrayListOf()
    /**
     * A paged object rather than a list, unlike the other sections.
     */
    var recommendTopics: PostPageEntity = PostPageEntity()
}
