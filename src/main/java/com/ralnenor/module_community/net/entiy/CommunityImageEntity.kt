/*
 * url defaults to empty; smallUrl and largeUrl are read-only and may stay null.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 帖子图片
 */
class CommunityImageEntity {
    var url: String = ""
    val smallUrl: String? = null
    val largeUrl: String? = null
}
