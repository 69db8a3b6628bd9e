package com.ralnenor.module_community.model

/**
 * 社区 banner 类型，value 为接口 banners[].type
 */
enum class CommunityBannerType(val value: Int) {
    ARTICLE(1), URL(2), POST(3), CIRCLE(4)
}
