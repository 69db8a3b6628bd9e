/*
 * Banner strings default to empty and type defaults to 0.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 社区首页 banner
 */
class BannerEntity {
    var uuid: String = ""
    var title: String = ""
    var coverUrl: String = ""
    var url: String = ""
    var type: Int = 0
}
