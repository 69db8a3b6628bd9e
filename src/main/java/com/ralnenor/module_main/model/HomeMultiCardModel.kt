/*
 * Describes one card inside a HomeCardModel's info list, carrying its own HomeNewsBean list; every
 * setter is private, so callers only read it.
 */
package com.ralnenor.module_main.model

//model: 1 > 2 现场号 3 热点Bar 4 专题 5 微阅读  6 直播 7 视频”
class HomeMultiCardModel {
    var background_image: String? = null
        private set
    var icon: String? = null
        private set
    var id: Int? = null
        private set
    var list: List<HomeNewsBean>? = null
        private set
    var model: Int? = null
        private set
    var u_id: Int? = null
        private set
    var u_nickname: String? = null
        private set
}
