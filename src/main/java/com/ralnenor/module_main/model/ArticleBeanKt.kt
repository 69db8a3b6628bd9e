/*
 * Builds an ArticleBean for editing from a draft detail, a manuscript detail or a home news item.
 * Each converter sets the flag for its source: isCaoGaoEdit for drafts and isGaoJianEdit for the
 * other two. Location is written as "lat,lon", the format ArticleBean.location expects.
 */
@file:JvmName("ArticleBeanKt")

package com.ralnenor.module_main.model

fun DraftDetailModel.toArticleBean(): ArticleBean {
    val ab = ArticleBean()
    // The draft's own id becomes belong_id, the local draft id used on the editing side.
    ab.belong_id = nd_id
    ab.global_id = global_id
    ab.title = nd_title
    ab.content = nd_content
    ab.isCaoGaoEdit = true
    ab.categaryValue = nd_category
    ab.categaryContent = nd_category_name
    ab.location = "${nd_lat},${nd_lon}"
    ab.location_name = nd_location_name
    ab.resource_url = nd_resource_url
    ab.cover_url = nd_cover_url
    ab.talkLists= topicList
    ab.cover_show_type = nd_cover_show_type
    ab.isOriginal = nd_is_original
    ab.reward = nd_reward
    return ab
}

fun ManuscriptDetailModel.toArticleBean(): ArticleBean {
    val ab = ArticleBean()
    ab.nm_id=this.nm_id.toString()
    // A manuscript has no local draft, so belong_id is set to 0.
    ab.belong_id = 0
    ab.global_id = global_id
    ab.title = nm_title
    ab.content = nm_content
    ab.isGaoJianEdit = true
    ab.categaryValue = nm_category
    ab.categaryContent = nm_category_name
    ab.location = "${nm_lat},${nm_lon}"
    ab.location_name = nm_location_name
    ab.resource_url = nm_resource_url
    ab.cover_url = nm_cover_url
    ab.talkLists= topicList
    ab.isOriginal = nm_is_original
    ab.reward = nm_reward
    return ab
}

fun HomeNewsBean.toArticleBean(): ArticleBean {
    val ab = ArticleBean()
    ab.title = n_title
    ab.content = n_content
    // A null n_id leaves belong_id at 0.
    ab.belong_id = n_id?.toInt() ?: 0
    ab.nm_id=this.nm_id.toString()
    ab.global_id = global_id
    ab.location_name = n_location_name
    ab.isGaoJianEdit = true
    ab.categaryContent = n_category_name
    ab.categaryValue = n_category
    // Unlike the other converters, the lists are copied into new ArrayLists, and a missing list
    // becomes an empty one instead of null.
    ab.resource_url = n_resource_url?.let { ArrayList(it) } ?: ArrayList()
    ab.cover_url = n_cover_url?.let { ArrayList(it) } ?: ArrayList()
    ab.talkLists= topicList
    ab.isOriginal = n_is_original
    ab.reward = n_reward
    return ab
}
