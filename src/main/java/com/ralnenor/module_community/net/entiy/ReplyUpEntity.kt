/*
 * Carries the fields of a reply as strings that start empty, except platform, which starts as "1".
 */
package com.ralnenor.module_community.net.entiy

class ReplyUpEntity {
    var itemId: String = ""
    var commentId: String = ""
    var replyId: String = ""
    var userId: String = ""
    var nickname: String = ""
    var avatar: String = ""
    var content: String = ""
    var location: String = ""
    var platform: String = "1"
}
