/*
 * Holds one vote option in the form sent when a vote is submitted.
 */
package com.ralnenor.module_community.model

/**
 * 提交投票时的一个选项：type "0" 文字 "1" 图片
 */
class ActVoteItemUpModel {
    var uuid: String = ""
    var activityId: String = ""
    var name: String = ""
    var number: Int = 0
    var initCount: Int = 0
    var voteCount: Int = 0
    /**
     * Defaults to "0", the text kind.
     */
    var type: String = "0"
}
