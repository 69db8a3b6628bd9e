/*
 * Each list starts empty and recommendTopics starts as a new PostPageEntity, so callers get
 * non-null values even when no data is set.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 动态首页相关数据模型
 */
class CommunityHomeEntity {
    var banners: MutableList<BannerEntity> = arrayListOf()
    var navigations: MutableList<NavigationEntity> = arrayListOf()
    var recommendSubjects: MutableList<SubjectEntity> = arrayListOf()
    var recommendActivities: MutableList<ActivityEntity> = arrayListOf()
    var recommendTopics: PostPageEntity = PostPageEntity()
}
