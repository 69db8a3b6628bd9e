/*
 * Same shape as BannerEntity, with logoUrl in place of coverUrl.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 社区首页导航
 */
class NavigationEntity {
    var uuid: String = ""
    var title: String = ""
    var logoUrl: String = ""
    var url: String = ""
    var type: Int = 0
}
