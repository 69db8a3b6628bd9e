package com.ralnenor.module_main.model

/**
 * Based at 100000, these types are kept apart from smaller view-type numbers.
 */
const val AD_MAIN_TYPE_BIG_PICTURE = 100000
const val AD_MAIN_TYPE_VIDEO = AD_MAIN_TYPE_BIG_PICTURE + 1
const val AD_MAIN_TYPE_THREE_PICTURE = AD_MAIN_TYPE_BIG_PICTURE + 2
const val AD_MAIN_TYPE_ONE_PICTURE = AD_MAIN_TYPE_BIG_PICTURE + 3

/**
 * Ad model; its fields come with the screens that read them (sort: the 1-based row the ad takes in a feed).
 */
class AdModel(val adInfo: AdInfo? = null, val sort: Int? = null) {
    /**
     * 广告内容：id，标题，来源，图片(三图时以逗号分隔)，跳转地址，在信息流中的 main_type，样式(AdStyleType)，
     * 按钮文字与标签
     */
    class AdInfo(
        val id: Int? = null,
        val title: String? = null,
        val adOrigin: String? = null,
        val picUrl: String? = null,
        val jumpUrl: String? = null,
        val mainType: Int? = null,
        val style: String? = null,
        val buttonName: String? = null,
        val labels: String? = null
    )
}
