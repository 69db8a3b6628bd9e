/*
 * itemId defaults to empty, type to 0 and platform to "1".
 */
package com.ralnenor.module_community.net.entiy

/**
 * 分享上报：被分享的 id 和分享平台
 */
class UpShareEntity {
    var itemId: String = ""
    var type: Int = 0
    var platform: String = "1"
}
