/*
 * Both url and firstFrameUrl default to empty strings.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 帖子视频
 */
class CommunityVideoEntity {
    var url: String = ""
    var firstFrameUrl: String = ""
}
