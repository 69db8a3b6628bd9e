/*
 * Holds a post's like flag and counts, all defaulting to false or zero.
 */
package com.ralnenor.module_community.net.entiy

class CommunityPostCntEntity {
    var liked:Boolean = false
    var likeCount:Int = 0
    var browseCount:Int = 0
    var commentCount:Int = 0
}
